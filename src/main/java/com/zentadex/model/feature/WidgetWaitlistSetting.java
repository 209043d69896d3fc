/*
 * Holds the class and service waitlist settings from a widget settings reply, plus the branch's
 * work time brackets. For each of classes and services it records whether waitlisting is on,
 * whether it is offered online, whether joining online needs a payment method, and a payment
 * display text. The flags are primitive booleans, so missing keys read as false. The brackets list
 * is the only field with a setter, so callers can replace it after parsing.
 */
package com.zentadex.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.waitlist.BranchWorkTimeBrackets;
import java.io.Serializable;
import java.util.ArrayList;

public class WidgetWaitlistSetting implements Serializable {

    /**
     * Declared as ArrayList rather than List, so Gson builds an ArrayList and the setter accepts
     * only that type; it is null when the key is absent.
     */
    @Expose
    @SerializedName("BranchWorkTimeBrackets")
    private ArrayList<BranchWorkTimeBrackets> branchWorkTimeBrackets;
    @Expose
    @SerializedName("ClassWaitListPaymentDisplayText")
    private String classWaitListPaymentDisplayText;
    @Expose
    @SerializedName("IsClassWaitList")
    private boolean isClassWaitList;
    /**
     * Each online flag is parsed on its own. Nothing in this class forces IsClassWaitListOnline to
     * false when IsClassWaitList is false, and the same goes for the service flags.
     */
    @Expose
    @SerializedName("IsClassWaitListOnline")
    private boolean isClassWaitListOnline;
    @Expose
    @SerializedName("IsClassWaitListRequirePaymentMethodOnline")
    private boolean isClassWaitListRequirePaymentMethodOnline;
    @Expose
    @SerializedName("IsServiceWaitList")
    private boolean isServiceWaitList;
    @Expose
    @SerializedName("IsServiceWaitListOnline")
    private boolean isServiceWaitListOnline;
    @Expose
    @SerializedName("IsServiceWaitListRequirePaymentMethodOnline")
    private boolean isServiceWaitListRequirePaymentMethodOnline;
    /**
     * A single string, not a list type, despite the key name. It is stored unparsed and null when
     * absent, so any splitting into days is up to the reader.
     */
    @Expose
    @SerializedName("ServiceWaitListDaysList")
    private String serviceWaitListDaysList;
    @Expose
    @SerializedName("ServiceWaitListPaymentDisplayText")
    private String serviceWaitListPaymentDisplayText;

    public ArrayList<BranchWorkTimeBrackets> getBranchWorkTimeBrackets() {
        return branchWorkTimeBrackets;
    }

    public void setBranchWorkTimeBrackets(ArrayList<BranchWorkTimeBrackets> branchWorkTimeBrackets) {
        this.branchWorkTimeBrackets = branchWorkTimeBrackets;
    }

    public String getClassWaitListPaymentDisplayText() {
        return classWaitListPaymentDisplayText;
    }

    public boolean getIsClassWaitList() {
        return isClassWaitList;
    }

    public boolean getIsClassWaitListOnline() {
        return isClassWaitListOnline;
    }

    public boolean getIsClassWaitListRequirePaymentMethodOnline() {
        return isClassWaitListRequirePaymentMethodOnline;
    }

    public boolean getIsServiceWaitList() {
        return isServiceWaitList;
    }

    public boolean getIsServiceWaitListOnline() {
        return isServiceWaitListOnline;
    }

    public boolean getIsServiceWaitListRequirePaymentMethodOnline() {
        return isServiceWaitListRequirePaymentMethodOnline;
    }

    public String getServiceWaitListDaysList() {
        return serviceWaitListDaysList;
    }

    public String getServiceWaitListPaymentDisplayText() {
        return serviceWaitListPaymentDisplayText;
    }

}
