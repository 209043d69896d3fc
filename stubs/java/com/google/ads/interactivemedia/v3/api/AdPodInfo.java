// Stand-in for the IMA SDK (Google Interactive Media Ads), an ad service that no registry here serves.
// Where an ad stands in its pod (ad break).
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {
    int getTotalAds();

    int getAdPosition();

    int getPodIndex();

    double getTimeOffset();
}
