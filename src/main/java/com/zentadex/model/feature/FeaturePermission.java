/*
 * Holds the branch's default landing page and its online visibility flags. Gson fills them from
 * JSON keys of the same names, and they are read back through getters only. Primitive fields fall
 * back to false or 0 when a key is missing, so an absent flag reads the same as an explicit false.
 */
package com.zentadex.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class FeaturePermission implements Serializable {

    /**
     * Defaults to 0 when the key is missing, which callers cannot tell apart from a sent 0.
     */
    @Expose
    @SerializedName("DefaultLandingPage")
    private int defaultLandingPage;
    @Expose
    @SerializedName("EnquiryAllowed")
    private boolean enquiryAllowed;
    @Expose
    @SerializedName("ShowClassOnline")
    private boolean showClassOnline;
    @Expose
    @SerializedName("ShowEventOnline")
    private boolean showEventOnline;
    /**
     * Boxed, unlike the other flags: it is null when the key is absent or sent as null, so using
     * getShowFeatureOnline() directly in a condition throws on unboxing.
     */
    @Expose
    @SerializedName("ShowFeatureOnline")
    private Boolean showFeatureOnline;
    @Expose
    @SerializedName("ShowGiftCardOnline")
    private boolean showGiftCardOnline;
    @Expose
    @SerializedName("ShowMembershipForMembersOnline")
    private boolean showMembershipForMembersOnline;
    @Expose
    @SerializedName("ShowMembershipOnline")
    private boolean showMembershipOnline;
    @Expose
    @SerializedName("ShowPackageOnline")
    private boolean showPackageOnline;
    @Expose
    @SerializedName("ShowProductOnline")
    private boolean showProductOnline;
    @Expose
    @SerializedName("ShowServiceOnline")
    private boolean showServiceOnline;

    public int getDefaultLandingPage() {
        return defaultLandingPage;
    }

    public boolean getEnquiryAllowed() {
        return enquiryAllowed;
    }

    public boolean getShowClassOnline() {
        return showClassOnline;
    }

    public boolean getShowEventOnline() {
        return showEventOnline;
    }

    /**
     * Returns the stored Boolean as is, including null;
     * Boolean.TRUE.equals(getShowFeatureOnline()) treats null as false without throwing.
     */
    public Boolean getShowFeatureOnline() {
        return showFeatureOnline;
    }

    public boolean getShowGiftCardOnline() {
        return showGiftCardOnline;
    }

    public boolean getShowMembershipForMembersOnline() {
        return showMembershipForMembersOnline;
    }

    public boolean getShowMembershipOnline() {
        return showMembershipOnline;
    }

    public boolean getShowPackageOnline() {
        return showPackageOnline;
    }

    public boolean getShowProductOnline() {
        return showProductOnline;
    }

    public boolean getShowServiceOnline() {
        return showServiceOnline;
    }

}
