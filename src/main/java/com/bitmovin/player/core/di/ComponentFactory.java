/*
 * Dagger factory for StateStore: get and newInstance each build a new StateStore, and create
 * returns a single shared factory held by a lazily loaded holder class.
 */
package com.bitmovin.player.core.di;

public final class ComponentFactory implements dagger.internal.Factory<StateStore> {
    @Override
    public StateStore get() {
        return newInstance();
    }

    public static ComponentFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StateStore newInstance() {
        return new StateStore();
    }

    private static final class InstanceHolder {
        private static final ComponentFactory INSTANCE = new ComponentFactory();
    }
}
