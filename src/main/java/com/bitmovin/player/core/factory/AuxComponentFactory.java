/*
 * Supplies a VolumeSynchronizer from a stored ComponentModule: get forwards to the static
 * provideComponent, which calls the module's provideVolumeSynchronizer on every request, so any
 * reuse of one instance is up to the module and not this factory.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.core.advertising.VolumeSynchronizer;
import dagger.internal.Factory;

public final class AuxComponentFactory implements Factory<VolumeSynchronizer> {
    private final ComponentModule module;

    public AuxComponentFactory(ComponentModule module) {
        this.module = module;
    }

    @Override
    public VolumeSynchronizer get() {
        return provideComponent(this.module);
    }

    public static AuxComponentFactory create(ComponentModule module) {
        return new AuxComponentFactory(module);
    }

    public static VolumeSynchronizer provideComponent(ComponentModule module) {
        return module.provideVolumeSynchronizer();
    }
}
