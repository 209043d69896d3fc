/*
 * Holds one cart row as a mutable bean: item identity and type, prices, taxes and discounts as
 * BigDecimal, promo details, booking dates and times as strings, stock flags and reward-point
 * data, with each field mapped to a capitalised JSON key through @SerializedName. It implements
 * CartInterface, Serializable so a row can travel as a serialized object, and Cloneable so clone
 * can duplicate a row. Reward inputs are written as a unit: the three-argument setRewardPoints
 * fills the customer points, member points and amount spent that checkIfRewardExists tests, which
 * is separate from the long rewardPoints field. Only the add-on list, the two add-on totals and
 * discountOnItem start non-null; every other object field is null until set or parsed.
 */
package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.services.serviceSegment.helper.ServiceAddOnSaveModel;
import com.zentadex.model.services.serviceTimeSlots.ResourcesDetails;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartModel implements CartInterface, Serializable, Cloneable {

    /**
     * Starts as an empty list, so add-ons can be appended without a null check. setAddOnModelList
     * swaps in the caller's list reference, and getAddOnModelList returns the live list, so an
     * edit made through either one reaches this row.
     */
    @Expose
    @SerializedName("AddOnModelList")
    private ArrayList<ServiceAddOnSaveModel> addOnModelList = new ArrayList<>();
    /**
     * Both add-on totals start at BigDecimal.ZERO so they can be summed with add() at once; for
     * example, ZERO.add(new BigDecimal("4.50")) gives 4.50. Price, originalPrice and the tax
     * percentages have no such default and stay null until set.
     */
    @Expose
    @SerializedName("AddOnTotalPrice")
    private BigDecimal addOnTotalPrice = BigDecimal.ZERO;
    @Expose
    @SerializedName("AddOnTotalTax")
    private BigDecimal addOnTotalTax = BigDecimal.ZERO;
    /**
     * Has no setter of its own; it is written only together with the two earned-point counts by
     * setRewardPoints(Integer, Integer, BigDecimal).
     */
    @Expose
    @SerializedName("AmountSpent")
    private BigDecimal amountSpent;
    @Expose
    @SerializedName("IsBenefitError")
    private boolean isBenefitError;
    /**
     * bookBefore and bookBeforeDurationTypeId are kept as separate plain ints that this class
     * never combines, and both read 0 when never set.
     */
    @Expose
    @SerializedName("BookBefore")
    private int bookBefore;
    @Expose
    @SerializedName("BookBeforeDurationTypeId")
    private int bookBeforeDurationTypeId;
    @Expose
    @SerializedName("IsBookingClosesBeforeEndTime")
    private boolean isBookingClosesBeforeEndTime;
    @Expose
    @SerializedName("BranchID")
    private int branchID;
    @Expose
    @SerializedName("BranchName")
    private String branchName;
    /**
     * Class and service dates and times are stored as raw strings, with no parsing or format check
     * in this class.
     */
    @Expose
    @SerializedName("ClassEndTime")
    private String classEndTime;
    @Expose
    @SerializedName("ClassOccurrenceDate")
    private String classOccurrenceDate;
    @Expose
    @SerializedName("ClassStartDate")
    private String classStartDate;
    @Expose
    @SerializedName("ClassStartTime")
    private String classStartTime;
    public String classUniqueReference;
    @Expose
    @SerializedName("CompanyID")
    private int companyID;
    /**
     * Boxed Integer, so null can mean "not provided", and checkIfRewardExists depends on that.
     * Assigning getCustomerEarnedPoints() to an int while it is null throws NullPointerException.
     */
    @Expose
    @SerializedName("CustomerEarnedPoints")
    private Integer customerEarnedPoints;
    /**
     * Boxed like globalRemainingSession, remainingSession and staffID, so it may be null; unboxing
     * a null value to int throws NullPointerException.
     */
    @Expose
    @SerializedName("CustomerMembershipID")
    private Integer customerMembershipID;
    @Expose
    @SerializedName("CustomerNotes")
    private String customerNotes;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("DisableQuantity")
    private boolean disableQuantity;
    @Expose
    @SerializedName("IsDiscountedPrice")
    private boolean isDiscountedPrice;
    /**
     * Starts at zero with scale 0. Compare BigDecimal amounts with compareTo rather than equals,
     * because equals also checks scale: new BigDecimal("0.00").equals(discountOnItem) is false,
     * while compareTo returns 0.
     */
    @Expose
    @SerializedName("DiscountOnItem")
    private BigDecimal discountOnItem = new BigDecimal("0");
    @Expose
    @SerializedName("IsFree")
    private boolean isFree;
    @Expose
    @SerializedName("GiftCardRestricted")
    private boolean giftCardRestricted;
    @Expose
    @SerializedName("GlobalRemainingSession")
    private Integer globalRemainingSession;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    /**
     * The general, class, product and service initial tax percentages are kept side by side, and
     * this class never picks one of them by item type.
     */
    @Expose
    @SerializedName("InitialTaxPercentage")
    private BigDecimal initialTaxPercentage;
    @Expose
    @SerializedName("InitialTaxPercentageClass")
    private BigDecimal initialTaxPercentageClass;
    @Expose
    @SerializedName("InitialTaxPercentageProduct")
    private BigDecimal initialTaxPercentageProduct;
    @Expose
    @SerializedName("InitialTaxPercentageService")
    private BigDecimal initialTaxPercentageService;
    /**
     * isInStock and isPreOrder have getters but no setters in this class.
     */
    @Expose
    @SerializedName("IsInStock")
    private boolean isInStock;
    @Expose
    @SerializedName("ItemCategoryID")
    private int itemCategoryID;
    @Expose
    @SerializedName("ItemDiscountAmount")
    private BigDecimal itemDiscountAmount;
    @Expose
    @SerializedName("ItemDiscountAmountIfZero")
    private BigDecimal itemDiscountAmountIfZero;
    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("ItemIDMultiBooking")
    private int itemIDMultiBooking;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("MemberEarnedPoints")
    private Integer memberEarnedPoints;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("NonBenefitedRewardPoints")
    private long nonBenefitedRewardPoints;
    /**
     * originalPrice, originalPriceForPromo and price are independent, and setPrice does not touch
     * the other two, so callers must set each one that should change.
     */
    @Expose
    @SerializedName("OriginalPrice")
    private BigDecimal originalPrice;
    @Expose
    @SerializedName("OriginalPriceForPromo")
    private BigDecimal originalPriceForPromo;
    @Expose
    @SerializedName("OriginalTaxPercentage")
    private BigDecimal originalTaxPercentage;
    @Expose
    @SerializedName("ParentItemId")
    private int parentItemId;
    @Expose
    @SerializedName("IsPreOrder")
    private boolean isPreOrder;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    @Expose
    @SerializedName("ProductStock")
    private int productStock;
    @Expose
    @SerializedName("ProductVariantNames")
    private String productVariantNames;
    /**
     * promoCodeId, promoCodeTypeId and promoDiscountTypeId read 0 when never set, while
     * promoDiscount and promoDiscountName stay null.
     */
    @Expose
    @SerializedName("PromoCodeId")
    private int promoCodeId;
    @Expose
    @SerializedName("PromoCodeTypeId")
    private int promoCodeTypeId;
    @Expose
    @SerializedName("PromoDiscount")
    private BigDecimal promoDiscount;
    @Expose
    @SerializedName("PromoDiscountName")
    private String promoDiscountName;
    @Expose
    @SerializedName("PromoDiscountTypeId")
    private int promoDiscountTypeId;
    @Expose
    @SerializedName("Qty")
    private int qty;
    @Expose
    @SerializedName("RemainingSession")
    private Integer remainingSession;
    @Expose
    @SerializedName("ResourcesTimeSlot")
    private List<ResourcesDetails> resourcesTimeSlot;
    @Expose
    @SerializedName("IsResticted")
    private boolean isResticted;
    /**
     * Written only by the one-argument setRewardPoints(long); the three-argument overload leaves
     * this field unchanged.
     */
    @Expose
    @SerializedName("RewardPoints")
    private long rewardPoints;
    @Expose
    @SerializedName("ServiceDate")
    private String serviceDate;
    @Expose
    @SerializedName("ServiceDuration")
    private String serviceDuration;
    @Expose
    @SerializedName("ServiceEndTime")
    private String serviceEndTime;
    /**
     * Boxed Boolean with three states, null when unset, so test it with
     * Boolean.TRUE.equals(getServiceHideDurationOnline()) rather than by unboxing.
     */
    @Expose
    @SerializedName("ServiceHideDurationOnline")
    private Boolean serviceHideDurationOnline;
    @Expose
    @SerializedName("ServiceID")
    private int serviceID;
    @Expose
    @SerializedName("ServicePackageID")
    private int servicePackageID;
    @Expose
    @SerializedName("ServiceStartTime")
    private String serviceStartTime;
    @Expose
    @SerializedName("ShouldShowBranchName")
    private boolean shouldShowBranchName;
    @Expose
    @SerializedName("IsShowOutDated")
    private boolean isShowOutDated;
    @Expose
    @SerializedName("IsSplit")
    private boolean isSplit;
    @Expose
    @SerializedName("StaffID")
    private Integer staffID;
    @Expose
    @SerializedName("StartDateAll")
    private String startDateAll;
    @Expose
    @SerializedName("SubTotalPerUnit")
    private BigDecimal subTotalPerUnit;
    @Expose
    @SerializedName("IsTimeSlotError")
    private boolean isTimeSlotError;
    @Expose
    @SerializedName("TotalTaxPercentage")
    private BigDecimal totalTaxPercentage;
    @Expose
    @SerializedName("TrainerName")
    private String trainerName;
    /**
     * The field name uUID maps to the JSON key "UUID"; reach it through getUUID and setUUID.
     */
    @Expose
    @SerializedName("UUID")
    private String uUID;
    @Expose
    @SerializedName("WaitListDetailId")
    private int waitListDetailId;

    public ArrayList<ServiceAddOnSaveModel> getAddOnModelList() {
        return addOnModelList;
    }

    public void setAddOnModelList(ArrayList<ServiceAddOnSaveModel> addOnModelList) {
        this.addOnModelList = addOnModelList;
    }

    public BigDecimal getAddOnTotalPrice() {
        return addOnTotalPrice;
    }

    public void setAddOnTotalPrice(BigDecimal addOnTotalPrice) {
        this.addOnTotalPrice = addOnTotalPrice;
    }

    public BigDecimal getAddOnTotalTax() {
        return addOnTotalTax;
    }

    public void setAddOnTotalTax(BigDecimal addOnTotalTax) {
        this.addOnTotalTax = addOnTotalTax;
    }

    public BigDecimal getAmountSpent() {
        return amountSpent;
    }

    public boolean isBenefitError() {
        return isBenefitError;
    }

    public void setBenefitError(boolean isBenefitError) {
        this.isBenefitError = isBenefitError;
    }

    public int getBookBefore() {
        return bookBefore;
    }

    public void setBookBefore(int bookBefore) {
        this.bookBefore = bookBefore;
    }

    public int getBookBeforeDurationTypeId() {
        return bookBeforeDurationTypeId;
    }

    public void setBookBeforeDurationTypeId(int bookBeforeDurationTypeId) {
        this.bookBeforeDurationTypeId = bookBeforeDurationTypeId;
    }

    public boolean isBookingClosesBeforeEndTime() {
        return isBookingClosesBeforeEndTime;
    }

    public void setBookingClosesBeforeEndTime(boolean isBookingClosesBeforeEndTime) {
        this.isBookingClosesBeforeEndTime = isBookingClosesBeforeEndTime;
    }

    public int getBranchID() {
        return branchID;
    }

    public void setBranchID(int branchID) {
        this.branchID = branchID;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getClassEndTime() {
        return classEndTime;
    }

    public void setClassEndTime(String classEndTime) {
        this.classEndTime = classEndTime;
    }

    public String getClassOccurrenceDate() {
        return classOccurrenceDate;
    }

    public void setClassOccurrenceDate(String classOccurrenceDate) {
        this.classOccurrenceDate = classOccurrenceDate;
    }

    public String getClassStartDate() {
        return classStartDate;
    }

    public void setClassStartDate(String classStartDate) {
        this.classStartDate = classStartDate;
    }

    public String getClassStartTime() {
        return classStartTime;
    }

    public void setClassStartTime(String classStartTime) {
        this.classStartTime = classStartTime;
    }

    public int getCompanyID() {
        return companyID;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public Integer getCustomerEarnedPoints() {
        return customerEarnedPoints;
    }

    public Integer getCustomerMembershipID() {
        return customerMembershipID;
    }

    public void setCustomerMembershipID(Integer customerMembershipID) {
        this.customerMembershipID = customerMembershipID;
    }

    public String getCustomerNotes() {
        return customerNotes;
    }

    public void setCustomerNotes(String customerNotes) {
        this.customerNotes = customerNotes;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * disableQuantity, like imagePath, itemIDMultiBooking, nonBenefitedRewardPoints,
     * originalTaxPercentage, serviceDuration, staffID, startDateAll, totalTaxPercentage and
     * trainerName, has a setter but no getter in this class, so its value can be seen only through
     * serialization or reflection.
     */
    public void setDisableQuantity(boolean disableQuantity) {
        this.disableQuantity = disableQuantity;
    }

    public boolean isDiscountedPrice() {
        return isDiscountedPrice;
    }

    public void setDiscountedPrice(boolean isDiscountedPrice) {
        this.isDiscountedPrice = isDiscountedPrice;
    }

    public BigDecimal getDiscountOnItem() {
        return discountOnItem;
    }

    public void setDiscountOnItem(BigDecimal discountOnItem) {
        this.discountOnItem = discountOnItem;
    }

    public boolean isFree() {
        return isFree;
    }

    public void setFree(boolean isFree) {
        this.isFree = isFree;
    }

    /**
     * Returns a primitive boolean despite the get prefix, so an unset "GiftCardRestricted" reads
     * as false.
     */
    public boolean getGiftCardRestricted() {
        return giftCardRestricted;
    }

    public void setGiftCardRestricted(boolean giftCardRestricted) {
        this.giftCardRestricted = giftCardRestricted;
    }

    /**
     * This class has no setter for globalRemainingSession or remainingSession. Both are null until
     * filled, and unboxing null throws.
     */
    public Integer getGlobalRemainingSession() {
        return globalRemainingSession;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public BigDecimal getInitialTaxPercentage() {
        return initialTaxPercentage;
    }

    public BigDecimal getInitialTaxPercentageClass() {
        return initialTaxPercentageClass;
    }

    public void setInitialTaxPercentageClass(BigDecimal initialTaxPercentageClass) {
        this.initialTaxPercentageClass = initialTaxPercentageClass;
    }

    public BigDecimal getInitialTaxPercentageProduct() {
        return initialTaxPercentageProduct;
    }

    public BigDecimal getInitialTaxPercentageService() {
        return initialTaxPercentageService;
    }

    public void setInitialTaxPercentageService(BigDecimal initialTaxPercentageService) {
        this.initialTaxPercentageService = initialTaxPercentageService;
    }

    public boolean isInStock() {
        return isInStock;
    }

    public int getItemCategoryID() {
        return itemCategoryID;
    }

    public void setItemCategoryID(int itemCategoryID) {
        this.itemCategoryID = itemCategoryID;
    }

    public BigDecimal getItemDiscountAmount() {
        return itemDiscountAmount;
    }

    public void setItemDiscountAmount(BigDecimal itemDiscountAmount) {
        this.itemDiscountAmount = itemDiscountAmount;
    }

    public BigDecimal getItemDiscountAmountIfZero() {
        return itemDiscountAmountIfZero;
    }

    public void setItemDiscountAmountIfZero(BigDecimal itemDiscountAmountIfZero) {
        this.itemDiscountAmountIfZero = itemDiscountAmountIfZero;
    }

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public void setItemIDMultiBooking(int itemIDMultiBooking) {
        this.itemIDMultiBooking = itemIDMultiBooking;
    }

    public int getItemTypeID() {
        return itemTypeID;
    }

    public void setItemTypeID(int itemTypeID) {
        this.itemTypeID = itemTypeID;
    }

    public Integer getMemberEarnedPoints() {
        return memberEarnedPoints;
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

    public void setNonBenefitedRewardPoints(long nonBenefitedRewardPoints) {
        this.nonBenefitedRewardPoints = nonBenefitedRewardPoints;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public BigDecimal getOriginalPriceForPromo() {
        return originalPriceForPromo;
    }

    public void setOriginalPriceForPromo(BigDecimal originalPriceForPromo) {
        this.originalPriceForPromo = originalPriceForPromo;
    }

    public void setOriginalTaxPercentage(BigDecimal originalTaxPercentage) {
        this.originalTaxPercentage = originalTaxPercentage;
    }

    public int getParentItemId() {
        return parentItemId;
    }

    public void setParentItemId(int parentItemId) {
        this.parentItemId = parentItemId;
    }

    public boolean isPreOrder() {
        return isPreOrder;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public int getProductStock() {
        return productStock;
    }

    public void setProductStock(int productStock) {
        this.productStock = productStock;
    }

    public String getProductVariantNames() {
        return productVariantNames;
    }

    public int getPromoCodeId() {
        return promoCodeId;
    }

    public void setPromoCodeId(int promoCodeId) {
        this.promoCodeId = promoCodeId;
    }

    public int getPromoCodeTypeId() {
        return promoCodeTypeId;
    }

    public void setPromoCodeTypeId(int promoCodeTypeId) {
        this.promoCodeTypeId = promoCodeTypeId;
    }

    public BigDecimal getPromoDiscount() {
        return promoDiscount;
    }

    public void setPromoDiscount(BigDecimal promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public String getPromoDiscountName() {
        return promoDiscountName;
    }

    public void setPromoDiscountName(String promoDiscountName) {
        this.promoDiscountName = promoDiscountName;
    }

    public int getPromoDiscountTypeId() {
        return promoDiscountTypeId;
    }

    public void setPromoDiscountTypeId(int promoDiscountTypeId) {
        this.promoDiscountTypeId = promoDiscountTypeId;
    }

    /**
     * setQty stores any int unchanged, including 0 or negative values.
     */
    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public Integer getRemainingSession() {
        return remainingSession;
    }

    /**
     * resourcesTimeSlot has no default and is null until set, and setResourcesTimeSlot keeps the
     * caller's list reference rather than a copy.
     */
    public List<ResourcesDetails> getResourcesTimeSlot() {
        return resourcesTimeSlot;
    }

    public void setResourcesTimeSlot(List<ResourcesDetails> resourcesTimeSlot) {
        this.resourcesTimeSlot = resourcesTimeSlot;
    }

    public boolean isResticted() {
        return isResticted;
    }

    public void setResticted(boolean isResticted) {
        this.isResticted = isResticted;
    }

    public long getRewardPoints() {
        return rewardPoints;
    }

    /**
     * A one-argument call sets rewardPoints here, while the three-argument overload writes
     * different fields, so the two are not interchangeable.
     */
    public void setRewardPoints(long rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setServiceDuration(String serviceDuration) {
        this.serviceDuration = serviceDuration;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public Boolean getServiceHideDurationOnline() {
        return serviceHideDurationOnline;
    }

    public void setServiceHideDurationOnline(Boolean serviceHideDurationOnline) {
        this.serviceHideDurationOnline = serviceHideDurationOnline;
    }

    public int getServiceID() {
        return serviceID;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public int getServicePackageID() {
        return servicePackageID;
    }

    public void setServicePackageID(int servicePackageID) {
        this.servicePackageID = servicePackageID;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public boolean isShouldShowBranchName() {
        return shouldShowBranchName;
    }

    public void setShouldShowBranchName(boolean shouldShowBranchName) {
        this.shouldShowBranchName = shouldShowBranchName;
    }

    public boolean isShowOutDated() {
        return isShowOutDated;
    }

    public void setShowOutDated(boolean isShowOutDated) {
        this.isShowOutDated = isShowOutDated;
    }

    public boolean isSplit() {
        return isSplit;
    }

    public void setSplit(boolean isSplit) {
        this.isSplit = isSplit;
    }

    public void setStaffID(Integer staffID) {
        this.staffID = staffID;
    }

    public void setStartDateAll(String startDateAll) {
        this.startDateAll = startDateAll;
    }

    /**
     * Stored as given; nothing in this class multiplies it by qty.
     */
    public BigDecimal getSubTotalPerUnit() {
        return subTotalPerUnit;
    }

    public void setSubTotalPerUnit(BigDecimal subTotalPerUnit) {
        this.subTotalPerUnit = subTotalPerUnit;
    }

    public boolean isTimeSlotError() {
        return isTimeSlotError;
    }

    public void setTimeSlotError(boolean isTimeSlotError) {
        this.isTimeSlotError = isTimeSlotError;
    }

    public void setTotalTaxPercentage(BigDecimal totalTaxPercentage) {
        this.totalTaxPercentage = totalTaxPercentage;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public String getUUID() {
        return uUID;
    }

    public void setUUID(String uUID) {
        this.uUID = uUID;
    }

    public int getWaitListDetailId() {
        return waitListDetailId;
    }

    public void setWaitListDetailId(int waitListDetailId) {
        this.waitListDetailId = waitListDetailId;
    }

    /**
     * Writes the three reward inputs in one step and leaves rewardPoints untouched; passing null
     * for any of them makes checkIfRewardExists return false.
     */
    public void setRewardPoints(Integer customerEarnedPoints, Integer memberEarnedPoints, BigDecimal amountSpent) {
        this.customerEarnedPoints = customerEarnedPoints;
        this.memberEarnedPoints = memberEarnedPoints;
        this.amountSpent = amountSpent;
    }

    /**
     * True when the item carries what the reward points are worked out from.
     */
    public boolean checkIfRewardExists() {
        // The && chain stops at the first null. For example, stored values (10, 20, 50) give true,
        // while (10, null, 50) give false because the memberEarnedPoints test fails.
        return customerEarnedPoints != null && memberEarnedPoints != null && amountSpent != null;
    }

    /** A copy of this row for CartAdapter's split of one item into two cart rows. */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy and does not throw here because the class implements
        // Cloneable. Primitives are duplicated, but the copy shares addOnModelList,
        // resourcesTimeSlot and every other object reference, so adding to one row's add-on list
        // changes the other row too. Shared BigDecimal and String values are immutable, so they
        // cannot change either row's amounts. Callers receive an Object and must cast it to
        // ShoppingCartModel.
        return super.clone();
    }


    public void setProductVariantNames(String productVariantNames) {
        this.productVariantNames = productVariantNames;
    }
}
