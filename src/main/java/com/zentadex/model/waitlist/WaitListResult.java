package com.zentadex.model.waitlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class WaitListResult implements Serializable {

    @Expose
    @SerializedName("IsShowAsEvent")
    private boolean showAsEvent;
    @Expose
    @SerializedName("WaitListID")
    private int waitListID;
    @Expose
    @SerializedName("ItemName")
    private String itemName;
    @Expose
    @SerializedName("ItemList")
    private List<Object> itemList;
    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;

    public boolean isShowAsEvent() {
        return showAsEvent;
    }

    public int getWaitListID() {
        return waitListID;
    }

    public String getItemName() {
        return itemName;
    }

    public List<Object> getItemList() {
        return itemList;
    }

    public int getItemID() {
        return itemID;
    }

    public int getItemTypeID() {
        return itemTypeID;
    }

}
