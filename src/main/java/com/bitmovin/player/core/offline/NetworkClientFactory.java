package com.bitmovin.player.core.offline;

import android.content.Context;

import com.bitmovin.player.core.download2.PausableDownloadTask;
import com.google.android.exoplayer2.scheduler.Requirements;
import com.google.android.exoplayer2.scheduler.RequirementsWatcher;

/**
 * Gives the download requirements and makes the watcher that reports when they change.
 */
public interface NetworkClientFactory {
    Requirements getClient();
    PausableDownloadTask createClient(Context context, RequirementsWatcher.Listener listener);
}
