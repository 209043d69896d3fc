/*
 * Wraps a reply whose only mapped value is the Result list of custom filters. There is no message
 * code field, so Gson ignores any code in the JSON.
 */
package com.zentadex.model.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlaylistCustomFilterResponseModel implements Serializable {

    // part: vfilter — the custom filters listed by VideosFilterFragment
    @Expose
    @SerializedName("Result")
    private List<PlaylistCustomFilterModel> result;

    public List<PlaylistCustomFilterModel> getResult() {
        return result;
    }
}
