package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class CartInterface implements Serializable {

    @Expose
    @SerializedName("ServiceStartTime")
    private String serviceStartTime;
    @Expose
    @SerializedName("ClassStartDate")
    private String classStartDate;
    @Expose
    @SerializedName("PromoDiscount")
    private BigDecimal promoDiscount;
    @Expose
    @SerializedName("CustomerMembershipID")
    private int customerMembershipID;
    @Expose
    @SerializedName("Qty")
    private int qty;
    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("OriginalPriceForPromo")
    private BigDecimal originalPriceForPromo;
    @Expose
    @SerializedName("ItemCategoryID")
    private int itemCategoryID;
    @Expose
    @SerializedName("ServiceDate")
    private String serviceDate;
    @Expose
    @SerializedName("ClassStartTime")
    private String classStartTime;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("ParentItemId")
    private int parentItemId;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public String getClassStartDate() {
        return classStartDate;
    }

    public BigDecimal getPromoDiscount() {
        return promoDiscount;
    }

    public int getCustomerMembershipID() {
        return customerMembershipID;
    }

    public int getQty() {
        return qty;
    }

    public int getItemID() {
        return itemID;
    }

    public void setOriginalPriceForPromo(BigDecimal originalPriceForPromo) {
        this.originalPriceForPromo = originalPriceForPromo;
    }

    public int getItemCategoryID() {
        return itemCategoryID;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getClassStartTime() {
        return classStartTime;
    }

    public int getItemTypeID() {
        return itemTypeID;
    }

    public int getParentItemId() {
        return parentItemId;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

}
