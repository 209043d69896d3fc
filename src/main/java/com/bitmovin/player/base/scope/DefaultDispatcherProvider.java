/*
 * Supplies the standard kotlinx coroutine dispatchers for default, IO and main work. Each is read
 * from Dispatchers once, when the provider is constructed, so every getter call returns that same
 * instance.
 */
package com.bitmovin.player.base.scope;

import com.bitmovin.player.base.internal.util.DispatcherProvider;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DefaultDispatcherProvider implements DispatcherProvider {

    private final CoroutineDispatcher io = Dispatchers.getIO();
    /**
     * Using this dispatcher needs a main-dispatcher implementation, such as the Android one, on
     * the classpath.
     */
    private final MainCoroutineDispatcher main = Dispatchers.getMain();
    private final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

    @Override
    public CoroutineDispatcher getDefaultDispatcher() {
        return this.defaultDispatcher;
    }

    @Override
    public CoroutineDispatcher getIoDispatcher() {
        return this.io;
    }

    @Override
    public MainCoroutineDispatcher getMainDispatcher() {
        return this.main;
    }
}
