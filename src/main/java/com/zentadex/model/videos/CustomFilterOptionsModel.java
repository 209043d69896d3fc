/*
 * Describes one custom filter option read from JSON, plus a public flag that holds its selection.
 */
package com.zentadex.model.videos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomFilterOptionsModel implements Serializable {

    @Expose
    @SerializedName("CustomFilterOptionID")
    private Integer customFilterOptionID;
    @Expose
    @SerializedName("CustomFilterOptionValue")
    private String customFilterOptionValue;
    public boolean isChecked;

    public Integer getCustomFilterOptionID() {
        return customFilterOptionID;
    }

    public String getCustomFilterOptionValue() {
        return customFilterOptionValue;
    }

}
