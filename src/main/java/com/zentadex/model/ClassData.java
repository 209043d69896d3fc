/*
 * Holds one scheduled class occurrence as read from JSON by Gson, with each annotated field bound
 * to the exact key in its @SerializedName, plus public fields that the app keeps for booking and
 * cart state on the client. Many text getters return "N/A" or "" instead of null or empty text,
 * while the Boolean, Integer and BigDecimal fields stay null when their key is absent. Price and
 * time getters pass the raw values through DateTimeUtils and need a Context. Several accessor
 * pairs read and write the same field (trainer and staff, featured, free, benefits suspended,
 * consumed, membership benefit), so a write under one name shows up under the other.
 */
package com.zentadex.model;

import android.content.Context;
import android.text.TextUtils;

import app.util.ClassBookingHelper;
import app.util.DateTimeUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * All instance fields are Serializable types (String, BigDecimal, wrappers, ArrayList of Integer),
 * so Java serialization covers the whole object; with no serialVersionUID declared, the runtime
 * derives one from the class shape, so adding or removing fields changes it and older serialized
 * copies will no longer load.
 */
public class ClassData implements Serializable {

    @Expose
    @SerializedName("ClassID")
    private int classID;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("SubTitle")
    private String subTitle;
    @Expose
    @SerializedName("CancellationPolicy")
    private String cancellationPolicy;
    @Expose
    @SerializedName("AttendeeMin")
    private int attendeeMin;
    @Expose
    @SerializedName("AttendeeMax")
    private int attendeeMax;
    @Expose
    @SerializedName("BookBefore")
    private int bookBefore;
    @Expose
    @SerializedName("BookBeforeDurationTypeID")
    private int bookBeforeDurationTypeID;
    @Expose
    @SerializedName("Status")
    private int status;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("ParentClassID")
    private int parentClassID;
    /**
     * Read by both isFree and isiSFree and written by both setFree and setiSFree.
     */
    @Expose
    @SerializedName("IsFree")
    private boolean iSFree;
    @Expose
    @SerializedName("ClassCategoryID")
    private int classCategoryID;
    @Expose
    @SerializedName("FacilityID")
    private int facilityID;
    /**
     * Null when the JSON omits the key; getFeatured and getIsFeatured both return it, so a caller
     * that unboxes either one gets a NullPointerException in that case.
     */
    @Expose
    @SerializedName("IsFeatured")
    private Boolean isFeatured;
    @Expose
    @SerializedName("StartDate")
    private String startDate;
    /**
     * Backs both the staff accessors and the trainer accessors.
     */
    @Expose
    @SerializedName("AssignedToStaffID")
    private int assignedToStaffID;
    /**
     * getAssignedToStaffName returns this value raw, while getTrainer returns "N/A" for null or
     * empty, so the two can differ for the same object.
     */
    @Expose
    @SerializedName("AssignedToStaffName")
    private String assignedToStaffName;
    @Expose
    @SerializedName("FacilityName")
    private String facilityName;
    @Expose
    @SerializedName("OccurrenceDate")
    private String occurrenceDate;
    /**
     * Kept as text and appended as is by getFormattedTime.
     */
    @Expose
    @SerializedName("Duration")
    private String duration;
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("BookingStartDateTime")
    private String bookingStartDateTime;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    @Expose
    @SerializedName("HowToPrepare")
    private String howToPrepare;
    @Expose
    @SerializedName("HasForm")
    private Boolean hasForm;
    @Expose
    @SerializedName("TotalSessions")
    private int totalSessions;
    /**
     * This and the other Integer fields below stay null when absent, unlike the int fields, which
     * fall back to 0.
     */
    @Expose
    @SerializedName("RemainingSession")
    private Integer remainingSession;
    @Expose
    @SerializedName("CustomerMembershipID")
    private Integer customerMembershipID;
    /**
     * The BigDecimal amounts are only stored here and no arithmetic is done on them in this class;
     * each may be null.
     */
    @Expose
    @SerializedName("AmountSpent")
    private BigDecimal amountSpent;
    @Expose
    @SerializedName("DiscountPrice")
    private BigDecimal discountPrice;
    @Expose
    @SerializedName("DiscountPercentage")
    private BigDecimal discountPercentage;
    @Expose
    @SerializedName("PricePerSession")
    private BigDecimal pricePerSession;
    @Expose
    @SerializedName("IsConsumed")
    private Boolean isConsumed;
    @Expose
    @SerializedName("IsMembershipBenefit")
    private Boolean isMembershipBenefit;
    @Expose
    @SerializedName("MemberBaseEarnPoints")
    private Integer memberBaseEarnPoints;
    @Expose
    @SerializedName("RewardPoints")
    private Integer RewardPoints;
    @Expose
    @SerializedName("CustomerEarnedPoints")
    private Integer customerEarnedPoints;
    @Expose
    @SerializedName("GlobalRemainingSession")
    private Integer globalRemainingSession;
    /**
     * Read by getClassTotalPrice, which returns an empty string while this is null.
     */
    @Expose
    @SerializedName("TotalPrice")
    private BigDecimal totalPrice;
    @Expose
    @SerializedName("TotalTaxPercentage")
    private BigDecimal totalTaxPercentage;
    @Expose
    @SerializedName("AllowOnlineMultipleBooking")
    private boolean allowOnlineMultipleBooking;
    /**
     * Comes from the server and is a separate field from the private isBooked, which only
     * setBooked changes in this class.
     */
    @Expose
    @SerializedName("IsAlreadyBooked")
    private Boolean IsAlreadyBooked;
    @Expose
    @SerializedName("IsBenefitedBooked")
    private boolean isBenefitedBooked;
    @Expose
    @SerializedName("IsClassBookingForFamilyAndFriends")
    private boolean isClassBookingForFamilyAndFriends;
    @Expose
    @SerializedName("IsClassBookingDiscountBenefitsForFamilyAndFriends")
    private boolean isClassBookingDiscountBenefitsForFamilyAndFriends;
    /**
     * Gson matches the key exactly as spelled here, so the flag loads only when the JSON uses this
     * spelling; otherwise it stays false.
     */
    @Expose
    @SerializedName("IsClassBookingFreeBenefitsForFamilyAndFirends")
    private boolean isClassBookingFreeBenefitsForFamilyAndFriends;
    @Expose
    @SerializedName("IsBenefitsSuspended")
    private Boolean isBenefitsSuspended;
    /**
     * Server-supplied count; classCurrentSpacesLeft below is a separate public field set on the
     * client.
     */
    @Expose
    @SerializedName("SpacesLeftFree")
    private int spacesLeftFree;
    @Expose
    @SerializedName("EnableWaitList")
    private boolean enableWaitList;
    @Expose
    @SerializedName("IsWaitListCapacityReached")
    private boolean isWaitListCapacityReached;
    @Expose
    @SerializedName("BranchName")
    private String branchName;
    @Expose
    @SerializedName("StreamingLink")
    private String streamingLink;
    @Expose
    @SerializedName("ClassLevel")
    private String classLevel;
    @Expose
    @SerializedName("IsBookingClosesBeforeEndTime")
    private boolean isBookingClosesBeforeEndTime;
    /**
     * Boolean, so it is null when the key is absent and must be null-checked before unboxing.
     */
    @Expose
    @SerializedName("IsHidePriceOnline")
    private Boolean shouldHidePriceOnline;

