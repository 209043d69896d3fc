/*
 * Holds the member details inside a MemberInfo reply. Gson fills the private fields by reflection,
 * matching each JSON key named in @SerializedName, and callers read them back through getters. The
 * getter names play no part in the JSON mapping. Keys absent from the reply leave booleans false,
 * ints 0, and object or String fields null.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class MemberInfoResult implements Serializable {

    @Expose
    @SerializedName("AllowPartPaymentOnWidget")
    private boolean allowPartPaymentOnWidget;
    @Expose
    @SerializedName("CardNumber")
    private String cardNumber;
    @Expose
    @SerializedName("IsClassBlocked")
    private boolean isClassBlocked;
    /**
     * This count and the other late-cancellation and no-show counts are plain ints. A missing key
     * therefore reads as 0 and cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("ClassLateCancellationCount")
    private int classLateCancellationCount;
    @Expose
    @SerializedName("ClassNoShowCount")
    private int classNoShowCount;
    @Expose
    @SerializedName("CustomerID")
    private int customerID;
    /**
     * Held as a String rather than a number, so any caller doing arithmetic with it must parse it
     * first and cope with null.
     */
    @Expose
    @SerializedName("CustomerPartPayment")
    private String customerPartPayment;
    /**
     * Nested object mapped the same way; it is null when the key is absent. The getter hands out
     * this same instance, not a copy.
     */
    @Expose
    @SerializedName("CustomerRewardProgramFundamentals")
    private CustomerRewardProgramFundamentals customerRewardProgramFundamentals;
    @Expose
    @SerializedName("CustomerTypeID")
    private int customerTypeID;
    @Expose
    @SerializedName("IsDoorAccessAllowed")
    private boolean isDoorAccessAllowed;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @Expose
    @SerializedName("MobileAccessId")
    private int mobileAccessId;
    @Expose
    @SerializedName("IsRewardProgramAllowed")
    private boolean isRewardProgramAllowed;
    @Expose
    @SerializedName("IsServiceBlocked")
    private boolean isServiceBlocked;
    @Expose
    @SerializedName("ServiceLateCancellationCount")
    private int serviceLateCancellationCount;
    @Expose
    @SerializedName("ServiceNoShowCount")
    private int serviceNoShowCount;

    public boolean isAllowPartPaymentOnWidget() {
        return allowPartPaymentOnWidget;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public boolean isClassBlocked() {
        return isClassBlocked;
    }

    public int getClassLateCancellationCount() {
        return classLateCancellationCount;
    }

    public int getClassNoShowCount() {
        return classNoShowCount;
    }

    public int getCustomerID() {
        return customerID;
    }

    public String getCustomerPartPayment() {
        return customerPartPayment;
    }

    public CustomerRewardProgramFundamentals getCustomerRewardProgramFundamentals() {
        return customerRewardProgramFundamentals;
    }

    public int getCustomerTypeID() {
        return customerTypeID;
    }

    public boolean isDoorAccessAllowed() {
        return isDoorAccessAllowed;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getLastName() {
        return lastName;
    }

    public int getMobileAccessId() {
        return mobileAccessId;
    }

    public boolean isRewardProgramAllowed() {
        return isRewardProgramAllowed;
    }

    public boolean isServiceBlocked() {
        return isServiceBlocked;
    }

    public int getServiceLateCancellationCount() {
        return serviceLateCancellationCount;
    }

    public int getServiceNoShowCount() {
        return serviceNoShowCount;
    }

}
