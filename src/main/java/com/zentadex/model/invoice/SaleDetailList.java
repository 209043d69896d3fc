/*
 * One line of a sale inside SaveMemberInvoiceModel's SaleDetailList. It holds the item and its
 * type, quantity, discounts, promo code details, booking date and times, notes, add-on ids,
 * resource segments and an optional gift card. It is filled only through setters and read by Gson
 * when the enclosing model is serialized, with each field written under its @SerializedName key.
 * Primitive fields default to 0, so an unset id such as promoCodeID or waitListDetailId is still
 * sent as 0. Unset String, BigDecimal, list and gift card fields stay null and are omitted under
 * Gson's default settings.
 */
package com.zentadex.model.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.giftcard.SaleGiftCardModel;
import com.zentadex.model.services.serviceTimeSlots.ResourcesDetails;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class SaleDetailList implements Serializable {

    @Expose
    @SerializedName("CustomerMembershipID")
    private int customerMembershipID;
    @Expose
    @SerializedName("CustomerNotes")
    private String customerNotes;
    /**
     * StartDate, StartTime and EndTime are plain Strings sent exactly as set. No parsing or format
     * check happens in this class, so callers must supply whatever format the receiving side
     * expects.
     */
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    /**
     * BigDecimal keeps the discount exact, with no binary rounding, and Gson writes it as a JSON
     * number with its digits unchanged. For example, 2.50 goes out as 2.50, not 2.5.
     */
    @Expose
    @SerializedName("ItemDiscountAmount")
    private BigDecimal itemDiscountAmount;
    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("PromoCodeID")
    private int promoCodeID;
    @Expose
    @SerializedName("PromoCodeTypeID")
    private int promoCodeTypeID;
    @Expose
    @SerializedName("PromoGetDiscountTypeID")
    private int promoGetDiscountTypeID;
    /**
     * The type id and the value sit in separate fields with independent setters. Nothing here ties
     * them together, so both must be set for a promo to be described fully.
     */
    @Expose
    @SerializedName("PromoGetDiscountValue")
    private BigDecimal promoGetDiscountValue;
    @Expose
    @SerializedName("Qty")
    private int qty;
    @Expose
    @SerializedName("SaleGiftCardModel")
    private SaleGiftCardModel saleGiftCardModel;
    /**
     * setSegments stores the list reference as given. Elements added to or removed from that list
     * before serialization therefore appear in the request.
     */
    @Expose
    @SerializedName("Segments")
    private List<ResourcesDetails> segments;
    /**
     * A single String, not a list, sent verbatim. Any joining of several add-on ids has to be done
     * before calling setServiceAddOnIds.
     */
    @Expose
    @SerializedName("ServiceAddOnIds")
    private String serviceAddOnIds;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("WaitListDetailId")
    private int waitListDetailId;

    public void setCustomerMembershipID(int customerMembershipID) {
        this.customerMembershipID = customerMembershipID;
    }

    public void setCustomerNotes(String customerNotes) {
        this.customerNotes = customerNotes;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setItemDiscountAmount(BigDecimal itemDiscountAmount) {
        this.itemDiscountAmount = itemDiscountAmount;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public void setItemTypeID(int itemTypeID) {
        this.itemTypeID = itemTypeID;
    }

    public void setPromoCodeID(int promoCodeID) {
        this.promoCodeID = promoCodeID;
    }

    public void setPromoCodeTypeID(int promoCodeTypeID) {
        this.promoCodeTypeID = promoCodeTypeID;
    }

    public void setPromoGetDiscountTypeID(int promoGetDiscountTypeID) {
        this.promoGetDiscountTypeID = promoGetDiscountTypeID;
    }

    public void setPromoGetDiscountValue(BigDecimal promoGetDiscountValue) {
        this.promoGetDiscountValue = promoGetDiscountValue;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public void setSaleGiftCardModel(SaleGiftCardModel saleGiftCardModel) {
        this.saleGiftCardModel = saleGiftCardModel;
    }

    public void setSegments(List<ResourcesDetails> segments) {
        this.segments = segments;
    }

    public void setServiceAddOnIds(String serviceAddOnIds) {
        this.serviceAddOnIds = serviceAddOnIds;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setWaitListDetailId(int waitListDetailId) {
        this.waitListDetailId = waitListDetailId;
    }

}
