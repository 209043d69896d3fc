/*
 * Holds a customer's details for an invoice and lets them travel both as JSON through Gson's
 * exposed fields and between Android components as a Parcelable. Callers fill it with the setters
 * after the no-argument constructor. There are no getters, so its contents are read back only
 * through Gson serialization or unparcelling. writeToParcel and the Parcel constructor must handle
 * the eleven fields in exactly the same order, because a Parcel is read by position.
 */
package com.zentadex.model.invoice;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.CustomerAddress;
import com.zentadex.model.CustomerMarketingPermission;
import java.util.ArrayList;

public class Customer implements Parcelable {

    @Expose
    @SerializedName("BirthDate")
    private String birthDate;
    @Expose
    @SerializedName("CustomerAddresses")
    private ArrayList<CustomerAddress> customerAddresses;
    @Expose
    @SerializedName("CustomerMarketingPermission")
    private CustomerMarketingPermission customerMarketingPermission;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("Gender")
    private String gender;
    /**
     * Typed as a String, not a boolean, so whatever text is set here is sent unchanged.
     */
    @Expose
    @SerializedName("Guest")
    private String guest;
    @Expose
    @SerializedName("LastName")
    private String lastName;
    @Expose
    @SerializedName("Phone")
    private String phone;
    @Expose
    @SerializedName("Title")
    private String title;

    /**
     * Leaves every field null until the setters run; Gson also creates instances through this
     * constructor when parsing.
     */
    public Customer() {
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    /**
     * Stores the reference it is given rather than a copy, so later changes to that list show up
     * in this customer and in anything serialized from it.
     */
    public void setCustomerAddresses(ArrayList<CustomerAddress> customerAddresses) {
        this.customerAddresses = customerAddresses;
    }

    public void setCustomerMarketingPermission(CustomerMarketingPermission customerMarketingPermission) {
        this.customerMarketingPermission = customerMarketingPermission;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGuest(String guest) {
        this.guest = guest;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Reads values in the order writeToParcel wrote them. Each readValue consumes one type-tagged
     * entry, so adding, removing or reordering a field on only one side shifts every later field
     * into the wrong slot and makes the casts fail at runtime.
     */
    protected Customer(Parcel in) {
        birthDate = (String) in.readValue(Customer.class.getClassLoader());
        // Unchecked cast of the list readValue rebuilds. Its elements are restored using
        // Customer's class loader, so they must be of a type Parcel can write and read back.
        customerAddresses = (ArrayList<CustomerAddress>) in.readValue(Customer.class.getClassLoader());
        customerMarketingPermission = (CustomerMarketingPermission) in.readValue(Customer.class.getClassLoader());
        description = (String) in.readValue(Customer.class.getClassLoader());
        email = (String) in.readValue(Customer.class.getClassLoader());
        firstName = (String) in.readValue(Customer.class.getClassLoader());
        gender = (String) in.readValue(Customer.class.getClassLoader());
        guest = (String) in.readValue(Customer.class.getClassLoader());
        lastName = (String) in.readValue(Customer.class.getClassLoader());
        phone = (String) in.readValue(Customer.class.getClassLoader());
        title = (String) in.readValue(Customer.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to rebuild one customer from a Parcel and newArray to
     * allocate arrays of them.
     */
    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcelled contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue prefixes each value with a type tag, so null fields round-trip as null
        // instead of failing; the sequence of calls here fixes the layout the Parcel constructor
        // reads.
        dest.writeValue(birthDate);
        // The address list and the marketing permission go through writeValue's generic handling,
        // which throws at runtime if it meets an object of a type Parcel cannot write.
        dest.writeValue(customerAddresses);
        dest.writeValue(customerMarketingPermission);
        dest.writeValue(description);
        dest.writeValue(email);
        dest.writeValue(firstName);
        dest.writeValue(gender);
        dest.writeValue(guest);
        dest.writeValue(lastName);
        dest.writeValue(phone);
        dest.writeValue(title);
    }

}
