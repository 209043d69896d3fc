/*
 * Holds the part-payment switch, three zero-total payment-method flags for clients, members and
 * memberships, and the labels, all from a widget settings reply. They are exposed only through
 * getters.
 */
package com.zentadex.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WidgetPartPaymentSetting implements Serializable {

    /**
     * False when the key is absent, so a reply without it reads as part payment not allowed.
     */
    @Expose
    @SerializedName("AllowPartPayment")
    private boolean allowPartPayment;
    /**
     * The key string, including the lower-case "when", must match the JSON exactly. Renaming the
     * Java field does not affect parsing, but editing the SerializedName text does.
     */
    @Expose
    @SerializedName("DontRequireClientPaymentMethodwhenTotalZero")
    private boolean dontRequireClientPaymentMethodwhenTotalZero;
    @Expose
    @SerializedName("DontRequireMemberPaymentMethodwhenTotalZero")
    private boolean dontRequireMemberPaymentMethodwhenTotalZero;
    @Expose
    @SerializedName("DontRequireMembershipPaymentMethodWhenTotalZero")
    private boolean dontRequireMembershipPaymentMethodWhenTotalZero;
    @Expose
    @SerializedName("PartialPaymentLabel")
    private String partialPaymentLabel;
    @Expose
    @SerializedName("WidgetPartPaymentFriendlyName")
    private String widgetPartPaymentFriendlyName;
    /**
     * Kept as text rather than a number. It is null when absent, and any arithmetic needs a parse
     * that fails on empty or non-numeric input.
     */
    @Expose
    @SerializedName("WidgetPartPaymentPercentageForNonMember")
    private String widgetPartPaymentPercentageForNonMember;

    public boolean getAllowPartPayment() {
        return allowPartPayment;
    }

    public boolean getDontRequireClientPaymentMethodwhenTotalZero() {
        return dontRequireClientPaymentMethodwhenTotalZero;
    }

    public boolean getDontRequireMemberPaymentMethodwhenTotalZero() {
        return dontRequireMemberPaymentMethodwhenTotalZero;
    }

    public boolean getDontRequireMembershipPaymentMethodWhenTotalZero() {
        return dontRequireMembershipPaymentMethodWhenTotalZero;
    }

    public String getPartialPaymentLabel() {
        return partialPaymentLabel;
    }

    public String getWidgetPartPaymentFriendlyName() {
        return widgetPartPaymentFriendlyName;
    }

    public String getWidgetPartPaymentPercentageForNonMember() {
        return widgetPartPaymentPercentageForNonMember;
    }

}
