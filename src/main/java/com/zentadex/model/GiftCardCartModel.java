package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class GiftCardCartModel implements Serializable {

    @Expose
    @SerializedName("OriginalPriceForPromo")
    private BigDecimal originalPriceForPromo;
    @Expose
    @SerializedName("ItemDiscountAmount")
    private BigDecimal itemDiscountAmount;
    @Expose
    @SerializedName("PromoDiscountName")
    private String promoDiscountName;
    @Expose
    @SerializedName("SaleGiftCardModel")
    private String saleGiftCardModel;
    @Expose
    @SerializedName("Id")
    private int id;
    @Expose
    @SerializedName("TaxPercentage")
    private String taxPercentage;
    @Expose
    @SerializedName("PromoDiscount")
    private BigDecimal promoDiscount;
    @Expose
    @SerializedName("PromoCodeTypeId")
    private int promoCodeTypeId;
    @Expose
    @SerializedName("PromoDiscountTypeId")
    private int promoDiscountTypeId;
    @Expose
    @SerializedName("PromoCodeId")
    private int promoCodeId;
    @Expose
    @SerializedName("GiftCardName")
    private String giftCardName;
    @Expose
    @SerializedName("Qty")
    private int qty;
    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("TotalPrice")
    private BigDecimal totalPrice;
    @Expose
    @SerializedName("IsDiscounted")
    private boolean discounted;
    @Expose
    @SerializedName("PerUnitPrice")
    private BigDecimal perUnitPrice;

    public BigDecimal getOriginalPriceForPromo() {
        return originalPriceForPromo;
    }

    public BigDecimal getItemDiscountAmount() {
        return itemDiscountAmount;
    }

    public void setItemDiscountAmount(BigDecimal itemDiscountAmount) {
        this.itemDiscountAmount = itemDiscountAmount;
    }

    public String getPromoDiscountName() {
        return promoDiscountName;
    }

    public void setPromoDiscountName(String promoDiscountName) {
        this.promoDiscountName = promoDiscountName;
    }

    public String getSaleGiftCardModel() {
        return saleGiftCardModel;
    }

    public int getId() {
        return id;
    }

    public String getTaxPercentage() {
        return taxPercentage;
    }

    public BigDecimal getPromoDiscount() {
        return promoDiscount;
    }

    public void setPromoDiscount(BigDecimal promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public int getPromoCodeTypeId() {
        return promoCodeTypeId;
    }

    public void setPromoCodeTypeId(int promoCodeTypeId) {
        this.promoCodeTypeId = promoCodeTypeId;
    }

    public int getPromoDiscountTypeId() {
        return promoDiscountTypeId;
    }

    public void setPromoDiscountTypeId(int promoDiscountTypeId) {
        this.promoDiscountTypeId = promoDiscountTypeId;
    }

    public int getPromoCodeId() {
        return promoCodeId;
    }

    public void setPromoCodeId(int promoCodeId) {
        this.promoCodeId = promoCodeId;
    }

    public String getGiftCardName() {
        return giftCardName;
    }

    public int getQty() {
        return qty;
    }

    public int getItemID() {
        return itemID;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public boolean isDiscounted() {
        return discounted;
    }

    public BigDecimal getPerUnitPrice() {
        return perUnitPrice;
    }

}
