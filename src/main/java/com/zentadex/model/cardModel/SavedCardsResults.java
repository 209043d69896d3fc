/*
 * Describes one saved card, with its gateway record id, last digits, name and gateway id, as Gson
 * reads it. It is carried between Android components as a Parcelable. The Parcel constructor reads
 * the four values in the order writeToParcel writes them, so the two must change together.
 */
package com.zentadex.model.cardModel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SavedCardsResults implements Parcelable {

    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private int customerPaymentGatewayID;
    @Expose
    @SerializedName("InstrumentLastDigit")
    private String instrumentLastDigit;
    @Expose
    @SerializedName("InstrumentName")
    private String instrumentName;
    @Expose
    @SerializedName("PaymentGatewayID")
    private int paymentGatewayID;

    public int getCustomerPaymentGatewayID() {
        return customerPaymentGatewayID;
    }

    public String getInstrumentLastDigit() {
        return instrumentLastDigit;
    }

    public String getInstrumentName() {
        return instrumentName;
    }

    public int getPaymentGatewayID() {
        return paymentGatewayID;
    }

    /**
     * The two ints are unboxed from Integer casts. An instrumentLastDigit or instrumentName that
     * was null stays null after the round trip, because writeValue records null with its own type
     * tag.
     */
    protected SavedCardsResults(Parcel in) {
        customerPaymentGatewayID = (Integer) in.readValue(SavedCardsResults.class.getClassLoader());
        instrumentLastDigit = (String) in.readValue(SavedCardsResults.class.getClassLoader());
        instrumentName = (String) in.readValue(SavedCardsResults.class.getClassLoader());
        paymentGatewayID = (Integer) in.readValue(SavedCardsResults.class.getClassLoader());
    }

    /**
     * Android reads this static CREATOR to rebuild cards from a Parcel; newArray sizes arrays of
     * them.
     */
    public static final Creator<SavedCardsResults> CREATOR = new Creator<SavedCardsResults>() {
        @Override
        public SavedCardsResults createFromParcel(Parcel in) {
            return new SavedCardsResults(in);
        }

        @Override
        public SavedCardsResults[] newArray(int size) {
            return new SavedCardsResults[size];
        }
    };

    /**
     * 0 marks that no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(customerPaymentGatewayID);
        dest.writeValue(instrumentLastDigit);
        dest.writeValue(instrumentName);
        dest.writeValue(paymentGatewayID);
    }

}
