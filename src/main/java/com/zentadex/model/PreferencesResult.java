package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PreferencesResult implements Serializable {

    @Expose
    @SerializedName("EmailAllowed")
    private boolean emailAllowed;
    @Expose
    @SerializedName("FirstAidAllowed")
    private boolean firstAidAllowed;
    @Expose
    @SerializedName("IsMarketingEmailAllowed")
    private boolean marketingEmailAllowed;
    @Expose
    @SerializedName("IsMarketingPushNotificationAllowed")
    private boolean marketingPushNotificationAllowed;
    @Expose
    @SerializedName("IsMarketingSMSAllowed")
    private boolean marketingSMSAllowed;
    @Expose
    @SerializedName("PhoneCallAllowed")
    private boolean phoneCallAllowed;
    @Expose
    @SerializedName("PostalMailAllowed")
    private boolean postalMailAllowed;
    @Expose
    @SerializedName("IsPushNotificationAllowed")
    private boolean pushNotificationAllowed;
    @Expose
    @SerializedName("SMSAllowed")
    private boolean sMSAllowed;

    public boolean getEmailAllowed() {
        return emailAllowed;
    }

    public boolean getFirstAidAllowed() {
        return firstAidAllowed;
    }

    public boolean isMarketingEmailAllowed() {
        return marketingEmailAllowed;
    }

    public boolean isMarketingPushNotificationAllowed() {
        return marketingPushNotificationAllowed;
    }

    public boolean isMarketingSMSAllowed() {
        return marketingSMSAllowed;
    }

    public boolean getPhoneCallAllowed() {
        return phoneCallAllowed;
    }

    public boolean getPostalMailAllowed() {
        return postalMailAllowed;
    }

    public boolean isPushNotificationAllowed() {
        return pushNotificationAllowed;
    }

    public boolean getsMSAllowed() {
        return sMSAllowed;
    }

}
