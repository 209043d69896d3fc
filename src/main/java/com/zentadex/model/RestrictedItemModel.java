/*
 * Read-only pair of an item ID and a restricted customer type ID, filled from the JSON keys
 * "ItemID" and "RestrictedCustomerTypeID". Both read 0 when never set.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class RestrictedItemModel implements Serializable {

    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("RestrictedCustomerTypeID")
    private int restrictedCustomerTypeID;

    public int getItemID() {
        return itemID;
    }

    public int getRestrictedCustomerTypeID() {
        return restrictedCustomerTypeID;
    }

}
