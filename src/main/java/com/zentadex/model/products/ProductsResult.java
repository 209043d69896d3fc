/*
 * Carries the three lists of one product listing reply: brands, product categories and products.
 * Gson leaves any of them null, not empty, when its key is missing, so callers check each before
 * iterating.
 */
package com.zentadex.model.products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ProductsResult implements Serializable {

    @Expose
    @SerializedName("BrandList")
    private List<BrandModel> brandList;
    @Expose
    @SerializedName("ProductCategoryList")
    private List<ProductCategoryList> productCategoryList;
    @Expose
    @SerializedName("ProductList")
    private List<ProductList> productList;

    public List<BrandModel> getBrandList() {
        return brandList;
    }

    public List<ProductCategoryList> getProductCategoryList() {
        return productCategoryList;
    }

    public List<ProductList> getProductList() {
        return productList;
    }

}
