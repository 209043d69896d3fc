/*
 * Carries a card payment's authentication data: amount, auth and customer identifiers, payment
 * gateway ids, card token and last digits, instrument id and method, and save and walk-in flags.
 * Gson maps each field to its JSON key, and the class also crosses Android components as a
 * Parcelable. writeToParcel writes fourteen values, and the Parcel constructor reads them back in
 * the same order. Each value is cast to its boxed type before being unboxed into the field.
 */
package com.zentadex.model.cardModel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AuthenticateCardModel implements Parcelable {

    @Expose
    @SerializedName("Amount")
    private double amount;
    @Expose
    @SerializedName("AuthId")
    private int authId;
    @Expose
    @SerializedName("CardLastDigits")
    private String cardLastDigits;
    @Expose
    @SerializedName("CardToken")
    private String cardToken;
    @Expose
    @SerializedName("CustomerId")
    private int customerId;
    @Expose
    @SerializedName("CustomerPaymentGatewayId")
    private int customerPaymentGatewayId;
    @Expose
    @SerializedName("GatewayCustomerID")
    private int gatewayCustomerID;
    @Expose
    @SerializedName("InstrumentID")
    private String instrumentID;
    @Expose
    @SerializedName("PaymentGatewayId")
    private int paymentGatewayId;
    @Expose
    @SerializedName("PaymentMethod")
    private String paymentMethod;
    @Expose
    @SerializedName("SaleTypeId")
    private int saleTypeId;
    /**
     * Unlike saveInstrument and walkedIn, this is a Boolean object, so it can be null, and null
     * survives the Parcel round trip. Unboxing a null getSaveCard() result into a boolean throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("SaveCard")
    private Boolean saveCard;
    @Expose
    @SerializedName("SaveInstrument")
    private boolean saveInstrument;
    @Expose
    @SerializedName("WalkedIn")
    private boolean walkedIn;

    /**
     * Leaves every number at 0, every primitive flag false, and the strings and saveCard null
     * until setters fill them.
     */
    public AuthenticateCardModel() {
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAuthId(int authId) {
        this.authId = authId;
    }

    public int getAuthId() {
        return authId;
    }

    public String getCardLastDigits() {
        return cardLastDigits;
    }

    public void setCardLastDigits(String cardLastDigits) {
        this.cardLastDigits = cardLastDigits;
    }

    public String getCardToken() {
        return cardToken;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getCustomerPaymentGatewayId() {
        return customerPaymentGatewayId;
    }

    public void setCustomerPaymentGatewayId(int customerPaymentGatewayId) {
        this.customerPaymentGatewayId = customerPaymentGatewayId;
    }

    public void setGatewayCustomerID(int gatewayCustomerID) {
        this.gatewayCustomerID = gatewayCustomerID;
    }

    public void setInstrumentID(String instrumentID) {
        this.instrumentID = instrumentID;
    }

    public int getPaymentGatewayId() {
        return paymentGatewayId;
    }

    public void setPaymentGatewayId(int paymentGatewayId) {
        this.paymentGatewayId = paymentGatewayId;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setSaleTypeId(int saleTypeId) {
        this.saleTypeId = saleTypeId;
    }

    public Boolean getSaveCard() {
        return saveCard;
    }

    public void setSaveCard(Boolean saveCard) {
        this.saveCard = saveCard;
    }

    public void setSaveInstrument(boolean saveInstrument) {
        this.saveInstrument = saveInstrument;
    }

    public void setWalkedIn(boolean walkedIn) {
        this.walkedIn = walkedIn;
    }

    /**
     * Each readValue returns the boxed value that writeValue stored with its type tag, so these
     * casts match only while both lists keep the same order. Moving one line would, for example,
     * cast the String cardLastDigits to Integer and throw ClassCastException. Primitive fields are
     * never written as null, so unboxing them here meets no null on data written by writeToParcel.
     */
    protected AuthenticateCardModel(Parcel in) {
        // An amount of 12.5 is written as a Double by writeValue and comes back here as Double
        // 12.5 before unboxing.
        amount = (Double) in.readValue(AuthenticateCardModel.class.getClassLoader());
        authId = (Integer) in.readValue(AuthenticateCardModel.class.getClassLoader());
        cardLastDigits = (String) in.readValue(AuthenticateCardModel.class.getClassLoader());
        cardToken = (String) in.readValue(AuthenticateCardModel.class.getClassLoader());
        customerId = (Integer) in.readValue(AuthenticateCardModel.class.getClassLoader());
        customerPaymentGatewayId = (Integer) in.readValue(AuthenticateCardModel.class.getClassLoader());
        gatewayCustomerID = (Integer) in.readValue(AuthenticateCardModel.class.getClassLoader());
        instrumentID = (String) in.readValue(AuthenticateCardModel.class.getClassLoader());
        paymentGatewayId = (Integer) in.readValue(AuthenticateCardModel.class.getClassLoader());
        paymentMethod = (String) in.readValue(AuthenticateCardModel.class.getClassLoader());
        saleTypeId = (Integer) in.readValue(AuthenticateCardModel.class.getClassLoader());
        saveCard = (Boolean) in.readValue(AuthenticateCardModel.class.getClassLoader());
        saveInstrument = (Boolean) in.readValue(AuthenticateCardModel.class.getClassLoader());
        walkedIn = (Boolean) in.readValue(AuthenticateCardModel.class.getClassLoader());
    }

    public static final Creator<AuthenticateCardModel> CREATOR = new Creator<AuthenticateCardModel>() {
        @Override
        public AuthenticateCardModel createFromParcel(Parcel in) {
            return new AuthenticateCardModel(in);
        }

        @Override
        public AuthenticateCardModel[] newArray(int size) {
            return new AuthenticateCardModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the Parcel layout. New fields go in at the same position in this method
     * and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(amount);
        dest.writeValue(authId);
        dest.writeValue(cardLastDigits);
        dest.writeValue(cardToken);
        dest.writeValue(customerId);
        dest.writeValue(customerPaymentGatewayId);
        dest.writeValue(gatewayCustomerID);
        dest.writeValue(instrumentID);
        dest.writeValue(paymentGatewayId);
        dest.writeValue(paymentMethod);
        dest.writeValue(saleTypeId);
        dest.writeValue(saveCard);
        dest.writeValue(saveInstrument);
        dest.writeValue(walkedIn);
    }



    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }
}
