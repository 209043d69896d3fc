package com.zentadex.model.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MyVideoModel implements Serializable {

    @Expose
    @SerializedName("VideoSplashScreenPath")
    private String videoSplashScreenPath;
    @Expose
    @SerializedName("VideoPartialPath")
    private String videoPartialPath;
    @Expose
    @SerializedName("Favourit")
    private boolean favourit;
    @Expose
    @SerializedName("VideoThumbnailImagePath")
    private String videoThumbnailImagePath;
    @Expose
    @SerializedName("VideoID")
    private int videoID;
    @Expose
    @SerializedName("VideoDescription")
    private String videoDescription;
    @Expose
    @SerializedName("VideoName")
    private String videoName;

    public String getVideoSplashScreenPath() {
        return videoSplashScreenPath;
    }

    public String getVideoPartialPath() {
        return videoPartialPath;
    }

    public boolean getFavourit() {
        return favourit;
    }

    public void setFavourit(boolean favourit) {
        this.favourit = favourit;
    }

    public String getVideoThumbnailImagePath() {
        return videoThumbnailImagePath;
    }

    public int getVideoID() {
        return videoID;
    }

    public String getVideoDescription() {
        return videoDescription;
    }

    public String getVideoName() {
        return videoName;
    }

}
