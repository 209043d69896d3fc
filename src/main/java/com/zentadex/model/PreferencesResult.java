package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class PreferencesResult implements Serializable {

    @Expose
    @SerializedName("EmailAllowed")
    private String emailAllowed;
    @Expose
    @SerializedName("FirstAidAllowed")
    private String firstAidAllowed;
    @Expose
    @SerializedName("IsPushNotificationAllowed")
    private boolean pushNotificationAllowed;
    @Expose
    @SerializedName("SMSAllowed")
    private String sMSAllowed;
    @Expose
    @SerializedName("PhoneCallAllowed")
    private String phoneCallAllowed;
    @Expose
    @SerializedName("IsMarketingSMSAllowed")
    private boolean marketingSMSAllowed;
    @Expose
    @SerializedName("PostalMailAllowed")
    private String postalMailAllowed;
    @Expose
    @SerializedName("IsMarketingPushNotificationAllowed")
    private boolean marketingPushNotificationAllowed;
    @Expose
    @SerializedName("IsMarketingEmailAllowed")
    private boolean marketingEmailAllowed;

    public String getEmailAllowed() {
        return emailAllowed;
    }

    public String getFirstAidAllowed() {
        return firstAidAllowed;
    }

    public boolean isPushNotificationAllowed() {
        return pushNotificationAllowed;
    }

    public String getsMSAllowed() {
        return sMSAllowed;
    }

    public String getPhoneCallAllowed() {
        return phoneCallAllowed;
    }

    public boolean isMarketingSMSAllowed() {
        return marketingSMSAllowed;
    }

    public String getPostalMailAllowed() {
        return postalMailAllowed;
    }

    public boolean isMarketingPushNotificationAllowed() {
        return marketingPushNotificationAllowed;
    }

    public boolean isMarketingEmailAllowed() {
        return marketingEmailAllowed;
    }

}