    /**
     * The class has an implicit no-arg constructor, so these initializers run when Gson creates an
     * instance as well; classCount and benefitCount start at 1 and uniqueIDList starts as an empty
     * list.
     */
    public int classCount = 1;
    public int itemPosition;
    /**
     * Written through setBooked.
     */
    private boolean isBooked;
    public int peopleAttendingAmount;
    public int membershipBenefitsAmount;
    public int uniqueClassID;
    public int benefitCount = 1;
    public boolean showSection;
    /**
     * Starts non-null, but as a public field it can be replaced or set to null by any caller.
     */
    public ArrayList<Integer> uniqueIDList = new ArrayList<>();
    public boolean isEvent;
    public int classCurrentSpacesLeft;
    public boolean isAddedToCart = false;


    /**
     * May return null; a caller must check it before unboxing.
     */
    public Boolean getAlreadyBooked() {
        return IsAlreadyBooked;
    }

    public BigDecimal getAmountSpent() {
        return amountSpent;
    }

    public int getAssignedToStaffID() {
        return assignedToStaffID;
    }

    public String getAssignedToStaffName() {
        return assignedToStaffName;
    }

    public int getAttendeeMax() {
        return attendeeMax;
    }

    public int getAttendeeMin() {
        return attendeeMin;
    }


