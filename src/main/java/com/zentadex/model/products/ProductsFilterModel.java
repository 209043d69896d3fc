/*
 * Holds one filter option for a product list, a brand or a category, built only through the
 * constructor and carrying no Gson annotations.
 */
package com.zentadex.model.products;

public class ProductsFilterModel {

    private int brandId;
    /**
     * Boxed, so category may be null as well as true or false; the constructor stores whatever the
     * caller passes.
     */
    private Boolean category;
    private Boolean checked;
    private int filterId;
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

    public int getBrandId() {
        return brandId;
    }

    public Boolean getCategory() {
        return category;
    }

    public Boolean getChecked() {
        return checked;
    }

    /**
     * The only setter, so checked is the one field that can change after construction.
     */
    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public int getFilterId() {
        return filterId;
    }

    public String getFilterName() {
        return filterName;
    }

    public String getProductCategoryIds() {
        return productCategoryIds;
    }

}
