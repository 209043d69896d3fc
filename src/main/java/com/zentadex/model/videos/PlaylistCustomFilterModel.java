/*
 * Describes one custom filter as read from JSON: its name and its options. The public
 * isLayoutEnable flag has no @Expose, so a Gson instance that requires @Expose skips it, and it
 * starts false.
 */
package com.zentadex.model.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class PlaylistCustomFilterModel implements Serializable {

    @Expose
    @SerializedName("CustomFilerOptions")
    private List<CustomFilterOptionsModel> customFilerOptions;
    @Expose
    @SerializedName("CustomFilterName")
    private String customFilterName;
    public boolean isLayoutEnable;

    public List<CustomFilterOptionsModel> getCustomFilerOptions() {
        return customFilerOptions;
    }

    public String getCustomFilterName() {
        return customFilterName;
    }

}
