/*
 * Supplies an AdViewGroupHolder from a stored ModuleProvider; get forwards to the static
 * provideComponent, which returns the module's provideAdViewGroupHolder result on every request,
 * with no caching or null check here.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.advertising.AdViewGroupHolder;
import dagger.internal.Factory;

public final class SourceComponentFactory implements Factory<AdViewGroupHolder> {
    private final ModuleProvider module;

    public SourceComponentFactory(ModuleProvider module) {
        this.module = module;
    }

    @Override
    public AdViewGroupHolder get() {
        return provideComponent(this.module);
    }

    public static SourceComponentFactory create(ModuleProvider module) {
        return new SourceComponentFactory(module);
    }

    public static AdViewGroupHolder provideComponent(ModuleProvider module) {
        return module.provideAdViewGroupHolder();
    }
}
