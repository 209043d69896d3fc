package com.zentadex.model.productdetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The availability question for one product: its ID, the quantity wanted and the attribute values
 * chosen for it (one per attribute, in the attributes' order), which name the variant.
 */
public class ProductAvailabilityPostModel implements Serializable {
    @Expose
    @SerializedName("AttributeValueIDs")
    private List<Integer> attributeValueIDs;
    @Expose
    @SerializedName("ProductID")
    private int productID;
    @Expose
    @SerializedName("Qty")
    private int qty;

    public ProductAvailabilityPostModel(int productID, int qty, List<Integer> attributeValueIDs) {
        this.productID = productID;
        this.qty = qty;
        this.attributeValueIDs = attributeValueIDs;
    }
}
