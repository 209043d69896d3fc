/*
 * Carries the data for one PayTabs payment (amount, currency, sale, customer, billing address and
 * card details), mapped to JSON by Gson under the @SerializedName keys. It can be built empty and
 * filled through setters and public fields, or built in one step through the long constructor, and
 * the two paths leave different defaults. Several boolean flags sit side by side, so their JSON
 * keys must stay distinct.
 */
package com.zentadex.model.paytabs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaytabsPaymentModel {

    /**
     * Starts null under both constructors, and neither of them sets it, so only setCardToken or
     * incoming JSON fills it.
     */
    @Expose
    @SerializedName("CardToken")
    private String cardToken = null;
    @Expose
    @SerializedName("Brand")
    private String brand;
    private String cardLastDigits;
    /**
     * Boxed Boolean sent as "IsSaveCard". It is a separate field and key from the primitive
     * isSavedCard ("isSavedCard"), and Gson matches keys case-sensitively, so the two never fill
     * each other.
     */
    @Expose
    @SerializedName("IsSaveCard")
    private Boolean isSaveCard;
    @Expose
    @SerializedName("PaymentMethod")
    private String paymentMethod;
    /**
     * Neither constructor sets it, so it stays 0 until setCustomerPaymentGatewayId is called.
     */
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private int customerPaymentGatewayId;

    @Expose
    @SerializedName("isSavedCard")
    public boolean isSavedCard;
    @Expose
    @SerializedName("StreetAddress")
    public String streetAddress;
    @Expose
    @SerializedName("City")
    public String city;
    @Expose
    @SerializedName("State")
    public String state;
    @Expose
    @SerializedName("Country")
    public String country;
    @Expose
    @SerializedName("PaymentGatewayID")
    public int paymentGatewayID;
    @Expose
    @SerializedName("SaleTypeID")
    public int saleTypeID;
    /**
     * Held as a double, so an amount such as 10.10 is stored as the nearest binary value and is
     * not rounded to currency units here.
     */
    @Expose
    @SerializedName("Amount")
    public double amount;
    @Expose
    @SerializedName("SaleID")
    public String saleID;
    @Expose
    @SerializedName("Currency")
    public String currency;
    @Expose
    @SerializedName("InstrumentID")
    public String instrumentID;
    @Expose
    @SerializedName("SaleDescription")
    public String saleDescription;
    @Expose
    @SerializedName("CustomerName")
    public String customerName;
    @Expose
    @SerializedName("CustomerID")
    public int customerID;
    @Expose
    @SerializedName("IsFromMobile")
    public boolean isFromMobile;
    @Expose
    @SerializedName("TransactionReference")
    public String transactionReference;
    @Expose
    @SerializedName("TransactionUniqueNumber")
    public String transactionUniqueNumber;
    @Expose
    @SerializedName("isNewCard")
    public boolean isNewCard;
    /**
     * The field isWalkIn is written under the key "isWalkedIn", so renaming the field leaves the
     * JSON unchanged but editing the annotation changes it.
     */
    @Expose
    @SerializedName("isWalkedIn")
    public boolean isWalkIn;


    //Empty Constructor
    public PaytabsPaymentModel() {
        // Gson uses this no-argument constructor when it builds the object, so any key missing
        // from incoming JSON keeps the value set here; for example, isFromMobile stays true unless
        // the JSON says false. The int and double fields are not assigned and stay 0.
        isSavedCard = false;
        streetAddress = null;
        city = null;
        state = null;
        country = null;
        saleID = null;
        currency = null;
        instrumentID = null;
        saleDescription = null;
        // customerName, transactionReference and transactionUniqueNumber start as empty strings
        // rather than null, so Gson's default settings send them as "" while the null fields above
        // are left out.
        customerName = "";
        isFromMobile = true;
        transactionReference = "";
        transactionUniqueNumber = "";
        isNewCard = false;
        isWalkIn=false;
    }

    //Parameterized Constructor
    public PaytabsPaymentModel(boolean isSavedCard,
                               String streetAddress, String city, String state,
                               String country, int paymentGatewayID,
                               int saleTypeID, double amount, String saleID,
                               String currency, String instrumentID, String saleDescription,
                               String customerName, int customerID, boolean isFromMobile,
                               String transactionReference, String transactionUniqueNumber, boolean isWalkIn,boolean isNewCard) {
        // Sets every public field from positional arguments and stores nulls as given, so none of
        // the empty constructor's defaults apply. The last two booleans come as isWalkIn then
        // isNewCard, the reverse of the field order, and swapping them still compiles. cardToken,
        // brand, cardLastDigits, isSaveCard, paymentMethod and customerPaymentGatewayId are not
        // set here.
        this.isSavedCard = isSavedCard;
        this.streetAddress = streetAddress;
        this.city = city;
        this.state = state;
        this.country = country;
        this.paymentGatewayID = paymentGatewayID;
        this.saleTypeID = saleTypeID;
        this.amount = amount;
        this.saleID = saleID;
        this.currency = currency;
        this.instrumentID = instrumentID;
        this.saleDescription = saleDescription;
        this.customerName = customerName;
        this.customerID = customerID;
        this.isFromMobile = isFromMobile;
        this.transactionReference = transactionReference;
        this.transactionUniqueNumber = transactionUniqueNumber;
        this.isWalkIn=isWalkIn;
        this.isNewCard=isNewCard;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCardLastDigits() {
        return cardLastDigits;
    }

    public void setCardLastDigits(String cardLastDigits) {
        this.cardLastDigits = cardLastDigits;
    }

    public int getCustomerPaymentGatewayId() {
        return customerPaymentGatewayId;
    }

    public void setCustomerPaymentGatewayId(int customerPaymentGatewayId) {
        this.customerPaymentGatewayId = customerPaymentGatewayId;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getStreetAddress() {
        return streetAddress;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public int getPaymentGatewayID() {
        return paymentGatewayID;
    }

    public void setPaymentGatewayID(int paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public int getSaleTypeID() {
        return saleTypeID;
    }

    public void setSaleTypeID(int saleTypeID) {
        this.saleTypeID = saleTypeID;
    }

    /**
     * Returns the boxed "IsSaveCard" value, which is null unless setSaveCard was called or the
     * JSON held it; it is not the same flag as isSavedCard().
     */
    public Boolean getSaveCard() {
        return isSaveCard;
    }

    public void setSaveCard(Boolean saveCard) {
        isSaveCard = saveCard;
    }

    public String getSaleID() {
        return saleID;
    }

    public boolean isSavedCard() {
        return isSavedCard;
    }

    public void setSavedCard(boolean savedCard) {
        isSavedCard = savedCard;
    }

    public String getCurrency() {
        return currency;
    }

    public String getInstrumentID() {
        return instrumentID;
    }

    public String getSaleDescription() {
        return saleDescription;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getCustomerID() {
        return customerID;
    }

    public void setCustomerID(int customerId) {
        this.customerID = customerId;
    }

    /**
     * isFromMobile has no setter, so it changes only through the public field or the long
     * constructor.
     */
    public boolean isFromMobile() {
        return isFromMobile;
    }


    public String getTransactionReference() {
        return transactionReference;
    }

    public String getTransactionUniqueNumber() {
        return transactionUniqueNumber;
    }

    public boolean isWalkIn() {
        return isWalkIn;
    }

    public void setWalkIn(boolean walkIn) {
        isWalkIn = walkIn;
    }

    public boolean isNewCard() {
        return isNewCard;
    }

    public void setNewCard(boolean newCard) {
        isNewCard = newCard;
    }
}
