/*
 * Read-only view of one gateway link record, which Gson builds from the "Result" list of
 * PaymentGatewayDetailResponseModel. Reflection fills the fields and only getters expose them;
 * nothing in the class writes them.
 */
package com.zentadex.model.paymentgateway;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentGatewayDetailModel {

    /**
     * Both Allow flags stay as the raw strings the JSON holds, unlike the Boolean fields of
     * PaymentGatewayModel, so a caller compares text here rather than testing a boolean.
     */
    @Expose
    @SerializedName("AllowMembershipPayment")
    private String allowMembershipPayment;
    @Expose
    @SerializedName("AllowRetailPayment")
    private String allowRetailPayment;
    /**
     * The ID fields are primitive int, so a key missing from the JSON leaves 0 rather than null,
     * and that 0 cannot be told apart from a real 0.
     */
    @Expose
    @SerializedName("CustomerID")
    private int customerID;
    @Expose
    @SerializedName("CustomerName")
    private String customerName;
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
    @Expose
    @SerializedName("Email")
    private String email;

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
