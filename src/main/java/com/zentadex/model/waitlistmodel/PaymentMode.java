/*
 * Payment choice sent with a wait-list request: callers fill it through setters, Gson writes the
 * fields marked with @Expose, and Parcelable lets it travel between Android components. The Parcel
 * constructor and writeToParcel must list the nine fields in the same order, because readValue
 * returns them by position. The "IsSave…" and plain "Save…" flags go out as separate keys and are
 * set independently.
 */
package com.zentadex.model.waitlistmodel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.invoice.GatewayCustomerViewModel;

public class PaymentMode implements Parcelable {

    @Expose
    @SerializedName("CardToken")
    private String cardToken;
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private int customerPaymentGatewayID;
    @Expose
    @SerializedName("GatewayCustomerModel")
    private GatewayCustomerModel gatewayCustomerModel;
    @Expose
    @SerializedName("GatewayCustomerViewModel")
    private GatewayCustomerViewModel gatewayCustomerViewModel;
    @Expose
    @SerializedName("IsSaveCard")
    private boolean isSaveCard;
    @Expose
    @SerializedName("IsSaveInstrument")
    private boolean isSaveInstrument;
    @Expose
    @SerializedName("PaymentGatewayID")
    private int paymentGatewayID;
    @Expose
    @SerializedName("SaveCard")
    private boolean saveCard;
    @Expose
    @SerializedName("SaveInstrument")
    private boolean saveInstrument;

    /**
     * Empty constructor for building the object field by field through the setters.
     */
    public PaymentMode() {
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    public void setCustomerPaymentGatewayID(int customerPaymentGatewayID) {
        this.customerPaymentGatewayID = customerPaymentGatewayID;
    }

    public void setGatewayCustomerModel(GatewayCustomerModel gatewayCustomerModel) {
        this.gatewayCustomerModel = gatewayCustomerModel;
    }

    public void setGatewayCustomerViewModel(GatewayCustomerViewModel gatewayCustomerViewModel) {
        this.gatewayCustomerViewModel = gatewayCustomerViewModel;
    }

    public void setIsSaveCard(boolean isSaveCard) {
        this.isSaveCard = isSaveCard;
    }

    public void setIsSaveInstrument(boolean isSaveInstrument) {
        this.isSaveInstrument = isSaveInstrument;
    }

    public void setPaymentGatewayID(int paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public void setSaveCard(boolean saveCard) {
        this.saveCard = saveCard;
    }

    public void setSaveInstrument(boolean saveInstrument) {
        this.saveInstrument = saveInstrument;
    }

    /**
     * Reads values back in writeToParcel's order. Casting Integer and Boolean into primitive
     * fields cannot meet null, because those fields are always written boxed.
     */
    protected PaymentMode(Parcel in) {
        cardToken = (String) in.readValue(PaymentMode.class.getClassLoader());
        customerPaymentGatewayID = (Integer) in.readValue(PaymentMode.class.getClassLoader());
        // GatewayCustomerModel is Serializable, so this yields a new deserialized copy rather than
        // the instance that was written; a null written value reads back as null.
        gatewayCustomerModel = (GatewayCustomerModel) in.readValue(PaymentMode.class.getClassLoader());
        gatewayCustomerViewModel = (GatewayCustomerViewModel) in.readValue(PaymentMode.class.getClassLoader());
        isSaveCard = (Boolean) in.readValue(PaymentMode.class.getClassLoader());
        isSaveInstrument = (Boolean) in.readValue(PaymentMode.class.getClassLoader());
        paymentGatewayID = (Integer) in.readValue(PaymentMode.class.getClassLoader());
        saveCard = (Boolean) in.readValue(PaymentMode.class.getClassLoader());
        saveInstrument = (Boolean) in.readValue(PaymentMode.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<PaymentMode> CREATOR = new Creator<PaymentMode>() {
        @Override
        public PaymentMode createFromParcel(Parcel in) {
            return new PaymentMode(in);
        }

        @Override
        public PaymentMode[] newArray(int size) {
            return new PaymentMode[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The write order here defines the read order in the Parcel constructor; a new field must go
     * at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(cardToken);
        dest.writeValue(customerPaymentGatewayID);
        dest.writeValue(gatewayCustomerModel);
        dest.writeValue(gatewayCustomerViewModel);
        dest.writeValue(isSaveCard);
        dest.writeValue(isSaveInstrument);
        dest.writeValue(paymentGatewayID);
        dest.writeValue(saveCard);
        dest.writeValue(saveInstrument);
    }

}
