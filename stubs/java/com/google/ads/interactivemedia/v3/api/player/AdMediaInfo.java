// Stand-in for the IMA SDK (Google Interactive Media Ads), an ad service that no registry here serves.
// The media file of one ad, as the ads manager hands it to the app's VideoAdPlayer.
package com.google.ads.interactivemedia.v3.api.player;

public class AdMediaInfo {
    private final String url;

    public AdMediaInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
