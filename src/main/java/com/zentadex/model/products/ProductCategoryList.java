/*
 * One product category with an id, a name and a product count, filled either by Gson through the
 * no-argument constructor or built directly with all three values. The id and name can be changed
 * later; the count is fixed once set.
 */
package com.zentadex.model.products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductCategoryList {

    @Expose
    @SerializedName("ProductCategoryID")
    private Integer productCategoryID;

    @Expose
    @SerializedName("ProductCategoryName")
    private String productCategoryName;

    /**
     * Primitive, so it reads as 0 when the key is missing.
     */
    @Expose
    @SerializedName("ProductCount")
    private int productCount;


    /**
     * Leaves the id and name null and the count at 0 until Gson or the setters fill them.
     */
    public ProductCategoryList() {
    }

    public ProductCategoryList(Integer productCategoryID, String productCategoryName, int productCount) {
        this.productCategoryID = productCategoryID;
        this.productCategoryName = productCategoryName;
        this.productCount = productCount;
    }


    public Integer getProductCategoryID() {
        return productCategoryID;
    }

    public String getProductCategoryName() {
        return productCategoryName;
    }

    public int getProductCount() {
        return productCount;
    }

    public void setProductCategoryID(Integer productCategoryID) {
        this.productCategoryID = productCategoryID;
    }

    public void setProductCategoryName(String productCategoryName) {
        this.productCategoryName = productCategoryName;
    }
}
