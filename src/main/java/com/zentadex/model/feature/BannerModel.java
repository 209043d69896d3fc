/*
 * Carries the single HomeBanner string from a reply; it has no setter and is null when the key is
 * absent.
 */
package com.zentadex.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BannerModel implements Serializable {

    @Expose
    @SerializedName("HomeBanner")
    private String homeBanner;

    public String getHomeBanner() {
        return homeBanner;
    }

}
