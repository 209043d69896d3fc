// Stand-in for the PayTabs payment SDK (com.payment.paymentsdk), which no registry here serves.
package com.payment.paymentsdk.integrationmodels;

import android.os.Parcel;
import android.os.Parcelable;

/** What a transaction query needs: the keys, the merchant's country, the profile and the transaction. */
public class PaymentSDKQueryConfiguration implements Parcelable {
    private final String serverKey;
    private final String clientKey;
    private final String merchantCountryCode;
    private final String profileID;
    private final String transactionReference;

    public PaymentSDKQueryConfiguration(String serverKey, String clientKey, String merchantCountryCode,
                                        String profileID, String transactionReference) {
        this.serverKey = serverKey;
        this.clientKey = clientKey;
        this.merchantCountryCode = merchantCountryCode;
        this.profileID = profileID;
        this.transactionReference = transactionReference;
    }

    public String getServerKey() {
        return serverKey;
    }

    public String getClientKey() {
        return clientKey;
    }

    public String getMerchantCountryCode() {
        return merchantCountryCode;
    }

    public String getProfileID() {
        return profileID;
    }

    public String getTransactionReference() {
        return transactionReference;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serverKey);
        dest.writeString(clientKey);
        dest.writeString(merchantCountryCode);
        dest.writeString(profileID);
        dest.writeString(transactionReference);
    }

    public static final Creator<PaymentSDKQueryConfiguration> CREATOR = new Creator<PaymentSDKQueryConfiguration>() {
        @Override
        public PaymentSDKQueryConfiguration createFromParcel(Parcel in) {
            return new PaymentSDKQueryConfiguration(in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString());
        }

        @Override
        public PaymentSDKQueryConfiguration[] newArray(int size) {
            return new PaymentSDKQueryConfiguration[size];
        }
    };
}
