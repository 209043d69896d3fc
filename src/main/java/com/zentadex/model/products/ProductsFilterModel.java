package com.zentadex.model.products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ProductsFilterModel implements Serializable {

    @Expose
    @SerializedName("Checked")
    private boolean checked;
    @Expose
    @SerializedName("BrandId")
    private int brandId;
    @Expose
    @SerializedName("FilterId")
    private int filterId;
    @Expose
    @SerializedName("Category")
    private boolean category;
    @Expose
    @SerializedName("FilterName")
    private String filterName;
    @Expose
    @SerializedName("ProductCategoryIds")
    private List<Object> productCategoryIds;

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getFilterId() {
        return filterId;
    }

    public boolean getCategory() {
        return category;
    }

    public String getFilterName() {
        return filterName;
    }

    public List<Object> getProductCategoryIds() {
        return productCategoryIds;
    }

}
