/*
 * Carries one membership purchase: applicant contact and address details, the chosen membership
 * and its dates, and the money breakdown. Every field has a setter and a getter, so the object can
 * be filled by Gson from a reply or built up in code. Either way, Gson writes it under the same
 * @SerializedName keys when serialized. Amounts use BigDecimal, so Gson parses JSON numbers
 * exactly, without binary floating-point rounding. No value is derived from another: each getter
 * returns exactly what was last stored.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class MembershipDataModel implements Serializable {

    @Expose
    @SerializedName("Email")
    private String email;
    /**
     * This and the other money fields are BigDecimal and stay null when neither the JSON nor a
     * setter supplied them. Callers formatting or adding them need a null check first.
     */
    @Expose
    @SerializedName("FirstIntervalDues")
    private BigDecimal firstIntervalDues;
    @Expose
    @SerializedName("FirstName")
    private String firstName;
    @Expose
    @SerializedName("InitiationFees")
    private BigDecimal initiationFees;
    @Expose
    @SerializedName("MembershipId")
    private int membershipId;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
    /**
     * Start and validity dates are plain strings; nothing here parses them or checks that
     * ValidFrom comes before ValidTo.
     */
    @Expose
    @SerializedName("MembershipStartDate")
    private String membershipStartDate;
    @Expose
    @SerializedName("MembershipValidFrom")
    private String membershipValidFrom;
    @Expose
    @SerializedName("MembershipValidTo")
    private String membershipValidTo;
    @Expose
    @SerializedName("MonthlyDues")
    private BigDecimal monthlyDues;
    /**
     * Label text kept beside monthlyDues; the class never builds it from the amount.
     */
    @Expose
    @SerializedName("MonthlyDuesTitle")
    private String monthlyDuesTitle;
    @Expose
    @SerializedName("PromoCode")
    private String promoCode;
    /**
     * SubTotal, Tax and TotalDueToday are stored side by side with no arithmetic between them.
     * After setSubTotal(100.00) and setTax(20.00), getTotalDueToday() still returns whatever was
     * set for it, or null, not 120.00.
     */
    @Expose
    @SerializedName("SubTotal")
    private BigDecimal subTotal;
    @Expose
    @SerializedName("Tax")
    private BigDecimal tax;
    @Expose
    @SerializedName("TotalDueToday")
    private BigDecimal totalDueToday;

    public String getEmail() {
        return email;
    }

    public void setFirstIntervalDues(BigDecimal firstIntervalDues) {
        this.firstIntervalDues = firstIntervalDues;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setInitiationFees(BigDecimal initiationFees) {
        this.initiationFees = initiationFees;
    }

    public int getMembershipId() {
        return membershipId;
    }

    /**
     * Membership ID is a plain int, so 0 means it was never set or was absent from the JSON.
     */
    public void setMembershipId(int membershipId) {
        this.membershipId = membershipId;
    }

    /**
     * The name is kept alongside the ID; setting one neither looks up nor changes the other.
     */
    public void setMembershipName(String membershipName) {
        this.membershipName = membershipName;
    }

    public void setMembershipStartDate(String membershipStartDate) {
        this.membershipStartDate = membershipStartDate;
    }

    public void setMembershipValidFrom(String membershipValidFrom) {
        this.membershipValidFrom = membershipValidFrom;
    }

    public void setMembershipValidTo(String membershipValidTo) {
        this.membershipValidTo = membershipValidTo;
    }

    public void setMonthlyDues(BigDecimal monthlyDues) {
        this.monthlyDues = monthlyDues;
    }

    public void setMonthlyDuesTitle(String monthlyDuesTitle) {
        this.monthlyDuesTitle = monthlyDuesTitle;
    }

    /**
     * Promo code text is stored as given, with no validation or trimming here.
     */
    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setSubTotal(BigDecimal subTotal) {
        this.subTotal = subTotal;
    }

    public void setTax(BigDecimal tax) {
        this.tax = tax;
    }

    public void setTotalDueToday(BigDecimal totalDueToday) {
        this.totalDueToday = totalDueToday;
    }



    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }
    /**
     * From here on, each personal and address field pairs with a getter and a setter, and a
     * missing JSON key leaves the String null.
     */
    @Expose
    @SerializedName("LastName")
    private String lastName;

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }
    @Expose
    @SerializedName("Title")
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    @Expose
    @SerializedName("AddressLine1")
    private String addressLine1;

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }
    @Expose
    @SerializedName("AddressLine2")
    private String addressLine2;

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }
    @Expose
    @SerializedName("City")
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
    @Expose
    @SerializedName("State")
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
    /**
     * Country holds a name and CountryId a numeric ID. The two are set independently and not kept
     * consistent, and an unset CountryId serializes as 0.
     */
    @Expose
    @SerializedName("Country")
    private String country;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
    @Expose
    @SerializedName("CountryId")
    private int countryId;

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }
    /**
     * Post code is text, so formats with letters or leading zeros are kept as given.
     */
    @Expose
    @SerializedName("PostCode")
    private String postCode;

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }
    /**
     * Date of birth is unparsed text, in whatever format the caller or server used.
     */
    @Expose
    @SerializedName("DateOfBirth")
    private String dateOfBirth;

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }
    @Expose
    @SerializedName("Gender")
    private String gender;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
    @Expose
    @SerializedName("Mobile")
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    /**
     * The address list is stored and returned by reference, so changes made through the getter
     * alter what Gson will later serialize.
     */
    @Expose
    @SerializedName("CustomerAddress")
    private java.util.ArrayList<CustomerAddress> customerAddress;

    public java.util.ArrayList<CustomerAddress> getCustomerAddress() {
        return customerAddress;
    }

    public void setCustomerAddress(java.util.ArrayList<CustomerAddress> customerAddress) {
        this.customerAddress = customerAddress;
    }
    /**
     * Nested permission object, null unless the reply or a setter supplies one.
     */
    @Expose
    @SerializedName("CustomerMarketingPermission")
    private CustomerMarketingPermission customerMarketingPermission;

    public CustomerMarketingPermission getCustomerMarketingPermission() {
        return customerMarketingPermission;
    }

    public void setCustomerMarketingPermission(CustomerMarketingPermission customerMarketingPermission) {
        this.customerMarketingPermission = customerMarketingPermission;
    }


    /**
     * BigDecimal is immutable, so returning the stored reference lets no caller change the amount
     * in place.
     */
    public BigDecimal getMonthlyDues() {
        return monthlyDues;
    }

    public BigDecimal getTotalDueToday() {
        return totalDueToday;
    }

    public BigDecimal getTax() {
        return tax;
    }

    public BigDecimal getSubTotal() {
        return subTotal;
    }

    public BigDecimal getFirstIntervalDues() {
        return firstIntervalDues;
    }

    public BigDecimal getInitiationFees() {
        return initiationFees;
    }

    public String getMonthlyDuesTitle() {
        return monthlyDuesTitle;
    }

    public String getMembershipStartDate() {
        return membershipStartDate;
    }

    public String getMembershipValidTo() {
        return membershipValidTo;
    }

    public String getMembershipValidFrom() {
        return membershipValidFrom;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public String getPromoCode() {
        return promoCode;
    }
}
