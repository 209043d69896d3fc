package com.zentadex.model.waitlistmodel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.services.serviceSegment.ResourceGroupPostModel;
import java.math.BigDecimal;
import java.util.List;

public class WaitListDetail implements Parcelable {

    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("Notes")
    private String notes;
    @Expose
    @SerializedName("VariantName")
    private String variantName;
    @Expose
    @SerializedName("RequestDate")
    private String requestDate;
    @Expose
    @SerializedName("BracketName")
    private String bracketName;
    @Expose
    @SerializedName("ItemID")
    private Integer itemID;
    @Expose
    @SerializedName("ResourceGroupDetails")
    private List<ResourceGroupPostModel> resourceGroupDetails;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("StaffID")
    private Integer staffID;
    @Expose
    @SerializedName("CustomerMembershipID")
    private int customerMembershipID;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("StaffName")
    private String staffName;
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private int customerPaymentGatewayID;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    @Expose
    @SerializedName("IsResourceBased")
    private boolean isResourceBased;

    public WaitListDetail(int customerMembershipID, Integer itemID, int itemTypeID, Integer staffID, String staffName, int customerPaymentGatewayID, BigDecimal price, String requestDate, String startTime, String endTime, String notes, String bracketName, boolean isResourceBased) {
        this.customerMembershipID = customerMembershipID;
        this.itemID = itemID;
        this.itemTypeID = itemTypeID;
        this.staffID = staffID;
        this.staffName = staffName;
        this.customerPaymentGatewayID = customerPaymentGatewayID;
        this.price = price;
        this.requestDate = requestDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.notes = notes;
        this.bracketName = bracketName;
        this.isResourceBased = isResourceBased;
    }

    public WaitListDetail(int customerMembershipID, Integer itemID, int itemTypeID, String requestDate, String startTime, String endTime, String notes, String bracketName, List<ResourceGroupPostModel> resourceGroupDetails, String variantName) {
        this.customerMembershipID = customerMembershipID;
        this.itemID = itemID;
        this.itemTypeID = itemTypeID;
        this.requestDate = requestDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.notes = notes;
        this.bracketName = bracketName;
        this.resourceGroupDetails = resourceGroupDetails;
        this.variantName = variantName;
    }

    public WaitListDetail() {
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getVariantName() {
        return variantName;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getBracketName() {
        return bracketName;
    }

    public Integer getItemID() {
        return itemID;
    }

    public void setItemID(Integer itemID) {
        this.itemID = itemID;
    }

    public List<ResourceGroupPostModel> getResourceGroupDetails() {
        return resourceGroupDetails;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getStaffID() {
        return staffID;
    }

    public void setStaffID(Integer staffID) {
        this.staffID = staffID;
    }

    public void setCustomerMembershipID(int customerMembershipID) {
        this.customerMembershipID = customerMembershipID;
    }

    public int getItemTypeID() {
        return itemTypeID;
    }

    public void setItemTypeID(int itemTypeID) {
        this.itemTypeID = itemTypeID;
    }

    public String getStaffName() {
        return staffName;
    }

    public int getCustomerPaymentGatewayID() {
        return customerPaymentGatewayID;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    protected WaitListDetail(Parcel in) {
        startTime = (String) in.readValue(WaitListDetail.class.getClassLoader());
        notes = (String) in.readValue(WaitListDetail.class.getClassLoader());
        variantName = (String) in.readValue(WaitListDetail.class.getClassLoader());
        requestDate = (String) in.readValue(WaitListDetail.class.getClassLoader());
        bracketName = (String) in.readValue(WaitListDetail.class.getClassLoader());
        itemID = (Integer) in.readValue(WaitListDetail.class.getClassLoader());
        resourceGroupDetails = (List<ResourceGroupPostModel>) in.readValue(WaitListDetail.class.getClassLoader());
        endTime = (String) in.readValue(WaitListDetail.class.getClassLoader());
        staffID = (Integer) in.readValue(WaitListDetail.class.getClassLoader());
        customerMembershipID = (Integer) in.readValue(WaitListDetail.class.getClassLoader());
        itemTypeID = (Integer) in.readValue(WaitListDetail.class.getClassLoader());
        staffName = (String) in.readValue(WaitListDetail.class.getClassLoader());
        customerPaymentGatewayID = (Integer) in.readValue(WaitListDetail.class.getClassLoader());
        price = (BigDecimal) in.readValue(WaitListDetail.class.getClassLoader());
        isResourceBased = (Boolean) in.readValue(WaitListDetail.class.getClassLoader());
    }

    public static final Creator<WaitListDetail> CREATOR = new Creator<WaitListDetail>() {
        @Override
        public WaitListDetail createFromParcel(Parcel in) {
            return new WaitListDetail(in);
        }

        @Override
        public WaitListDetail[] newArray(int size) {
            return new WaitListDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(startTime);
        dest.writeValue(notes);
        dest.writeValue(variantName);
        dest.writeValue(requestDate);
        dest.writeValue(bracketName);
        dest.writeValue(itemID);
        dest.writeValue(resourceGroupDetails);
        dest.writeValue(endTime);
        dest.writeValue(staffID);
        dest.writeValue(customerMembershipID);
        dest.writeValue(itemTypeID);
        dest.writeValue(staffName);
        dest.writeValue(customerPaymentGatewayID);
        dest.writeValue(price);
        dest.writeValue(isResourceBased);
    }

}
