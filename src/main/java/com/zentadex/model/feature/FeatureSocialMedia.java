package com.zentadex.model.feature;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class FeatureSocialMedia implements Serializable {

    @Expose
    @SerializedName("FacebookUrl")
    private String facebookUrl;
    @Expose
    @SerializedName("TwitterUrl")
    private String twitterUrl;
    @Expose
    @SerializedName("InstagramUrl")
    private String instagramUrl;
    @Expose
    @SerializedName("YoutubeUrl")
    private String youtubeUrl;
    @Expose
    @SerializedName("LinkedInUrl")
    private String linkedInUrl;

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public String getLinkedInUrl() {
        return linkedInUrl;
    }
}
