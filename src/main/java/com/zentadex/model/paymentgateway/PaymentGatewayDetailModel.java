package com.zentadex.model.paymentgateway;

import kc.a_2;
import kc.c_2;

/**
 * Per-customer gateway record. The two Allow flags are Strings here, while PaymentGatewayModel
 * holds the same keys as Boolean, so the two classes cannot share parsing logic for them.
 */
public class PaymentGatewayDetailModel {

    @a_2
    @c_2("AllowMembershipPayment")
    private String allowMembershipPayment;
    @a_2
    @c_2("AllowRetailPayment")
    private String allowRetailPayment;
    /**
     * The ID fields are primitive ints. If a value is absent, it reads as 0 instead of null, so 0
     * cannot be told apart from a missing value.
     */
    @a_2
    @c_2("CustomerID")
    private int customerID;
    @a_2
    @c_2("CustomerName")
    private String customerName;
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
    @a_2
    @c_2("Email")
    private String email;

    /**
     * Returns the raw string unchanged. Callers must do their own comparison to get true or false.
     */
    public String getAllowMembershipPayment() {
        return allowMembershipPayment;
    }

    public String getAllowRetailPayment() {
        return allowRetailPayment;
    }

    public int getCustomerID() {
        return customerID;
    }

    public String getCustomerName() {
        return customerName;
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

    public String getEmail() {
        return email;
    }

}
