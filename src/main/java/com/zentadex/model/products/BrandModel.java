/*
 * Describes one brand with its product and category counts, its category ids as one string and a
 * list of ProductCategoryList entries, read by Gson through the serialized names. Every accessor
 * is a getter.
 */
package com.zentadex.model.products;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BrandModel {

    @Expose
    @SerializedName("BrandID")
    private int brandID;

    @Expose
    @SerializedName("BrandName")
    private String brandName;

    @Expose
    @SerializedName("ProductCategoryCount")
    private int productCategoryCount;

    /**
     * Kept as a single string, separate from the structured productCategoryList.
     */
    @Expose
    @SerializedName("ProductCategoryIds")
    private String productCategoryIds;

    @Expose
    @SerializedName("ProductCount")
    private int productCount;

    /**
     * Starts empty and stays empty when the key is missing, because Gson builds the object through
     * its implicit no-argument constructor, which runs this initializer.
     */
    @Expose
    @SerializedName("ProductCategoryList")
    ArrayList<ProductCategoryList> productCategoryList = new ArrayList<>();


    public int getBrandID() {
        return brandID;
    }

    public String getBrandName() {
        return brandName;
    }


    public int getProductCategoryCount() {
        return productCategoryCount;
    }

    public String getProductCategoryIds() {
        return productCategoryIds;
    }

    public ArrayList<ProductCategoryList> getProductCategoryList() {
        return productCategoryList;
    }

    public int getProductCount() {
        return productCount;
    }
}
