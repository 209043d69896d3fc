package com.zentadex.model.paymentgateway;

import kc.a_2;
import kc.c_2;

/**
 * Saved payment method with card and mandate fields. The Allow flags and IsArchived are boxed
 * Boolean and may be null, so unboxing them directly can throw.
 */
public class PaymentGatewayModel {

    @a_2
    @c_2("AllowMembershipPayment")
    private Boolean allowMembershipPayment;
    @a_2
    @c_2("AllowRetailPayment")
    private Boolean allowRetailPayment;
    @a_2
    @c_2("Brand")
    private String brand;
    @a_2
    @c_2("CreatedOn")
    private String createdOn;
    /**
     * The ID, day and type fields are primitive ints, so a missing value reads as 0.
     */
    @a_2
    @c_2("CustomerPaymentGatewayID")
    private int customerPaymentGatewayID;
    @a_2
    @c_2("CustomerPaymentGatewayLinkID")
    private int customerPaymentGatewayLinkID;
    @a_2
    @c_2("CustomerPaymentGatewayLinkTypeID")
    private int customerPaymentGatewayLinkTypeID;
    @a_2
    @c_2("CustomerRelationshipTypeName")
    private String customerRelationshipTypeName;
    /**
     * Expiry month and year are Strings, so a month may or may not carry a leading zero. Parse
     * them before comparing.
     */
    @a_2
    @c_2("ExpMonth")
    private String expMonth;
    @a_2
    @c_2("ExpYear")
    private String expYear;
    @a_2
    @c_2("GatewayCustomerID")
    private String gatewayCustomerID;
    @a_2
    @c_2("InstrumentID")
    private String instrumentID;
    @a_2
    @c_2("IsArchived")
    private Boolean isArchived;
    /**
     * Holds only the trailing digits as given, stored as a String so leading zeros survive.
     */
    @a_2
    @c_2("Last4")
    private String last4;
    @a_2
    @c_2("Linked")
    private String linked;
    @a_2
    @c_2("MandateStatusName")
    private String mandateStatusName;
    @a_2
    @c_2("Name")
    private String name;
    @a_2
    @c_2("PaymentGatewayID")
    private int paymentGatewayID;
    @a_2
    @c_2("PaymentGatewayName")
    private String paymentGatewayName;
    /**
     * Primitive int, so it reads 0 when absent, which is a valid-looking day count.
     */
    @a_2
    @c_2("PaymentProcessingDays")
    private int paymentProcessingDays;
    @a_2
    @c_2("SaleTypeID")
    private int saleTypeID;
    @a_2
    @c_2("SaleTypeName")
    private String saleTypeName;
    @a_2
    @c_2("StatusCode")
    private String statusCode;
    @a_2
    @c_2("StatusMessage")
    private String statusMessage;

    public Boolean getAllowMembershipPayment() {
        return allowMembershipPayment;
    }

    public Boolean getAllowRetailPayment() {
        return allowRetailPayment;
    }

    /**
     * Named without the "is" prefix but returns isArchived. It may be null, so test with
     * Boolean.TRUE.equals rather than by unboxing.
     */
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

    /**
     * Linked is a String, not a Boolean. Compare it against the expected text.
     */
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
