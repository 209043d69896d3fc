/*
 * Callbacks for a changed ad item, ad start and finish, and ad errors.
 */
package com.bitmovin.player.core.advertising;

public interface AdStateListener {
    void onAdItemChanged(AdItemState adItemState);

    void onAdStarted();

    void onAdFinished();

    void onAdError(AdErrorListener adErrorListener);
}
