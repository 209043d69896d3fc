/*
 * Four marketing consent flags, for email, SMS, WhatsApp and push notifications. The constructor
 * sets all four together, getters read them, and there are no setters to change them afterwards.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomerMarketingPermission implements Serializable {

    /**
     * Boxed Boolean rather than boolean, so a flag can be null when the JSON omits it or a caller
     * passes null. Unboxing it in a condition or a boolean assignment then throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("MarketingEmailAllowed")
    private Boolean marketingEmailAllowed;
    @Expose
    @SerializedName("MarketingPushNotificationAllowed")
    private Boolean marketingPushNotificationAllowed;
    @Expose
    @SerializedName("MarketingSMSAllowed")
    private Boolean marketingSMSAllowed;
    @Expose
    @SerializedName("MarketingWhatsAppAllowed")
    private Boolean marketingWhatsAppAllowed;

    /**
     * Parameters come in the order email, SMS, WhatsApp, push, which differs from field order. All
     * four are Boolean, so a swap compiles silently.
     */
    public CustomerMarketingPermission(Boolean marketingEmailAllowed, Boolean marketingSMSAllowed, Boolean marketingWhatsAppAllowed, Boolean marketingPushNotificationAllowed) {
        this.marketingEmailAllowed = marketingEmailAllowed;
        this.marketingSMSAllowed = marketingSMSAllowed;
        this.marketingWhatsAppAllowed = marketingWhatsAppAllowed;
        this.marketingPushNotificationAllowed = marketingPushNotificationAllowed;
    }

    public Boolean getMarketingEmailAllowed() {
        return marketingEmailAllowed;
    }

    public Boolean getMarketingPushNotificationAllowed() {
        return marketingPushNotificationAllowed;
    }

    public Boolean getMarketingSMSAllowed() {
        return marketingSMSAllowed;
    }

    public Boolean getMarketingWhatsAppAllowed() {
        return marketingWhatsAppAllowed;
    }

}
