/*
 * Closeable queue of Cast items: reports how many there are and fetches one by index through a
 * Kotlin suspend-style call.
 */
package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.MediaQueueItem;

import java.io.Closeable;

import kotlin.coroutines.Continuation;

public interface CastMediaQueue
extends Closeable {
    public int getItemCount();

    public Object loadItem(int index, Continuation<? super MediaQueueItem> continuation);
}
