package com.bitmovin.player.core.vr;

import dagger.internal.Factory;

/**
 * Makes the VR API of a cast session: the receiver renders no VR, so it is a NoOpVrApi.
 */
public final class RemoteVrApiFactory implements Factory<NoOpVrApi> {
    private static final RemoteVrApiFactory INSTANCE = new RemoteVrApiFactory();

    @Override
    public NoOpVrApi get() {
        return newInstance();
    }

    public static RemoteVrApiFactory create() {
        return INSTANCE;
    }

    public static NoOpVrApi newInstance() {
        return new NoOpVrApi();
    }
}
