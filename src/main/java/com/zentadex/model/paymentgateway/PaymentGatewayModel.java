/*
 * Describes one saved payment method tied to a customer and a gateway, as Gson reads it from the
 * "Result" list of PaymentGatewayResponseModel. Card data (brand, last four digits, expiry) and a
 * mandate status share one class. Any key absent from a record leaves its field at the Java
 * default: null for String and Boolean, 0 for int. Every field is read-only through getters.
 */
package com.zentadex.model.paymentgateway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentGatewayModel {

    /**
     * Boxed Boolean, so an absent or JSON-null flag reads as null, and unboxing it directly, as in
     * if (getAllowRetailPayment()), throws NullPointerException.
     */
    @Expose
    @SerializedName("AllowMembershipPayment")
    private Boolean allowMembershipPayment;
    @Expose
    @SerializedName("AllowRetailPayment")
    private Boolean allowRetailPayment;
    @Expose
    @SerializedName("Brand")
    private String brand;
    /**
     * CreatedOn stays as the text from the JSON and is not parsed into a date type.
     */
    @Expose
    @SerializedName("CreatedOn")
    private String createdOn;
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private int customerPaymentGatewayID;
    @Expose
    @SerializedName("CustomerPaymentGatewayLinkID")
    private int customerPaymentGatewayLinkID;
    @Expose
    @SerializedName("CustomerPaymentGatewayLinkTypeID")
    private int customerPaymentGatewayLinkTypeID;
    @Expose
    @SerializedName("CustomerRelationshipTypeName")
    private String customerRelationshipTypeName;
    /**
     * Expiry month and year arrive as strings, so any numeric comparison needs parsing first, and
     * they are not combined into a date here.
     */
    @Expose
    @SerializedName("ExpMonth")
    private String expMonth;
    @Expose
    @SerializedName("ExpYear")
    private String expYear;
    @Expose
    @SerializedName("GatewayCustomerID")
    private String gatewayCustomerID;
    @Expose
    @SerializedName("InstrumentID")
    private String instrumentID;
    /**
     * The JSON key is "IsArchived" but the getter is getArchived(). Like the other Boolean fields,
     * it may return null.
     */
    @Expose
    @SerializedName("IsArchived")
    private Boolean isArchived;
    /**
     * Only the last four digits are held, as a string, so leading zeros such as "0042" survive.
     */
    @Expose
    @SerializedName("Last4")
    private String last4;
    @Expose
    @SerializedName("Linked")
    private String linked;
    @Expose
    @SerializedName("MandateStatusName")
    private String mandateStatusName;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("PaymentGatewayID")
    private int paymentGatewayID;
    @Expose
    @SerializedName("PaymentGatewayName")
    private String paymentGatewayName;
    /**
     * An int count of days; an absent key reads as 0 days.
     */
    @Expose
    @SerializedName("PaymentProcessingDays")
    private int paymentProcessingDays;
    @Expose
    @SerializedName("SaleTypeID")
    private int saleTypeID;
    @Expose
    @SerializedName("SaleTypeName")
    private String saleTypeName;
    /**
     * StatusCode and StatusMessage are free text copied from the JSON, and nothing in the class
     * interprets them.
     */
    @Expose
    @SerializedName("StatusCode")
    private String statusCode;
    @Expose
    @SerializedName("StatusMessage")
    private String statusMessage;

    public Boolean getAllowMembershipPayment() {
        return allowMembershipPayment;
    }

    public Boolean getAllowRetailPayment() {
        return allowRetailPayment;
    }

    public Boolean getArchived() {
        return isArchived;
    }

    public String getBrand() {
        return brand;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public int getCustomerPaymentGatewayID() {
        return customerPaymentGatewayID;
    }

    public int getCustomerPaymentGatewayLinkID() {
        return customerPaymentGatewayLinkID;
    }

    public int getCustomerPaymentGatewayLinkTypeID() {
        return customerPaymentGatewayLinkTypeID;
    }

    public String getCustomerRelationshipTypeName() {
        return customerRelationshipTypeName;
    }

    public String getExpMonth() {
        return expMonth;
    }

    public String getExpYear() {
        return expYear;
    }

    public String getGatewayCustomerID() {
        return gatewayCustomerID;
    }

    public String getInstrumentID() {
        return instrumentID;
    }

    public String getLast4() {
        return last4;
    }

    public String getLinked() {
        return linked;
    }

    public String getMandateStatusName() {
        return mandateStatusName;
    }

    public String getName() {
        return name;
    }

    public int getPaymentGatewayID() {
        return paymentGatewayID;
    }

    public String getPaymentGatewayName() {
        return paymentGatewayName;
    }

    public int getPaymentProcessingDays() {
        return paymentProcessingDays;
    }

    public int getSaleTypeID() {
        return saleTypeID;
    }

    public String getSaleTypeName() {
        return saleTypeName;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
