/*
 * Describes one video read from JSON: its id, name, description and favourite flag, plus path
 * fields for the video, its splash screen and its thumbnail. Only the favourite flag has a setter,
 * so it can be changed in place without reading the video again.
 */
package com.zentadex.model.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MyVideoModel implements Serializable {

    @Expose
    @SerializedName("Favourit")
    private boolean favourit;
    @Expose
    @SerializedName("VideoDescription")
    private String videoDescription;
    @Expose
    @SerializedName("VideoID")
    private int videoID;
    @Expose
    @SerializedName("VideoName")
    private String videoName;
    /**
     * Nothing here joins this path to a base, so callers must build the full location themselves.
     */
    @Expose
    @SerializedName("VideoPartialPath")
    private String videoPartialPath;
    @Expose
    @SerializedName("VideoSplashScreenPath")
    private String videoSplashScreenPath;
    @Expose
    @SerializedName("VideoThumbnailImagePath")
    private String videoThumbnailImagePath;

    public boolean getFavourit() {
        return favourit;
    }

    public void setFavourit(boolean favourit) {
        this.favourit = favourit;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public int getVideoID() {
        return videoID;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPartialPath() {
        return videoPartialPath;
    }

    public String getVideoSplashScreenPath() {
        return videoSplashScreenPath;
    }

    public String getVideoThumbnailImagePath() {
        return videoThumbnailImagePath;
    }

}
