/*
 * Dagger factory with no inputs. getInstance returns one shared instance, created when the Holder
 * class is first initialized, while get and create build a new DefaultDateRangeDurationResolver on
 * each call.
 */
package com.bitmovin.player.core.daterange;

import dagger.internal.Factory;

public final class ComponentProvider implements Factory<DefaultDateRangeDurationResolver> {

    private static final class Holder {
        private static final ComponentProvider INSTANCE = new ComponentProvider();
    }

    public static ComponentProvider getInstance() {
        return  Holder.INSTANCE;
    }

    @Override
    public DefaultDateRangeDurationResolver get() {
        return create();
    }

    public static DefaultDateRangeDurationResolver create() {
        return new DefaultDateRangeDurationResolver();
    }
}
