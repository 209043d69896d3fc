/*
 * Holds two lists of integer IDs, read by Gson from ClickedIds and ClosedIds; each list is null,
 * not empty, when its key is missing.
 */
package com.zentadex.model.popup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SavePopUpModel implements Serializable {

    @Expose
    @SerializedName("ClickedIds")
    private List<Integer> clickedIds;
    @Expose
    @SerializedName("ClosedIds")
    private List<Integer> closedIds;

    public List<Integer> getClickedIds() {
        return clickedIds;
    }

    public List<Integer> getClosedIds() {
        return closedIds;
    }

}
