package com.zentadex.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WidgetPartPaymentSetting implements Serializable {

    @Expose
    @SerializedName("AllowPartPayment")
    private boolean allowPartPayment;
    @Expose
    @SerializedName("DontRequireClientPaymentMethodwhenTotalZero")
    private String dontRequireClientPaymentMethodwhenTotalZero;
    @Expose
    @SerializedName("DontRequireMemberPaymentMethodwhenTotalZero")
    private String dontRequireMemberPaymentMethodwhenTotalZero;
    @Expose
    @SerializedName("DontRequireMembershipPaymentMethodWhenTotalZero")
    private String dontRequireMembershipPaymentMethodWhenTotalZero;
    @Expose
    @SerializedName("PartialPaymentLabel")
    private String partialPaymentLabel;
    @Expose
    @SerializedName("WidgetPartPaymentFriendlyName")
    private String widgetPartPaymentFriendlyName;
    @Expose
    @SerializedName("WidgetPartPaymentPercentageForNonMember")
    private String widgetPartPaymentPercentageForNonMember;

    public boolean getAllowPartPayment() {
        return allowPartPayment;
    }

    public String getDontRequireClientPaymentMethodwhenTotalZero() {
        return dontRequireClientPaymentMethodwhenTotalZero;
    }

    public String getDontRequireMemberPaymentMethodwhenTotalZero() {
        return dontRequireMemberPaymentMethodwhenTotalZero;
    }

    public String getDontRequireMembershipPaymentMethodWhenTotalZero() {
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
