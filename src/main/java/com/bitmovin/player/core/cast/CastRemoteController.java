/*
 * Remote-side contract: map a Source to its index, fetch the source at an index, defer an action
 * until ready, report whether it is connected, and destroy.
 */
package com.bitmovin.player.core.cast;

import com.bitmovin.player.api.source.Source;
import com.bitmovin.player.core.playback.InternalSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface CastRemoteController
{
    void destroy();
    
    Integer getSourceIndex(final Source source);
    
    InternalSource getTrackAt(final int index);
    
    void whenReady(final Function0<Unit> action);
    public boolean isConnected();
}
