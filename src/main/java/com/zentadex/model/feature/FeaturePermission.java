package com.zentadex.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FeaturePermission implements Serializable {

    @Expose
    @SerializedName("DefaultLandingPage")
    private String defaultLandingPage;
    @Expose
    @SerializedName("EnquiryAllowed")
    private String enquiryAllowed;
    @Expose
    @SerializedName("ShowClassOnline")
    private String showClassOnline;
    @Expose
    @SerializedName("ShowEventOnline")
    private String showEventOnline;
    @Expose
    @SerializedName("ShowFeatureOnline")
    private Boolean showFeatureOnline;
    @Expose
    @SerializedName("ShowGiftCardOnline")
    private String showGiftCardOnline;
    @Expose
    @SerializedName("ShowMembershipForMembersOnline")
    private String showMembershipForMembersOnline;
    @Expose
    @SerializedName("ShowMembershipOnline")
    private String showMembershipOnline;
    @Expose
    @SerializedName("ShowPackageOnline")
    private String showPackageOnline;
    @Expose
    @SerializedName("ShowProductOnline")
    private String showProductOnline;
    @Expose
    @SerializedName("ShowServiceOnline")
    private String showServiceOnline;

    public String getDefaultLandingPage() {
        return defaultLandingPage;
    }

    public String getEnquiryAllowed() {
        return enquiryAllowed;
    }

    public String getShowClassOnline() {
        return showClassOnline;
    }

    public String getShowEventOnline() {
        return showEventOnline;
    }

    public Boolean getShowFeatureOnline() {
        return showFeatureOnline;
    }

    public String getShowGiftCardOnline() {
        return showGiftCardOnline;
    }

    public String getShowMembershipForMembersOnline() {
        return showMembershipForMembersOnline;
    }

    public String getShowMembershipOnline() {
        return showMembershipOnline;
    }

    public String getShowPackageOnline() {
        return showPackageOnline;
    }

    public String getShowProductOnline() {
        return showProductOnline;
    }

    public String getShowServiceOnline() {
        return showServiceOnline;
    }

}
