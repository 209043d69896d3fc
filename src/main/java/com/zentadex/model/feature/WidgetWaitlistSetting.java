package com.zentadex.model.feature;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.waitlist.BranchWorkTimeBrackets;
import java.io.Serializable;
import java.util.ArrayList;

public class WidgetWaitlistSetting implements Serializable {

    @Expose
    @SerializedName("IsClassWaitList")
    private boolean isClassWaitList;
    @Expose
    @SerializedName("IsClassWaitListOnline")
    private boolean isClassWaitListOnline;
    @Expose
    @SerializedName("BranchWorkTimeBrackets")
    private ArrayList<BranchWorkTimeBrackets> branchWorkTimeBrackets;
    @Expose
    @SerializedName("IsServiceWaitList")
    private boolean isServiceWaitList;
    @Expose
    @SerializedName("ServiceWaitListDaysList")
    private String serviceWaitListDaysList;
    @Expose
    @SerializedName("IsClassWaitListRequirePaymentMethodOnline")
    private boolean isClassWaitListRequirePaymentMethodOnline;
    @Expose
    @SerializedName("ClassWaitListPaymentDisplayText")
    private String classWaitListPaymentDisplayText;
    @Expose
    @SerializedName("ServiceWaitListPaymentDisplayText")
    private String serviceWaitListPaymentDisplayText;
    @Expose
    @SerializedName("IsServiceWaitListOnline")
    private boolean isServiceWaitListOnline;
    @Expose
    @SerializedName("IsServiceWaitListRequirePaymentMethodOnline")
    private boolean isServiceWaitListRequirePaymentMethodOnline;

    public boolean getIsClassWaitList() {
        return isClassWaitList;
    }

    public boolean getIsClassWaitListOnline() {
        return isClassWaitListOnline;
    }

    public ArrayList<BranchWorkTimeBrackets> getBranchWorkTimeBrackets() {
        return branchWorkTimeBrackets;
    }

    public void setBranchWorkTimeBrackets(ArrayList<BranchWorkTimeBrackets> branchWorkTimeBrackets) {
        this.branchWorkTimeBrackets = branchWorkTimeBrackets;
    }

    public boolean getIsServiceWaitList() {
        return isServiceWaitList;
    }

    public String getServiceWaitListDaysList() {
        return serviceWaitListDaysList;
    }

    public boolean getIsClassWaitListRequirePaymentMethodOnline() {
        return isClassWaitListRequirePaymentMethodOnline;
    }

    public String getClassWaitListPaymentDisplayText() {
        return classWaitListPaymentDisplayText;
    }

    public String getServiceWaitListPaymentDisplayText() {
        return serviceWaitListPaymentDisplayText;
    }

    public boolean getIsServiceWaitListOnline() {
        return isServiceWaitListOnline;
    }

    public boolean getIsServiceWaitListRequirePaymentMethodOnline() {
        return isServiceWaitListRequirePaymentMethodOnline;
    }

}
