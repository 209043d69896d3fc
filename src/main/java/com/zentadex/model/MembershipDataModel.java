package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.math.BigDecimal;

public class MembershipDataModel implements Serializable {

    @Expose
    @SerializedName("Email")
    private String email;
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
    @Expose
    @SerializedName("MonthlyDuesTitle")
    private String monthlyDuesTitle;
    @Expose
    @SerializedName("PromoCode")
    private String promoCode;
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

    public void setMembershipId(int membershipId) {
        this.membershipId = membershipId;
    }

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

}
