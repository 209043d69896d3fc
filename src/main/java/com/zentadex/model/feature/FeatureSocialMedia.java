/*
 * Holds five social media link strings parsed from a reply, one per network. Each is exposed by a
 * getter and is null when its key is absent.
 */
package com.zentadex.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FeatureSocialMedia implements Serializable {

    /**
     * Values are kept exactly as received and nothing here checks their form, so code opening them
     * must handle null, empty or malformed text.
     */
    @Expose
    @SerializedName("FacebookUrl")
    private String facebookUrl;
    @Expose
    @SerializedName("InstagramUrl")
    private String instagramUrl;
    @Expose
    @SerializedName("LinkedInUrl")
    private String linkedInUrl;
    @Expose
    @SerializedName("TwitterUrl")
    private String twitterUrl;
    @Expose
    @SerializedName("YoutubeUrl")
    private String youtubeUrl;

    public String getFacebookUrl() {
        return facebookUrl;
    }

    public String getInstagramUrl() {
        return instagramUrl;
    }

    public String getLinkedInUrl() {
        return linkedInUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

}