    public Boolean getBenefitsSuspended() {
        return isBenefitsSuspended;
    }

    public int getBookBefore() {
        return bookBefore;
    }

    public int getBookBeforeDurationTypeID() {
        return bookBeforeDurationTypeID;
    }

    /**
     * Returns "N/A" when the value is null or empty.
     */
    public String getBookingStartDateTime() {
        if (bookingStartDateTime != null && !bookingStartDateTime.isEmpty())
            return bookingStartDateTime;
        else
            return "N/A";
    }
    /**
     * Ignores the receiving object and passes only mClassData to the helper, so the result depends
     * solely on the argument.
     */
    public int getBenefitLimit(ClassData mClassData, ClassBookingHelper classBookingHelper) {
        return classBookingHelper.availableBenefits(mClassData);
    }
    public String getBranchName() {
        return branchName;
    }

    /**
     * Returns "N/A" for null, empty or "0"; otherwise appends a suffix, e.g. "24 Hours" becomes
     * "24 Hours before start time".
     */
    public String getCancellationPolicy() {
        if (!TextUtils.isEmpty(cancellationPolicy) && !cancellationPolicy.equalsIgnoreCase("0"))
            return cancellationPolicy + " before start time";
        else
            return "N/A";
    }

    public boolean getClassBookingDiscountBenefitsForFamilyAndFriends() {
        return isClassBookingDiscountBenefitsForFamilyAndFriends;
    }

    public boolean getClassBookingForFamilyAndFriends() {
        return isClassBookingForFamilyAndFriends;
    }

    public boolean getClassBookingFreeBenefitsForFamilyAndFriends() {
        return isClassBookingFreeBenefitsForFamilyAndFriends;
    }

    public int getClassCategoryID() {
        return classCategoryID;
    }

    public int getClassCurrentSpacesLeft() {
        return classCurrentSpacesLeft;
    }

    public int getClassID() {
        return classID;
    }

    /**
     * Returns "N/A" when null or empty.
     */
    public String getClassLevel() {
        if (TextUtils.isEmpty(classLevel))
            return "N/A";
        else
            return classLevel;
    }


    /**
     * Null totalPrice gives an empty string instead of a formatted zero; any other value is
     * formatted with the given Context.
     */
    public String getClassTotalPrice(Context context) {

       if(getTotalPrice()!=null) {
           return DateTimeUtils.formatCurrencyPrecise(getTotalPrice(), context);
       }
       else {
           return "";
       }
    }

    public Boolean getConsumed() {
        return isConsumed;
    }

    public Integer getCustomerEarnedPoints() {
        return customerEarnedPoints;
    }

    public Integer getCustomerMembershipID() {
        return customerMembershipID;
    }

    /**
     * Returns "N/A" when null or empty.
     */
    public String getDescription() {
        if (TextUtils.isEmpty(description))
            return "N/A";
        else
            return description;
    }

