/*
 * Gift-card cart line exchanged as JSON: item and line ids, quantity, per-unit, total and tax
 * amounts, promotion fields and a nested SaleGiftCardModel. Amounts are BigDecimal and stay null
 * until set or parsed, while ids, quantity and isDiscounted default to 0 or false. Nothing here
 * derives one value from another. Totals, tax, item discount and the promotion fields hold exactly
 * what the caller or the JSON supplies. Its method names match CartInterface, but the class does
 * not declare that interface.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.giftcard.SaleGiftCardModel;
import java.io.Serializable;
import java.math.BigDecimal;

public class GiftCardCartModel implements Serializable {

    /**
     * The getter isDiscounted() has no matching setter, so from Java this flag is only filled by
     * Gson parsing.
     */
    @Expose
    @SerializedName("IsDiscounted")
    private boolean isDiscounted;
    @Expose
    @SerializedName("GiftCardName")
    private String giftCardName;
    @Expose
    @SerializedName("Id")
    private int id;
    @Expose
    @SerializedName("ItemDiscountAmount")
    private BigDecimal itemDiscountAmount;
    @Expose
    @SerializedName("ItemID")
    private int itemID;
    /**
     * Separate from perUnitPrice: setting one never changes the other, so callers must keep the
     * two consistent.
     */
    @Expose
    @SerializedName("OriginalPriceForPromo")
    private BigDecimal originalPriceForPromo;
    @Expose
    @SerializedName("PerUnitPrice")
    private BigDecimal perUnitPrice;
    @Expose
    @SerializedName("PromoCodeId")
    private int promoCodeId;
    @Expose
    @SerializedName("PromoCodeTypeId")
    private int promoCodeTypeId;
    /**
     * Nothing in this class links the amount to promoDiscountTypeId. Whether the value is a fixed
     * sum or a rate is not decided here.
     */
    @Expose
    @SerializedName("PromoDiscount")
    private BigDecimal promoDiscount;
    @Expose
    @SerializedName("PromoDiscountName")
    private String promoDiscountName;
    @Expose
    @SerializedName("PromoDiscountTypeId")
    private int promoDiscountTypeId;
    /**
     * Primitive int with no bounds: setQty accepts zero or negative values as given, and no total
     * is recomputed when it changes.
     */
    @Expose
    @SerializedName("Qty")
    private int qty;
    @Expose
    @SerializedName("SaleGiftCardModel")
    private SaleGiftCardModel saleGiftCardModel;
    @Expose
    @SerializedName("TaxPercentage")
    private BigDecimal taxPercentage;
    @Expose
    @SerializedName("TotalPrice")
    private BigDecimal totalPrice;
    /**
     * Has a setter but no getter in this class, so its value leaves the object only through
     * serialization.
     */
    @Expose
    @SerializedName("TotalTax")
    private BigDecimal totalTax;

    public boolean isDiscounted() {
        return isDiscounted;
    }

    public String getGiftCardName() {
        return giftCardName;
    }

    public int getId() {
        return id;
    }

    public BigDecimal getItemDiscountAmount() {
        return itemDiscountAmount;
    }

    public void setItemDiscountAmount(BigDecimal itemDiscountAmount) {
        this.itemDiscountAmount = itemDiscountAmount;
    }

    public int getItemID() {
        return itemID;
    }

    public BigDecimal getOriginalPriceForPromo() {
        return originalPriceForPromo;
    }

    public BigDecimal getPerUnitPrice() {
        return perUnitPrice;
    }

    public int getPromoCodeId() {
        return promoCodeId;
    }

    public void setPromoCodeId(int promoCodeId) {
        this.promoCodeId = promoCodeId;
    }

    public int getPromoCodeTypeId() {
        return promoCodeTypeId;
    }

    public void setPromoCodeTypeId(int promoCodeTypeId) {
        this.promoCodeTypeId = promoCodeTypeId;
    }

    public BigDecimal getPromoDiscount() {
        return promoDiscount;
    }

    public void setPromoDiscount(BigDecimal promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public String getPromoDiscountName() {
        return promoDiscountName;
    }

    public void setPromoDiscountName(String promoDiscountName) {
        this.promoDiscountName = promoDiscountName;
    }

    public int getPromoDiscountTypeId() {
        return promoDiscountTypeId;
    }

    public void setPromoDiscountTypeId(int promoDiscountTypeId) {
        this.promoDiscountTypeId = promoDiscountTypeId;
    }

    public int getQty() {
        return qty;
    }

    public SaleGiftCardModel getSaleGiftCardModel() {
        return saleGiftCardModel;
    }

    public BigDecimal getTaxPercentage() {
        return taxPercentage;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    /**
     * Stores the value as given, with no check against perUnitPrice times qty. For a unit price of
     * 10.00 and qty 3, the caller must pass 30.00 itself.
     */
    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalTax(BigDecimal totalTax) {
        this.totalTax = totalTax;
    }



    public void setGiftCardName(String giftCardName) {
        this.giftCardName = giftCardName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public void setPerUnitPrice(BigDecimal perUnitPrice) {
        this.perUnitPrice = perUnitPrice;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setOriginalPriceForPromo(BigDecimal originalPriceForPromo) {
        this.originalPriceForPromo = originalPriceForPromo;
    }

    public void setTaxPercentage(BigDecimal taxPercentage) {
        this.taxPercentage = taxPercentage;
    }

    public void setSaleGiftCardModel(SaleGiftCardModel saleGiftCardModel) {
        this.saleGiftCardModel = saleGiftCardModel;
    }
}
