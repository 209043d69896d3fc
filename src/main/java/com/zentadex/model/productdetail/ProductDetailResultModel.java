/*
 * Holds one product's detail: identity, brand, category, classification, restricted customer types
 * and lists of attributes and images, together with three branch flags. The fields carry no Gson
 * annotations, so under Gson's default naming a JSON key fills a field only when it matches the
 * field name exactly, capitals included; a Gson set to require @Expose would skip every one of
 * them. All members are read-only getters.
 */
package com.zentadex.model.productdetail;

import java.util.List;

public class ProductDetailResultModel {

    /**
     * Primitive fields read as false or 0 when the key is missing, so an absent value can't be
     * told apart from a real false or 0.
     */
    private boolean AllowBranchEditPrice;

    private boolean AllowBranchTrackInventory;

    private int BrandID;

    private String BrandName;

    private boolean HasBranchPermission;

    /**
     * Both list fields stay null, not empty, when the key is missing.
     */
    private List<ProductAttributesModel> ProductAttributes;

    private int ProductCategoryID;

    private String ProductCategoryName;

    private int ProductClassificationID;

    private String ProductClassificationName;

    private String ProductCode;

    private String ProductDescription;

    private int ProductID;

    private List<ProductImageModel> ProductImages;

    private String ProductName;

    /**
     * A single string rather than a list, kept exactly as received.
     */
    private String RestrictedCustomerTypeNames;

    private String Type;


    public int getBrandID() {
        return BrandID;
    }

    public String getBrandName() {
        return BrandName;
    }

    public List<ProductAttributesModel> getProductAttributes() {
        return ProductAttributes;
    }

    public int getProductCategoryID() {
        return ProductCategoryID;
    }

    public String getProductCategoryName() {
        return ProductCategoryName;
    }

    public int getProductClassificationID() {
        return ProductClassificationID;
    }

    public String getProductClassificationName() {
        return ProductClassificationName;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public String getProductDescription() {
        return ProductDescription;
    }

    public int getProductID() {
        return ProductID;
    }

    public List<ProductImageModel> getProductImages() {
        return ProductImages;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getRestrictedCustomerTypeNames() {
        return RestrictedCustomerTypeNames;
    }

    public String getType() {
        return Type;
    }

    /**
     * Boolean getters use the "is" prefix and return false when the key was missing.
     */
    public boolean isAllowBranchEditPrice() {
        return AllowBranchEditPrice;
    }

    public boolean isAllowBranchTrackInventory() {
        return AllowBranchTrackInventory;
    }

    public boolean isHasBranchPermission() {
        return HasBranchPermission;
    }

}
