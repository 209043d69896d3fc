/*
 * getMembershipBenefit reads the wrapped item only when itemType matches the item's class. It
 * collects whether the benefit is usable, whether the item is free, its discount and a cart key,
 * then derives the badge flags and text. Last, it counts the matching entries in the cart stored
 * in AppPreferences. A null model, or a type and item that do not match, gives all flags false and
 * a count of 0.
 */
package helper;

import android.content.Context;

import com.zentadex.model.ClassData;
import com.zentadex.model.GenericModel;
import com.zentadex.model.MembershipBenefitModel;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.giftcard.GiftCardModel;
import com.zentadex.model.products.ProductList;

import java.math.BigDecimal;
import java.util.List;

import app.util.AppPreferences;

/**
 * What the member's membership gives on one listed item ("Class", "Product" or "GiftCard"):
 * whether it is a usable benefit (a benefit that is neither used up nor suspended), free or
 * discounted, the badge text, and how many of it the cart already holds (for a class, of that
 * occurrence).
 */
public class ApiEndpoints {

    /**
     * Item type ids that cart entries carry for classes and products. A cart key of 0 means no
     * cart lookup, as with gift cards.
     */
    private static final int CART_TYPE_CLASS = 1;
    private static final int CART_TYPE_PRODUCT = 9;

    private final Context context;

    public ApiEndpoints(Context context) {
        this.context = context;
    }

    /**
     * Reads a null Boolean as false.
     */
    private static boolean yes(Boolean value) {
        return value != null && value;
    }

    public MembershipBenefitModel getMembershipBenefit(GenericModel<?> model, String itemType) {
        MembershipBenefitModel benefit = new MembershipBenefitModel();
        Object item = model == null ? null : model.getItem();
        boolean usable = false;
        boolean free = false;
        BigDecimal discount = null;
        int cartTypeId = 0;
        int itemId = 0;
        String occurrenceDate = null;
        if ("Class".equals(itemType) && item instanceof ClassData) {
            ClassData data = (ClassData) item;
            usable = yes(data.isMembershipBenefit()) && !yes(data.isConsumed()) && !yes(data.isBenefitsSuspended());
            free = data.isFree();
            discount = data.getDiscountPercentage();
            cartTypeId = CART_TYPE_CLASS;
            itemId = data.getClassID();
            occurrenceDate = data.getOccurrenceDate();
        } else if ("Product".equals(itemType) && item instanceof ProductList) {
            ProductList product = (ProductList) item;
            usable = yes(product.isMembershipBenefit()) && !yes(product.getConsumed()) && !yes(product.getBenefitsSuspended());
            free = yes(product.getFree());
            discount = product.getDiscountPercentage();
            cartTypeId = CART_TYPE_PRODUCT;
            itemId = product.getProductID();
        } else if ("GiftCard".equals(itemType) && item instanceof GiftCardModel) {
            discount = ((GiftCardModel) item).getDiscountInPercentage();
            // A gift card is usable only with a positive discount, and it is never free.
            usable = discount != null && discount.signum() > 0;
        }
        // Free wins over discount: a free usable item is not marked discounted, even when it has a
        // percentage.
        boolean discounted = usable && !free && discount != null && discount.signum() > 0;
        benefit.setBenefited(usable && (free || discounted));
        benefit.setFree(usable && free);
        benefit.setDiscounted(discounted);
        if (usable && free) {
            benefit.setDiscountText("Free");
        } else if (discounted) {
            // For example, 15.50 becomes "15.5% off". toPlainString keeps a stripped 20 from
            // printing as 2E+1.
            benefit.setDiscountText(discount.stripTrailingZeros().toPlainString() + "% off");
        }
        int count = 0;
        if (cartTypeId != 0) {
            List<ShoppingCartModel> cart = AppPreferences.getInstance(context).getCartItems();
            for (ShoppingCartModel cartItem : cart) {
                if (cartItem.getItemTypeID() == cartTypeId && cartItem.getItemID() == itemId
                        && (occurrenceDate == null || occurrenceDate.equals(cartItem.getClassOccurrenceDate()))) {
                    count++;
                }
            }
        }
        benefit.setCartItemCount(count);
        benefit.setAddedInCart(count > 0);
        return benefit;
    }
}
