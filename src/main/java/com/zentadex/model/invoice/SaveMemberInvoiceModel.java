package com.zentadex.model.invoice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SaveMemberInvoiceModel implements Serializable {

    @Expose
    @SerializedName("Customer")
    private Customer customer;
    @Expose
    @SerializedName("PaymentMode")
    private PaymentMode paymentMode;
    @Expose
    @SerializedName("AppSourceTypeID")
    private int appSourceTypeID;
    @Expose
    @SerializedName("QueryId")
    private String queryId;
    @Expose
    @SerializedName("SaleCategoryID")
    private int saleCategoryID;
    @Expose
    @SerializedName("PaymentModes")
    private ArrayList<NewPaymentMode> paymentModes;
    @Expose
    @SerializedName("TotalAmountPaid")
    private BigDecimal totalAmountPaid;
    @Expose
    @SerializedName("SaleDetailList")
    private List<SaleDetailList> saleDetailList;
    @Expose
    @SerializedName("PromoGetDiscountValue")
    private BigDecimal promoGetDiscountValue;
    @Expose
    @SerializedName("DiscountAmount")
    private BigDecimal discountAmount;
    @Expose
    @SerializedName("PromoGetDiscountTypeID")
    private int promoGetDiscountTypeID;
    @Expose
    @SerializedName("WaitListDetailId")
    private int waitListDetailId;
    @Expose
    @SerializedName("PromoCodeID")
    private int promoCodeID;

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public PaymentMode getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }

    public void setAppSourceTypeID(int appSourceTypeID) {
        this.appSourceTypeID = appSourceTypeID;
    }

    public void setQueryId(String queryId) {
        this.queryId = queryId;
    }

    public void setSaleCategoryID(int saleCategoryID) {
        this.saleCategoryID = saleCategoryID;
    }

    public void setPaymentModes(ArrayList<NewPaymentMode> paymentModes) {
        this.paymentModes = paymentModes;
    }

    public void setTotalAmountPaid(BigDecimal totalAmountPaid) {
        this.totalAmountPaid = totalAmountPaid;
    }

    public void setSaleDetailList(List<SaleDetailList> saleDetailList) {
        this.saleDetailList = saleDetailList;
    }

    public void setPromoGetDiscountValue(BigDecimal promoGetDiscountValue) {
        this.promoGetDiscountValue = promoGetDiscountValue;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setPromoGetDiscountTypeID(int promoGetDiscountTypeID) {
        this.promoGetDiscountTypeID = promoGetDiscountTypeID;
    }

    public void setWaitListDetailId(int waitListDetailId) {
        this.waitListDetailId = waitListDetailId;
    }

    public void setPromoCodeID(int promoCodeID) {
        this.promoCodeID = promoCodeID;
    }

}
