/*
 * Works out whether a loaded promo code applies to a cart, for line-item promos through
 * processItems and for buy-one-get-one (BOGO) promos through processCart, and reports the outcome
 * to the callback passed in. loadPromoDetail must succeed first, because it is the only place
 * promoDetail is set and nearly every other method reads promoDetail. Each run merges grouped
 * lines, filters items by the promo's item criteria, booking window and membership, and checks
 * purchase totals against the promo's inclusive minimum and maximum. When a run ends in an alert,
 * this object is handed to DialogHelper as the listener. onConfirmClick then re-sends the
 * eligibleItems, bogoGetItems and appliedQty left by the last run, so those fields carry state
 * between a run and the user's answer.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;

import com.zentadex.model.CartInterface;
import com.zentadex.model.GenericModel;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.promocode.InvalidPromo;
import com.zentadex.model.promocode.PromoBuyItemCriteriaModel;
import com.zentadex.model.promocode.PromoDetailModel;
import com.zentadex.model.promocode.PromoDetailResponseModel;
import com.zentadex.model.promocode.PromoGetItemCriteriaModel;
import com.zentadex.model.promocode.PromoInterface;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import com.google.gson.reflect.TypeToken;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResultHolder;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import com.google.gson.Gson;

public class PromoApplier implements PromoInterface {
    private Context context;
    PromoInterface callback;
    /**
     * Compared with AppConstants.cartPromoChannel to decide whether grouped lines are merged and
     * whether booking windows are checked.
     */
    int channelType;
    PromoDetailModel promoDetail;
    /**
     * Number of free units granted by the last BOGO round, that is getQty times the multiple
     * tried; onConfirmClick passes it on again.
     */
    int appliedQty = 0;
    /**
     * Set to true once processCart has shown a specific ELIGIBLE or PARTIAL alert, so that
     * dispatchBogo does not add a second INVALID alert; dispatchBogo clears it on its empty path.
     */
    boolean notified = false;
    /**
     * Receives either the loaded PromoDetailModel or an error from loadPromoDetail; observers of
     * this holder learn when the promo is ready.
     */
    public ResultHolder<PromoDetailModel> promoResult = new ResultHolder<>();

    /**
     * Line items without a membership from the last processItems run, kept for onConfirmClick.
     */
    private List<CartInterface> eligibleItems = new ArrayList<>();
    /**
     * Get-side items of the BOGO run; canApplyBogo replaces this list on every call, so the last
     * call before dispatch decides what is sent.
     */
    List<ShoppingCartModel> bogoGetItems = new ArrayList<>();


    /**
     * Orders by unit price ascending, with unit price = price / qty at 7 significant digits; e.g.
     * 25 for 2 (12.5 each) sorts after 30 for 3 (10 each). A line with qty 0 makes the divide
     * throw ArithmeticException.
     */
    Comparator<CartInterface> unitPriceComparator =
            (cartItem1, cartItem2) -> cartItem1.getPrice()
                    .divide(new BigDecimal(cartItem1.getQty()), MathContext.DECIMAL32)
                    .compareTo(
                            cartItem2.getPrice()
                                    .divide(
                                            new BigDecimal(cartItem2.getQty()),
                                            MathContext.DECIMAL32));

    public PromoApplier(Context context, int channelType, PromoInterface callback) {
        this.context = context;
        this.channelType = channelType;
        this.callback = callback;
    }

    /**
     * Sends the items cheapest unit first together with promoDetail when there are some and their
     * summed quantity or price is in range; otherwise shows the INVALID alert and sends an empty
     * list with a null detail. Used by processItems and again by onConfirmClick.
     */
    private void applyItemCriteria(List<CartInterface> eligibleItems) {
        if (!eligibleItems.isEmpty() && meetsCartRequirement(eligibleItems)) {
            callback.applyItemPromo(eligibleItems.stream().sorted(unitPriceComparator).collect(Collectors.toList()), promoDetail);
        } else {
            DialogHelper.showPromoAlert(context, InvalidPromo.INVALID, this);
            callback.applyItemPromo(new ArrayList<>(), null);
        }
    }

    /**
     * Uses up requiredDiscountAmount across the candidates in list order, as units when the
     * requirement type is quantity and as money when it is advanced. Lines that fit whole are
     * zeroed, and the first line that does not fit absorbs the rest. Candidates are changed in
     * place. Example with quantity: amount 5 over qty 3 then qty 4 zeroes the first, leaves the
     * second at qty 2, and returns only that second line.
     */
    private List<ShoppingCartModel> allocateDiscountItems(List<ShoppingCartModel> candidates, BigDecimal requiredDiscountAmount) {
        BigDecimal discountAmount = requiredDiscountAmount;
        for (int i = 0; i < candidates.size(); i++) {
            if (discountAmount.compareTo(BigDecimal.ZERO) > 0) {
                ShoppingCartModel currentItem = candidates.get(i);
                // Unit price comes from the original promo price, so the reduced price below stays
                // consistent even after earlier changes to getPrice.
                BigDecimal itemUnitPrice = currentItem.getOriginalPriceForPromo().divide(new BigDecimal(currentItem.getQty()), MathContext.DECIMAL32);
               /* Quantity */
                if (new BigDecimal(currentItem.getQty()).compareTo(discountAmount) <= 0 && promoDetail.getPromoPurchaseRequirementTypeID() == AppConstants.REQUIREMENT_TYPE_QUANTITY ||
                        /* Advanced */ currentItem.getPrice().compareTo(discountAmount) <= 0 && promoDetail.getPromoPurchaseRequirementTypeID() == AppConstants.levelAdvanced) {
                    /* current item is all free */
                    discountAmount = discountAmount.subtract(promoDetail.getPromoPurchaseRequirementTypeID() == AppConstants.REQUIREMENT_TYPE_QUANTITY ? new BigDecimal(currentItem.getQty()) : currentItem.getPrice());
                    currentItem.setQty(0);
                    currentItem.setPrice(BigDecimal.ZERO);
                } else { /* 1 item is enough to allocate all discounted amount to this item */
                    // For quantity the remaining amount is truncated to whole units; otherwise
                    // calcItemsNeeded rounds up, e.g. 25 against a line of 3 for 30 needs 3 units.
                    int qtyNeeded = promoDetail.getPromoPurchaseRequirementTypeID() == AppConstants.REQUIREMENT_TYPE_QUANTITY ? discountAmount.intValue() : calcItemsNeeded(discountAmount, currentItem.getOriginalPriceForPromo(), new BigDecimal(currentItem.getQty()));
                    currentItem.setQty(currentItem.getQty() - qtyNeeded);
                    currentItem.setPrice(itemUnitPrice.multiply(new BigDecimal(currentItem.getQty())));
                    discountAmount = BigDecimal.ZERO;
                }
            }
        }
        // Drops lines that were fully used, so callers only see what is still left.
        return candidates.stream().filter(this::hasPositiveRequirement).collect(Collectors.toList());
    }

    /**
     * Checks whether requiredQty free units can be taken from getItems while the buy side still
     * reaches requiredAmount. It first tries the get items as given; if that fails, it takes the
     * required amount off the dearest buy lines and retries with the leftovers of lines that are
     * both buy and get items. Buy items are only handled as Gson copies, so the caller's buyItems
     * are left unchanged. this.bogoGetItems is overwritten as a side effect.
     */
    private boolean canApplyBogo(int requiredQty, BigDecimal requiredAmount, List<ShoppingCartModel> buyItems, List<ShoppingCartModel> getItems) {
        List<ShoppingCartModel> buyItemsCart = deepCopyCart(buyItems);
        // Holds the caller's own instances, so that they can later be removed from the get set and
        // replaced by reduced copies.
        HashSet<ShoppingCartModel> originalBuyTemsSource = new HashSet<>(buyItems);
        Set<ShoppingCartModel> buyItemsSource = new LinkedHashSet<>(deepCopyCart(buyItems));
        Set<ShoppingCartModel> getItemsSource = new LinkedHashSet<>(getItems);
        boolean isValidBogo = false;
        // Buy copies sorted dearest unit first; computeDiscount works on this sorted copy and
        // lowers it in place.
        buyItemsCart = buyItemsCart.stream().sorted((x2, x1) -> x1.getPrice().divide(new BigDecimal(x1.getQty()), MathContext.DECIMAL32).compareTo(x2.getPrice().divide(new BigDecimal(x2.getQty()), MathContext.DECIMAL32))).collect(Collectors.toList());
        this.bogoGetItems = getItemsSource.stream().sorted(unitPriceComparator).collect(Collectors.toList());
        // The first attempt needs enough get units in total and a remaining buy requirement of at
        // least requiredAmount after the free units are taken out.
        if (this.bogoGetItems.stream().map(ShoppingCartModel::getQty).reduce(0, Integer::sum) >= requiredQty && computeDiscount(requiredQty, this.bogoGetItems, buyItemsCart).compareTo(requiredAmount) >= 0) {
            isValidBogo = true;
        }

        if (!isValidBogo) {
            // buy items that are also get items are moved to the end, keeping the copied instances
            Set<ShoppingCartModel> commonItems = new LinkedHashSet<>(buyItemsSource);
            commonItems.retainAll(getItemsSource);
            buyItemsSource.removeAll(getItemsSource);
            buyItemsSource.addAll(commonItems);
            // Dearest unit first. Stream sorting is stable, so the move to the end above only
            // orders lines that have equal unit prices.
            LinkedHashSet<ShoppingCartModel> fromSet = buyItemsSource.stream().sorted((x1, x2) -> x2.getPrice().divide(new BigDecimal(x2.getQty()), MathContext.DECIMAL32).compareTo(x1.getPrice().divide(new BigDecimal(x1.getQty()), MathContext.DECIMAL32))).collect(Collectors.toCollection(LinkedHashSet::new));

            // allcoate get qty to discount amount
            List<ShoppingCartModel> allocateItems = allocateDiscountItems(new ArrayList<>(fromSet), requiredAmount);

            // Keeps only leftovers that equal a get item; the next two steps swap the caller's
            // instances for these reduced copies.
            allocateItems.retainAll(getItemsSource);
            getItemsSource.removeAll(originalBuyTemsSource);
            getItemsSource.addAll(allocateItems);
            getItemsSource.stream().sorted(unitPriceComparator);
            getItemsSource = getItemsSource.stream().sorted(unitPriceComparator).collect(Collectors.toCollection(LinkedHashSet::new));
            // A fresh copy of buyItems is passed, since computeDiscount lowers its quantities and
            // prices in place.
            if (getItemsSource.stream().map(ShoppingCartModel::getQty).reduce(0, Integer::sum) >= requiredQty && computeDiscount(requiredQty, getItemsSource.stream().collect(Collectors.toList()), deepCopyCart(buyItems)).compareTo(requiredAmount) >= 0) {
                isValidBogo = true;

            }

            // The regrouped list is kept only when it passes; otherwise the field keeps the sorted
            // list from the first attempt.
            if (isValidBogo)
                this.bogoGetItems = getItemsSource.stream().collect(Collectors.toList());
        }
        return isValidBogo;
    }

    /**
     * Sums quantity or price, as the requirement type selects, and checks the sum against the
     * purchase range.
     */
    private boolean meetsCartRequirement(List<CartInterface> cart) {
        BigDecimal total = cart.stream().map(this::requirementValue).reduce(BigDecimal.ZERO, BigDecimal::add);
        return isWithinPurchaseRange(total);
    }

    private boolean meetsShoppingCartRequirement(List<ShoppingCartModel> cart) {
        BigDecimal total = cart.stream().map(this::requirementValueOf).reduce(BigDecimal.ZERO, BigDecimal::add);
        return isWithinPurchaseRange(total);
    }

    /**
     * The BOGO buy side passes only when it holds every required buy id (if the promo demands all
     * of them) and its total is in range. The cart argument is not read.
     */
    private boolean meetsBogoCriteria(List<ShoppingCartModel> bogoBuyItems, List<ShoppingCartModel> cart) {
        boolean isValid = true;
        if (!promoDetail.getBogoPromoCode().getDiscountedItemsIncludeInBOGOBuyCriteria()) {
            // Membership lines count towards the buy side only when the promo allows discounted
            // items in the buy criteria.
            bogoBuyItems = bogoBuyItems.stream().filter(PromoApplier::hasNoMembershipModel)
                    .collect(Collectors.toList());
        }
        if (promoDetail.getBogoPromoCode().getMustContainsAllIBuytemsInCart()) {
            // Each required id must equal the id of one of the buy items.
            Set<String> cartIds = bogoBuyItems.stream().map(this::buyItemKey).collect(Collectors.toSet());
            for (PromoBuyItemCriteriaModel p : promoDetail.getBogoPromoCode().getPromoBuyItemCriteria()) {
                if (!cartIds.contains(p.getItemID().toString())) {
                    isValid = false;
                    return isValid;
                }
            }
        }
        return meetsShoppingCartRequirement(bogoBuyItems);
    }

    /**
     * A non-empty list is sent as a new list together with promoDetail and qty. An empty list
     * shows the INVALID alert unless a specific alert was already shown, clears notified, and
     * sends an empty list, a null detail and 0.
     */
    private void dispatchBogo(List<ShoppingCartModel> lastGoodBogo, int qty) {
        if (!lastGoodBogo.isEmpty()) {
            callback.applyBOGOPromo(lastGoodBogo.stream().collect(Collectors.toList()), promoDetail, qty);
        } else {
            if (!notified)
                DialogHelper.showPromoAlert(context, InvalidPromo.INVALID, this);
            notified = false;
            callback.applyBOGOPromo(new ArrayList<>(), null, 0);
        }
    }

    /**
     * Sets both the current and the original promo price to unitPrice × qty, so it must be called
     * after the quantity is final.
     */
    public void setUnitPrice(CartInterface c, BigDecimal unitPrice) {
        c.setPrice(unitPrice.multiply(new BigDecimal(c.getQty())));
        c.setOriginalPriceForPromo(unitPrice.multiply(new BigDecimal(c.getQty())));

    }

    /**
     * Merges type-9 lines that share an (itemID, membership id) key into one line with the summed
     * quantity; every other line passes through unchanged. Example: two lines of item 5 without a
     * membership, with qty 2 and 3, become one line of qty 5 priced at unit × 5.
     */
    public List<ShoppingCartModel> mergeGroupedItems(List<ShoppingCartModel> cart) {
        Map<Pair<Integer, Integer>, ShoppingCartModel> groupedPrice = new HashMap<>();
        // Duplicates are removed through this iterator, so the caller's list loses them too, and
        // the first line of each key has its quantity raised in place.
        Iterator<ShoppingCartModel> li = cart.listIterator();
        List<ShoppingCartModel> mergedGroupItems = new ArrayList<>();
        while (li.hasNext()) {
            ShoppingCartModel c = li.next();
            if (c.getItemTypeID() == 9) {
                // The unit price is read from each line as it is visited, so the last line of a
                // group sets the group's price.
                BigDecimal unitPrice = c.getSubTotalPerUnit();
                if (!groupedPrice.containsKey(new Pair<>(c.getItemID(), getMembershipId(c)))) {
                    groupedPrice.put(new Pair<>(c.getItemID(), getMembershipId(c)), c);
                } else {
                    groupedPrice.get(new Pair<>(c.getItemID(), getMembershipId(c))).setQty(groupedPrice.get(new Pair<>(c.getItemID(), getMembershipId(c))).getQty() + c.getQty());
                    li.remove();
                }
                // Applied after each line, including the first, so a single line is repriced from
                // its own per-unit subtotal as well.
                setUnitPrice(groupedPrice.get(new Pair<>(c.getItemID(), getMembershipId(c))), unitPrice);
            } else
                mergedGroupItems.add(c);

        }
        groupedPrice.values().stream().forEach(PromoApplier::clearSplit);
        // Merged groups follow the other lines, in HashMap iteration order.
        mergedGroupItems.addAll(groupedPrice.values());
        return mergedGroupItems;
    }

    /**
     * Evaluates a BOGO promo. It builds buy and get lists from the merged cart, then tries the
     * largest multiple of the minimum purchase the buy side covers, capped by the per-cart limit,
     * and steps down one multiple at a time until a round fits. Membership-held get items are
     * tried separately, to tell the user when the promo would apply only with them.
     */
    public void processCart(List<ShoppingCartModel> carts) {
        /* Sales Promo BOGO */
        notified = false;
        bogoGetItems = new ArrayList<>();
        appliedQty = 0;
        List<ShoppingCartModel> cart = mergeGroupedItems(carts);
        List<ShoppingCartModel> bogobuyItems
                = new ArrayList<>(cart.stream()
                .filter(this::isBuyItem)
                .collect(Collectors.toList()));
        bogoGetItems.addAll(cart.stream()
                .filter(this::isGetItem)
                .collect(Collectors.toList()));
        bogoGetItems = bogoGetItems.stream().filter(PromoApplier::hasPositivePrice).collect(Collectors.toList());
        // Booking windows are checked only when the promo's booking criteria are not public;
        // bookableGetItems still includes membership lines, for the comparisons below.
        List<ShoppingCartModel> bookableGetItems = (promoDetail.getPromoBookingCriteriaTypeID() != AppConstants.visibilityPublic)
                ? filterBookable(bogoGetItems) : bogoGetItems;
        bogoGetItems = bookableGetItems.stream().filter(PromoApplier::isNonMember).collect(Collectors.toList());
        bogoGetItems = bogoGetItems.stream().sorted(unitPriceComparator).collect(Collectors.toList());
        if (!promoDetail.getBogoPromoCode().getDiscountedItemsIncludeInBOGOBuyCriteria()) {
            bogobuyItems = bogobuyItems.stream().filter(PromoApplier::isNonMemberItem)
                    .collect(Collectors.toList());
        }
        // Buy criteria that fail end the run with an empty dispatch, which shows the INVALID
        // alert.
        if (!meetsBogoCriteria(bogobuyItems, cart)) {
            dispatchBogo(new ArrayList<>(), 0);
            return;
        } else if (bogoGetItems.stream().map(ShoppingCartModel::getQty).reduce(0, Integer::sum) >= promoDetail.getBogoPromoCode().getbOGOGetQty()) {
            // Truncated multiple, e.g. a buy quantity of 5 against a minimum of 2 gives 2.5, so 2.
            // If the capped value is 0 or less, the loop does not run and the callback is not
            // called.
            int pot = computeRequiredMultiples(bogobuyItems).intValue();
            pot = Math.min(pot, promoDetail.getBogoPromoCode().getLimitUsageToOneCart());
            int lastGetMatched = 0;
            while (pot > 0) {
                // Example: pot 2, minimum 2 and getQty 1 require a buy amount of 4 and 2 free
                // units.
                BigDecimal buyPotAmount = new BigDecimal(pot).multiply(promoDetail.getPurchaseMinimumRequirement());
                appliedQty = promoDetail.getBogoPromoCode().getbOGOGetQty() * pot;

                // Fresh copies each round, since earlier rounds may have replaced or changed these
                // lists.
                List<ShoppingCartModel> bogobuyItemsCopy = deepCopyCart(bogobuyItems);
                List<ShoppingCartModel> bogoGetItemsCopy = deepCopyCart(bogoGetItems);
                // check whether the promo would apply if the membership items were included
                if (bookableGetItems.stream().map(ShoppingCartModel::getQty).reduce(0, Integer::sum) > bogoGetItems.stream().map(ShoppingCartModel::getQty).reduce(0, Integer::sum) && canApplyBogo(appliedQty, buyPotAmount, bogobuyItemsCopy, bookableGetItems)) {
                    lastGetMatched = appliedQty;
                }
                boolean isBogoMet = canApplyBogo(appliedQty, buyPotAmount, bogobuyItemsCopy, bogoGetItemsCopy);
                // lastGetMatched is 0 or equal to the appliedQty of this or an earlier round, and
                // appliedQty falls as pot falls.
                if (lastGetMatched >= appliedQty && pot == 1 && !isBogoMet) {

                    notified = true;
                    DialogHelper.showPromoAlert(context, InvalidPromo.ELIGIBLE, this);
                    callback.applyBOGOPromo(new ArrayList<>(), null, 0);
                    break;
                }

                // Fits without membership items, but only at a smaller multiple than with them, so
                // a PARTIAL alert lets the user decide.
                if (lastGetMatched > appliedQty && isBogoMet) {
                    notified = true;
                    DialogHelper.showPromoAlert(context, InvalidPromo.PARTIAL, this);
                    callback.applyBOGOPromo(new ArrayList<>(), null, 0);
                    break;
                }

                if (isBogoMet) {
                    // Sends the list chosen by the canApplyBogo call just above.
                    dispatchBogo(bogoGetItems, appliedQty);
                    break;
                } else if (--pot == 0) {
                    dispatchBogo(new ArrayList<>(), 0);
                }
            }
        } else if (bookableGetItems.stream().map(ShoppingCartModel::getQty).reduce(0, Integer::sum) >= promoDetail.getBogoPromoCode().getbOGOGetQty()) {
            notified = true;
            DialogHelper.showPromoAlert(context, InvalidPromo.ELIGIBLE, this);
            dispatchBogo(new ArrayList<>(), 0);
        } else {
            dispatchBogo(new ArrayList<>(), 0);
        }
    }

    /**
     * Evaluates a line-item promo over cart.getItem() cast to CartInterface. Lines are merged only
     * on the cart channel, which also changes the model's own list.
     */
    public void processItems(GenericModel cart
    ) {
        /* Line Items Promo Code */
        List<CartInterface> items = (List) cart.getItem();
        items = (channelType == AppConstants.cartPromoChannel)
                ? (List) mergeGroupedItems((List) cart.getItem()) : items;

        items = items.stream().filter(this::isLineGetItem).collect(Collectors.toList());
        if (channelType == AppConstants.cartPromoChannel && promoDetail.getPromoBookingCriteriaTypeID() != AppConstants.visibilityPublic) {
            items = items.stream().filter(this::isBookable).collect(Collectors.toList());
        }

        this.eligibleItems = items.stream().filter(PromoApplier::hasNoMembershipCi).collect(Collectors.toList());
        // Four conditions must all hold: non-member quantity is under the per-cart limit,
        // membership lines add quantity, there are items, and all items together meet the range.
        // Then the user is alerted instead of the promo being applied. PARTIAL means non-members
        // alone would also pass the range check; ELIGIBLE means they would not.
        if (eligibleItems.stream().map(PromoApplier::getCartQty).reduce(0, Integer::sum) < promoDetail.getLineItemPromoCode().getLimitUsageToOneCart() && items.stream().map(PromoApplier::getCartQtyForSum).reduce(0, Integer::sum) > eligibleItems.stream().map(PromoApplier::getCartQtyForLimit).reduce(0, Integer::sum) && items.size() > 0 && meetsCartRequirement(items)) {
            DialogHelper.showPromoAlert(context, (!eligibleItems.isEmpty() && meetsCartRequirement(eligibleItems)) ? InvalidPromo.PARTIAL : InvalidPromo.ELIGIBLE, this);
            callback.applyItemPromo(new ArrayList<>(), null);
        } else {
            applyItemCriteria(eligibleItems);
        }
    }

    /**
     * Returns total minus the discount, never below 0.00, and records the discount actually used,
     * capped at total. Example: total 50 and discount 60 record 50 and return 0.00; discount 20
     * records 20 and returns 30.
     */
    public BigDecimal calculateDiscount(BigDecimal total, BigDecimal discountedAmount, BigDecimal prodcut
    ) {
        if (AppConstants.savePromoModel != null)
            AppConstants.savePromoModel.setDiscountAmount((total.compareTo(discountedAmount) >= 0) ? discountedAmount : total);
        return (discountedAmount.compareTo(total) > 0) ? new BigDecimal("0.00") : total.subtract(discountedAmount);
    }

    /**
     * A sale promo applies to retail only when the flag allows it and the total is in range. On
     * the cart channel with non-public booking criteria, every type 1 or 2 line must also fall in
     * its booking window; type 1 uses class date and time and type 2 uses service date and time.
     */
    public boolean isRetailEligible(GenericModel cart, BigDecimal total) {
        if (!promoDetail.getSalePromoCode().getPromoApplyOnRetail()) return false;
        if (channelType == AppConstants.cartPromoChannel && promoDetail.getPromoBookingCriteriaTypeID() != AppConstants.visibilityPublic) {
            List<ShoppingCartModel> goodItems = new ArrayList<>();
            goodItems.addAll((List) cart.getItem());
            goodItems = goodItems.stream().filter(PromoApplier::isProductOrService).collect(Collectors.toList());
            for (ShoppingCartModel model : goodItems) {
                if (model.getItemTypeID() == 1) {
                    if (!isWithinBookingWindow(model.getClassStartDate(), model.getClassStartTime(), model.getItemTypeID()))
                        return false;
                } else {
                    if (!isWithinBookingWindow(model.getServiceDate(), model.getServiceStartTime(), model.getItemTypeID()))
                        return false;
                }
            }
        }
        return isWithinPurchaseRange(total);
    }

    @SuppressLint("CheckResult")
    public void loadPromoDetail(String promoCode) {
        // Company and branch codes come from preferences, defaulting to empty. The request runs on
        // the IO scheduler and its result is handled on the main thread.
        ApiClient.getInstance().applyPromo(AppPreferences.getInstance(context).getString("company_code", ""), (AppPreferences.getInstance(context).getString("branch_code", "")), promoCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<PromoDetailResponseModel>() {
                    @Override
                    protected void onFailure(String message, int statusCode) {
                        // A null message is replaced with a generic text, so observers always
                        // receive a message.
                        promoResult.setError(new Throwable(message == null ? "Something went wrong." : message));
                    }

                    @Override
                    protected void onSuccess(PromoDetailResponseModel response) {
                        // Only a non-null result with message code 200 or 1 counts as success, and
                        // only then is promoDetail set.
                        if (response.getResult() != null && (response.getMessageCode() == 200 || response.getMessageCode() == 1)) {
                            promoDetail = response.getResult();
                            promoResult.setSuccess(response.getResult());
                        } else {
                            promoResult.setError(new Throwable(response.getMessageText() != null ? response.getMessageText() : "Something went wrong."));
                        }
                    }
                });
    }

    /**
     * Maps null to 0, so lines with no membership and lines with membership id 0 share a merge
     * key.
     */
    public Integer getMembershipId(CartInterface cartItem) {
        return (cartItem.getCustomerMembershipID() == null) ? 0 : cartItem.getCustomerMembershipID();
    }

    public PromoDetailModel getPromoDetail() {
        return this.promoDetail;
    }

    /**
     * Reads promoDetail, so it needs loadPromoDetail to have succeeded.
     */
    public int getPromoCodeType() {

        return promoDetail.getPromoCodeTypeID();
    }

    /**
     * Both bounds are inclusive and a null bound is ignored, so with both null every total passes.
     * Example: min 10 and max 100 accept 100 but reject 100.01.
     */
    private boolean isWithinPurchaseRange(BigDecimal total) {
        boolean isValid = true;
        if (promoDetail.getPurchaseMinimumRequirement() == null || promoDetail.getPurchaseMaximumRequirement() == null) {
            if (promoDetail.getPurchaseMaximumRequirement() != null) {
                isValid = total.compareTo(promoDetail.getPurchaseMaximumRequirement()) <= 0;
            } else if (promoDetail.getPurchaseMinimumRequirement() != null) {
                isValid = total.compareTo(promoDetail.getPurchaseMinimumRequirement()) >= 0;
            }
        } else {
            boolean inMinRange = total.compareTo(promoDetail.getPurchaseMinimumRequirement()) >= 0;
            boolean inMaxRange = total.compareTo(promoDetail.getPurchaseMaximumRequirement()) <= 0;
            isValid = inMinRange && inMaxRange;
        }
        return isValid;
    }

    /**
     * Comma-joined ids of the buy criteria, split again by matchesBuyCriteria.
     */
    private String buyItemIds() {
        return promoDetail.getBogoPromoCode().getPromoBuyItemCriteria().stream().map(PromoApplier::buyCriteriaId).collect(Collectors.joining(","));
    }

    private String getItemIds() {
        return promoDetail.getBogoPromoCode().getPromoGetItemCriteria().stream().map(PromoApplier::getCriteriaId).collect(Collectors.joining(","));
    }

    private String lineGetItemIds() {
        return promoDetail.getLineItemPromoCode().getPromoGetItemCriteria().stream().map(PromoApplier::lineGetCriteriaId)
                .collect(Collectors.joining(","));

    }

    private List<ShoppingCartModel> filterBookable(List<ShoppingCartModel> items) {
        return items.stream().filter(this::isBookableItem).collect(Collectors.toList());
    }

    /**
     * Round-trips the list through Gson JSON, so callers get new instances they can change without
     * touching the originals.
     */
    private List<ShoppingCartModel> deepCopyCart(List<ShoppingCartModel> items) {
        String json = new Gson().toJson(items);
        return new Gson().fromJson(json,
                new TypeToken<List<ShoppingCartModel>>() {
                }.getType());
    }

    /**
     * Under the recurrenceWeekly classification the key is the item id, or the parent item id for
     * type 1 lines; otherwise it is the category id. It must equal one listed id exactly as a
     * string, so with "4,17" the key 17 matches and 1 does not.
     */
    private boolean matchesBuyCriteria(String ids, CartInterface c) {
        return Arrays.asList(ids.split(",")).contains(String.valueOf(
                (promoDetail.getBogoPromoCode().getBuyPromoItemClassificationTypeID() == AppConstants.recurrenceWeekly ? (c.getItemTypeID() == 1 ? c.getParentItemId() : c.getItemID()) : c.getItemCategoryID())));
    }

    private boolean matchesBogoGetCriteria(String ids, CartInterface c) {
        return Arrays.asList(ids.split(",")).contains(String.valueOf(
                (promoDetail.getBogoPromoCode().getGetPromoItemClassificationTypeID() == AppConstants.recurrenceWeekly ? (c.getItemTypeID() == 1 ? c.getParentItemId() : c.getItemID()) : c.getItemCategoryID())));
    }

    private boolean matchesLineGetCriteria(String ids, CartInterface c) {
        return Arrays.asList(ids.split(",")).contains(String.valueOf(
                (promoDetail.getLineItemPromoCode().getGetPromoItemClassificationTypeID() == AppConstants.recurrenceWeekly ? (c.getItemTypeID() == 1 ? c.getParentItemId() : c.getItemID()) : c.getItemCategoryID())));
    }

    /**
     * Returns the buy-side quantity or price left after taking getReq free units out of buy lines
     * with the same UUID; canApplyBogo compares it with the required amount. Example with
     * quantity: getReq 1, get line A of qty 3, buy lines A of qty 3 and B of qty 2 leave A at 2,
     * so 4 is returned. buyItems is changed in place.
     */
    private BigDecimal computeDiscount(int getReq, List<ShoppingCartModel> getItems, List<ShoppingCartModel> buyItems) {
        int reqQty = getReq;
        // Starting price of the free units, counted only over get lines that also appear among the
        // buy lines.
        BigDecimal terminalDiscountedAmount = sumPriceForQty(getReq, getItems, buyItems);
        for (int i = 0; i < getItems.size(); i++) {
            if (reqQty > 0) {
                ShoppingCartModel cg = getItems.get(i);
                int availableDiscountIndex = IntStream.range(0, buyItems.size())
                        .filter(ind -> hasSameUuid(buyItems, cg, ind)).findFirst().orElse(-1);
                if (availableDiscountIndex > -1) {
                    // The whole remainder comes off one line only if that line holds more than the
                    // remainder, checked for quantity when the type is quantity and for price when
                    // it is advanced.
                    if ((/* Quantity */(buyItems.get(availableDiscountIndex).getQty() > reqQty && getItems.get(i).getQty() > reqQty) ||
                            promoDetail.getPromoPurchaseRequirementTypeID() != AppConstants.REQUIREMENT_TYPE_QUANTITY)
                            && (/* Advanced */(buyItems.get(availableDiscountIndex).getPrice().compareTo(terminalDiscountedAmount) > 0 && getItems.get(i).getPrice().compareTo(terminalDiscountedAmount) > 0) ||
                            promoDetail.getPromoPurchaseRequirementTypeID() != AppConstants.levelAdvanced)) {
                        buyItems.get(availableDiscountIndex).setQty(buyItems.get(availableDiscountIndex).getQty() - reqQty);
                        buyItems.get(availableDiscountIndex).setPrice(buyItems.get(availableDiscountIndex).getPrice().subtract(terminalDiscountedAmount));
                        terminalDiscountedAmount = BigDecimal.ZERO;
                        reqQty = 0;
                    } else {
                        // Otherwise the whole get line is taken and the rest is carried on to the
                        // next get line.
                        reqQty -= getItems.get(i).getQty();
                        terminalDiscountedAmount = terminalDiscountedAmount.subtract(buyItems.get(availableDiscountIndex).getPrice());
                        buyItems.get(availableDiscountIndex).setQty(buyItems.get(availableDiscountIndex).getQty() - getItems.get(i).getQty());
                        buyItems.get(availableDiscountIndex).setPrice(buyItems.get(availableDiscountIndex).getPrice().subtract(getItems.get(i).getPrice()));
                    }
                }
            }
        }
        return buyItems.stream().
                map(this::requirementAmount)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /**
     * Tells how many times the buy side covers the minimum requirement, at 7 significant digits;
     * processCart truncates the result.
     */
    private BigDecimal computeRequiredMultiples(List<ShoppingCartModel> cart) {
        BigDecimal total = cart.stream().map(this::requirementAmountOf)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        return total.divide(promoDetail.getPurchaseMinimumRequirement(), MathContext.DECIMAL32);
    }

    private boolean isBuyItem(ShoppingCartModel c) {
        return matchesBuyCriteria(buyItemIds(), c);
    }

    private boolean isGetItem(ShoppingCartModel c) {
        return matchesBogoGetCriteria(getItemIds(), c);
    }

    private boolean isLineGetItem(CartInterface c) {
        return matchesLineGetCriteria(lineGetItemIds(), c);
    }

    /**
     * Type 9 lines always count as bookable; other lines must pass the booking window check on
     * their class or service date.
     */
    private boolean isBookable(CartInterface userCartItem) {
        return userCartItem.getItemTypeID() == 9 || ((userCartItem.getItemTypeID() == 1)
                ? isWithinBookingWindow(userCartItem.getClassStartDate(), userCartItem.getClassStartTime(), userCartItem.getItemTypeID())
                : isWithinBookingWindow(userCartItem.getServiceDate(), userCartItem.getServiceStartTime(), userCartItem.getItemTypeID()));
    }

    /**
     * Type 2 dates are reformatted from the ISO date format to the ISO date-time format first.
     * Members visibility uses the booking date range. Otherwise the duration type (47, 46 or any
     * other) selects the flags and limits used, and the offset is tested only while the current
     * zoned time is before the adjusted date; after it the item stays valid.
     */
    private boolean isWithinBookingWindow(String date, String time, int itemType) {
        String dateTimeStr=date;
        if(itemType==2)
            dateTimeStr = DateTimeUtils.reformatDate(date, AppConstants.isoDateFormat,
                    AppConstants.dateTimeIsoFormat);
        boolean isValid = true;
        if (promoDetail.getPromoBookingCriteriaTypeID() == AppConstants.visibilityMembers) {
            isValid = DateTimeUtils.isDateInRange(promoDetail.getBookingDateRangeFrom(), promoDetail.getBookingDateRangeTo(), dateTimeStr);
        } else {
            int offset = 0;
            switch (promoDetail.getBookingDurationTypeID()) {
                case 47:
                    Date daysAdj = DateTimeUtils.getAdjustedDate(dateTimeStr, 0, time, false, false, true, (promoDetail.getPromoBookingCriteriaTypeID() == AppConstants.visibilityPrivate), this.context);
                    if (DateTimeUtils.getCurrentTimeInZone(this.context).before(daysAdj)) {
                        offset = DateTimeUtils.updateMinutesAndFlags(dateTimeStr, promoDetail.getBookingDurationValue(), time, false, false, true, (promoDetail.getPromoBookingCriteriaTypeID() == AppConstants.visibilityPrivate), this.context);
                        // Under private, a negative offset fails; under hidden, offset + 1 above
                        // the duration value fails.
                        if ((offset < 0 && promoDetail.getPromoBookingCriteriaTypeID() == AppConstants.visibilityPrivate) || ((offset + 1 > promoDetail.getBookingDurationValue()) && promoDetail.getPromoBookingCriteriaTypeID() == AppConstants.visibilityHidden)) {
                            isValid = false;
                        }
                    }
                    break;
                case 46:
                    Date hoursAdj = DateTimeUtils.getAdjustedDate(dateTimeStr, 0, time, false, true, false, (promoDetail.getPromoBookingCriteriaTypeID() == AppConstants.visibilityPrivate), this.context);
                    if (DateTimeUtils.getCurrentTimeInZone(this.context).before(hoursAdj)) {
                        offset = DateTimeUtils.updateMinutesAndFlags(dateTimeStr, promoDetail.getBookingDurationValue(), time, false, true, false, (promoDetail.getPromoBookingCriteriaTypeID() == AppConstants.visibilityPrivate), this.context);
                        // Under private, a negative offset fails; under hidden, an offset above
                        // the duration value × 60 fails.
                        if ((offset < 0 && promoDetail.getPromoBookingCriteriaTypeID() == AppConstants.visibilityPrivate) || (offset > promoDetail.getBookingDurationValue() * 60 && promoDetail.getPromoBookingCriteriaTypeID() == AppConstants.visibilityHidden)) {
                            isValid = false;
                        }
                    }
                    break;
                default:
                    Date weeksAdj = DateTimeUtils.getAdjustedDate(dateTimeStr, 0, time, false, true, false, (promoDetail.getPromoBookingCriteriaTypeID() == AppConstants.visibilityPrivate), this.context);
                    if (DateTimeUtils.getCurrentTimeInZone(this.context).before(weeksAdj)) {
                        offset = DateTimeUtils.updateMinutesAndFlags(dateTimeStr, promoDetail.getBookingDurationValue(), time, true, false, false, (promoDetail.getPromoBookingCriteriaTypeID() == AppConstants.visibilityPrivate), this.context);
                        if (offset < 0) {
                            isValid = false;
                        }
                    }
                    break;
            }
        }
        return isValid;
    }

    private static void clearSplit(ShoppingCartModel p) {
        p.setSplit(false);
    }

    /**
     * Quantity types need units left; any other type needs a price above zero.
     */
    private boolean hasPositiveRequirement(ShoppingCartModel c) {
        return promoDetail.getPromoPurchaseRequirementTypeID() == AppConstants.REQUIREMENT_TYPE_QUANTITY ? c.getQty() > 0 : c.getPrice().compareTo(BigDecimal.ZERO) > 0;
    }

    private BigDecimal requirementValue(CartInterface c) {
        return promoDetail.getPromoPurchaseRequirementTypeID() == AppConstants.REQUIREMENT_TYPE_QUANTITY ? new BigDecimal(c.getQty()) : c.getPrice();

    }

    private BigDecimal requirementValueOf(ShoppingCartModel c) {
        return promoDetail.getPromoPurchaseRequirementTypeID() == AppConstants.REQUIREMENT_TYPE_QUANTITY ? new BigDecimal(c.getQty()) : c.getPrice();

    }

    private static boolean hasNoMembershipModel(ShoppingCartModel shoppingCartModel) {
        return (shoppingCartModel.getCustomerMembershipID() == null) || shoppingCartModel.getCustomerMembershipID() == 0;
    }

    /**
     * Builds the same key as matchesBuyCriteria, so it can be compared with the ids of the buy
     * criteria.
     */
    private String buyItemKey(ShoppingCartModel c) {
        return String.valueOf(
                (promoDetail.getBogoPromoCode().getBuyPromoItemClassificationTypeID() == AppConstants.recurrenceWeekly
                        ? c.getItemTypeID() == 1 ? c.getParentItemId() : c.getItemID() :
                        c.getItemCategoryID()));
    }

    /**
     * Uses Objects.equals, so two null UUIDs count as the same.
     */
    private static boolean hasSameUuid(List<ShoppingCartModel> items, ShoppingCartModel cb, int ind) {
        return Objects.equals(items.get(ind).getUUID(), cb.getUUID());
    }

    private BigDecimal requirementAmount(ShoppingCartModel c) {
        return promoDetail.getPromoPurchaseRequirementTypeID() == AppConstants.REQUIREMENT_TYPE_QUANTITY
                ? new BigDecimal(c.getQty())
                : c.getPrice();
    }

    private BigDecimal requirementAmountOf(ShoppingCartModel c) {
        return promoDetail.getPromoPurchaseRequirementTypeID() == AppConstants.REQUIREMENT_TYPE_QUANTITY
                ? new BigDecimal(c.getQty())
                : c.getPrice();
    }

    private boolean isBookableItem(ShoppingCartModel i) {
        return i.getItemTypeID() == 9 || ((i.getItemTypeID() == 1)
                ? isWithinBookingWindow(i.getClassStartDate(), i.getClassStartTime(), i.getItemTypeID())
                : isWithinBookingWindow(i.getServiceDate(), i.getServiceStartTime(), i.getItemTypeID()));
    }

    /**
     * Only types 1 and 2 carry booking dates for isRetailEligible.
     */
    private static boolean isProductOrService(ShoppingCartModel m) {
        return m.getItemTypeID() == 1 || m.getItemTypeID() == 2;
    }

    private static boolean hasNoMembershipCi(CartInterface ci) {
        return (ci.getCustomerMembershipID() == null) || ci.getCustomerMembershipID() == 0;
    }

    private static boolean isNonMember(ShoppingCartModel i) {
        return i.getCustomerMembershipID() == null || i.getCustomerMembershipID() == 0;
    }

    private static boolean isNonMemberItem(ShoppingCartModel i) {
        return i.getCustomerMembershipID() == null || i.getCustomerMembershipID() == 0;
    }

    private static boolean hasPositivePrice(ShoppingCartModel c) {
        return c.getPrice().compareTo(BigDecimal.ZERO) > 0;
    }

    private static String buyCriteriaId(PromoBuyItemCriteriaModel p) {
        return p.getItemID().toString();
    }

    private static String getCriteriaId(PromoGetItemCriteriaModel p) {
        return p.getItemID().toString();
    }

    private static String lineGetCriteriaId(PromoGetItemCriteriaModel p) {
        return p.getItemID().toString();
    }

    private static Integer getCartQty(CartInterface cartInterface) {
        return cartInterface.getQty();
    }

    private static Integer getCartQtyForSum(CartInterface ci) {
        return ci.getQty();
    }

    private static Integer getCartQtyForLimit(CartInterface ci) {
        return ci.getQty();
    }

    /**
     * Returns discount × (qty / price), rounded up to whole units. Example: 25 × (3 / 30) = 2.5,
     * so 3. A zero price throws ArithmeticException.
     */
    public int calcItemsNeeded(BigDecimal discountedAmount, BigDecimal price, BigDecimal qty) {
        return discountedAmount.multiply(qty.divide(price, MathContext.DECIMAL32)).setScale(0, RoundingMode.CEILING).intValue();
    }

    /**
     * Adds the prices of the first qty units over items that are also in matching, on a copy so
     * that the callers' lists stay as they are. Units taken from earlier lines are counted
     * towards qty.
     */
    public BigDecimal sumPriceForQty(int qty, List<ShoppingCartModel> items, List<ShoppingCartModel> matching) {
        BigDecimal resultPrice = BigDecimal.ZERO;
        List<ShoppingCartModel> itemsCopy = deepCopyCart(items);
        // Keeps only the copies that equal an element of matching.
        itemsCopy.retainAll(matching);
        int used = 0;
        for (int i = 0; i < itemsCopy.size(); i++) {
            BigDecimal unitPrice = itemsCopy.get(i).getOriginalPriceForPromo().divide(new BigDecimal(itemsCopy.get(i).getQty()), MathContext.DECIMAL32);
            // A line with fewer units than still needed adds its whole current price; otherwise
            // only the needed units are priced from the original price. Example: qty 3 over lines
            // of 2 for 20 and 4 for 40 gives 20 + 10 = 30.
            if ((qty - used) > itemsCopy.get(i).getQty()) {
                resultPrice = resultPrice.add(itemsCopy.get(i).getPrice());
                used += itemsCopy.get(i).getQty();
                if (used >= qty) {
                    return resultPrice;
                }
                continue;
            }
            resultPrice = resultPrice.add(unitPrice.multiply(new BigDecimal(qty - used)));
            return resultPrice;
        }
        return resultPrice;
    }

    /**
     * Re-sends the outcome of the last run when the user confirms an alert: the stored eligible
     * items for item promos, and the stored BOGO get list and quantity for other promos.
     */
    @Override
    public void onConfirmClick() {
        if (promoDetail.getPromoCodeTypeID() == AppConstants.PROMO_TYPE_ITEM) {
            applyItemCriteria(eligibleItems);
        } else
            dispatchBogo(this.bogoGetItems, appliedQty);
    }
}
