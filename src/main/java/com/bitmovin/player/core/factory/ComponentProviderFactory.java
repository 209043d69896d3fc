/*
 * Supplies a PlayerAdapter taken from a stored ComponentModule; the static provideComponent does
 * the work and get calls it each time, so the module decides whether one adapter is shared or a
 * new one is made.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.advertising.PlayerAdapter;
import dagger.internal.Factory;

public final class ComponentProviderFactory implements Factory<PlayerAdapter> {
    private final ComponentModule module;

    public ComponentProviderFactory(ComponentModule module) {
        this.module = module;
    }

    @Override
    public PlayerAdapter get() {
        return provideComponent(this.module);
    }

    public static ComponentProviderFactory create(ComponentModule module) {
        return new ComponentProviderFactory(module);
    }

    public static PlayerAdapter provideComponent(ComponentModule module) {
        return module.providePlayerAdapter();
    }
}
