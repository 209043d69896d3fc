/*
 * Builds ShoppingCartModel entries for class and service bookings and stores them in the cart
 * lists kept by AppPreferences. Each entry is stamped with the company, branch, wait-list id and
 * non-benefited point rate given to the constructor. Classes are built at full price by
 * buildClassItem or at membership price by buildDiscountedClassItem. addMultipleClassBookings
 * appends one entry per unit of quantity, tagged with a class-occurrence reference that
 * removeClassFromCart later matches. addServiceToCart prices a service package with its add-ons
 * and sends it to the regular cart or to the one-item express cart.
 */
package app.util;

import android.content.Context;

import com.zentadex.model.ClassData;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.services.ServicePackageList;
import com.zentadex.model.services.serviceSegment.helper.ServiceAddOnSaveModel;

import app.viewmodel.ServiceBookingViewModel;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.OptionalInt;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public class CartItemFactory {
    private Context context;
    private int companyID, branchID;
    private String branchName;

    /**
     * Both rates can change after construction through the setters. nonBenefitedPoints is also
     * copied into each built entry, while benefitedPoints is used only by toBenefitedAmount.
     */
    private long nonBenefitedPoints;
    private long benefitedPoints;
    private int waitListDetailId;

    private void appendToCart(ShoppingCartModel cartItem) {
        // The stored list is loaded, extended at its end and written back whole.
        List<ShoppingCartModel> cartItems = AppPreferences.getInstance(context).getCartItems();
        cartItems.add(cartItem);
        AppPreferences.getInstance(context).setCartItems(cartItems);
    }

    public void setExpressCartItem(ShoppingCartModel model) {
        // Clearing the key before storing a fresh one-element list leaves the express cart holding
        // only this model.
        AppPreferences.getInstance(context).remove("expresscart");
        List<ShoppingCartModel> expressItemList = new ArrayList<>();
        expressItemList.add(model);
        AppPreferences.getInstance(context).setExpressCartItems(expressItemList);
    }
    
    public CartItemFactory(Context context, int companyID, int branchID, String branchName, long nonBenefitedPoints, long benefitedPoints, int waitListDetailId) {
        this.context = context;
        this.companyID = companyID;
        this.branchID = branchID;
        this.branchName = branchName;
        this.nonBenefitedPoints = nonBenefitedPoints;
        this.benefitedPoints = benefitedPoints;
        this.waitListDetailId = waitListDetailId;
    }

    // Picks a random id, falling back to UUID bits, and records it on the class
    private int generateBookingId(ClassData classData) {
        // Values range from 0 to 99999. distinct and limit(5) bound the stream to five different
        // values, and findAny takes one of them.
        OptionalInt randomIntOptional = ThreadLocalRandom.current().ints(0, 100000).distinct().limit(5).findAny();

        // Casting the UUID's low 64 bits to int keeps only the lowest 32 bits, so this value may
        // be negative.
        int num = (int)UUID.randomUUID().getLeastSignificantBits();

        if (randomIntOptional.isPresent()) {
            num = randomIntOptional.getAsInt();
        }

        classData.uniqueIDList.add(num);
        return num;
    }

    /**
     * Builds the full-price entry: price, promo base and per-unit subtotal all equal the price per
     * session, and the entry is neither discounted nor free. It has no membership id and an empty
     * membership name. Quantity is fixed at 1 with the control disabled, so more bookings mean
     * more entries.
     */
    private ShoppingCartModel buildClassItem(ClassData classData) {
        ShoppingCartModel model = new ShoppingCartModel();
        model.setUUID(UUID.randomUUID().toString());
        model.setItemID(classData.getClassID());
        model.setRewardPoints(
                classData.getCustomerEarnedPoints(),
                classData.getMemberBaseEarnPoints(),
                classData.getAmountSpent()
        );
        model.setItemCategoryID(classData.getClassCategoryID());
        model.setParentItemId(classData.getParentClassID());
        model.setClassStartTime(classData.getStartTime());
        model.setClassEndTime(classData.getEndTime());
        model.setStartDateAll(classData.getOccurrenceDate());
        model.setClassStartDate(classData.getOccurrenceDate());
        model.setName(classData.getName());
        model.setNonBenefitedRewardPoints(nonBenefitedPoints);
        model.setDescription(classData.getDescription());
        model.setDiscountedPrice(false);
        model.setFree(false);
        model.setPrice(classData.getPricePerSession());
        model.setOriginalPriceForPromo(classData.getPricePerSession());
        model.setSubTotalPerUnit(classData.getPricePerSession());
        model.setItemTypeID(1);
        model.setQty(1);
        model.setTrainerName(classData.getTrainer());
        model.setStaffID(classData.getTrainerID());
        model.setClassOccurrenceDate(classData.getOccurrenceDate());
        model.setCustomerMembershipID(null);
        model.setWaitListDetailId(waitListDetailId);
        model.setMembershipName("");
        model.setInitialTaxPercentageClass(classData.getTotalTaxPercentage());
        model.setImagePath(classData.getImagePath());
        model.setDisableQuantity(true);
        model.setCompanyID(companyID);
        model.setBranchName(branchName);
        model.setBranchID(branchID);
        model.setBookingClosesBeforeEndTime(classData.isBookingClosesBeforeEndTime());
        model.setBookBefore(classData.getBookBefore());
        model.setBookBeforeDurationTypeId(classData.getBookBeforeDurationTypeID());

        return model;
    }
    
    /**
     * Appends quantity entries, the first memberQuantity at membership price and the rest at full
     * price. For example, quantity 3 with memberQuantity 1 gives one discounted and two regular
     * entries. A memberQuantity above quantity is capped by the loop, and quantity 0 adds nothing.
     */
    public void addMultipleClassBookings(int quantity, int memberQuantity, ClassData classData) {
        ShoppingCartModel discountedClass = new ShoppingCartModel();
        ShoppingCartModel regularClass = buildClassItem(classData);

        if (memberQuantity > 0) {
            discountedClass = buildDiscountedClassItem(classData);
            discountedClass.classUniqueReference = classData.getClassID() + " - " + classData.getOccurrenceDate() + " - " + classData.getStartTime();
        }

        // This reference joins class id, occurrence date and start time with " - ". It must stay
        // identical to the string collectMatchingItems builds, or removeClassFromCart will miss
        // these entries.
        regularClass.classUniqueReference = classData.getClassID() + " - " + classData.getOccurrenceDate() + " - " + classData.getStartTime();


        for (int i = 1; i <=quantity; i++) {
            int uidNumber = this.generateBookingId(classData);

            // A fresh id from generateBookingId is set on the reused model just before each
            // append. Decrementing memberQuantity switches later passes to the regular model.
            if (memberQuantity>0) {
                discountedClass.setItemIDMultiBooking(uidNumber);
                appendToCart(discountedClass);
                memberQuantity--;
            } else {
                regularClass.setItemIDMultiBooking(uidNumber);
                appendToCart(regularClass);
            }
        }
    }

    /**
     * Builds the membership-priced entry: price, promo base and subtotal are
     * DateTimeUtils.applyDiscount of the price per session by the class's discount, with a null
     * discount read as 0. The membership id comes from the class and the name from the stored
     * preference, which is empty when absent.
     */
    public ShoppingCartModel buildDiscountedClassItem(ClassData classData) {
        ShoppingCartModel model = new ShoppingCartModel();

        BigDecimal userDiscount = classData.getDiscountPercentage() == null ? new BigDecimal(0) : classData.getDiscountPercentage();
        // benefitted holds when the class is free or the discount is above zero. benefitFree holds
        // when the class is free or the discount equals 100.00. BigDecimal.equals also compares
        // scale, so 100.00 matches but 100 or 100.0 does not.
        boolean benefitted =  classData.isFree() || userDiscount.compareTo(BigDecimal.ZERO) > 0;
        boolean benefitFree =  classData.isFree() || userDiscount.equals(new BigDecimal("100.00"));

        model.setUUID(UUID.randomUUID().toString());
        model.setItemID(classData.getClassID());
        model.setRewardPoints(
                classData.getCustomerEarnedPoints(),
                classData.getMemberBaseEarnPoints(),
                classData.getAmountSpent()
        );
        model.setItemCategoryID(classData.getClassCategoryID());
        model.setParentItemId(classData.getParentClassID());
        model.setClassStartTime(classData.getStartTime());
        model.setClassEndTime(classData.getEndTime());
        model.setStartDateAll(classData.getOccurrenceDate());
        model.setClassStartDate(classData.getOccurrenceDate());
        model.setName(classData.getName());
        model.setNonBenefitedRewardPoints(nonBenefitedPoints);
        model.setDescription(classData.getDescription());
        model.setPrice(DateTimeUtils.applyDiscount(classData.getPricePerSession(), userDiscount));
        model.setOriginalPriceForPromo(DateTimeUtils.applyDiscount(classData.getPricePerSession(), userDiscount));
        model.setSubTotalPerUnit(DateTimeUtils.applyDiscount(classData.getPricePerSession(), userDiscount));
        model.setDiscountedPrice(benefitted);
        // A free entry records the whole price per session as its discount amount; otherwise the
        // amount is zero.
        model.setItemDiscountAmountIfZero( benefitFree ? classData.getPricePerSession() : new BigDecimal(0));
        model.setDiscountOnItem(DateTimeUtils.getPercentageAmount(classData.getPricePerSession(), classData.getDiscountPercentage()));
        model.setFree( benefitFree );
        model.setItemTypeID(1);
        model.setQty(1);
        model.setTrainerName(classData.getTrainer());
        model.setStaffID(classData.getTrainerID());
        model.setClassOccurrenceDate(classData.getOccurrenceDate());
        model.setCustomerMembershipID(classData.getCustomerMembershipID());
        model.setWaitListDetailId(waitListDetailId);
        model.setMembershipName(AppPreferences.getInstance(context).getString("membership_name", ""));
        model.setInitialTaxPercentageClass(classData.getTotalTaxPercentage());
        model.setImagePath(classData.getImagePath());
        model.setDisableQuantity(true);
        model.setCompanyID(companyID);
        model.setBranchName(branchName);
        model.setBranchID(branchID);
        model.setBookingClosesBeforeEndTime(classData.isBookingClosesBeforeEndTime());
        model.setBookBefore(classData.getBookBefore());
        model.setBookBeforeDurationTypeId(classData.getBookBeforeDurationTypeID());

        return model;
    }

    /**
     * The product is formed in long before conversion, so 3 points at a rate of 10 give 30. A
     * product beyond the long range wraps around.
     */
    public BigDecimal toBenefitedAmount(long points) {
        return BigDecimal.valueOf(points * benefitedPoints);
    }

    public BigDecimal toNonBenefitedAmount(long points) {
        // 0 points count as 1, so at a rate of 5 both 0 and 1 give 5, while 4 gives 20.
        return BigDecimal.valueOf((points == 0 ? 1 : points) * nonBenefitedPoints);
    }

    private static void collectMatchingItems(ClassData classData, ArrayList list, ShoppingCartModel cart) {
        String uniqueReference = classData.getClassID() + " - " + classData.getOccurrenceDate() + " - " + classData.getStartTime();

        // Objects.equals lets entries without a reference fall through without an exception.
        if(Objects.equals(cart.classUniqueReference, uniqueReference)) {
            list.add(cart);
        }
    }

    /**
     * Drops every stored entry for this class occurrence, discounted and regular alike. Matches
     * are gathered first and removed afterwards, so the list isn't changed while the stream walks
     * it.
     */
    public void removeClassFromCart(ClassData classData) {
        List<ShoppingCartModel> cartItems = AppPreferences.getInstance(context).getCartItems();
        ArrayList<ShoppingCartModel> matches = new ArrayList<>();

        cartItems.stream().forEach(model -> {
            collectMatchingItems(classData, matches, model);
        });

        cartItems.removeAll(matches);

        AppPreferences.getInstance(context).setCartItems(cartItems);
    }

    public void addServiceToCart(ServiceBookingViewModel viewModel) {
        boolean isBenefited = viewModel.membershipBenefit.isBenefited();
        boolean isFree = viewModel.membershipBenefit.isFree();
        // The package is the one at index selectedAddOnCount in the selected service's package
        // list.
        ServicePackageList item = viewModel.selectedService.getServicePackageList().get(viewModel.selectedAddOnCount);

        ShoppingCartModel shoppingCartModel = new ShoppingCartModel();

        BigDecimal taxAmount = new BigDecimal(0.0);

        BigDecimal discountPercentage = item.getDiscountPercentage() == null ? new BigDecimal(0) : item.getDiscountPercentage();

        boolean isDiscountedPrice = viewModel.membershipBenefit.isBenefited();

        shoppingCartModel.setUUID(UUID.randomUUID().toString());
        shoppingCartModel.setItemID(item.getServicePackageID());
        shoppingCartModel.setRewardPoints(
                viewModel.selectedService.getCustomerEarnedPoints(),
                viewModel.selectedService.getMemberBaseEarnPoints(),
                viewModel.selectedService.getAmountSpent()
        );
        shoppingCartModel.setItemCategoryID(viewModel.selectedService.getServiceCategoryID());
        shoppingCartModel.setServiceID(viewModel.selectedService.getServiceID());
        shoppingCartModel.setServicePackageID(item.getServicePackageID());
        shoppingCartModel.setName(viewModel.selectedService.getName());
        shoppingCartModel.setDescription(viewModel.selectedService.getDescription());
        shoppingCartModel.setOriginalPrice(viewModel.basePrice);
        shoppingCartModel.setPrice(viewModel.addOnTotal);
        shoppingCartModel.setSubTotalPerUnit(viewModel.addOnTotal);
        shoppingCartModel.setOriginalPriceForPromo(viewModel.addOnTotal);
        shoppingCartModel.setTotalTaxPercentage(item.getTotalTaxPercentage() != null ? item.getTotalTaxPercentage() : new BigDecimal(0.0));

        shoppingCartModel.setAddOnTotalPrice(viewModel.selectedAddOns
                .stream()
                .map(ServiceAddOnSaveModel::getAddOnPrice)
                .reduce(BigDecimal.ZERO, BigDecimal::add));

        shoppingCartModel.setInitialTaxPercentageService(item.getTotalTaxPercentage() != null ? item.getTotalTaxPercentage() : new BigDecimal(0.0));
        shoppingCartModel.setDiscountedPrice(isDiscountedPrice);
        // Free bookings record the full total price as the discount. The percentage discount is
        // figured only when the membership benefit applies; otherwise it is 0.
        shoppingCartModel.setItemDiscountAmountIfZero( isFree ? viewModel.totalPrice : new BigDecimal(0));
        shoppingCartModel.setDiscountOnItem(isBenefited ? DateTimeUtils.getPercentageAmount(viewModel.totalPrice, discountPercentage) : new BigDecimal(0.0));
        shoppingCartModel.setFree(isFree);
        shoppingCartModel.setServiceDate(viewModel.selectedTime);
        shoppingCartModel.setClassStartTime(viewModel.selectedTimeSlot.getStartTime());
        shoppingCartModel.setClassEndTime(viewModel.selectedTimeSlot.getEndTime());
        shoppingCartModel.setServiceStartTime(viewModel.selectedTimeSlot.getStartTime());
        shoppingCartModel.setServiceEndTime(viewModel.selectedTimeSlot.getEndTime());
        shoppingCartModel.setServiceHideDurationOnline(item.getHideDurationOnline());
        shoppingCartModel.setItemTypeID(2);
        shoppingCartModel.setQty(1);
        // Without a benefit, the membership id is 0 and the name is empty. With a benefit, the
        // name is read only if the preference key exists.
        shoppingCartModel.setCustomerMembershipID(isBenefited ? item.getCustomerMembershipId() : 0);
        shoppingCartModel.setWaitListDetailId(waitListDetailId);
        shoppingCartModel.setMembershipName(isBenefited && AppPreferences.getInstance(context).contains("membership_name") ? AppPreferences.getInstance(context).getString("membership_name", "") : "");
        shoppingCartModel.setInitialTaxPercentageClass(item.getTotalTaxPercentage());
        shoppingCartModel.setImagePath(viewModel.selectedService.getImagePath());
        shoppingCartModel.setDisableQuantity(true);
        shoppingCartModel.setCompanyID(companyID);
        shoppingCartModel.setBranchName(branchName);
        shoppingCartModel.setCustomerNotes(viewModel.remarks);
        shoppingCartModel.setBranchID(branchID);
        shoppingCartModel.setAddOnModelList(viewModel.selectedAddOns);
        shoppingCartModel.setResourcesTimeSlot(viewModel.resourcesDetails);
        shoppingCartModel.setNonBenefitedRewardPoints(nonBenefitedPoints);

        // Add-on tax is derived in three steps. The tax-inclusive and base add-on totals are
        // summed, and their difference becomes a percentage of the base rounded to two places.
        // That percentage goes to DateTimeUtils.calculatePercentage with the base. For example,
        // base 50 and total 55 give 5 / 50 = 0.1, so 10.00.
        if (viewModel.selectedAddOns != null && !viewModel.selectedAddOns.isEmpty()) {
            try {
                BigDecimal addOnsTotalWithTax = viewModel.selectedAddOns.stream()
                        .map(ServiceAddOnSaveModel::getAddOnTotalPrice)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);

                BigDecimal addOnsBasePrice = viewModel.selectedAddOns.stream()
                        .map(ServiceAddOnSaveModel::getAddOnPrice)
                        .reduce(BigDecimal.ZERO, BigDecimal::add);

                BigDecimal difference = addOnsTotalWithTax.subtract(addOnsBasePrice);
                BigDecimal taxPercentage = null;

                // A zero base skips the division, which would throw, and the tax falls back to
                // taxAmount, which is 0.
                if (addOnsBasePrice.compareTo(BigDecimal.ZERO) != 0)
                    taxPercentage = (difference.divide(addOnsBasePrice, MathContext.DECIMAL32))
                            .multiply(new BigDecimal(100))
                            .setScale(2, RoundingMode.HALF_UP);

                BigDecimal addOnTax = taxPercentage != null ? DateTimeUtils.calculatePercentage(taxPercentage, addOnsBasePrice) : taxAmount;
                shoppingCartModel.setAddOnTotalTax(addOnTax);
            } catch (Exception e) {
                // On failure the add-on tax stays unset, but the entry is still added to a cart
                // below.
                e.printStackTrace();
            }

        }

        // All-day bookings replace the express cart's single item; other bookings join the regular
        // cart.
        if (viewModel.isAllDay) {
            setExpressCartItem(shoppingCartModel);
        } else {
            appendToCart(shoppingCartModel);
        }
    }

    public void setBenefitedPoints(long benefitedPoints) {
        this.benefitedPoints = benefitedPoints;
    }

    public void setNonBenefitedPoints(long nonBenefitedPoints) {
        this.nonBenefitedPoints = nonBenefitedPoints;
    }
}
