package com.zentadex.model.products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/** The Result of Product/Fundamental: the products with their categories and brands. */
public class ProductsResult implements Serializable {

    @Expose
    @SerializedName("ProductList")
    private List<ProductList> productList;
    @Expose
    @SerializedName("ProductCategoryList")
    private List<ProductCategoryList> productCategoryList;
    @Expose
    @SerializedName("BrandList")
    private List<BrandModel> brandList;

    public List<ProductList> getProductList() {
        return productList;
    }

    public List<ProductCategoryList> getProductCategoryList() {
        return productCategoryList;
    }

    public List<BrandModel> getBrandList() {
        return brandList;
    }
}
