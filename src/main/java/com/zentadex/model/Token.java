/*
 * Holds a single access token string read from the JSON key "AccessToken". There is no setter, and
 * the value is null until the object is deserialized.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class Token implements Serializable {

    @Expose
    @SerializedName("AccessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }

}
