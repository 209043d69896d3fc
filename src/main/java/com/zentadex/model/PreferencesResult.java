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
    @SerializedName("IsPushNotificationAllowed")
    private boolean pushNotificationAllowed;
    @Expose
    @SerializedName("SMSAllowed")
    private boolean sMSAllowed;
    @Expose
    @SerializedName("PhoneCallAllowed")
    private boolean phoneCallAllowed;
    @Expose
    @SerializedName("IsMarketingSMSAllowed")
    private boolean marketingSMSAllowed;
    @Expose
    @SerializedName("PostalMailAllowed")
    private boolean postalMailAllowed;
    @Expose
    @SerializedName("IsMarketingPushNotificationAllowed")
    private boolean marketingPushNotificationAllowed;
    @Expose
    @SerializedName("IsMarketingEmailAllowed")
    private boolean marketingEmailAllowed;

    public boolean getEmailAllowed() {
        return emailAllowed;
    }

    public boolean getFirstAidAllowed() {
        return firstAidAllowed;
    }

    public boolean isPushNotificationAllowed() {
        return pushNotificationAllowed;
    }

    public boolean getsMSAllowed() {
        return sMSAllowed;
    }

    public boolean getPhoneCallAllowed() {
        return phoneCallAllowed;
    }

    public boolean isMarketingSMSAllowed() {
        return marketingSMSAllowed;
    }

    public boolean getPostalMailAllowed() {
        return postalMailAllowed;
    }

    public boolean isMarketingPushNotificationAllowed() {
        return marketingPushNotificationAllowed;
    }

    public boolean isMarketingEmailAllowed() {
        return marketingEmailAllowed;
    }

}
