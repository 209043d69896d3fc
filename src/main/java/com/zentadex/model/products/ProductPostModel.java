/*
 * Builds the request body for one page of products for a customer and membership, optionally
 * narrowed by category and brand.
 */
package com.zentadex.model.products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ProductPostModel implements Serializable {

    @Expose
    @SerializedName("BrandID")
    private Integer brandID;
    @Expose
    @SerializedName("CustomerID")
    private int customerID;
    @Expose
    @SerializedName("CustomerMembershipID")
    private int customerMembershipID;
    @Expose
    @SerializedName("PageNumber")
    private int pageNumber;
    @Expose
    @SerializedName("PageSize")
    private int pageSize;
    @Expose
    @SerializedName("ProductCategoryID")
    private Integer productCategoryID;

    /**
     * Category and brand may be null; Gson's default settings then leave that key out of the JSON.
     * The four int arguments share a type, so swapping two of them still compiles.
     */
    public ProductPostModel(Integer productCategoryID, Integer brandID, int customerMembershipID, int customerID, int pageNumber, int pageSize) {
        this.productCategoryID = productCategoryID;
        this.brandID = brandID;
        this.customerMembershipID = customerMembershipID;
        this.customerID = customerID;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

}
