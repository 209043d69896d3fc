/*
 * One item in a form request, an item id and an item type id, fixed at construction. Gson writes
 * them under ItemID and ItemTypeID.
 */
package com.zentadex.model.customerForm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomerFormQuery implements Serializable {

    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;

    public CustomerFormQuery(int itemID, int itemTypeID) {
        this.itemID = itemID;
        this.itemTypeID = itemTypeID;
    }

}
