package com.zentadex.model.feature;

import java.math.BigDecimal;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class WidgetPartPaymentSetting implements Serializable {

    @Expose
    @SerializedName("AllowPartPayment")
    private boolean allowPartPayment;
    @Expose
    @SerializedName("WidgetPartPaymentFriendlyName")
    private String widgetPartPaymentFriendlyName;
    @Expose
    @SerializedName("WidgetPartPaymentPercentageForNonMember")
    private BigDecimal widgetPartPaymentPercentageForNonMember;
    @Expose
    @SerializedName("PartialPaymentLabel")
    private String partialPaymentLabel;
    @Expose
    @SerializedName("DontRequireMemberPaymentMethodwhenTotalZero")
    private boolean dontRequireMemberPaymentMethodwhenTotalZero;
    @Expose
    @SerializedName("DontRequireClientPaymentMethodwhenTotalZero")
    private boolean dontRequireClientPaymentMethodwhenTotalZero;
    @Expose
    @SerializedName("DontRequireMembershipPaymentMethodWhenTotalZero")
    private boolean dontRequireMembershipPaymentMethodWhenTotalZero;

    public boolean getAllowPartPayment() {
        return allowPartPayment;
    }

    public String getWidgetPartPaymentFriendlyName() {
        return widgetPartPaymentFriendlyName;
    }

    public BigDecimal getWidgetPartPaymentPercentageForNonMember() {
        return widgetPartPaymentPercentageForNonMember;
    }

    public String getPartialPaymentLabel() {
        return partialPaymentLabel;
    }

    public boolean getDontRequireMemberPaymentMethodwhenTotalZero() {
        return dontRequireMemberPaymentMethodwhenTotalZero;
    }

    public boolean getDontRequireClientPaymentMethodwhenTotalZero() {
        return dontRequireClientPaymentMethodwhenTotalZero;
    }

    public boolean getDontRequireMembershipPaymentMethodWhenTotalZero() {
        return dontRequireMembershipPaymentMethodWhenTotalZero;
    }
}
