/*
 * Holds the PayTabs client key, profile ID and mobile reference ID, which Gson reads from the
 * "Result" of PaytabsFundamentalResponse. All three are Strings with getters only, so each is null
 * when its key is absent.
 */
package com.zentadex.model.paytabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytabsFundamental {

    @Expose
    @SerializedName("PayTabsClientKey")
    private String payTabsClientKey;
    @Expose
    @SerializedName("PayTabsMobileReferenceID")
    private String payTabsMobileReferenceId;
    @Expose
    @SerializedName("PayTabsProfileID")
    private String payTabsProfileId;

    public String getPayTabsClientKey() {
        return payTabsClientKey;
    }

    public String getPayTabsMobileReferenceId() {
        return payTabsMobileReferenceId;
    }

    public String getPayTabsProfileId() {
        return payTabsProfileId;
    }


}
