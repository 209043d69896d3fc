/*
 * Gathers what a booking cancellation needs: booking, sale and item identifiers, the payment
 * gateway, charge and refund flags, and the payment modes, all keyed for JSON by Gson. To cross a
 * Parcel, writeToParcel turns the whole object into one JSON string and the CREATOR parses that
 * string back. The Parcel and the JSON therefore share one format. Any new field is carried
 * automatically, with no read and write order to keep in step.
 */
package com.zentadex.model.cancelbookingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.invoice.NewPaymentMode;
import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.util.ArrayList;

/** Travels between screens as a Parcelable (the screens read it with getParcelableExtra), carried as its JSON. */
public class CancelBookingModel implements Parcelable {

    /**
     * Parses the one string that writeToParcel wrote. Gson builds the object through the implicit
     * no-argument constructor and sets fields by reflection, so a key missing from the string
     * leaves its field at 0, false or null. For example, a string holding only
     * {"CustomerBookingID":42} gives customerBookingID 42, chargeNow false and paymentModes null.
     */
    public static final Creator<CancelBookingModel> CREATOR = new Creator<CancelBookingModel>() {
        @Override
        public CancelBookingModel createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), CancelBookingModel.class);
        }

        @Override
        public CancelBookingModel[] newArray(int size) {
            return new CancelBookingModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    @Expose
    @SerializedName("ActionType")
    private String actionType;
    @Expose
    @SerializedName("ActivityType")
    private String activityType;
    @Expose
    @SerializedName("AppSourceTypeID")
    private int appSourceTypeID;
    @Expose
    @SerializedName("ChargeNow")
    private boolean chargeNow;
    /**
     * Kept as a string, so its text is passed through as received with no numeric parsing here.
     */
    @Expose
    @SerializedName("ChargesAmount")
    private String chargesAmount;
    @Expose
    @SerializedName("CustomerBookingID")
    private int customerBookingID;
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private int customerPaymentGatewayID;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("IsBenefitConsumed")
    private boolean isBenefitConsumed;
    @Expose
    @SerializedName("IsEarlyCancellationSelected")
    private boolean isEarlyCancellationSelected;
    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("PaymentGatewayID")
    private int paymentGatewayID;
    /**
     * Serialised as a JSON array. setPaymentModes stores the list reference as given, so later
     * changes to that list show up in the next toJson.
     */
    @Expose
    @SerializedName("PaymentModes")
    private ArrayList<NewPaymentMode> paymentModes;
    @Expose
    @SerializedName("RefundNow")
    private boolean refundNow;
    @Expose
    @SerializedName("SaleDetailId")
    private int saleDetailId;
    @Expose
    @SerializedName("SaleID")
    private int saleID;
    @Expose
    @SerializedName("SaleTypeID")
    private int saleTypeID;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    @Expose
    @SerializedName("StartTime")
    private String startTime;

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public void setAppSourceTypeID(int appSourceTypeID) {
        this.appSourceTypeID = appSourceTypeID;
    }

    /**
     * Gson reads and writes the fields directly, so accessor names such as getChargeNow have no
     * effect on the JSON keys.
     */
    public boolean getChargeNow() {
        return chargeNow;
    }

    public void setChargeNow(boolean chargeNow) {
        this.chargeNow = chargeNow;
    }

    public String getChargesAmount() {
        return chargesAmount;
    }

    public void setChargesAmount(String chargesAmount) {
        this.chargesAmount = chargesAmount;
    }

    public void setCustomerBookingID(int customerBookingID) {
        this.customerBookingID = customerBookingID;
    }

    public void setCustomerPaymentGatewayID(int customerPaymentGatewayID) {
        this.customerPaymentGatewayID = customerPaymentGatewayID;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setIsBenefitConsumed(boolean isBenefitConsumed) {
        this.isBenefitConsumed = isBenefitConsumed;
    }

    public void setIsEarlyCancellationSelected(boolean isEarlyCancellationSelected) {
        this.isEarlyCancellationSelected = isEarlyCancellationSelected;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public void setItemTypeID(int itemTypeID) {
        this.itemTypeID = itemTypeID;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public void setMembershipName(String membershipName) {
        this.membershipName = membershipName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaymentGatewayID(int paymentGatewayID) {
        this.paymentGatewayID = paymentGatewayID;
    }

    public void setPaymentModes(ArrayList<NewPaymentMode> paymentModes) {
        this.paymentModes = paymentModes;
    }

    public void setRefundNow(boolean refundNow) {
        this.refundNow = refundNow;
    }

    public void setSaleDetailId(int saleDetailId) {
        this.saleDetailId = saleDetailId;
    }

    public void setSaleID(int saleID) {
        this.saleID = saleID;
    }

    public void setSaleTypeID(int saleTypeID) {
        this.saleTypeID = saleTypeID;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
