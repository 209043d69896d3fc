package com.zentadex.model.products;

public class ProductsFilterModel {

    private Boolean checked;
    private int brandId;
    private int filterId;
    private Boolean category;
    private String filterName;
    private String productCategoryIds;
    private int productCount;

    public ProductsFilterModel(int filterId, int brandId, String filterName, Boolean checked, Boolean category, int productCount, String productCategoryIds) {
        this.filterId = filterId;
        this.brandId = brandId;
        this.filterName = filterName;
        this.checked = checked;
        this.category = category;
        this.productCount = productCount;
        this.productCategoryIds = productCategoryIds;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getFilterId() {
        return filterId;
    }

    public Boolean getCategory() {
        return category;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getProductCategoryIds() {
        return productCategoryIds;
    }

}
