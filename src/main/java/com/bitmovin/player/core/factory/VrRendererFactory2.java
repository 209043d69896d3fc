/*
 * Provides a VrRenderer through a shared instance that has no fields; get calls the VR renderer
 * companion directly.
 */
package com.bitmovin.player.core.factory;

import com.bitmovin.player.api.vr.VrRenderer;
import dagger.internal.Factory;

public final class VrRendererFactory2 implements Factory<VrRenderer> {
    @Override
    public VrRenderer get() {
        return VrRendererFactory2.provideVrRenderer();
    }

    public static VrRendererFactory2 getInstance() {
        return VrRendererFactory2.InstanceHolder.INSTANCE;
    }

    public static VrRenderer provideVrRenderer() {
        // The stream factories pass their result through checkNotNullFromProvides; here the result
        // is returned exactly as the companion gives it.
        return VrRendererFactory.Companion.createVrRenderer();
    }

    private static final class InstanceHolder {
        private static final VrRendererFactory2 INSTANCE = new VrRendererFactory2();
    }
}
