// Stand-in for the IMA SDK (Google Interactive Media Ads), an ad service that no registry here serves.
// Tells the SDK how far the content has played.
package com.google.ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
