/*
 * Contact and marketing permission flags for a customer, each a boolean mapped to a JSON key and
 * read and written through a getter and a setter. Gson fills the fields by reflection, and the
 * setters can change them afterwards. A missing key leaves its flag false, so an absent permission
 * reads as not allowed.
 */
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
    /**
     * Fields with an is prefix get setters without it, such as setMarketingEmailAllowed, while
     * their getters keep it, such as isMarketingEmailAllowed.
     */
    @Expose
    @SerializedName("IsMarketingEmailAllowed")
    private boolean isMarketingEmailAllowed;
    @Expose
    @SerializedName("IsMarketingPushNotificationAllowed")
    private boolean isMarketingPushNotificationAllowed;
    @Expose
    @SerializedName("IsMarketingSMSAllowed")
    private boolean isMarketingSMSAllowed;
    @Expose
    @SerializedName("PhoneCallAllowed")
    private boolean phoneCallAllowed;
    @Expose
    @SerializedName("PostalMailAllowed")
    private boolean postalMailAllowed;
    @Expose
    @SerializedName("IsPushNotificationAllowed")
    private boolean isPushNotificationAllowed;
    @Expose
    @SerializedName("SMSAllowed")
    private boolean sMSAllowed;

    /**
     * Getters mix get and is prefixes; each simply returns its field, so the prefix says nothing
     * about the value.
     */
    public boolean getEmailAllowed() {
        return emailAllowed;
    }

    public boolean getFirstAidAllowed() {
        return firstAidAllowed;
    }

    public boolean isMarketingEmailAllowed() {
        return isMarketingEmailAllowed;
    }

    public boolean isMarketingPushNotificationAllowed() {
        return isMarketingPushNotificationAllowed;
    }

    public boolean isMarketingSMSAllowed() {
        return isMarketingSMSAllowed;
    }

    public boolean getPhoneCallAllowed() {
        return phoneCallAllowed;
    }

    public boolean getPostalMailAllowed() {
        return postalMailAllowed;
    }

    public boolean isPushNotificationAllowed() {
        return isPushNotificationAllowed;
    }

    public boolean getsMSAllowed() {
        return sMSAllowed;
    }

    /**
     * Setters only store the flag; nothing keeps related flags such as EmailAllowed and
     * IsMarketingEmailAllowed in step.
     */
    public void setEmailAllowed(boolean emailAllowed) {
        this.emailAllowed = emailAllowed;
    }

    public void setFirstAidAllowed(boolean firstAidAllowed) {
        this.firstAidAllowed = firstAidAllowed;
    }

    public void setMarketingEmailAllowed(boolean marketingEmailAllowed) {
        this.isMarketingEmailAllowed = marketingEmailAllowed;
    }

    public void setMarketingPushNotificationAllowed(boolean marketingPushNotificationAllowed) {
        this.isMarketingPushNotificationAllowed = marketingPushNotificationAllowed;
    }

    public void setMarketingSMSAllowed(boolean marketingSMSAllowed) {
        this.isMarketingSMSAllowed = marketingSMSAllowed;
    }

    public void setPhoneCallAllowed(boolean phoneCallAllowed) {
        this.phoneCallAllowed = phoneCallAllowed;
    }

    public void setPostalMailAllowed(boolean postalMailAllowed) {
        this.postalMailAllowed = postalMailAllowed;
    }

    public void setPushNotificationAllowed(boolean pushNotificationAllowed) {
        this.isPushNotificationAllowed = pushNotificationAllowed;
    }

    public void setsMSAllowed(boolean sMSAllowed) {
        this.sMSAllowed = sMSAllowed;
    }

}
