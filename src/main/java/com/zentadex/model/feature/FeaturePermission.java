package com.zentadex.model.feature;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import java.io.Serializable;

public class FeaturePermission implements Serializable {

    @Expose
    @SerializedName("ShowFeatureOnline")
    private Boolean showFeatureOnline;
    @Expose
    @SerializedName("ShowClassOnline")
    private Boolean showClassOnline;
    @Expose
    @SerializedName("ShowEventOnline")
    private Boolean showEventOnline;
    @Expose
    @SerializedName("ShowServiceOnline")
    private Boolean showServiceOnline;
    @Expose
    @SerializedName("EnquiryAllowed")
    private Boolean enquiryAllowed;
    @Expose
    @SerializedName("ShowProductOnline")
    private Boolean showProductOnline;
    @Expose
    @SerializedName("ShowPackageOnline")
    private Boolean showPackageOnline;
    @Expose
    @SerializedName("ShowGiftCardOnline")
    private Boolean showGiftCardOnline;
    @Expose
    @SerializedName("ShowMembershipOnline")
    private Boolean showMembershipOnline;
    @Expose
    @SerializedName("ShowMembershipForMembersOnline")
    private Boolean showMembershipForMembersOnline;
    @Expose
    @SerializedName("DefaultLandingPage")
    private Integer defaultLandingPage;

    public Boolean getShowFeatureOnline() {
        return showFeatureOnline;
    }

    public Boolean getShowClassOnline() {
        return showClassOnline;
    }

    public Boolean getShowEventOnline() {
        return showEventOnline;
    }

    public Boolean getShowServiceOnline() {
        return showServiceOnline;
    }

    public Boolean getEnquiryAllowed() {
        return enquiryAllowed;
    }

    public Boolean getShowProductOnline() {
        return showProductOnline;
    }

    public Boolean getShowPackageOnline() {
        return showPackageOnline;
    }

    public Boolean getShowGiftCardOnline() {
        return showGiftCardOnline;
    }

    public Boolean getShowMembershipOnline() {
        return showMembershipOnline;
    }

    public Boolean getShowMembershipForMembersOnline() {
        return showMembershipForMembersOnline;
    }

    public Integer getDefaultLandingPage() {
        return defaultLandingPage;
    }
}
