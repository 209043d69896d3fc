/*
 * Top-level request body for saving a member invoice, built through setters and serialized by
 * Gson. It combines the customer, one card-oriented PaymentMode, a list of NewPaymentMode entries,
 * the SaleDetailList lines, sale-wide promo and discount values, and the total paid.
 * getPaymentMode returns the stored instance itself, so a caller can keep filling in card details
 * after attaching it. Int and boolean fields always appear in the JSON as 0 or false when unset.
 * Null references are dropped under Gson's default settings.
 */
package com.zentadex.model.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SaveMemberInvoiceModel implements Serializable {

    @Expose
    @SerializedName("AppSourceTypeID")
    private int appSourceTypeID;
    @Expose
    @SerializedName("Customer")
    private Customer customer;
    @Expose
    @SerializedName("DiscountAmount")
    private BigDecimal discountAmount;
    @Expose
    @SerializedName("PaymentMode")
    private PaymentMode paymentMode;
    /**
     * Declared as ArrayList rather than List, so setPaymentModes accepts only ArrayList instances.
     * The reference is kept, not copied.
     */
    @Expose
    @SerializedName("PaymentModes")
    private ArrayList<NewPaymentMode> paymentModes;
    @Expose
    @SerializedName("PromoCodeID")
    private int promoCodeID;
    @Expose
    @SerializedName("PromoGetDiscountTypeID")
    private int promoGetDiscountTypeID;
    @Expose
    @SerializedName("PromoGetDiscountValue")
    private BigDecimal promoGetDiscountValue;
    @Expose
    @SerializedName("QueryId")
    private String queryId;
    @Expose
    @SerializedName("SaleCategoryID")
    private int saleCategoryID;
    /**
     * Kept by reference. Each element is one SaleDetailList line item, and the list is serialized
     * in its current order.
     */
    @Expose
    @SerializedName("SaleDetailList")
    private List<SaleDetailList> saleDetailList;
    /**
     * Stored exactly as given. Nothing in this class checks it against the NewPaymentMode amounts
     * or the line items.
     */
    @Expose
    @SerializedName("TotalAmountPaid")
    private BigDecimal totalAmountPaid;
    @Expose
    @SerializedName("WaitListDetailId")
    private int waitListDetailId;

    public void setAppSourceTypeID(int appSourceTypeID) {
        this.appSourceTypeID = appSourceTypeID;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public PaymentMode getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setPaymentModes(ArrayList<NewPaymentMode> paymentModes) {
        this.paymentModes = paymentModes;
    }

    public void setPromoCodeID(int promoCodeID) {
        this.promoCodeID = promoCodeID;
    }

    public void setPromoGetDiscountTypeID(int promoGetDiscountTypeID) {
        this.promoGetDiscountTypeID = promoGetDiscountTypeID;
    }

    public void setPromoGetDiscountValue(BigDecimal promoGetDiscountValue) {
        this.promoGetDiscountValue = promoGetDiscountValue;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void setSaleCategoryID(int saleCategoryID) {
        this.saleCategoryID = saleCategoryID;
    }

    public void setSaleDetailList(List<SaleDetailList> saleDetailList) {
        this.saleDetailList = saleDetailList;
    }

    public void setTotalAmountPaid(BigDecimal totalAmountPaid) {
        this.totalAmountPaid = totalAmountPaid;
    }

    public void setWaitListDetailId(int waitListDetailId) {
        this.waitListDetailId = waitListDetailId;
    }


    /**
     * These reward-program fields are declared after the setters but carry the same annotations.
     * Gson treats them like every other field, so they are serialized too.
     */
    @Expose
    @SerializedName("CustomerViewedRewardProgramID")
    private int customerViewedRewardProgramID;

    public int getCustomerViewedRewardProgramID() {
        return customerViewedRewardProgramID;
    }

    public void setCustomerViewedRewardProgramID(int customerViewedRewardProgramID) {
        this.customerViewedRewardProgramID = customerViewedRewardProgramID;
    }
    /**
     * Defaults to false, so the key is always sent, as false, unless the setter is called with
     * true.
     */
    @Expose
    @SerializedName("CustomerViewedRewardProgramSkipped")
    private boolean customerViewedRewardProgramSkipped;

    public boolean isCustomerViewedRewardProgramSkipped() {
        return customerViewedRewardProgramSkipped;
    }

    public void setCustomerViewedRewardProgramSkipped(boolean customerViewedRewardProgramSkipped) {
        this.customerViewedRewardProgramSkipped = customerViewedRewardProgramSkipped;
    }
}
