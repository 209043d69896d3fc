/*
 * Builds the request body for one video's stats: video id, customer id, favourite flag and view
 * count, all set in the constructor. The flag and count also have setters, so one object can be
 * updated and sent again, while the two ids stay fixed.
 */
package com.zentadex.model.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class VideoStatsPostModel implements Serializable {

    @Expose
    @SerializedName("CustomerID")
    private int customerID;
    @Expose
    @SerializedName("Favourit")
    private boolean favourit;
    @Expose
    @SerializedName("TotalViews")
    private int totalViews;
    @Expose
    @SerializedName("VideoID")
    private int videoID;

    public VideoStatsPostModel(int videoID, int customerID, boolean favourit, int totalViews) {
        this.videoID = videoID;
        this.customerID = customerID;
        this.favourit = favourit;
        this.totalViews = totalViews;
    }

    public void setFavourit(boolean favourit) {
        this.favourit = favourit;
    }

    public void setTotalViews(int totalViews) {
        this.totalViews = totalViews;
    }

}
