/*
 * One entry of a wait-list reply, filled by Gson from the capitalised JSON keys and read only
 * through getters; its item list nests further WaitListItem records. A missing key leaves an int
 * at 0, the boolean false and the list or name null.
 */
package com.zentadex.model.waitlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class WaitListResult implements Serializable {

    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("ItemList")
    private List<WaitListItem> itemList;
    @Expose
    @SerializedName("ItemName")
    private String itemName;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("IsShowAsEvent")
    private boolean isShowAsEvent;
    @Expose
    @SerializedName("WaitListID")
    private int waitListID;

    public int getItemID() {
        return itemID;
    }

    public List<WaitListItem> getItemList() {
        // Null, not empty, when the reply has no "ItemList" key, so callers must check before
        // iterating.
        return itemList;
    }

    public String getItemName() {
        return itemName;
    }

    public int getItemTypeID() {
        return itemTypeID;
    }

    public boolean isShowAsEvent() {
        return isShowAsEvent;
    }

    public int getWaitListID() {
        return waitListID;
    }

}
