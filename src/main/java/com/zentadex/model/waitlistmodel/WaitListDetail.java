/*
 * Wait-list request body for one booking slot, built by one of two constructors. One serves
 * staff-based items with a price and a payment gateway; the other serves items booked through
 * resource groups and carries a variant name. Gson serializes the @Expose fields under their
 * capitalised keys, and Parcelable lets the object pass between screens. Setters adjust the
 * membership, item, staff id, date, times, notes and price after construction. The Parcel
 * constructor and writeToParcel must keep the same fifteen-field order, because values are read
 * back by position.
 */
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
    @SerializedName("BracketName")
    private String bracketName;
    @Expose
    @SerializedName("CustomerMembershipID")
    private int customerMembershipID;
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private int customerPaymentGatewayID;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("IsResourceBased")
    private boolean isResourceBased;
    /**
     * Boxed so it can be null; with Gson's default settings a null field is left out of the JSON
     * rather than written as null.
     */
    @Expose
    @SerializedName("ItemID")
    private Integer itemID;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("Notes")
    private String notes;
    /**
     * BigDecimal keeps the price exact, e.g. 10.10 stays 10.10 instead of becoming a binary
     * approximation.
     */
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    @Expose
    @SerializedName("RequestDate")
    private String requestDate;
    @Expose
    @SerializedName("ResourceGroupDetails")
    private List<ResourceGroupPostModel> resourceGroupDetails;
    /**
     * Null when the object is built with the resource-group constructor, which does not set staff.
     */
    @Expose
    @SerializedName("StaffID")
    private Integer staffID;
    @Expose
    @SerializedName("StaffName")
    private String staffName;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("VariantName")
    private String variantName;

    /**
     * Staff-based form: it sets every field except resourceGroupDetails and variantName, which
     * stay null.
     */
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

    /**
     * Resource-group form: staffID, staffName and price stay null, customerPaymentGatewayID stays
     * 0 and isResourceBased stays false, whatever the groups hold.
     */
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

    /**
     * No-argument form for filling fields through setters; every reference starts null and every
     * number 0.
     */
    public WaitListDetail() {
    }

    public String getBracketName() {
        return bracketName;
    }

    public void setCustomerMembershipID(int customerMembershipID) {
        this.customerMembershipID = customerMembershipID;
    }

    public int getCustomerPaymentGatewayID() {
        return customerPaymentGatewayID;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getItemID() {
        return itemID;
    }

    public void setItemID(Integer itemID) {
        this.itemID = itemID;
    }

    public int getItemTypeID() {
        return itemTypeID;
    }

    public void setItemTypeID(int itemTypeID) {
        this.itemTypeID = itemTypeID;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    /**
     * Returns the list itself, so changes made through it change this object.
     */
    public List<ResourceGroupPostModel> getResourceGroupDetails() {
        return resourceGroupDetails;
    }

    public Integer getStaffID() {
        return staffID;
    }

    public void setStaffID(Integer staffID) {
        this.staffID = staffID;
    }

    public String getStaffName() {
        return staffName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getVariantName() {
        return variantName;
    }

    /**
     * Reads the fields back in writeToParcel's alphabetical order. The int and boolean fields
     * unbox without trouble because they are always written boxed; the Integer fields keep null,
     * e.g. an itemID written as null reads back null.
     */
    protected WaitListDetail(Parcel in) {
        bracketName = (String) in.readValue(WaitListDetail.class.getClassLoader());
        customerMembershipID = (Integer) in.readValue(WaitListDetail.class.getClassLoader());
        customerPaymentGatewayID = (Integer) in.readValue(WaitListDetail.class.getClassLoader());
        endTime = (String) in.readValue(WaitListDetail.class.getClassLoader());
        isResourceBased = (Boolean) in.readValue(WaitListDetail.class.getClassLoader());
        itemID = (Integer) in.readValue(WaitListDetail.class.getClassLoader());
        itemTypeID = (Integer) in.readValue(WaitListDetail.class.getClassLoader());
        notes = (String) in.readValue(WaitListDetail.class.getClassLoader());
        // BigDecimal travels as a Serializable, so a new, equal instance comes back.
        price = (BigDecimal) in.readValue(WaitListDetail.class.getClassLoader());
        requestDate = (String) in.readValue(WaitListDetail.class.getClassLoader());
        // readValue returns the list as a new ArrayList built with this class loader; the
        // unchecked cast assumes its elements are ResourceGroupPostModel.
        resourceGroupDetails = (List<ResourceGroupPostModel>) in.readValue(WaitListDetail.class.getClassLoader());
        staffID = (Integer) in.readValue(WaitListDetail.class.getClassLoader());
        staffName = (String) in.readValue(WaitListDetail.class.getClassLoader());
        startTime = (String) in.readValue(WaitListDetail.class.getClassLoader());
        variantName = (String) in.readValue(WaitListDetail.class.getClassLoader());
    }

    /**
     * Android uses this to recreate single instances and arrays from a Parcel.
     */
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
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes all fields in alphabetical order, matching the Parcel constructor. writeValue throws
     * a RuntimeException for elements Parcel cannot write, so ResourceGroupPostModel must be
     * Parcelable or Serializable for parcelling to work.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(bracketName);
        dest.writeValue(customerMembershipID);
        dest.writeValue(customerPaymentGatewayID);
        dest.writeValue(endTime);
        dest.writeValue(isResourceBased);
        dest.writeValue(itemID);
        dest.writeValue(itemTypeID);
        dest.writeValue(notes);
        dest.writeValue(price);
        dest.writeValue(requestDate);
        dest.writeValue(resourceGroupDetails);
        dest.writeValue(staffID);
        dest.writeValue(staffName);
        dest.writeValue(startTime);
        dest.writeValue(variantName);
    }

}
