package com.zentadex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zentadex.model.services.serviceSegment.helper.ServiceAddOnSaveModel;
import com.zentadex.model.services.serviceTimeSlots.ResourcesDetails;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCartModel implements CartInterface, Serializable {

    @Expose
    @SerializedName("ClassStartDate")
    private String classStartDate;
    @Expose
    @SerializedName("IsBenefitError")
    private boolean benefitError;
    @Expose
    @SerializedName("BookBeforeDurationTypeId")
    private int bookBeforeDurationTypeId;
    @Expose
    @SerializedName("ServicePackageID")
    private int servicePackageID;
    @Expose
    @SerializedName("Description")
    private String description;
    @Expose
    @SerializedName("ParentItemId")
    private int parentItemId;
    @Expose
    @SerializedName("ItemDiscountAmount")
    private BigDecimal itemDiscountAmount;
    @Expose
    @SerializedName("InitialTaxPercentageService")
    private String initialTaxPercentageService;
    @Expose
    @SerializedName("ProductVariantNames")
    private String productVariantNames;
    @Expose
    @SerializedName("ItemDiscountAmountIfZero")
    private BigDecimal itemDiscountAmountIfZero;
    @Expose
    @SerializedName("IsTimeSlotError")
    private boolean timeSlotError;
    @Expose
    @SerializedName("GlobalRemainingSession")
    private Integer globalRemainingSession;
    @Expose
    @SerializedName("UUID")
    private String uUID;
    @Expose
    @SerializedName("IsBookingClosesBeforeEndTime")
    private boolean bookingClosesBeforeEndTime;
    @Expose
    @SerializedName("InitialTaxPercentageClass")
    private BigDecimal initialTaxPercentageClass;
    @Expose
    @SerializedName("IsResticted")
    private boolean resticted;
    @Expose
    @SerializedName("MembershipName")
    private String membershipName;
    @Expose
    @SerializedName("NonBenefitedRewardPoints")
    private long nonBenefitedRewardPoints;
    @Expose
    @SerializedName("CustomerMembershipID")
    private Integer customerMembershipID;
    @Expose
    @SerializedName("PromoDiscountTypeId")
    private int promoDiscountTypeId;
    @Expose
    @SerializedName("BranchID")
    private int branchID;
    @Expose
    @SerializedName("PromoCodeId")
    private int promoCodeId;
    @Expose
    @SerializedName("IsSplit")
    private boolean split;
    @Expose
    @SerializedName("BookBefore")
    private int bookBefore;
    @Expose
    @SerializedName("StartDateAll")
    private String startDateAll;
    @Expose
    @SerializedName("IsShowOutDated")
    private boolean showOutDated;
    @Expose
    @SerializedName("ItemTypeID")
    private int itemTypeID;
    @Expose
    @SerializedName("SubTotalPerUnit")
    private BigDecimal subTotalPerUnit;
    @Expose
    @SerializedName("IsShouldShowBranchName")
    private boolean shouldShowBranchName;
    @Expose
    @SerializedName("CompanyID")
    private int companyID;
    @Expose
    @SerializedName("IsFree")
    private boolean free;
    @Expose
    @SerializedName("ServiceID")
    private int serviceID;
    @Expose
    @SerializedName("AddOnTotalPrice")
    private BigDecimal addOnTotalPrice;
    @Expose
    @SerializedName("PromoDiscountName")
    private String promoDiscountName;
    @Expose
    @SerializedName("ServiceHideDurationOnline")
    private Boolean serviceHideDurationOnline;
    @Expose
    @SerializedName("AddOnModelList")
    private ArrayList<ServiceAddOnSaveModel> addOnModelList;
    @Expose
    @SerializedName("ClassStartTime")
    private String classStartTime;
    @Expose
    @SerializedName("CustomerEarnedPoints")
    private Integer customerEarnedPoints;
    @Expose
    @SerializedName("GiftCardRestricted")
    private boolean giftCardRestricted;
    @Expose
    @SerializedName("PromoDiscount")
    private BigDecimal promoDiscount;
    @Expose
    @SerializedName("ResourcesTimeSlot")
    private List<ResourcesDetails> resourcesTimeSlot;
    @Expose
    @SerializedName("DiscountOnItem")
    private BigDecimal discountOnItem;
    @Expose
    @SerializedName("WaitListDetailId")
    private int waitListDetailId;
    @Expose
    @SerializedName("TrainerName")
    private String trainerName;
    @Expose
    @SerializedName("Qty")
    private int qty;
    @Expose
    @SerializedName("ItemCategoryID")
    private int itemCategoryID;
    @Expose
    @SerializedName("BranchName")
    private String branchName;
    @Expose
    @SerializedName("RemainingSession")
    private Integer remainingSession;
    @Expose
    @SerializedName("InitialTaxPercentageProduct")
    private String initialTaxPercentageProduct;
    @Expose
    @SerializedName("ClassEndTime")
    private String classEndTime;
    @Expose
    @SerializedName("ServiceDate")
    private String serviceDate;
    @Expose
    @SerializedName("ItemIDMultiBooking")
    private int itemIDMultiBooking;
    @Expose
    @SerializedName("IsDiscountedPrice")
    private boolean discountedPrice;
    @Expose
    @SerializedName("OriginalPriceForPromo")
    private BigDecimal originalPriceForPromo;
    @Expose
    @SerializedName("StaffID")
    private Integer staffID;
    @Expose
    @SerializedName("ClassOccurrenceDate")
    private String classOccurrenceDate;
    @Expose
    @SerializedName("IsInStock")
    private boolean inStock;
    @Expose
    @SerializedName("PromoCodeTypeId")
    private int promoCodeTypeId;
    @Expose
    @SerializedName("ImagePath")
    private String imagePath;
    @Expose
    @SerializedName("OriginalPrice")
    private BigDecimal originalPrice;
    @Expose
    @SerializedName("TotalTaxPercentage")
    private BigDecimal totalTaxPercentage;
    @Expose
    @SerializedName("AddOnTotalTax")
    private BigDecimal addOnTotalTax;
    @Expose
    @SerializedName("InitialTaxPercentage")
    private BigDecimal initialTaxPercentage;
    @Expose
    @SerializedName("CustomerNotes")
    private String customerNotes;
    @Expose
    @SerializedName("Price")
    private BigDecimal price;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("ServiceStartTime")
    private String serviceStartTime;
    @Expose
    @SerializedName("IsPreOrder")
    private boolean preOrder;
    @Expose
    @SerializedName("ServiceEndTime")
    private String serviceEndTime;
    @Expose
    @SerializedName("AmountSpent")
    private BigDecimal amountSpent;
    @Expose
    @SerializedName("ItemID")
    private int itemID;
    @Expose
    @SerializedName("ProductStock")
    private String productStock;
    @Expose
    @SerializedName("DisableQuantity")
    private boolean disableQuantity;
    @Expose
    @SerializedName("MemberEarnedPoints")
    private Integer memberEarnedPoints;
    @Expose
    @SerializedName("RewardPoints")
    private long rewardPoints;
    @Expose
    @SerializedName("ServiceDuration")
    private String serviceDuration;
    @Expose
    @SerializedName("OriginalTaxPercentage")
    private String originalTaxPercentage;
    public String classUniqueReference;

    public String getClassStartDate() {
        return classStartDate;
    }

    public void setClassStartDate(String classStartDate) {
        this.classStartDate = classStartDate;
    }

    public boolean isBenefitError() {
        return benefitError;
    }

    public void setBenefitError(boolean benefitError) {
        this.benefitError = benefitError;
    }

    public int getBookBeforeDurationTypeId() {
        return bookBeforeDurationTypeId;
    }

    public void setBookBeforeDurationTypeId(int bookBeforeDurationTypeId) {
        this.bookBeforeDurationTypeId = bookBeforeDurationTypeId;
    }

    public int getServicePackageID() {
        return servicePackageID;
    }

    public void setServicePackageID(int servicePackageID) {
        this.servicePackageID = servicePackageID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getParentItemId() {
        return parentItemId;
    }

    public void setParentItemId(int parentItemId) {
        this.parentItemId = parentItemId;
    }

    public BigDecimal getItemDiscountAmount() {
        return itemDiscountAmount;
    }

    public void setItemDiscountAmount(BigDecimal itemDiscountAmount) {
        this.itemDiscountAmount = itemDiscountAmount;
    }

    public String getInitialTaxPercentageService() {
        return initialTaxPercentageService;
    }

    public void setInitialTaxPercentageService(String initialTaxPercentageService) {
        this.initialTaxPercentageService = initialTaxPercentageService;
    }

    public String getProductVariantNames() {
        return productVariantNames;
    }

    public BigDecimal getItemDiscountAmountIfZero() {
        return itemDiscountAmountIfZero;
    }

    public void setItemDiscountAmountIfZero(BigDecimal itemDiscountAmountIfZero) {
        this.itemDiscountAmountIfZero = itemDiscountAmountIfZero;
    }

    public boolean isTimeSlotError() {
        return timeSlotError;
    }

    public void setTimeSlotError(boolean timeSlotError) {
        this.timeSlotError = timeSlotError;
    }

    public Integer getGlobalRemainingSession() {
        return globalRemainingSession;
    }

    public String getUUID() {
        return uUID;
    }

    public void setUUID(String uUID) {
        this.uUID = uUID;
    }

    public boolean isBookingClosesBeforeEndTime() {
        return bookingClosesBeforeEndTime;
    }

    public void setBookingClosesBeforeEndTime(boolean bookingClosesBeforeEndTime) {
        this.bookingClosesBeforeEndTime = bookingClosesBeforeEndTime;
    }

    public BigDecimal getInitialTaxPercentageClass() {
        return initialTaxPercentageClass;
    }

    public void setInitialTaxPercentageClass(BigDecimal initialTaxPercentageClass) {
        this.initialTaxPercentageClass = initialTaxPercentageClass;
    }

    public boolean isResticted() {
        return resticted;
    }

    public void setResticted(boolean resticted) {
        this.resticted = resticted;
    }

    public String getMembershipName() {
        return membershipName;
    }

    public void setMembershipName(String membershipName) {
        this.membershipName = membershipName;
    }

    public void setNonBenefitedRewardPoints(long nonBenefitedRewardPoints) {
        this.nonBenefitedRewardPoints = nonBenefitedRewardPoints;
    }

    public Integer getCustomerMembershipID() {
        return customerMembershipID;
    }

    public void setCustomerMembershipID(Integer customerMembershipID) {
        this.customerMembershipID = customerMembershipID;
    }

    public int getPromoDiscountTypeId() {
        return promoDiscountTypeId;
    }

    public void setPromoDiscountTypeId(int promoDiscountTypeId) {
        this.promoDiscountTypeId = promoDiscountTypeId;
    }

    public int getBranchID() {
        return branchID;
    }

    public void setBranchID(int branchID) {
        this.branchID = branchID;
    }

    public int getPromoCodeId() {
        return promoCodeId;
    }

    public void setPromoCodeId(int promoCodeId) {
        this.promoCodeId = promoCodeId;
    }

    public boolean isSplit() {
        return split;
    }

    public void setSplit(boolean split) {
        this.split = split;
    }

    public int getBookBefore() {
        return bookBefore;
    }

    public void setBookBefore(int bookBefore) {
        this.bookBefore = bookBefore;
    }

    public void setStartDateAll(String startDateAll) {
        this.startDateAll = startDateAll;
    }

    public boolean isShowOutDated() {
        return showOutDated;
    }

    public void setShowOutDated(boolean showOutDated) {
        this.showOutDated = showOutDated;
    }

    public int getItemTypeID() {
        return itemTypeID;
    }

    public void setItemTypeID(int itemTypeID) {
        this.itemTypeID = itemTypeID;
    }

    public BigDecimal getSubTotalPerUnit() {
        return subTotalPerUnit;
    }

    public void setSubTotalPerUnit(BigDecimal subTotalPerUnit) {
        this.subTotalPerUnit = subTotalPerUnit;
    }

    public boolean isShouldShowBranchName() {
        return shouldShowBranchName;
    }

    public void setShouldShowBranchName(boolean shouldShowBranchName) {
        this.shouldShowBranchName = shouldShowBranchName;
    }

    public int getCompanyID() {
        return companyID;
    }

    public void setCompanyID(int companyID) {
        this.companyID = companyID;
    }

    public boolean isFree() {
        return free;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public int getServiceID() {
        return serviceID;
    }

    public void setServiceID(int serviceID) {
        this.serviceID = serviceID;
    }

    public BigDecimal getAddOnTotalPrice() {
        return addOnTotalPrice;
    }

    public void setAddOnTotalPrice(BigDecimal addOnTotalPrice) {
        this.addOnTotalPrice = addOnTotalPrice;
    }

    public String getPromoDiscountName() {
        return promoDiscountName;
    }

    public void setPromoDiscountName(String promoDiscountName) {
        this.promoDiscountName = promoDiscountName;
    }

    public Boolean getServiceHideDurationOnline() {
        return serviceHideDurationOnline;
    }

    public void setServiceHideDurationOnline(Boolean serviceHideDurationOnline) {
        this.serviceHideDurationOnline = serviceHideDurationOnline;
    }

    public ArrayList<ServiceAddOnSaveModel> getAddOnModelList() {
        return addOnModelList;
    }

    public void setAddOnModelList(ArrayList<ServiceAddOnSaveModel> addOnModelList) {
        this.addOnModelList = addOnModelList;
    }

    public String getClassStartTime() {
        return classStartTime;
    }

    public void setClassStartTime(String classStartTime) {
        this.classStartTime = classStartTime;
    }

    public Integer getCustomerEarnedPoints() {
        return customerEarnedPoints;
    }

    public boolean getGiftCardRestricted() {
        return giftCardRestricted;
    }

    public void setGiftCardRestricted(boolean giftCardRestricted) {
        this.giftCardRestricted = giftCardRestricted;
    }

    public BigDecimal getPromoDiscount() {
        return promoDiscount;
    }

    public void setPromoDiscount(BigDecimal promoDiscount) {
        this.promoDiscount = promoDiscount;
    }

    public List<ResourcesDetails> getResourcesTimeSlot() {
        return resourcesTimeSlot;
    }

    public void setResourcesTimeSlot(List<ResourcesDetails> resourcesTimeSlot) {
        this.resourcesTimeSlot = resourcesTimeSlot;
    }

    public BigDecimal getDiscountOnItem() {
        return discountOnItem;
    }

    public void setDiscountOnItem(BigDecimal discountOnItem) {
        this.discountOnItem = discountOnItem;
    }

    public int getWaitListDetailId() {
        return waitListDetailId;
    }

    public void setWaitListDetailId(int waitListDetailId) {
        this.waitListDetailId = waitListDetailId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public int getItemCategoryID() {
        return itemCategoryID;
    }

    public void setItemCategoryID(int itemCategoryID) {
        this.itemCategoryID = itemCategoryID;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public Integer getRemainingSession() {
        return remainingSession;
    }

    public String getInitialTaxPercentageProduct() {
        return initialTaxPercentageProduct;
    }

    public String getClassEndTime() {
        return classEndTime;
    }

    public void setClassEndTime(String classEndTime) {
        this.classEndTime = classEndTime;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    public void setItemIDMultiBooking(int itemIDMultiBooking) {
        this.itemIDMultiBooking = itemIDMultiBooking;
    }

    public boolean isDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(boolean discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public BigDecimal getOriginalPriceForPromo() {
        return originalPriceForPromo;
    }

    public void setOriginalPriceForPromo(BigDecimal originalPriceForPromo) {
        this.originalPriceForPromo = originalPriceForPromo;
    }

    public void setStaffID(Integer staffID) {
        this.staffID = staffID;
    }

    public String getClassOccurrenceDate() {
        return classOccurrenceDate;
    }

    public void setClassOccurrenceDate(String classOccurrenceDate) {
        this.classOccurrenceDate = classOccurrenceDate;
    }

    public boolean isInStock() {
        return inStock;
    }

    public int getPromoCodeTypeId() {
        return promoCodeTypeId;
    }

    public void setPromoCodeTypeId(int promoCodeTypeId) {
        this.promoCodeTypeId = promoCodeTypeId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setTotalTaxPercentage(BigDecimal totalTaxPercentage) {
        this.totalTaxPercentage = totalTaxPercentage;
    }

    public BigDecimal getAddOnTotalTax() {
        return addOnTotalTax;
    }

    public void setAddOnTotalTax(BigDecimal addOnTotalTax) {
        this.addOnTotalTax = addOnTotalTax;
    }

    public BigDecimal getInitialTaxPercentage() {
        return initialTaxPercentage;
    }

    public String getCustomerNotes() {
        return customerNotes;
    }

    public void setCustomerNotes(String customerNotes) {
        this.customerNotes = customerNotes;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public boolean isPreOrder() {
        return preOrder;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public BigDecimal getAmountSpent() {
        return amountSpent;
    }

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public String getProductStock() {
        return productStock;
    }

    public void setDisableQuantity(boolean disableQuantity) {
        this.disableQuantity = disableQuantity;
    }

    public Integer getMemberEarnedPoints() {
        return memberEarnedPoints;
    }

    public long getRewardPoints() {
        return rewardPoints;
    }

    public void setRewardPoints(long rewardPoints) {
        this.rewardPoints = rewardPoints;
    }

    public void setServiceDuration(String serviceDuration) {
        this.serviceDuration = serviceDuration;
    }

    public void setOriginalTaxPercentage(String originalTaxPercentage) {
        this.originalTaxPercentage = originalTaxPercentage;
    }

    public void setRewardPoints(Integer customerEarnedPoints, Integer memberEarnedPoints, BigDecimal amountSpent) {
        this.customerEarnedPoints = customerEarnedPoints;
        this.memberEarnedPoints = memberEarnedPoints;
        this.amountSpent = amountSpent;
    }

    /**
     * True when the item carries what the reward points are worked out from.
     */
    public boolean checkIfRewardExists() {
        return customerEarnedPoints != null && memberEarnedPoints != null && amountSpent != null;
    }

}