    public BigDecimal getDiscountPercentage() {
        return discountPercentage;
    }

    public BigDecimal getDiscountPrice() {
        return discountPrice;
    }

    public String getDuration() {
        return duration;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * The int field is boxed here, so this never returns null.
     */
    public Integer getFacilityID() {
        return facilityID;
    }

    /**
     * Returns "N/A" when null or empty.
     */
    public String getFacilityName() {
        if (TextUtils.isEmpty(facilityName))
            return "N/A";
        else
            return facilityName;
    }

    public Boolean getFeatured() {
        return isFeatured;
    }

    /**
     * Goes through getOccurrenceDate, so an empty date reaches the formatter as "N/A" rather than
     * as null.
     */
    public String getFormattedDate() {
        return DateTimeUtils.formatDateMonthDayYear(getOccurrenceDate());
    }

    /**
     * The start goes through getStartTime and may arrive as "N/A", the end is passed raw and may
     * be null, and duration is joined as text, e.g. "45" gives "<start> - <end> / 45 Min", while a
     * null duration gives "null Min".
     */
    public String getFormattedTime(Context context) {
        return DateTimeUtils.formatTimeWithAmPm(getStartTime(), context) + " - " + DateTimeUtils.formatTimeWithAmPm(getEndTime(), context)
                + " / " + duration + " Min";
    }

    public Integer getGlobalRemainingSession() {
        return globalRemainingSession;
    }

    public Boolean getHasForm() {
        return hasForm;
    }

    /**
     * Returns "N/A" when null or empty.
     */
    public String getHowToPrepare() {
        if (TextUtils.isEmpty(howToPrepare))
            return "N/A";
        else
            return howToPrepare;
    }

    /**
     * Returns an empty string for null or empty, not "N/A" as most other text getters here do.
     */
    public String getImagePath() {
        if (imagePath != null && !imagePath.isEmpty())
            return imagePath;
        else
            return "";
    }

    /**
     * Same field as getFeatured.
     */
    public Boolean getIsFeatured() {
        return isFeatured;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public Integer getMemberBaseEarnPoints() {
        return memberBaseEarnPoints;
    }

    public Boolean getMembershipBenefit() {
        return isMembershipBenefit;
    }

    public int getMembershipBenefitsAmount() {
        return membershipBenefitsAmount;
    }

    /**
     * Returned raw and may be null, unlike most other text getters.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns "N/A" when null or empty; getFormattedDate depends on this.
     */
    public String getOccurrenceDate() {
        if (TextUtils.isEmpty(occurrenceDate))
            return "N/A";
        else
            return occurrenceDate;
    }

    public int getParentClassID() {
        return parentClassID;
    }

    public int getPeopleAttendingAmount() {
        return peopleAttendingAmount;
    }

    public BigDecimal getPricePerSession() {
        return pricePerSession;
    }

    public Integer getRemainingSession() {
        return remainingSession;
    }

    public Integer getRewardPoints() {
        return RewardPoints;
    }

    public Boolean getShouldHidePriceOnline() {
        return shouldHidePriceOnline;
    }

    public int getSpacesLeftFree() {
        return spacesLeftFree;
    }

    /**
     * Returned raw, without the "N/A" fallback used for occurrenceDate.
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * Returns "N/A" when null or empty; getFormattedTime passes this result to the formatter.
     */
    public String getStartTime() {
        if (startTime != null && !startTime.isEmpty())
            return startTime;
        else
            return "N/A";
    }

    public int getStatus() {
        return status;
    }

    public String getStreamingLink() {
        return streamingLink;
    }

    /**
     * Null becomes an empty string.
     */
    public String getSubTitle() {
        return subTitle == null ? "" : subTitle;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public int getTotalSessions() {
        return totalSessions;
    }

    public BigDecimal getTotalTaxPercentage() {
        return totalTaxPercentage;
    }

    /**
     * Same field as getAssignedToStaffName, with "N/A" for null or empty.
     */
    public String getTrainer() {
        if (TextUtils.isEmpty(assignedToStaffName))
            return "N/A";
        else
            return assignedToStaffName;
    }

    /**
     * Boxes the int staff ID, so this never returns null.
     */
    public Integer getTrainerID() {
        return assignedToStaffID;
    }

    public boolean isAllowOnlineMultipleBooking() {
        return allowOnlineMultipleBooking;
    }

    public boolean isBenefitedBooked() {
        return isBenefitedBooked;
    }

    /**
     * Same field as getBenefitsSuspended.
     */
    public Boolean isBenefitsSuspended() {
        return isBenefitsSuspended;
    }

    public boolean isBooked() {
        return isBooked;
    }

    public boolean isBookingClosesBeforeEndTime() {
        return isBookingClosesBeforeEndTime;
    }

    /**
     * Same field as getConsumed.
     */
    public Boolean isConsumed() {
        return isConsumed;
    }

    public boolean isEnableWaitList() {
        return enableWaitList;
    }

    public boolean isFree() {
        return iSFree;
    }

    /**
     * Same field as getMembershipBenefit.
     */
    public Boolean isMembershipBenefit() {
        return isMembershipBenefit;
    }

    public boolean isShowSection() {
        return showSection;
    }

    public boolean isWaitListCapacityReached() {
        return isWaitListCapacityReached;
    }

    /**
     * Same field as isFree.
     */
    public boolean isiSFree() {
        return iSFree;
    }

    public void setAlreadyBooked(Boolean alreadyBooked) {
        IsAlreadyBooked = alreadyBooked;
    }

    public void setAmountSpent(BigDecimal amountSpent) {
        this.amountSpent = amountSpent;
    }

    public void setAssignedToStaffID(int assignedToStaffID) {
        this.assignedToStaffID = assignedToStaffID;
    }

    public void setAssignedToStaffName(String assignedToStaffName) {
        this.assignedToStaffName = assignedToStaffName;
    }


    public void setBenefitedBooked(boolean benefitedBooked) {
        isBenefitedBooked = benefitedBooked;
    }

    /**
     * setBenefitsSuspended and setIsBenefitsSuspended write the same field.
     */
    public void setBenefitsSuspended(Boolean benefitsSuspended) {
        isBenefitsSuspended = benefitsSuspended;
    }

    public void setBooked(boolean booked) {
        isBooked = booked;
    }

    public void setBookingStartDateTime(String bookingStartDateTime) {
        this.bookingStartDateTime = bookingStartDateTime;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCancellationPolicy(String cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public void setClassBookingDiscountBenefitsForFamilyAndFriends(boolean classBookingDiscountBenefitsForFamilyAndFriends) {
        isClassBookingDiscountBenefitsForFamilyAndFriends = classBookingDiscountBenefitsForFamilyAndFriends;
    }

    public void setClassBookingForFamilyAndFriends(boolean classBookingForFamilyAndFriends) {
        isClassBookingForFamilyAndFriends = classBookingForFamilyAndFriends;
    }

    public void setClassBookingFreeBenefitsForFamilyAndFriends(boolean classBookingFreeBenefitsForFamilyAndFirends) {
        isClassBookingFreeBenefitsForFamilyAndFriends = classBookingFreeBenefitsForFamilyAndFirends;
    }

    public void setClassCategoryID(int classCategoryID) {
        this.classCategoryID = classCategoryID;
    }

    public void setClassCurrentSpacesLeft(int classCurrentSpacesLeft) {
        this.classCurrentSpacesLeft = classCurrentSpacesLeft;
    }

    public void setClassID(int classID) {
        this.classID = classID;
    }

    public void setClassLevel(String classLevel) {
        this.classLevel = classLevel;
    }

    public void setConsumed(Boolean consumed) {
        isConsumed = consumed;
    }

    public void setCustomerEarnedPoints(Integer customerEarnedPoints) {
        this.customerEarnedPoints = customerEarnedPoints;
    }

    public void setCustomerMembershipID(Integer customerMembershipID) {
        this.customerMembershipID = customerMembershipID;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountPercentage(BigDecimal discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public void setDiscountPrice(BigDecimal discountPrice) {
        this.discountPrice = discountPrice;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFacilityID(int facilityID) {
        this.facilityID = facilityID;
    }

    /**
     * Unboxes the argument, so passing null throws a NullPointerException; an int argument selects
     * the int overload above.
     */
    public void setFacilityID(Integer facilityID) {
        this.facilityID = facilityID;
    }

    public void setFacilityName(String facilityName) {
        this.facilityName = facilityName;
    }

    /**
     * setFeatured and setIsFeatured write the same field.
     */
    public void setFeatured(Boolean featured) {
        isFeatured = featured;
    }

    /**
     * setFree and setiSFree write the same field.
     */
    public void setFree(boolean free) {
        iSFree = free;
    }

    public void setGlobalRemainingSession(Integer globalRemainingSession) {
        this.globalRemainingSession = globalRemainingSession;
    }

    public void setHasForm(Boolean hasForm) {
        this.hasForm = hasForm;
    }

    public void setHowToPrepare(String howToPrepare) {
        this.howToPrepare = howToPrepare;
    }

    public void setImagePath(String item) {
        imagePath = item;
    }

    public void setIsBenefitsSuspended(Boolean isBenefitsSuspended) {
        this.isBenefitsSuspended = isBenefitsSuspended;
    }

    public void setIsFeatured(Boolean isFeatured) {
        this.isFeatured = isFeatured;
    }

    /**
     * setIsMembershipBenefit and setMembershipBenefit write the same field.
     */
    public void setIsMembershipBenefit(Boolean isMembershipBenefit) {
        this.isMembershipBenefit = isMembershipBenefit;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public void setMemberBaseEarnPoints(Integer memberBaseEarnPoints) {
        this.memberBaseEarnPoints = memberBaseEarnPoints;
    }

    public void setMembershipBenefit(Boolean membershipBenefit) {
        isMembershipBenefit = membershipBenefit;
    }

    public void setMembershipBenefitsAmount(int membershipBenefitsAmount) {
        this.membershipBenefitsAmount = membershipBenefitsAmount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOccurrenceDate(String occurrenceDate) {
        this.occurrenceDate = occurrenceDate;
    }

    public void setParentClassID(int parentClassID) {
        this.parentClassID = parentClassID;
    }

    public void setPeopleAttendingAmount(int peopleAttendingAmount) {
        this.peopleAttendingAmount = peopleAttendingAmount;
    }

    public void setPricePerSession(BigDecimal pricePerSession) {
        this.pricePerSession = pricePerSession;
    }

    public void setRemainingSession(Integer remainingSession) {
        this.remainingSession = remainingSession;
    }

    public void setShowSection(boolean showSection) {
        this.showSection = showSection;
    }

    public void setSpacesLeftFree(int spacesLeftFree) {
        this.spacesLeftFree = spacesLeftFree;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalSessions(int totalSessions) {
        this.totalSessions = totalSessions;
    }

    public void setTotalTaxPercentage(BigDecimal totalTaxPercentage) {
        this.totalTaxPercentage = totalTaxPercentage;
    }

    /**
     * Writes assignedToStaffName, so getAssignedToStaffName and getTrainer both see the new value.
     */
    public void setTrainer(String trainer) {
        assignedToStaffName = trainer;
    }

    /**
     * Unboxes into the int staff ID, so null throws a NullPointerException.
     */
    public void setTrainerID(Integer trainerID) {
        assignedToStaffID = trainerID;
    }

    public void setiSFree(boolean iSFree) {
        this.iSFree = iSFree;
    }
}
