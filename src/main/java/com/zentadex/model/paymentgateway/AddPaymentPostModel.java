package com.zentadex.model.paymentgateway;

import kc.a_2;
import kc.c_2;

/**
 * Request body for adding a payment method. It has setters only, so the fields are written here
 * and never read back through this class. The ID fields are boxed Integer, so any that are never
 * set stay null rather than 0.
 */
public class AddPaymentPostModel {

    @a_2
    @c_2("AccountDetail")
    private AccountDetailModel accountDetail;
    @a_2
    @c_2("Card")
    private CardModel card;
    @a_2
    @c_2("CustomerID")
    private Integer customerID;
    @a_2
    @c_2("DirectDebit")
    private DirectDebitModel directDebit;
    @a_2
    @c_2("PaymentGatewayID")
    private Integer paymentGatewayID;
    @a_2
    @c_2("PublicToken")
    private String publicToken;
    @a_2
    @c_2("SaleTypeID")
    private Integer saleTypeID;

    /**
     * Card, DirectDebit and AccountDetail are independent fields. Nothing here stops more than one
     * of them from being set on the same request.
     */
    public void setAccountDetail(AccountDetailModel accountDetail) {
        this.accountDetail = accountDetail;
    }

    public void setCard(CardModel card) {
        this.card = card;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public void setDirectDebit(DirectDebitModel directDebit) {
        this.directDebit = directDebit;
    }

    public void setPaymentGatewayID(Integer paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public void setSaleTypeID(Integer saleTypeID) {
        this.saleTypeID = saleTypeID;
    }
}
