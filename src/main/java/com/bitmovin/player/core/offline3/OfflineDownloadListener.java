package com.bitmovin.player.core.offline3;

import com.bitmovin.player.api.deficiency.OfflineErrorCode;

/**
 * Callbacks for download lifecycle changes; onError carries a code, a message and the exception.
 */
public interface OfflineDownloadListener {
    void onSuspended();

    void onResumed();

    void onCanceled();

    void onCompleted();

    void onError(OfflineErrorCode code, String message, Exception exception);

    /**
     * Called when the download progress changes.
     *
     * @param progress the download progress.
     */
    void onProgress(float progress);
}
