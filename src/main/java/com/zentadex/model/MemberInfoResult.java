package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MemberInfoResult implements Serializable {

    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("ClassNoShowCount")
    private int classNoShowCount;
    @Expose
    @SerializedName("CustomerTypeID")
    private int customerTypeID;
    @Expose
    @SerializedName("IsClassBlocked")
    private boolean classBlocked;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @Expose
    @SerializedName("ClassLateCancellationCount")
    private int classLateCancellationCount;
    @Expose
    @SerializedName("ServiceLateCancellationCount")
    private int serviceLateCancellationCount;
    @Expose
    @SerializedName("CustomerPartPayment")
    private String customerPartPayment;
    @Expose
    @SerializedName("CustomerID")
    private int customerID;
    @Expose
    @SerializedName("IsAllowPartPaymentOnWidget")
    private boolean allowPartPaymentOnWidget;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("ServiceNoShowCount")
    private int serviceNoShowCount;
    @Expose
    @SerializedName("IsServiceBlocked")
    private boolean serviceBlocked;
    @Expose
    @SerializedName("IsDoorAccessAllowed")
    private boolean doorAccessAllowed;
    @Expose
    @SerializedName("CardNumber")
    private String cardNumber;
    @Expose
    @SerializedName("MobileAccessId")
    private int mobileAccessId;
    @Expose
    @SerializedName("CustomerRewardProgramFundamentals")
    private String customerRewardProgramFundamentals;
    @Expose
    @SerializedName("IsRewardProgramAllowed")
    private boolean rewardProgramAllowed;

    public String getEmail() {
        return email;
    }

    public int getClassNoShowCount() {
        return classNoShowCount;
    }

    public int getCustomerTypeID() {
        return customerTypeID;
    }

    public boolean isClassBlocked() {
        return classBlocked;
    }

    public String getLastName() {
        return lastName;
    }

    public int getClassLateCancellationCount() {
        return classLateCancellationCount;
    }

    public int getServiceLateCancellationCount() {
        return serviceLateCancellationCount;
    }

    public String getCustomerPartPayment() {
        return customerPartPayment;
    }

    public int getCustomerID() {
        return customerID;
    }

    public boolean isAllowPartPaymentOnWidget() {
        return allowPartPaymentOnWidget;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getFirstName() {
        return firstName;
    }

    public int getServiceNoShowCount() {
        return serviceNoShowCount;
    }

    public boolean isServiceBlocked() {
        return serviceBlocked;
    }

    public boolean isDoorAccessAllowed() {
        return doorAccessAllowed;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public int getMobileAccessId() {
        return mobileAccessId;
    }

    public String getCustomerRewardProgramFundamentals() {
        return customerRewardProgramFundamentals;
    }

    public boolean isRewardProgramAllowed() {
        return rewardProgramAllowed;
    }

}
