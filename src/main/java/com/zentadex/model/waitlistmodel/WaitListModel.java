/*
 * Holds one wait-list request that Gson maps to and from JSON by the keys in its @SerializedName
 * annotations, and that Android can pass between components as a Parcelable. Callers fill it
 * through the all-argument constructor, or through the no-argument constructor plus setters.
 * writeToParcel and the Parcel constructor are a matched pair that write and read the same fields
 * in the same order, so a change to one must be mirrored in the other. appSourceTypeID starts at 4
 * on both Java constructors, but a rebuilt object takes whatever the parcel holds, null included.
 */
package com.zentadex.model.waitlistmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.invoice.Customer;

import java.util.ArrayList;
import java.util.List;

public class WaitListModel  implements Parcelable {

    @Expose
    @SerializedName("BranchID")
    private Integer branchID;
    @Expose
    @SerializedName("CustomerID")
    private Integer customerID;
    @Expose
    @SerializedName("ItemID")
    private Integer itemID;
    @Expose
    @SerializedName("CustomerPaymentGatewayID")
    private Integer customerPaymentGatewayID;
    @Expose
    @SerializedName("PaymentMode")
    private PaymentMode paymentMode;
    @Expose
    @SerializedName("Customer")
    private Customer customer;
    /**
     * Field-initializer default: it holds after the no-argument constructor, and when Gson builds
     * the object through that constructor from JSON with no AppSourceTypeID key.
     */
    @Expose
    @SerializedName("AppSourceTypeID")
    private Integer appSourceTypeID=4;
    @Expose
    @SerializedName("ItemTypeID")
    private Integer itemTypeID;
    /**
     * May be null; writeTypedList and createTypedArrayList carry a null list through as null, and
     * each element is written by WaitListDetail's own Parcelable code.
     */
    @Expose
    @SerializedName("WaitListDetail")
    private List<WaitListDetail> waitListDetail;
    @Expose
    @SerializedName("StartDate")
    private String startDate;

    public Integer getBranchID() {
        return branchID;
    }

    public void setBranchID(Integer branchID) {
        this.branchID = branchID;
    }

    public Integer getCustomerID() {
        return customerID;
    }

    public void setCustomerID(Integer customerID) {
        this.customerID = customerID;
    }

    public Integer getItemID() {
        return itemID;
    }

    public void setItemID(Integer itemID) {
        this.itemID = itemID;
    }

    public Integer getCustomerPaymentGatewayID() {
        return customerPaymentGatewayID;
    }

    public void setCustomerPaymentGatewayID(Integer customerPaymentGatewayID) {
        this.customerPaymentGatewayID = customerPaymentGatewayID;
    }

    public PaymentMode getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public Integer getAppSourceTypeID() {
        return appSourceTypeID;
    }

    public void setAppSourceTypeID(Integer appSourceTypeID) {
        this.appSourceTypeID = appSourceTypeID;
    }

    public Integer getItemTypeID() {
        return itemTypeID;
    }

    public void setItemTypeID(Integer itemTypeID) {
        this.itemTypeID = itemTypeID;
    }

    public List<WaitListDetail> getWaitListDetail() {
        return waitListDetail;
    }

    public void setWaitListDetail(List<WaitListDetail> waitListDetail) {
        this.waitListDetail = waitListDetail;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * appSourceTypeID takes the typeID argument, keeping the default of 4 when typeID is null.
     * startDate assigns the field to itself, so it stays null until
     * setStartDate is called.
     */
    public WaitListModel(Integer branchID, Integer customerID, Integer itemID, Integer itemTypeID, Integer customerPaymentGatewayID, Integer typeID, Customer customer, PaymentMode paymentMode, ArrayList<WaitListDetail> waitListDetail) {
        this.branchID = branchID;
        this.customerID = customerID;
        this.itemID = itemID;
        this.itemTypeID = itemTypeID;
        this.appSourceTypeID = typeID != null ? typeID : this.appSourceTypeID;
        this.customerPaymentGatewayID = customerPaymentGatewayID;
        this.customer = customer;
        this.paymentMode =paymentMode;
        this.waitListDetail = waitListDetail;
        this.startDate = startDate;
    }


    /**
     * Reads back the layout that writeToParcel writes. Each nullable Integer is preceded by a
     * presence byte: 0 means null with no int after it, anything else means an int follows. For
     * example, branchID 12 is stored as byte 1 then int 12, while a null branchID is byte 0 alone.
     * Reading out of order shifts every later value.
     */
    public WaitListModel(Parcel in) {
        if (in.readByte() == 0) {
            branchID = null;
        } else {
            branchID = in.readInt();
        }
        if (in.readByte() == 0) {
            customerID = null;
        } else {
            customerID = in.readInt();
        }
        if (in.readByte() == 0) {
            itemID = null;
        } else {
            itemID = in.readInt();
        }
        // Overwrites the default 4, so a parcel written with a null appSourceTypeID yields null
        // here.
        if (in.readByte() == 0) {
            appSourceTypeID = null;
        } else {
            appSourceTypeID = in.readInt();
        }
        if (in.readByte() == 0) {
            itemTypeID = null;
        } else {
            itemTypeID = in.readInt();
        }
        if (in.readByte() == 0) {
            customerPaymentGatewayID = null;
        } else {
            customerPaymentGatewayID = in.readInt();
        }
        // Each type is read with its own class loader, so Customer and PaymentMode must implement
        // Parcelable; a null written by writeParcelable comes back as null.
        customer = in.readParcelable(Customer.class.getClassLoader());
        paymentMode = in.readParcelable(PaymentMode.class.getClassLoader());
        waitListDetail = in.createTypedArrayList(WaitListDetail.CREATOR);
        startDate = in.readString();
    }

    /**
     * Leaves every field null except appSourceTypeID, which keeps 4, and gives Gson a constructor
     * to build through.
     */
    public WaitListModel() {

    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six Integers with a 1 or 0 presence byte because writeInt takes a primitive, so
     * unboxing a null would throw.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (branchID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(branchID);
        }
        if (customerID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(customerID);
        }

        if (itemID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(itemID);
        }
        if (appSourceTypeID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(appSourceTypeID);
        }
        if (itemTypeID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(itemTypeID);
        }
        if (customerPaymentGatewayID == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(customerPaymentGatewayID);
        }
        dest.writeParcelable(customer, flags);
        dest.writeParcelable(paymentMode, flags);
        dest.writeTypedList(waitListDetail);
        dest.writeString(startDate);

    }

    /**
     * Android finds this field by name when unparceling, so it must stay public, static and named
     * CREATOR; newArray serves callers that unparcel arrays.
     */
    @SuppressWarnings("unused")
    public static final Creator<WaitListModel> CREATOR = new Creator<WaitListModel>() {
        @Override
        public WaitListModel createFromParcel(Parcel in) {
            return new WaitListModel(in);
        }

        @Override
        public WaitListModel[] newArray(int size) {
            return new WaitListModel[size];
        }
    };

}
