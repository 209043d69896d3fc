/*
 * Binds shopping cart rows to a RecyclerView list and turns taps on a row's buttons into quantity
 * changes, removals and benefit removals, which it hands to the owning fragment through
 * updateCartItem, removeCartItem and applyItemDiscount. Stock and membership checks read the cart
 * stored in AppPreferences. onBindViewHolder refreshes the shared session and benefit counters
 * that incrementQuantity tests later. applyPromo first calls refreshCart, which strips promos and
 * saves the stored cart again, then reloads and merges that cart and spreads a promo across
 * matching rows, splitting rows where only some units qualify. It reports the sorted result
 * through CartCallback, while applyRestrictions and filterGiftCards only flag rows and redraw.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.CartInterface;
import com.zentadex.model.RestrictedItemModel;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.viewmodel2.ShowCartsFragment;

import app.promo.PromoApplier;

/**
 * Positions passed to the fragment and to the click handlers index into the items list as it stood
 * at the last bind.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {
    private Context context;
    /**
     * refreshCart and applyPromo both assign a new list to this field, so after either runs the
     * adapter no longer draws the list passed to the constructor.
     */
    private List<ShoppingCartModel> items;
    private ShowCartsFragment cartActions; // Fragment that handles cart item updates
    private CartCallback callback;

    // Variables for cart processing
    private int discountedCount = 0; // Count for discounted items
    /**
     * Recomputed whenever a type 9 row is bound, as the summed quantity of stored cart rows whose
     * remaining session is non-null and non-zero.
     */
    private int sessionQuantity = 0; // Session quantity on the cart
    /**
     * Set during bind to the bound row's global remaining session minus sessionQuantity, e.g. 5 -
     * 3 = 2. It keeps its last value when a bound row has no global session, and incrementQuantity
     * reads it.
     */
    private int benefitLimit = 0; // Benefit limit on the cart
    /**
     * Holds the stored cart last read during bind; it is only used there to count session units.
     */
    private List<ShoppingCartModel> cartItems = new ArrayList<>();
    /**
     * Replaced by setRestrictedItems. A null or empty list makes applyRestrictions do nothing at
     * all.
     */
    private List<RestrictedItemModel> restrictedItems = new ArrayList<>();
    /**
     * Reset to the tapped row's reward points before each quantity change, then moved by one
     * pointsPerUnit in adjustPoints.
     */
    private long currentPoints = 0;
    /**
     * Derived from the last row passed to updatePointsPerUnit. Zero points or zero quantity leave
     * the previous value in place.
     */
    private long pointsPerUnit = 0;
    /**
     * Sorts by ascending promo discount and puts rows with no discount last, e.g. 5, 10, null,
     * null. applyPromo sorts with it, so promoted rows come first.
     */
    Comparator<CartInterface> promoDiscountOrder = new Comparator<CartInterface>() {
        @Override
        public int compare(CartInterface o1, CartInterface o2) {
            BigDecimal promoDiscount1 = o1.getPromoDiscount();
            BigDecimal promoDiscount2 = o2.getPromoDiscount();

            if (promoDiscount1 == null && promoDiscount2 == null) {
                return 0;
            } else if (promoDiscount1 == null) {
                return 1;
            } else if (promoDiscount2 == null) {
                return -1;
            }

            return promoDiscount1.compareTo(promoDiscount2);
        }
    };

    /**
     * Counts discounted units among type 2 rows unit by unit, so a discounted row with qty 3 adds
     * 3. This constructor is the only place the shown code changes discountedCount.
     */
    public CartAdapter(Context context,
                       List<ShoppingCartModel> items,
                       ShowCartsFragment cartActions,
                       CartCallback callback) {
        this.context = context;
        this.items = items;
        this.cartActions = cartActions;
        this.callback = callback;

        for (ShoppingCartModel item : items) {
            if (item.getItemTypeID() == 2) {
                for (int i = 0; i < item.getQty(); i++) {
                    if (item.isDiscountedPrice()) {
                        discountedCount++;
                    }
                }
            }
        }
    }

    /**
     * Per-unit points come from the row total, e.g. 30 points on qty 3 gives 10. Integer division
     * drops the remainder, so 10 points on qty 3 gives 3. The qty 1 branch gives the same result
     * as the division.
     */
    private void updatePointsPerUnit(ShoppingCartModel m) {
        if (m.getRewardPoints() != 0 && m.getQty() != 0) {
            pointsPerUnit = m.getQty() == 1 ? m.getRewardPoints() : m.getRewardPoints() / m.getQty();
        }
    }

    /**
     * Inserts a clone at position, which shifts the original to position + 1. The clone keeps
     * remainQty units and the original keeps the rest. E.g. qty 5 with remainQty 2: the original
     * at position + 1 gets 5 - 2 = 3 and is marked split, and the clone at position gets 2.
     */
    private void splitItem(int position, int remainQty, BigDecimal originalPrice, PromoApplier promoApplier) {
        try {
            items.add(position, (ShoppingCartModel) items.get(position).clone());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The original row, now after the clone, loses the promo fields that applyPromo set just
        // before the split, so only the leading remainQty units stay promoted.
        resetPromo(position + 1);
        items.get(position + 1).setQty(items.get(position).getQty() - remainQty);
        // The split flag makes the applyPromo loop skip this row when it reaches it on the next
        // index.
        items.get(position + 1).setSplit(true);
        // Both parts are given the same original unit price through promoApplier after their
        // quantities are set.
        promoApplier.setUnitPrice(items.get(position + 1), originalPrice);

        items.get(position).setQty(remainQty);
        promoApplier.setUnitPrice(items.get(position), originalPrice);
    }

    /**
     * obj refers to the same object as model, so the setters change the row in place before it
     * goes to the fragment with the same old and new position. Unless the row is free, an
     * undiscounted row is priced as (subtotal per unit + item discount) × new qty, e.g. (8 + 2) ×
     * 3 = 30. A discounted row leaves out the item discount. The type is always set to 9.
     */
    private void increaseQuantity(ShoppingCartModel model, final int position) {
        if (AppPreferences.getInstance(context).getCartItems() != null) {
            AppPreferences.getInstance(context).getCartItems();

            ShoppingCartModel obj = model;
            obj.setUUID(model.getUUID());
            obj.setItemID(model.getItemID());
            obj.setRewardPoints(model.getCustomerEarnedPoints(), model.getMemberEarnedPoints(), model.getAmountSpent());
            obj.setItemCategoryID(model.getItemCategoryID());
            obj.setName(model.getName());
            obj.setDescription(model.getDescription());
            int qty = model.getQty() + 1;
            obj.setQty(qty);

            if (!model.isFree()) {
                if (!model.isDiscountedPrice()) {
                    BigDecimal discount = model.getDiscountOnItem() == null ? new BigDecimal(0) : model.getDiscountOnItem();
                    obj.setPrice(model.getSubTotalPerUnit().add(discount).multiply(new BigDecimal(obj.getQty())));
                } else {
                    obj.setPrice(model.getSubTotalPerUnit().multiply(new BigDecimal(obj.getQty())));
                }
            }

            if (model.isShouldShowBranchName()) {
                obj.setShouldShowBranchName(true);
            }
            obj.setItemTypeID(9);

            // Tax is taken from the unit subtotal, not the new total. A null initial tax
            // percentage zeroes the tax, while a free row that has a percentage keeps its previous
            // tax value.
            if (model.getInitialTaxPercentageProduct() != null) {
                if (!model.isFree()) {
                    BigDecimal tax = DateTimeUtils.calculatePercentage(model.getInitialTaxPercentageProduct(), model.getSubTotalPerUnit());
                    obj.setTotalTaxPercentage(tax);
                }
            } else {
                obj.setTotalTaxPercentage(new BigDecimal("0.0"));
            }

            obj.setDisableQuantity(false);
            obj.setBranchName(model.getBranchName());
            obj.setBranchID(model.getBranchID());
            obj.setCompanyID(model.getCompanyID());
            cartActions.updateCartItem(obj, position, position); // Update increase quantity
        }
    }

    /**
     * Subtracts every unit of the same item ID held in stored type 9 rows, including the tapped
     * row itself, e.g. stock 10 with rows of 3 and 4 gives 3. The result can go below zero. With
     * no stored cart the stock comes back unchanged.
     */
    private int availableStock(int productStock, int productID) {
        int availableStock = productStock;
        int cartMaxQty = 0;

        if (AppPreferences.getInstance(context).getCartItems() != null) {
            List<ShoppingCartModel> list = AppPreferences.getInstance(context).getCartItems();

            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getItemTypeID() == 9 &&
                        list.get(i).getItemID() == productID) {
                    cartMaxQty = cartMaxQty + list.get(i).getQty();
                }
            }
        }

        return availableStock - cartMaxQty;
    }

    /**
     * A null membership ID and 0 both count as no membership.
     */
    private boolean hasNoMembership(int position) {
        return items.get(position).getCustomerMembershipID() == null ||
                items.get(position).getCustomerMembershipID() == 0;
    }

    /**
     * The match rule depends on the cart row's type. Type 9 needs the same item ID. Type 1 also
     * needs the same class start date and time, and type 2 the same service date and start time;
     * Objects.equals treats two nulls as equal. Any other type never matches, and a row tied to a
     * membership never matches, so membership-priced rows get no promo.
     */
    private boolean isSameItem(ShoppingCartModel promoItem, int position) {
        if (items.get(position).getItemTypeID() == 9) {
            return items.get(position).getItemID() == promoItem.getItemID() &&
                    hasNoMembership(position);
        } else {
            if (items.get(position).getItemTypeID() == 1) {
                return items.get(position).getItemID() == promoItem.getItemID() &&
                        Objects.equals(items.get(position).getClassStartDate(), promoItem.getClassStartDate()) &&
                        Objects.equals(items.get(position).getClassStartTime(), promoItem.getClassStartTime()) &&
                        hasNoMembership(position);
            } else {
                return items.get(position).getItemTypeID() == 2 &&
                        items.get(position).getItemID() == promoItem.getItemID() &&
                        Objects.equals(items.get(position).getServiceDate(), promoItem.getServiceDate()) &&
                        Objects.equals(items.get(position).getServiceStartTime(), promoItem.getServiceStartTime()) &&
                        hasNoMembership(position);
            }
        }
    }

    // Allows the update when the item has no membership or belongs to the current membership
    private boolean isMembershipAllowed(ShoppingCartModel item) {
        // A null membership counts as 0. An unset stored membership_id also defaults to 0, in
        // which case only rows without a membership pass.
        int memID = item.getCustomerMembershipID() == null ? 0 : item.getCustomerMembershipID();
        int curMemID = AppPreferences.getInstance(context).getInt("membership_id", 0);
        return memID == curMemID || memID == 0;
    }

    /**
     * Moves the total by one unit's points, e.g. 30 with 10 per unit gives 40 on increment and 20
     * on decrement.
     */
    private void adjustPoints(boolean isIncrement) {
        currentPoints = isIncrement ? currentPoints + pointsPerUnit : currentPoints - pointsPerUnit;
    }

    /**
     * Only type 9 rows react. The minus background is chosen from the qty before the change, so it
     * shows disabled when the tapped row had qty 1. The update runs only when qty is above 1, so a
     * qty 1 row stays unchanged. When there is no stored cart, or the membership check fails, a
     * toast is shown instead.
     */
    private void decrementQuantity(int position, ShoppingCartModel model, CartViewHolder holder, View v) {
        // Points are reloaded from the row on every tap, so adjustPoints starts from the row's own
        // total rather than a running sum across taps.
        currentPoints = items.get(position).getRewardPoints();
        updatePointsPerUnit(items.get(position));
        // Decrement the quantity for the clicked item
        if (model.getItemTypeID() == 9) {
            if (model.getQty() == 1) {
                holder.decrementButton.setBackground(ContextCompat.getDrawable(context, R.drawable.group_minus_disabled));
            } else {
                holder.decrementButton.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_cart_minus_selector));
            }

            if (AppPreferences.getInstance(context).getCartItems() != null && isMembershipAllowed(model)) {
                AppPreferences.getInstance(context).getCartItems();

                if (model.getQty() > 1) {
                    // mModel is the same object as model, so the row changes in place. E.g. qty 3
                    // drops to 2, and an undiscounted row with subtotal 8 and discount 2 is priced
                    // (8 + 2) × 2 = 20.
                    ShoppingCartModel mModel = model;
                    mModel.setUUID(model.getUUID());
                    mModel.setItemID(model.getItemID());
                    mModel.setRewardPoints(model.getCustomerEarnedPoints(), model.getMemberEarnedPoints(), model.getAmountSpent());
                    mModel.setItemCategoryID(model.getItemCategoryID());
                    mModel.setName(model.getName());
                    mModel.setDescription(model.getDescription());

                    int qty = model.getQty() - 1;
                    mModel.setQty(qty);

                    if (!model.isFree()) {
                        if (!model.isDiscountedPrice()) {
                            BigDecimal discount = model.getDiscountOnItem() == null ? new BigDecimal(0) : model.getDiscountOnItem();
                            mModel.setPrice(model.getSubTotalPerUnit().add(discount).multiply(new BigDecimal(mModel.getQty())));
                        } else {
                            mModel.setPrice(model.getSubTotalPerUnit().multiply(new BigDecimal(mModel.getQty())));
                        }
                    }

                    if (model.isShouldShowBranchName()) {
                        mModel.setShouldShowBranchName(true);
                    }
                    mModel.setItemTypeID(9);
                    if (model.getInitialTaxPercentageProduct() != null) {
                        if (!model.isFree()) {
                            BigDecimal tax = DateTimeUtils.calculatePercentage(model.getInitialTaxPercentageProduct(), model.getSubTotalPerUnit());
                            mModel.setTotalTaxPercentage(tax);
                        }
                    } else {
                        mModel.setTotalTaxPercentage(new BigDecimal("0.0"));
                    }

                    mModel.setDisableQuantity(false);
                    mModel.setBranchName(model.getBranchName());
                    mModel.setBranchID(model.getBranchID());
                    mModel.setCompanyID(model.getCompanyID());

                    // Points drop by one unit before the fragment receives the updated row.
                    adjustPoints(false);
                    cartActions.updateCartItem(mModel, position, position); // Update decrease quantity
                }
            } else {
                Toast.makeText(context, "Selected membership does not allow to update benefited cart item.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only type 9 rows change. A discounted row passes the benefit checks before the stock check;
     * an undiscounted row goes straight to the stock check. A row without a membership, or with
     * the stored one, passes the membership gate; any other row gets a toast whatever its type.
     */
    private void incrementQuantity(int position, ShoppingCartModel model, View v) {
        currentPoints = items.get(position).getRewardPoints();
        updatePointsPerUnit(items.get(position));
        if (isMembershipAllowed(model)) {
            if (model.getItemTypeID() == 9) {
                int remainingStockQuantity = availableStock(model.getProductStock(), model.getItemID());

                // Benefit usage limit validation
                Toast toast;
                if (model.isDiscountedPrice()) {
                    // Global remaining session is set
                    if (model.getGlobalRemainingSession() != null) {
                        // With a global session, the limit is reached when (global session ≤ 0 or
                        // benefitLimit ≤ 0) and (qty > benefitLimit or discountedCount ≥
                        // benefitLimit). E.g. global 0, benefitLimit 0, qty 1 shows the toast.
                        // Global 3, benefitLimit 2, remaining session 5 and qty 1 pass on to the
                        // remaining session test and then the stock check.
                        if ((model.getGlobalRemainingSession() <= 0 || benefitLimit <= 0) && (model.getQty() > benefitLimit || discountedCount >= benefitLimit)) {
                            toast = Toast.makeText(context, "The membership benefit limit has been reached for this product", Toast.LENGTH_LONG);
                        } else {
                            // The per-row limit is reached once qty is at or above the row's
                            // remaining session, e.g. qty 2 against 2 stops the increase.
                            if (model.getRemainingSession() != null && model.getQty() >= model.getRemainingSession()) {
                                toast = Toast.makeText(context, "The membership benefit limit has been reached for this product", Toast.LENGTH_LONG);
                            } else {
                                // Any one of these is enough, so a pre-order row grows even when
                                // remainingStockQuantity is 0 or below.
                                if (model.isInStock() || remainingStockQuantity > 0 || model.isPreOrder()) {
                                    adjustPoints(true);
                                    increaseQuantity(model, position);
                                    // Returning skips toast.show below. Every other path through a
                                    // type 9 row assigns toast before reaching it.
                                    return;
                                } else {
                                    toast = Toast.makeText(context, "This product is out of stock.", Toast.LENGTH_LONG);
                                }
                            }
                        }
                    } else { // No global remaining session
                        if (model.getRemainingSession() != null && model.getQty() >= model.getRemainingSession()) {
                            toast = Toast.makeText(context, "The membership benefit limit has been reached for this product", Toast.LENGTH_LONG);
                        } else {
                            if (model.isInStock() || remainingStockQuantity > 0 || model.isPreOrder()) {
                                adjustPoints(true);
                                increaseQuantity(model, position);
                                return;
                            } else {
                                toast = Toast.makeText(context, "This product is out of stock.", Toast.LENGTH_LONG);
                            }
                        }
                    }
                } else {
                    if (model.isInStock() || remainingStockQuantity > 0 || model.isPreOrder()) {
                        adjustPoints(true);
                        increaseQuantity(model, position);
                        return;
                    } else {
                        toast = Toast.makeText(context, "This product is out of stock.", Toast.LENGTH_LONG);
                    }
                }
                toast.show();
            }
        } else {
            Toast.makeText(context, "Selected membership does not allow to update benefited cart item.", Toast.LENGTH_SHORT).show();
        }
    }

    // Method to handle the remove benefit button click
    private void onDeleteClicked(ShoppingCartModel model, int position, View v) {
        // The adapter changes nothing itself; it passes the row and the position captured at bind
        // to the fragment.
        cartActions.applyItemDiscount(model, position);
    }

    // Method to handle the remove item button click
    private void onRemoveItemClicked(int position, View v) {
        cartActions.removeCartItem(position);
    }

    // Method to handle the remove outdated button click
    private void onRemoveOutdatedClicked(ShoppingCartModel model, int position, View v) {
        // Removal goes ahead only for rows marked outdated or restricted; a tap on any other row
        // does nothing.
        if (model.isShowOutDated() || model.isResticted()) {
            cartActions.removeCartItem(position);
        }
    }

    /**
     * The ID must equal one whole entry of the comma-joined acceptorList.
     * Type 1 uses the parent item ID. Other types check ID 0.
     */
    private static void applyGiftCardRestriction(String acceptorList, ShoppingCartModel model) {
        // Types 9 and 2 use the item ID, and type 1 uses the parent item ID.
        int id = 0;

        switch (model.getItemTypeID()) {
            case 9:
                id = model.getItemID();
                break;
            case 2:
                id = model.getItemID();
                break;
            case 1:
                id = model.getParentItemId();
                break;
            default:
                break;
        }
        // The pieces are compared as text with no trimming, so "12, 34" matches 12 but not 34
        // because of the leading space. This method only sets the flag and never clears it.
        if (!Arrays.asList(acceptorList.split(",")).contains(String.valueOf(id))) {
            model.setGiftCardRestricted(Boolean.TRUE);
        }
    }

    /**
     * Clears the promo fields and restores the price from the original promo price. For type 9
     * rows that price is first rebuilt as (subtotal per unit + item discount) × qty, e.g. (8 + 2)
     * × 3 = 30, so it follows the current qty. Other types restore whatever original price they
     * already hold.
     */
    private void resetPromo(int position) {
        items.get(position).setPromoDiscount(null);
        items.get(position).setPromoDiscountName("");
        items.get(position).setPromoDiscountTypeId(0);
        items.get(position).setPromoCodeId(0);
        items.get(position).setItemDiscountAmount(null);

        if (items.get(position).getItemTypeID() == 9) {
            BigDecimal discount = items.get(position).getDiscountOnItem() == null ? new BigDecimal(0) : items.get(position).getDiscountOnItem();
            items.get(position).setOriginalPriceForPromo(items.get(position).getSubTotalPerUnit().add(discount).multiply(new BigDecimal(items.get(position).getQty())));
        }

        // Must follow the rebuild above so that a type 9 row takes the freshly computed value.
        items.get(position).setPrice(items.get(position).getOriginalPriceForPromo());
    }

    /**
     * Stores the given list without flagging anything; applyRestrictions must run afterwards for
     * rows to change.
     */
    public void setRestrictedItems(ArrayList<RestrictedItemModel> restrictedItems) {
        this.restrictedItems = restrictedItems;
    }

    // Marks cart items that are restricted for the current customer type
    public void applyRestrictions() {
        if (restrictedItems != null && restrictedItems.size() != 0) {
            boolean hasRestricted = false;
            // Every row is tested against every restricted entry. A row is flagged when it has no
            // membership, no positive item discount, an ID equal to the entry's item ID, and a
            // stored customer_type_id equal to the entry's restricted type.
            for (ShoppingCartModel item : items) {
                for (RestrictedItemModel ri : restrictedItems) {
                    int memId = item.getCustomerMembershipID() == null ? 0 : item.getCustomerMembershipID();
                    int id = 0;

                    // Types 1 and 9 compare the parent item ID and type 2 the service ID; any
                    // other type compares 0.
                    switch (item.getItemTypeID()) {
                        case 1:
                            id = item.getParentItemId();
                            break;
                        case 2:
                            id = item.getServiceID();
                            break;
                        case 9:
                            id = item.getParentItemId();
                            break;
                        default:
                            break;
                    }

                    if (memId <= 0 && (item.getDiscountOnItem() == null || item.getDiscountOnItem().doubleValue() <= 0) && id == ri.getItemID() &&
                            AppPreferences.getInstance(context).getIntValue("customer_type_id", 0) == ri.getRestrictedCustomerTypeID()) {
                        // This loop only sets the flag, so a row flagged in an earlier pass stays
                        // flagged.
                        item.setResticted(true);
                        hasRestricted = true;
                    }
                }
            }
            // The callback gets true when this pass flagged any row. With no restricted entries,
            // neither the callback nor the redraw happens.
            callback.setSubmitting(hasRestricted);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * promoQty counts the units still to discount, and promoAmt, for the fixed type, the money
     * still to spend; both shrink as rows are taken in list order. For each promo item, every
     * matching row that is not split and has no promo yet takes the promo fields, may be split so
     * that only the covered units stay discounted, and is repriced.
     */
    public void applyPromo(List<ShoppingCartModel> promoItems, int promoQty, BigDecimal promoAmount, int promoType, String promoDiscountName, PromoApplier promoApplier) {
        // Clear previous
        refreshCart(promoApplier);

        // Rows are reloaded from the stored cart that refreshCart may just have saved, not from
        // the current items list. The reloaded rows are merged by promoApplier before matching.
        items = promoApplier.mergeGroupedItems(AppPreferences.getInstance(context).getCartItems());

        BigDecimal promoAmt = promoAmount;

        for (ShoppingCartModel promoItem : promoItems) {
            for (int i = 0; i < items.size(); i++) {
                // Split rows are the remainders that splitItem placed after a promoted part;
                // skipping them keeps the promo off those units.
                if (items.get(i).isSplit()) {
                    continue;
                }

                // Matching stops once promoQty or promoAmt runs out. Rows that already carry a
                // promo keep it.
                if (!isSameItem(promoItem, i) || promoQty <= 0 || promoAmt.compareTo(BigDecimal.ZERO) <= 0 || items.get(i).getPromoDiscount() != null) {// if same item and promo is not applied
                    continue;
                }

                // Unit price comes from the stored original promo price, e.g. 30 over qty 3 gives
                // 10. DECIMAL32 keeps 7 significant digits, so uneven prices round, and a qty of 0
                // makes divide throw.
                BigDecimal originalUnitPrice = items.get(i).getOriginalPriceForPromo().divide(new BigDecimal(items.get(i).getQty()), MathContext.DECIMAL32);

                items.get(i).setPromoDiscountName(promoDiscountName);
                items.get(i).setPromoDiscount(promoApplier.getPromoDetail().getPromoGetDiscountValue());
                items.get(i).setPromoCodeId(promoApplier.getPromoDetail().getPromoCodeID());
                items.get(i).setPromoCodeTypeId(promoApplier.getPromoDetail().getPromoCodeTypeID());
                items.get(i).setPromoDiscountTypeId(promoApplier.getPromoDetail().getPromoGetDiscountTypeID());

                // The qty of promo metadata is lesser than the item qty in the cart
                boolean split = promoItem.getQty() < items.get(i).getQty() && promoItem.getQty() < promoQty;

                // The percent type applies a percentage to the units it covers. The other type
                // spreads a fixed amount across rows.
                if (promoType == AppConstants.DISCOUNT_TYPE_PERCENT) {
                    // Percentage discount
                    if (split || items.get(i).getQty() > promoQty) {
                        // E.g. row qty 5, promoQty 2, promo item qty 4: split is false but 5 > 2,
                        // so the row becomes 2 discounted and 3 plain units. With promo item qty 1
                        // and promoQty 3, split is true and only 1 unit stays discounted.
                        splitItem(i, (split ? promoItem.getQty() : promoQty), originalUnitPrice, promoApplier);
                    }

                    // Apply discount
                    items.get(i).setPrice(DateTimeUtils.applyDiscount(originalUnitPrice.multiply(new BigDecimal(items.get(i).getQty())), promoAmt));
                    // The per-unit discount is the percentage amount of the row's original promo
                    // price, as it stands after any split, divided by the qty and truncated to 2
                    // decimals.
                    items.get(i).setItemDiscountAmount(DateTimeUtils.getPercentageAmount(items.get(i).getOriginalPriceForPromo(), promoAmt).divide(new BigDecimal(items.get(i).getQty()), MathContext.DECIMAL32).setScale(2, RoundingMode.DOWN));
                } else {
                    // For the fixed type, only type 9 rows are split. Other types take the amount
                    // on the whole row.
                    if (items.get(i).getItemTypeID() == 9) {
                        // Check if need to split
                        if (split || (promoQty < items.get(i).getQty() && items.get(i).getQty() > 1)) {
                            splitItem(i, (split ? promoItem.getQty() : promoQty), originalUnitPrice, promoApplier);
                        }
                    }

                    // Apply discount and ensure price is not negative
                    if (promoAmt.compareTo(originalUnitPrice.multiply(new BigDecimal(items.get(i).getQty()))) >= 0) {
                        items.get(i).setPrice(new BigDecimal("0.00"));
                    } else {
                        items.get(i).setPrice((originalUnitPrice.multiply(new BigDecimal(items.get(i).getQty())).subtract(promoAmt)));
                    }
                    // The per-unit discount is promoAmt over qty when the original promo price
                    // covers the amount, otherwise the whole original promo price over qty. Both
                    // are truncated to 2 decimals.
                    items.get(i).setItemDiscountAmount(((items.get(i).getOriginalPriceForPromo()).compareTo(promoAmt) >= 0) ? promoAmt.divide(new BigDecimal(items.get(i).getQty()), MathContext.DECIMAL32).setScale(2, RoundingMode.DOWN) :
                            (items.get(i).getOriginalPriceForPromo()).divide(new BigDecimal(items.get(i).getQty()), MathContext.DECIMAL32).setScale(2, RoundingMode.DOWN));

                    // Spends the amount: 15 against a 20 row leaves 0, while 25 against it leaves
                    // 5 for the next matching row.
                    if ((originalUnitPrice.multiply(new BigDecimal(items.get(i).getQty())).compareTo(promoAmt)) >= 0) {
                        promoAmt = BigDecimal.ZERO;
                    } else {
                        promoAmt = promoAmt.subtract(originalUnitPrice.multiply(new BigDecimal(items.get(i).getQty())));
                    }
                }
                // Units taken are the promo item qty when split was set, otherwise the row's qty
                // after any split. E.g. qty 5 split down to promoQty 2 subtracts 2 and leaves 0.
                promoQty -= (split ? promoItem.getQty() : items.get(i).getQty());
            }
        }

        // Collections.sort is stable, so promoted rows move to the front in ascending discount
        // order and unpromoted rows keep their relative order at the end.
        Collections.sort(items, promoDiscountOrder);

        // The callback is the only output here: this method does not save the promoted rows or
        // redraw the list.
        callback.onCartChanged(items);
    }

    /**
     * Draws one row according to its type. Types 1 and 2 show a date and time with no quantity
     * buttons, and other types show the quantity buttons. Outdated rows show an expiry or benefit
     * message, and a block after the type branches handles rows that are not outdated. Binding
     * also refreshes the shared benefit counters and attaches click listeners.
     */
    @Override
    public void onBindViewHolder(@NonNull CartViewHolder holder, int position) {
        ShoppingCartModel model = items.get(position);

        holder.bind(model);
        holder.priceText.setVisibility(View.VISIBLE);
        holder.priceText.setText(DateTimeUtils.formatCurrencyPrecise(model.getPrice(), context));

        // The counters are rebuilt from the stored cart on each bind, so benefitLimit reflects the
        // last type 9 row bound, e.g. global session 5 with 3 session units in the cart gives 2.
        if (model.getItemTypeID() == 9) {
            if (AppPreferences.getInstance(context).getCartItems() != null) {
                cartItems = AppPreferences.getInstance(context).getCartItems();
                sessionQuantity = 0;

                for (int i = 0; i < cartItems.size(); i++) {
                    if (cartItems.get(i).getRemainingSession() != null && cartItems.get(i).getRemainingSession() != 0) {
                        sessionQuantity += cartItems.get(i).getQty();
                    }
                }

                if (model.getGlobalRemainingSession() != null) {
                    benefitLimit = 0;
                    benefitLimit = model.getGlobalRemainingSession() - sessionQuantity;
                }
            }

            if (model.getProductVariantNames() != null && !model.getProductVariantNames().isEmpty()) {
                holder.variantText.setText(model.getProductVariantNames());
                holder.variantText.setVisibility(View.VISIBLE);
            } else {
                holder.variantText.setVisibility(View.GONE);
            }
        }

        // When the application's isLoaded flag is set, the quantity text takes darkModeTextColor
        // and the icons are tinted white.
        if (ZentadexApplication.isLoaded()) {
            holder.quantityDarkText.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            ImageViewCompat.setImageTintList(holder.deleteButton, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
            ImageViewCompat.setImageTintList(holder.clockIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
            ImageViewCompat.setImageTintList(holder.emailIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
            ImageViewCompat.setImageTintList(holder.calendarIcon, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)));
        }

        holder.nameText.setText(model.getName());

        if (model.getItemTypeID() == 1) {
            holder.addRemoveLayout.setVisibility(View.GONE);
            holder.dateLayout.setVisibility(View.VISIBLE);
            holder.dateText.setText(DateTimeUtils.formatDateWithShortWeekday(model.getClassStartDate()));
            if (!model.isShowOutDated()) {
                // An empty class start time hides only the duration; the outdated layout is then
                // left to the block after the type branches.
                if (model.getClassStartTime().isEmpty()) {
                    holder.durationLayout.setVisibility(View.GONE);
                } else {
                    holder.outdatedLayout.setVisibility(View.GONE);
                    holder.durationLayout.setVisibility(View.VISIBLE);

                    if (model.isDiscountedPrice()) {
                        holder.trainerNameText.setText(model.getMembershipName());
                        holder.trainerLayout.setVisibility(View.VISIBLE);
                        holder.membershipBenefitLayout.setVisibility(View.VISIBLE);

                    } else {
                        holder.trainerLayout.setVisibility(View.GONE);
                        holder.membershipBenefitLayout.setVisibility(View.GONE);
                    }

                    // The time shows on its own when there is no end time or the row hides its
                    // duration online. Otherwise it shows as a start and end range through
                    // class_time_place_holder.
                    if (model.getClassEndTime().isEmpty() || (model.getServiceHideDurationOnline() != null && model.getServiceHideDurationOnline())) {
                        holder.classTimeText.setText(DateTimeUtils.formatTimeWithAmPm(model.getClassStartTime(), context));
                    } else {
                        holder.classTimeText.setText(context.getString(R.string.class_time_place_holder, DateTimeUtils.formatTimeWithAmPm(model.getClassStartTime(), context), DateTimeUtils.formatTimeWithAmPm(model.getClassEndTime(), context)));
                    }
                }
            } else {
                holder.durationLayout.setVisibility(View.GONE);
                holder.outdatedLayout.setVisibility(View.VISIBLE);
                // A plain expiry hides the trainer layout. A benefit error instead shows the
                // membership name in it.
                if (!model.isBenefitError()) {
                    holder.trainerLayout.setVisibility(View.GONE);
                    holder.outdatedText.setText("Item has been expired");
                } else {
                    holder.trainerNameText.setText(model.getMembershipName());
                    holder.outdatedText.setText("Membership benefits are not available or changed");
                }
            }
        } else if (model.getItemTypeID() == 2) {
            // A type 2 row with add-ons gets a new AddOnAdapter on every bind.
            if ((model.getAddOnModelList() != null && !model.getAddOnModelList().isEmpty())) {
                holder.addOnLayout.setVisibility(View.VISIBLE);
                AddOnAdapter addOnAdapter = new AddOnAdapter(model.getAddOnModelList(), context);
                holder.addOnRecycler.setAdapter(addOnAdapter);
            } else {
                holder.addOnLayout.setVisibility(View.GONE);
            }

            holder.addRemoveLayout.setVisibility(View.GONE);
            if (!model.isShowOutDated()) {


                if (model.isDiscountedPrice()) {
                    holder.trainerNameText.setText(model.getMembershipName());
                    holder.trainerLayout.setVisibility(View.VISIBLE);
                    holder.membershipBenefitLayout.setVisibility(View.VISIBLE);

                } else {
                    holder.trainerLayout.setVisibility(View.GONE);
                    holder.membershipBenefitLayout.setVisibility(View.GONE);
                }
                holder.dateLayout.setVisibility(View.VISIBLE);
                holder.dateText.setText(DateTimeUtils.formatDateWithShortWeekday(model.getServiceDate()));
                holder.durationLayout.setVisibility(View.VISIBLE);
                // Type 2 rows also read the class start and end times for their time text.
                if (model.getClassEndTime().isEmpty() || (model.getServiceHideDurationOnline() != null && model.getServiceHideDurationOnline())) {
                    holder.classTimeText.setText(DateTimeUtils.formatTimeWithAmPm(model.getClassStartTime(), context));
                } else {
                    holder.classTimeText.setText(context.getString(R.string.class_time_place_holder, DateTimeUtils.formatTimeWithAmPm(model.getClassStartTime(), context), DateTimeUtils.formatTimeWithAmPm(model.getClassEndTime(), context)));
                }
            } else {
                holder.durationLayout.setVisibility(View.GONE);
                holder.outdatedLayout.setVisibility(View.VISIBLE);
                if (!model.isBenefitError()) {
                    holder.trainerLayout.setVisibility(View.GONE);
                    holder.outdatedText.setText("Item has been expired");
                } else {
                    holder.trainerNameText.setText(model.getMembershipName());
                    holder.outdatedText.setText("Membership benefits are not available or changed");
                }
            }
        } else {
            holder.dateLayout.setVisibility(View.GONE);
            if (model.isDiscountedPrice()) {
                holder.trainerNameText.setText(model.getMembershipName());
                holder.trainerLayout.setVisibility(View.VISIBLE);
            } else {
                holder.trainerLayout.setVisibility(View.GONE);
            }
            holder.membershipBenefitLayout.setVisibility(View.VISIBLE);
            holder.addRemoveLayout.setVisibility(View.VISIBLE);
            // At qty 1 the light set shows the disabled minus drawable, while the dark set uses
            // one drawable for both cases.
            if (model.getQty() == 1) {
                if (!ZentadexApplication.isLoaded()) {
                    holder.decrementButton.setImageResource(R.drawable.group_minus_disabled);
                } else {
                    holder.decrementButton.setImageResource(R.drawable.bg_cart_minus_selector_dark);
                }
            } else {
                if (!ZentadexApplication.isLoaded()) {
                    holder.decrementButton.setImageResource(R.drawable.bg_cart_minus_selector);
                } else {
                    holder.decrementButton.setImageResource(R.drawable.bg_cart_minus_selector_dark);
                }
            }

            if (ZentadexApplication.isLoaded()) {
                holder.incrementButton.setImageResource(R.drawable.bg_cart_plus_selector_dark);
            } else {
                holder.incrementButton.setImageResource(R.drawable.bg_cart_plus_selector);
            }

            // For these types the duration layout stays hidden either way; only the outdated
            // message changes.
            if (model.isShowOutDated()) {
                holder.durationLayout.setVisibility(View.GONE);
                holder.outdatedLayout.setVisibility(View.VISIBLE);
                if (model.isBenefitError()) {
                    holder.outdatedText.setText("Membership benefits are not available or changed");
                } else {
                    holder.outdatedText.setText("Item has been expired");
                }
            } else {
                holder.outdatedLayout.setVisibility(View.GONE);
                holder.durationLayout.setVisibility(View.GONE);
            }
        }

        // Runs after the type branches and sets the outdated layout for every row not marked
        // outdated: a restricted row shows "Unavailable", and any other row has the layout hidden.
        if (!model.isShowOutDated()) {
            if (model.isResticted()) {
                holder.outdatedText.setText("Unavailable");
                holder.outdatedLayout.setVisibility(View.VISIBLE);
            } else {
                holder.outdatedText.setText("Item has been expired");
                holder.outdatedLayout.setVisibility(View.GONE);
            }
        }
        holder.quantityText.setText(String.valueOf(model.getQty()));
        holder.priceText.setVisibility(View.VISIBLE);
        holder.priceText.setText(DateTimeUtils.formatCurrencyPrecise(model.getPrice(), context));
        // Points are reloaded here as well, so they match the last bound row until a tap reloads
        // them for the tapped row.
        currentPoints = items.get(position).getRewardPoints();
        updatePointsPerUnit(items.get(position));
        // Decrement button click listener
        holder.decrementButton.setOnClickListener(v -> decrementQuantity(position, model, holder, v));

        // Increment button click listener
        holder.incrementButton.setOnClickListener(v -> incrementQuantity(position, model, v));

        // Listener for the remove benefit button
        holder.removeBenefitButton.setOnClickListener(v -> onDeleteClicked(model, position, v));

        //Listener for the remove item button
        holder.deleteLayout.setOnClickListener(v -> onRemoveItemClicked(position, v));
        // Each listener captures this bind's position and model, so a tap acts on the values from
        // the row's last bind.
        holder.removeOutdatedButton.setOnClickListener(v -> onRemoveOutdatedClicked(model, position, v));

        // Shows the restricted banner on rows that filterGiftCards flagged.
        if (model.getGiftCardRestricted()) {
            holder.restrictedLayout.setVisibility(View.VISIBLE);
        } else {
            holder.restrictedLayout.setVisibility(View.GONE);
        }

        // A promoted row shows the promo name and the original promo price struck through beside
        // the discounted price.
        if (model.getPromoDiscount() != null) {
            holder.promoNameText.setVisibility(View.VISIBLE);
            holder.promoNameText.setText(model.getPromoDiscountName());
            holder.originalPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPriceText.setVisibility(View.VISIBLE);
            holder.originalPriceText.setText(DateTimeUtils.formatCurrencyPrecise(model.getOriginalPriceForPromo(), context));
        } else {
            holder.promoNameText.setVisibility(View.GONE);
            holder.originalPriceText.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public CartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView attaches row views itself, so the layout is inflated with attachToRoot
        // false.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_list_row, parent, false);
        return new CartViewHolder(view);
    }

    /**
     * The PROMO_CODE promo type leaves the cart untouched. Otherwise, rows without a membership
     * lose their promo, grouped rows are merged, and the result is saved back.
     */
    public void refreshCart(PromoApplier promoApplier) {
        if (promoApplier.getPromoCodeType() != AppConstants.PROMO_CODE) {
            items = AppPreferences.getInstance(context).getCartItems();

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getCustomerMembershipID() == null || items.get(i).getCustomerMembershipID() == 0) {
                    resetPromo(i);
                }
            }

            // Grouped rows are merged after the reset and saved, and applyPromo then reads this
            // saved list back.
            items = promoApplier.mergeGroupedItems(items);

            AppPreferences.getInstance(context).saveCartItems(items);
        }
    }

    /**
     * Flags each current row against the acceptor list and redraws. Flags set earlier stay set.
     */
    public void filterGiftCards(String acceptorList) {
        items.stream().forEach(model -> applyGiftCardRestriction(acceptorList, model));
        notifyDataSetChanged();
    }

    // ViewHolder class
    public class CartViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set by bind. The click listeners use the model captured in onBindViewHolder, not this
         * field.
         */
        ShoppingCartModel model;
        private TextView quantityText, outdatedText;
        private TextView quantityDarkText;
        private TextView nameText, originalPriceText, priceText, trainerNameText, promoNameText;
        private TextView dateText, classTimeText;
        LinearLayout dateLayout, durationLayout, outdatedLayout;
        AppCompatImageView decrementButton;
        AppCompatImageView incrementButton;
        ImageView removeOutdatedButton;
        ImageView deleteButton;
        LinearLayout trainerLayout, addRemoveLayout, membershipBenefitLayout;
        LinearLayout deleteLayout;
        ImageView clockIcon, emailIcon, calendarIcon;
        ImageView removeBenefitButton;
        RelativeLayout restrictedLayout;

        private TextView variantText;
        LinearLayout addOnLayout;
        RecyclerView addOnRecycler;

        /**
         * The CutPasteId suppression covers looking up quantityTxt twice, so quantityText and
         * quantityDarkText hold the same view.
         */
        @SuppressLint("CutPasteId")
        public CartViewHolder(@NonNull View itemView) {
            super(itemView);

            quantityText = itemView.findViewById(R.id.quantityTxt);
            outdatedText = itemView.findViewById(R.id.tvOutDated);
            quantityDarkText = itemView.findViewById(R.id.quantityTxt);
            nameText = itemView.findViewById(R.id.nameCart);
            originalPriceText = itemView.findViewById(R.id.tvOriginalPrice);
            priceText = itemView.findViewById(R.id.tvPrice);
            trainerNameText = itemView.findViewById(R.id.tvTrainerName);
            promoNameText = itemView.findViewById(R.id.tvPromoDiscountName);
            dateText = itemView.findViewById(R.id.dateLabel);
            classTimeText = itemView.findViewById(R.id.tvClassTime);
            dateLayout = itemView.findViewById(R.id.dateLayout);
            durationLayout = itemView.findViewById(R.id.durationLayout);
            outdatedLayout = itemView.findViewById(R.id.outDatedLayout);
            decrementButton = itemView.findViewById(R.id.btnDecrementCart);
            incrementButton = itemView.findViewById(R.id.btnIncrementCart);
            removeOutdatedButton = itemView.findViewById(R.id.removeOutDated);
            deleteButton = itemView.findViewById(R.id.imgDeleteFromCart);
            trainerLayout = itemView.findViewById(R.id.trainerLayout);
            addRemoveLayout = itemView.findViewById(R.id.btnAddRemoveCartLayout);
            membershipBenefitLayout = itemView.findViewById(R.id.membership_benefit_layout);
            deleteLayout = itemView.findViewById(R.id.imgDeleteFromCartLayout);
            clockIcon = itemView.findViewById(R.id.imgClock);
            emailIcon = itemView.findViewById(R.id.imgEmail);
            calendarIcon = itemView.findViewById(R.id.imgCalender);
            removeBenefitButton = itemView.findViewById(R.id.iv_remove_benefit);
            restrictedLayout = itemView.findViewById(R.id.lay_restricted_item);

            variantText = itemView.findViewById(R.id.variantLabel);
            //For add-ons
            addOnLayout = itemView.findViewById(R.id.addOnLayout);
            addOnRecycler = itemView.findViewById(R.id.addOnRecycler);
        }

        public void bind(ShoppingCartModel model) {
            this.model = model;
        }
    }

    // CartCallback interface for communication with the fragment
    public interface CartCallback {
        /**
         * Receives true from applyRestrictions when any row was flagged in that pass.
         */
        void setSubmitting(boolean submitting);

        /**
         * Receives the promoted and sorted rows from applyPromo.
         */
        void onCartChanged(List<ShoppingCartModel> items);
    }
}
