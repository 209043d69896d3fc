/*
 * Describes a named work time bracket with start and end times as Strings and a local selection
 * flag. When built through the constructor, both times start as empty strings rather than null.
 * Gson finds no no-arg constructor here, so it creates instances without running these
 * initializers, and a missing key then leaves null.
 */
package com.zentadex.model.waitlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class BranchWorkTimeBrackets implements Serializable {

    @Expose
    @SerializedName("BracketName")
    private String bracketName;
    @Expose
    @SerializedName("EndTime")
    private String endTime = "";
    private boolean isSelected;
    @Expose
    @SerializedName("StartTime")
    private String startTime = "";

    public BranchWorkTimeBrackets(String bracketName) {
        this.bracketName = bracketName;
    }

    public String getBracketName() {
        return bracketName;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getStartTime() {
        return startTime;
    }

}
