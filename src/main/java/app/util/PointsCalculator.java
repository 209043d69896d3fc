/*
 * Works out reward points for cart entries, classes and services, and whether rewards can be used
 * in the current session. For free items, each point method returns the customer earned points;
 * cart entries qualify only when they have no add-ons. Otherwise the method picks member or
 * customer base points and passes amount spent, those points and a price to
 * DateTimeUtils.calculateRoundedValue. Cart entries supply their own price plus tax through
 * getDiscountedPrice.
 */
package app.util;

import android.content.Context;

import com.zentadex.model.ClassData;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.services.ServiceList;

import java.math.BigDecimal;

public class PointsCalculator {
    public static boolean enabled;

    private BigDecimal getDiscountedPrice(ShoppingCartModel shoppingCartModel){
        // A missing price counts as 0, and so does a zero or negative price, so tax is only added
        // to a positive price. For example, price 20 becomes 20 plus
        // DateTimeUtils.calculateItemTax of the entry.
        if (shoppingCartModel.getPrice() == null)
            return new BigDecimal(0);

        if (shoppingCartModel.getPrice().compareTo(BigDecimal.ZERO) <= 0)
            return BigDecimal.ZERO;

        return shoppingCartModel.getPrice().
                add(DateTimeUtils.calculateItemTax(shoppingCartModel));
    }

    public boolean canUseRewards(Context context) {
        // Rewards are usable when maxQuantity is positive, or when maxBookings is positive and
        // differs from pageSize. For example, maxQuantity 0, maxBookings 5 and pageSize 10 give
        // true, while pageSize 5 gives false.
        return SessionState.getInstance().getMaxQuantity() > 0 ||
                (SessionState.getInstance().getMaxBookings() > 0
                && SessionState.getInstance().getPageSize() != SessionState.getInstance().getMaxBookings());
    }

    public long calculateItemPoints(int customerTypeId, ShoppingCartModel shoppingCartModel){

        BigDecimal discountedPrice = getDiscountedPrice(shoppingCartModel);

        // A free entry with add-ons does not return here and is priced through the normal path
        // below.
        if (shoppingCartModel.isFree() && shoppingCartModel.getAddOnModelList().isEmpty())
            return shoppingCartModel.getCustomerEarnedPoints().intValue();

        long baseEarnReward;

        // Member rates apply to member customers or to any entry that holds a positive membership
        // id.
        if (customerTypeId == AppConstants.CUSTOMER_TYPE_MEMBER || (shoppingCartModel.getCustomerMembershipID() != null && shoppingCartModel.getCustomerMembershipID() > 0) ){
            baseEarnReward = shoppingCartModel.getMemberEarnedPoints().intValue();
        } else {
            baseEarnReward = shoppingCartModel.getCustomerEarnedPoints().intValue();
        }

        return DateTimeUtils.calculateRoundedValue(shoppingCartModel.getAmountSpent().doubleValue(), baseEarnReward, discountedPrice.doubleValue());
    }

    public long calculateClassPoints(int customerTypeId, boolean isFree, boolean isMemberSelected, BigDecimal itemPrice, ClassData classData){
        if (isFree)
            return classData.getCustomerEarnedPoints().intValue();

        long baseEarnReward;

        if (customerTypeId == AppConstants.CUSTOMER_TYPE_MEMBER || isMemberSelected ){
            baseEarnReward = classData.getMemberBaseEarnPoints().intValue();
        } else {
            baseEarnReward = classData.getCustomerEarnedPoints().intValue();
        }
        return DateTimeUtils.calculateRoundedValue(classData.getAmountSpent().doubleValue(), baseEarnReward, itemPrice.doubleValue());
    }

    public long calculateServicePoints(int customerTypeId, boolean isFree, boolean isMemberSelected, BigDecimal totalPrice, ServiceList serviceList){
        if (isFree)
            return serviceList.getCustomerEarnedPoints().intValue();

        long baseEarnReward;

        if (customerTypeId == AppConstants.CUSTOMER_TYPE_MEMBER || isMemberSelected ){
            baseEarnReward = serviceList.getMemberBaseEarnPoints().intValue();
        } else {
            baseEarnReward = serviceList.getCustomerEarnedPoints().intValue();
        }
        return DateTimeUtils.calculateRoundedValue(serviceList.getAmountSpent().doubleValue(), baseEarnReward, totalPrice.doubleValue());
    }
}
