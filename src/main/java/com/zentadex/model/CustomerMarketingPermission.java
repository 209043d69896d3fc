package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CustomerMarketingPermission implements Serializable {

    @Expose
    @SerializedName("MarketingPushNotificationAllowed")
    private Boolean marketingPushNotificationAllowed;
    @Expose
    @SerializedName("MarketingWhatsAppAllowed")
    private Boolean marketingWhatsAppAllowed;
    @Expose
    @SerializedName("MarketingEmailAllowed")
    private Boolean marketingEmailAllowed;
    @Expose
    @SerializedName("MarketingSMSAllowed")
    private Boolean marketingSMSAllowed;

    public CustomerMarketingPermission(Boolean marketingEmailAllowed, Boolean marketingSMSAllowed, Boolean marketingWhatsAppAllowed, Boolean marketingPushNotificationAllowed) {
        this.marketingEmailAllowed = marketingEmailAllowed;
        this.marketingSMSAllowed = marketingSMSAllowed;
        this.marketingWhatsAppAllowed = marketingWhatsAppAllowed;
        this.marketingPushNotificationAllowed = marketingPushNotificationAllowed;
    }

    public Boolean getMarketingPushNotificationAllowed() {
        return marketingPushNotificationAllowed;
    }

    public Boolean getMarketingWhatsAppAllowed() {
        return marketingWhatsAppAllowed;
    }

    public Boolean getMarketingEmailAllowed() {
        return marketingEmailAllowed;
    }

    public Boolean getMarketingSMSAllowed() {
        return marketingSMSAllowed;
    }

}
