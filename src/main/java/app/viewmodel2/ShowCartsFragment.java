/*
 * Shows the shopping cart stored in app preferences and computes its subtotal, tax, promo
 * discount, reward points and an optional part-payment amount, then hands the payable total to the
 * checkout screen. On the first view creation it fetches restricted items from the API. Success
 * and failure both post a delayed showCartContents, which runs populateCart and wires the checkout
 * button and promo views. Every cart change saves the list back to preferences, clears items,
 * reruns populateCart and re-applies appliedPromo when one is set. Promo codes go through
 * PromoApplier: loadPromoDetail results arrive on promoResult and pass through onPromoResult to
 * applyPromoResult. On destroy, the indexes of changed items are pushed to a shared subject.
 */
package app.viewmodel2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.CheckOutPersonInfoActivity;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.CartInterface;
import com.zentadex.model.GenericModel;
import com.zentadex.model.RestrictedItemModel;
import com.zentadex.model.RestrictedItemResponseModel;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.StateData;
import com.zentadex.model.promocode.InvalidPromo;
import com.zentadex.model.promocode.PromoDetailModel;
import com.zentadex.model.promocode.PromoInterface;
import com.zentadex.model.promocode.SavePromoModel;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.DialogHelper;
import app.util.PointsCalculator;
import app.util.DateTimeUtils;
import app.util.SessionState;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.CartAdapter;

import app.databinding.CheckoutFormBinding3;

import app.api.ApiCallback;

import app.api.ApiClient;

import app.promo.PromoApplier;

/**
 * CheckResult is suppressed because the value returned by subscribeWith in loadRestrictedItems is
 * not stored.
 */
@SuppressLint("CheckResult")
public class ShowCartsFragment extends Fragment implements CartAdapter.CartCallback, PromoInterface {
    /**
     * Rebuilt on every populateCart call that finds items for the current branch, so clearPromo,
     * applyPromoResult and the broadcast receiver need populateCart to have run at least once.
     */
    CartAdapter cartAdapter;
    /**
     * Elapsed-realtime stamp of the last accepted checkout tap; starting at 0 lets the first tap
     * through.
     */
    private long lastClickTime = 0;
    /**
     * Collects indexes passed to updateCartItem, applyItemDiscount and removeCartItem, duplicates
     * included, and is published once in onDestroy.
     */
    private List<Integer> changedItemIndexes = new ArrayList<>();
    /**
     * Payable total after promo and tax, floored to two decimals in populateCart; sent to checkout
     * when the full-payment option is selected.
     */
    BigDecimal grandTotal=new BigDecimal("0.0");
    /**
     * Share of grandTotal due now when the part-payment radio is checked; refreshed by
     * calculatePartAmount and applyPartPayment.
     */
    private BigDecimal partPaymentAmount =new BigDecimal("0.0");
    /**
     * Read from PointsCalculator on each view creation; gates the visibility of the reward-points
     * row.
     */
    private boolean rewardsEnabled=true;
    CheckoutFormBinding3 binding;
    /**
     * Makes the entry animations in populateCart run only once per fragment instance, not on every
     * recalculation.
     */
    private boolean animated;
    /**
     * Set through setSubmitting; while true, a checkout tap only shakes the info card instead of
     * proceeding.
     */
    private boolean errorShown;
    PointsCalculator rewardCalculator;
    private Context ctx;
    /**
     * Filled from the API response only when its message code is positive, then handed to each new
     * adapter.
     */
    ArrayList<RestrictedItemModel> restrictedItems=new ArrayList<>();
    /**
     * Becomes true once the restricted_items broadcast is handled; after that clearGiftCardFlags
     * leaves the stored flags alone.
     */
    private boolean restrictedItemsLoaded=false;
    private PromoApplier promoManager;
    /**
     * Order-level discount amount used by calculateDiscount and calculateTaxShare; reset to zero
     * by clearPromo.
     */
    private BigDecimal promoDiscount=new BigDecimal("0.00");
    BigDecimal subtotal=new BigDecimal("0.0");
    /**
     * Non-zero only for percentage promos; updateDiscount uses it to recompute promoDiscount
     * against each new subtotal.
     */
    BigDecimal promoDiscountPercent=new BigDecimal("0.0");
    /**
     * Set in onResume when the activity reports that checkout was opened; read in onStop.
     */
    private boolean shouldRefreshMain=false;
    /**
     * Promo currently in force; each cart mutation re-applies it because populateCart rebuilds
     * totals from stored prices only.
     */
    PromoDetailModel appliedPromo;
    /**
     * Rows shown by the adapter, limited to the current branch. populateCart only appends, so
     * every caller clears it first.
     */
    private List<ShoppingCartModel> items =new ArrayList<>();
    private BroadcastReceiver broadcastReceiver;
    /**
     * Replaces the stored entry at pos, while index is what gets recorded as changed. pos must be
     * a valid position in the stored list, because List.set on a missing position throws.
     */
    public void updateCartItem(ShoppingCartModel model, int index,int pos) {
        List<ShoppingCartModel>arr =new ArrayList<>();
        if(AppPreferences.getInstance(ctx).getShoppingCartList()!=null) {
            arr = AppPreferences.getInstance(ctx).getShoppingCartList();
        }
        arr.set(pos,model);
        AppPreferences.getInstance(ctx).saveShoppingCartList(arr);
        // Cleared before populateCart, since populateCart appends to items rather than replacing
        // them.
        items.clear();
        if(arr.size()>0) {
            changedItemIndexes.add(index);
            items.clear();
            populateCart(arr);
            // Re-applied after the rebuild so the promo discount matches the new subtotal.
            if(appliedPromo!=null) {
                applyPromoResult(appliedPromo);
            }
        }
    }

    /**
     * True disables the checkout button and shows the info card, which hides itself after 3
     * seconds. The button and errorShown stay as set until a later call with false.
     */
    @Override
    public void setSubmitting(boolean value) {
        errorShown =value;
        if(value)
        {
            binding.actionButton.setEnabled(false);
            binding.actionButton.setClickable(false);
            binding.infoCard.setVisibility(View.VISIBLE);
            // The no-argument Handler posts to the looper of the calling thread, here the main
            // thread.
            new Handler().postDelayed(this::hideErrorView,3000);
        }
        else
        {
            binding.actionButton.setEnabled(true);
            binding.actionButton.setClickable(true);
            binding.infoCard.setVisibility(View.GONE);
        }
    }

    /**
     * An empty match list triggers the info icon, which setupPromoViews wires to
     * onPromoClearClick, so the promo is cleared instead of applied.
     */
    @Override
    public void applyBOGOPromo(List<CartInterface> items, PromoDetailModel promoDetail, int freeItemId) {
        if(items.isEmpty())
        {
            binding.infoIcon.performClick();
            return;
        }
        // applyPromoToCart runs first, storing the code and setting appliedPromo before the
        // adapter applies the free-item discount.
        cartAdapter.applyPromo(applyPromoToCart(items,promoDetail),freeItemId,promoDetail.getPromoGetDiscountValue(),promoDetail.getPromoGetDiscountTypeID(),
                promoDetail.getPromoCode(),promoManager);
    }

    /**
     * Same flow as applyBOGOPromo, except the one-cart usage limit of the line-item promo is
     * passed to the adapter.
     */
    @Override
    public void applyItemPromo(List<CartInterface> items, PromoDetailModel promoDetail) {
        if(items.isEmpty())
        {
            binding.infoIcon.performClick();
            return;
        }
        cartAdapter.applyPromo(applyPromoToCart(items,promoDetail),promoDetail.getLineItemPromoCode().
                getLimitUsageToOneCart(),promoDetail.getPromoGetDiscountValue(),promoDetail.getPromoGetDiscountTypeID(),
                promoDetail.getPromoCode(),promoManager);
    }


    /**
     * Saves the adapter's list, then reloads it from preferences, so the displayed rows match what
     * was stored.
     */
    @Override
    public void onCartChanged(List<ShoppingCartModel> cartList) {
        AppPreferences.getInstance(ctx).saveShoppingCartList(cartList);
        items.clear();
        populateCart(AppPreferences.getInstance(ctx).getShoppingCartList());
    }

    /**
     * Removes a per-item discount from a cart line. Flags and membership id are reset. Service
     * items (type 2) return to their original price. Other types fold the discount back into price
     * and unit subtotal. A discount of zero or less falls back to getItemDiscountAmountIfZero, and
     * a null value is treated as zero.
     */
    public void applyItemDiscount(ShoppingCartModel model, int index) {
        model.setDiscountedPrice(false);
        model.setCustomerMembershipID(0);
        model.setFree(false);
        BigDecimal itemDiscount = model.getDiscountOnItem()==null?
                new BigDecimal(0.00):model.getDiscountOnItem();
        BigDecimal itemDiscountIfZero = model.getItemDiscountAmountIfZero()==null?
                new BigDecimal(0.00):model.getItemDiscountAmountIfZero();
        // Type 2 restores the original price as is, without multiplying by quantity.
        if(model.getItemTypeID()==2)
        {
            model.setPrice(model.getOriginalPrice());
            model.setOriginalPriceForPromo(model.getOriginalPrice());
        }
        else {
            if (itemDiscount.compareTo(BigDecimal.ZERO) <= 0) {
                itemDiscount=itemDiscountIfZero;
            }
            // The per-unit discount is added back and the result is multiplied by quantity. For
            // example, unit 8.00 plus discount 2.00 with quantity 3 gives 30.00. A null price
            // or per-unit subtotal falls back to zero only through this check.
            model.setPrice((model.getPrice() == null || model.getSubTotalPerUnit() == null ? new BigDecimal("0.00") : model.getSubTotalPerUnit())
                    .add(itemDiscount).multiply(new BigDecimal(model.getQty())));
            // The unit subtotal is updated only after this line, so the promo base price uses the
            // same old unit value as the price just set.
            model.setOriginalPriceForPromo((model.getPrice() == null || model.getSubTotalPerUnit() == null ? new BigDecimal("0.00") : model.getSubTotalPerUnit())
            .add(itemDiscount).multiply(new BigDecimal(model.getQty())));
            model.setSubTotalPerUnit((model.getPrice() == null || model.getSubTotalPerUnit() == null ? new BigDecimal("0.00") : model.getSubTotalPerUnit()).add(itemDiscount));

        }
        // The discount is cleared once it has been folded into price and unit subtotal.
        model.setDiscountOnItem(BigDecimal.ZERO);
        List<ShoppingCartModel> arr=AppPreferences.getInstance(ctx).getShoppingCartList();
        // Removing at index and appending moves the edited item to the end of the stored list.
        arr.remove(index);
            arr.add(model);
        AppPreferences.getInstance(ctx).saveShoppingCartList(arr);
        items.clear();
        changedItemIndexes.add(index);
        if(arr.size()>0) {
            items.clear();
            populateCart(arr);
            if(appliedPromo!=null) {
                applyPromoResult(appliedPromo);
            }
        }
        else
        {
            binding.actionButton.setEnabled(false);
            binding.actionButton.setClickable(false);
            showEmptyCart();
        }
    }

    /**
     * Deletes the entry at index from the stored list, rebuilds the totals and confirms with a
     * snackbar. Any exception, including the cast of ctx to MainActivity, is printed and
     * swallowed.
     */
    public void removeCartItem(int index) {
        try {
            List<ShoppingCartModel> arr=AppPreferences.getInstance(ctx).getShoppingCartList();
            arr.remove(index);
            AppPreferences.getInstance(ctx).saveShoppingCartList(arr);
            items.clear();
            changedItemIndexes.add(index);
            if(arr.size()>0)
            {
                items.clear();
                populateCart(arr);
                if(appliedPromo!=null) {
                    applyPromoResult(appliedPromo);
                }
            }
            else
            {
                // Removing the last item leaves the screen before the totals are reset to the
                // empty state.
                requireActivity().onBackPressed();
                binding.actionButton.setEnabled(false);
                binding.actionButton.setClickable(false);
                showEmptyCart();
            }
            // ctx must be a MainActivity, because its coordinator layout hosts the snackbar.
            DialogHelper.showCoordinatedSnackbar(((MainActivity)ctx).getCoordinatorLayout(),"Item removed from cart",ctx);

        }catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * ctx is kept for every preference, resource and activity call. Several methods cast it to
     * MainActivity, so the fragment must be hosted by one.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.ctx = context;
    }

    /**
     * The dark theme is set on the activity before any view is inflated. rewardCalculator is
     * created here because both onCreateView and populateCart use it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(ctx);
        if (ZentadexApplication.isLoaded())
            requireActivity().setTheme(R.style.AppDarkTheme);
        rewardCalculator = new PointsCalculator();
        // Needed so the menu callbacks below run for this fragment.
        setHasOptionsMenu(true);
        animated =false;
    }

    /**
     * Hides the activity's filter, add-to-cart and search items while the cart is shown.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        ((MainActivity)ctx).getFilterItem().setVisible(false);
        ((MainActivity)ctx).getAddToCartItem().setVisible(false);
        ((MainActivity)ctx).getSearchItem().setVisible(false);
    }

    /**
     * The binding is kept across view recreation. Inflation and the restricted-items fetch happen
     * only on the first call, and later calls return the same root. With a non-empty stored cart,
     * a loading bar replaces the scroll view until showCartContents runs.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if(binding==null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_show_carts, container, false);
            if(AppPreferences.getInstance(ctx).getShoppingCartList()!=null &&
                    AppPreferences.getInstance(ctx).getShoppingCartList().size()>0) {
                binding.loadingBar.setVisibility(View.VISIBLE);
                binding.scrollView.setVisibility(View.GONE);
                restrictedItems= new ArrayList<>();
                // Stale gift-card flags are cleared before the restricted list is requested.
                clearGiftCardFlags();
                loadRestrictedItems();
                binding.titleText.setText(AppPreferences.getInstance(ctx).
                        getString("branch_name", ""));
                binding.expressRadio.setChecked(true);
                // grandTotal is still its initial zero here; populateCart sets the real value
                // later.
                binding.deliveryText.setText(DateTimeUtils.formatCurrency(grandTotal,ctx));

            }
            else
                showEmptyCart();
        }
        // The first view creation builds PromoApplier, and setupPromoViews observes it later.
        // Later view creations observe promoResult again with the new view lifecycle owner.
        if(promoManager==null)
            promoManager = new PromoApplier(ctx,AppConstants.cartPromoChannel,this);
        else
            promoManager.promoResult.observe(getViewLifecycleOwner(),this::onPromoResult);
        Animation shake = AnimationUtils.loadAnimation(ctx, R.anim.shake_error);
        binding.infoCard.startAnimation(shake);
         if(ZentadexApplication.isLoaded())
         {
            binding.shippingIcon.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.cart_empty_dark));
            binding.extraLayout.setBackgroundColor(ContextCompat.getColor(ctx,R.color.card_grey));
            binding.contentLayout.setBackground(ContextCompat.getDrawable(ctx,R.color.card_grey));
         }
         else
         {
            binding.progressLayout.setBackground(ContextCompat.getDrawable(ctx,R.color.background_color));
         }
        // Resets a shared flag each time the cart view is created.
        AppConstants.isCvvRequired=false;
        binding.setLifecycleOwner(this);
        // The promo layout visibility set below is overridden in populateCart, which also requires
        // at least one reward point.
        rewardsEnabled= rewardCalculator.canUseRewards(ctx);
        if(ZentadexApplication.isLoaded())
        {
            binding.stateText.setTextColor(ContextCompat.getColor(ctx,R.color.darkModeTextColor));
            binding.phoneLabelText.setTextColor(ContextCompat.getColor(ctx,R.color.darkModeTextColor));
        }
        if(rewardsEnabled)
        {
            binding.promoLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            binding.promoLayout.setVisibility(View.GONE);
        }
        // Tapping the option card dismisses the info card.
        binding.optionCard.setOnClickListener(this::onCloseClick);
        // Flags cart items whose id is missing from the received list as restricted for gift cards
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("restricted_items")) {
                    restrictedItemsLoaded =true;
                    String restrictedItemsAr=intent.getStringExtra("restrictedList");
                    // The adapter is updated directly. The stored list is only saved below and not
                    // repopulated.
                    cartAdapter.filterGiftCards(restrictedItemsAr);
                    List<ShoppingCartModel>arr=AppPreferences.getInstance(ctx).getShoppingCartList();
                    arr.stream().forEach(a-> {
                        int id=0;
                                switch (a.getItemTypeID())
                                {
                                    case 1:
                                        id =a.getParentItemId();
                                        break;
                                    case 2:
                                    case 9:
                                        id=a.getItemID();
                                        break;
                                }
                                // The id must equal one whole entry of the comma-joined list.
                                if(!Arrays.asList(restrictedItemsAr.split(",")).contains(String.valueOf(id)))
                                {
                                    a.setGiftCardRestricted(true);
                                }
                    });
                    AppPreferences.getInstance(ctx).saveShoppingCartList(arr);
                }
            }
        };
        // The receiver is registered on each view creation and unregistered in onDestroyView. It is
        // not exported, so only this app can send it.
        requireActivity().registerReceiver(broadcastReceiver,new IntentFilter("restricted_items"),
                Context.RECEIVER_NOT_EXPORTED);
        return binding.getRoot();
    }

    /**
     * Zeroes every total, shows the empty-cart layout and hides the others. It also drops the
     * session counters and the stored promo code from preferences, so the next cart starts without
     * a promo.
     */
    private void showEmptyCart() {
        if(cartAdapter!=null)
            cartAdapter.notifyDataSetChanged();
        binding.cityText.setText(DateTimeUtils.formatCurrency(new BigDecimal("0.0"),ctx));
        binding.totalText.setText(DateTimeUtils.formatCurrency(new BigDecimal("0.0"),ctx));
        binding.zipText.setText(DateTimeUtils.formatCurrency(new BigDecimal("0.0"),ctx));
        binding.countryText.setText(DateTimeUtils.formatCurrency(new BigDecimal("0.0"),ctx));
        binding.notesText.setText("Earn 0 points");
        binding.extraLayout.setVisibility(View.GONE);
        binding.notesCard.setVisibility(View.GONE);
        binding.shippingLayout.setVisibility(View.VISIBLE);
        binding.giftCard.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.GONE);
        binding.headerCard.setVisibility(View.GONE);
        AppPreferences.getInstance(ctx).remove("global_sessions-remaining");
        AppPreferences.getInstance(ctx).remove("global_sessions_consumed");
        AppPreferences.getInstance(ZentadexApplication.getAppContext()).remove("promoCodeText");
    }

    /**
     * Click handler for the option card; only hides the info card.
     */
    private void onCloseClick(View view) {
       binding.infoCard.setVisibility(View.GONE);
    }

    /**
     * Runs 3 seconds after setSubmitting(true). It hides only the card, not the disabled button
     * state.
     */
    private void hideErrorView() {
        binding.infoCard.setVisibility(View.GONE);
    }

    /**
     * Computes the part amount without updating any text. With 25 and a grandTotal of 80.00:
     * 25/100 = 0.25, times 80.00 = 20.00.
     */
    private void calculatePartAmount(BigDecimal amount)
    {
        partPaymentAmount=amount.divide(new BigDecimal(100),MathContext.DECIMAL32).multiply
                (grandTotal).setScale(2, RoundingMode.HALF_UP);
    }
    /**
     * The result is stored as the item's outdated flag, so true means booking has closed. Without
     * start and end times, only the start date is checked. Otherwise the book-before offset is
     * measured to the end or start time, and a result of zero or less counts as closed. Both time
     * strings must be non-null.
     */
    private boolean isWithinBookingWindow(ShoppingCartModel model) {

        boolean isMinutes = false, isHours = false, isDays = false;
        if(model.getClassStartTime().isEmpty()&&model.getClassEndTime().isEmpty())
        {
            return DateTimeUtils.isPastDate(model.getClassStartDate(), ctx);
        }
        else {

            // The duration type decides the unit of the book-before value
            switch (model.getBookBeforeDurationTypeId()) {

                case 10:
                case 20:
                    isHours = true;
                    break;

                case 11:
                case 19:
                    isDays = true;
                    break;

                default:
                    isMinutes = true;
                    break;

            }
            String time;
            // Some classes stop taking bookings before their end time rather than their start
            // time.
            if(model.isBookingClosesBeforeEndTime())
            {
                time = model.getClassEndTime();
            }
            else
            {
                time = model.getClassStartTime();
            }
            int dd = DateTimeUtils.getMinutesUntil(ctx,model.getBookBefore(),
                    model.getClassStartDate(),time, isMinutes, isHours, isDays);
            // Logs the computed offset under the BUFFER tag.
            Log.d("BUFFER",dd+"");
            if (dd > 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * true selects part payment: it checks the standard radio and recomputes partPaymentAmount.
     * false selects the full total. The selected row is made non-clickable, and the other row
     * stays clickable.
     */
    private void selectPaymentMode(boolean mode, BigDecimal amount)
    {
        if (mode) {
            binding.couponLayout.setClickable(false);
            binding.discountLayout.setClickable(true);
            binding.phoneLabelText.setTextColor(getResources().getColor(R.color.text_green));
            binding.editIcon.setImageResource(R.drawable.ic_checked1);
            // Resolves the theme's text-color attribute, so the unselected label follows light or
            // dark mode.
            binding.stateText.setTextColor(getResources().getColor(DateTimeUtils.getThemeAttributeResourceId(ctx,R.attr.textColor)));
            binding.deleteIcon.setImageResource(R.drawable.bg_circle_uncheck);
            binding.expressRadio.setChecked(false);
            binding.standardRadio.setChecked(true);
            applyPartPayment(amount);
        } else {
            binding.couponLayout.setClickable(true);
            binding.discountLayout.setClickable(false);
            binding.stateText.setTextColor(getResources().getColor(R.color.text_green));
            binding.deleteIcon.setImageResource(R.drawable.ic_checked1);
            binding.phoneLabelText.setTextColor(getResources().getColor(DateTimeUtils.getThemeAttributeResourceId(ctx,R.attr.textColor)));
            binding.editIcon.setImageResource(R.drawable.bg_circle_uncheck);
            binding.expressRadio.setChecked(true);
            binding.standardRadio.setChecked(false);
            showTotalDue();
        }
    }
    /**
     * Shows the part-payment rows and computes the amount. It displays the amount for whichever
     * radio is checked, then replaces the click and check listeners so they capture this
     * percentage.
     */
    private void setPartPaymentOption(final BigDecimal paymentPercentage) {
        showPartPaymentOptions();
        calculatePartAmount(paymentPercentage);
        if (binding.standardRadio.isChecked())
            applyPartPayment(paymentPercentage);
        else if (binding.expressRadio.isChecked()) {
            showTotalDue();
        }
        // The discount row chooses full payment and the coupon row chooses part payment; each
        // click also moves the radio check.
        binding.discountLayout.setOnClickListener((view)-> selectPaymentMode(false,paymentPercentage));
        binding.couponLayout.setOnClickListener((view)-> selectPaymentMode(true,paymentPercentage));
        // Changing the radio also swaps the button drawables so the checked state stays visible.
        binding.deliveryGroup.setOnCheckedChangeListener((group,checkedId)->{
           if (checkedId == R.id.radioPayPartPayment) {
                binding.expressRadio.setButtonDrawable(R.drawable.ic_uncheck);
                binding.standardRadio.setButtonDrawable(R.drawable.ic_checked1);
                applyPartPayment(paymentPercentage);
            } else if (checkedId == R.id.radioPayTotalDue) {
                binding.standardRadio.setButtonDrawable(R.drawable.ic_uncheck);
                binding.expressRadio.setButtonDrawable(R.drawable.ic_checked1);
                showTotalDue();
            }
        });
    }
    /**
     * Logged-in users need both AllowPartPayment and cust_part_allowed and use user_part_percent.
     * Guests need AllowPartPayment and use part__percent. A percentage equal to 100 hides the
     * options, because the part would equal the total. The stored percentage must parse as a
     * number, since new BigDecimal throws NumberFormatException otherwise.
     */
    private void setupPartPayment() {
        BigDecimal paymentPercentage;
        if (AppPreferences.getInstance(ctx).getBoolean("logedin", false)) {
            if (AppPreferences.getInstance(ctx).getBoolean("AllowPartPayment", false)) {
                if(AppPreferences.getInstance(ctx).getBoolean("cust_part_allowed", false))
                {
                    paymentPercentage =  new BigDecimal(AppPreferences.getInstance(ctx).getString("user_part_percent", ""));
                    if(paymentPercentage.compareTo(new BigDecimal(100))!=0)
                    {
                        setPartPaymentOption(paymentPercentage);
                    }
                    else {
                        hidePartPaymentOptions();
                    }
                }
                else {
                    hidePartPaymentOptions();
                }
            }
            else {
                hidePartPaymentOptions();
            }
        } else {
            // The guest path runs the same steps as setPartPaymentOption, using the guest
            // percentage.
            if (AppPreferences.getInstance(ctx).getBoolean("AllowPartPayment", false)) {
                paymentPercentage = new BigDecimal(AppPreferences.getInstance(ctx).getString("part__percent", ""));
                if(paymentPercentage.compareTo(new BigDecimal(100))!=0)
                {
                    showPartPaymentOptions();
                    calculatePartAmount(paymentPercentage);
                    if (binding.standardRadio.isChecked())
                        applyPartPayment(paymentPercentage);
                    else if (binding.expressRadio.isChecked())
                        showTotalDue();
                    binding.discountLayout.setOnClickListener((view)-> selectPaymentMode(false,paymentPercentage));
                    binding.couponLayout.setOnClickListener((view)-> selectPaymentMode(true,paymentPercentage));
                    binding.deliveryGroup.setOnCheckedChangeListener((group,checkedId)->{
                        if (checkedId == R.id.radioPayPartPayment) {
                            binding.expressRadio.setButtonDrawable(R.drawable.ic_uncheck);
                            binding.standardRadio.setButtonDrawable(R.drawable.ic_checked1);
                            applyPartPayment(paymentPercentage);
                        } else if (checkedId == R.id.radioPayTotalDue) {
                            binding.standardRadio.setButtonDrawable(R.drawable.ic_uncheck);
                            binding.expressRadio.setButtonDrawable(R.drawable.ic_checked1);
                            showTotalDue();
                        }
                    });
                }
                else {
                    hidePartPaymentOptions();
                }
            } else
                hidePartPaymentOptions();
        }
    }

    /**
     * Blocks checkout while any listed item is outdated or has a benefit error. Otherwise it opens
     * the person-info screen with calculatedTotal set to the part amount or the full total. For a
     * grandTotal of 80.00 the extra is the string "80.00".
     */
    private void proceedToCheckout() {
        // The button is disabled before the tap guard. A tap rejected by the guard enables it
        // again.
        binding.actionButton.setClickable(false);
        binding.actionButton.setEnabled(false);
        // Ignore repeated taps within two seconds
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000){
            binding.actionButton.setClickable(true);
            binding.actionButton.setEnabled(true);
            return;
        }
        // Only accepted taps update the stamp, so the two-second window counts from the last tap
        // that went through.
        lastClickTime = SystemClock.elapsedRealtime();
       boolean allItemsValid = true;
        for(ShoppingCartModel cartModel:items)
        {
            if(cartModel.isShowOutDated() || cartModel.isBenefitError())
            {
                allItemsValid = false;
                break;
            }
        }
        // The button is enabled again before the next screen starts, so it works on return.
        if(allItemsValid) {
            Intent intent = new Intent(ctx, CheckOutPersonInfoActivity.class);
            intent.putExtra("calculatedTotal", String.valueOf(binding.standardRadio.isChecked() ? partPaymentAmount : grandTotal));
            binding.actionButton.setClickable(true);
            binding.actionButton.setEnabled(true);
            startActivity(intent);
        }
        else
        {
            binding.actionButton.setClickable(true);
            binding.actionButton.setEnabled(true);
            DialogHelper.showThemedSnackbarShort(((MainActivity)ctx).getCoordinatorLayout(),
                    "Please remove outdated "+AppConstants.navClasses+"/"+
                    AppConstants.navServices+" from cart");
        }
    }
    /**
     * Stores and displays the part amount. DECIMAL32 keeps seven significant digits in the
     * division. For example, 40 percent of 59.99 is 0.4 times 59.99 = 23.996, which rounds half-up
     * to 24.00.
     */
    private void applyPartPayment(BigDecimal percent) {
        partPaymentAmount = percent.divide(new BigDecimal(100), MathContext.DECIMAL32).multiply(grandTotal).setScale(2,RoundingMode.HALF_UP);
        binding.deliveryText.setText(DateTimeUtils.formatCurrency(partPaymentAmount,ctx));
    }

    /**
     * Shows the full payable total in the amount field.
     */
    private void showTotalDue() {
        binding.deliveryText.setText(DateTimeUtils.formatCurrency(grandTotal,ctx));
    }

    /**
     * Both labels use the configured friendlyName text for the part-payment option.
     */
    private void showPartPaymentOptions() {
        binding.standardRadio.setText("  " + AppPreferences.getInstance(ctx).getString("friendlyName", ""));
        binding.phoneLabelText.setText(""+
                AppPreferences.getInstance(ctx).getString("friendlyName", ""));
        binding.paymentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the radio group and its layout and falls back to the full total.
     */
    private void hidePartPaymentOptions() {
        binding.deliveryGroup.setVisibility(View.GONE);
        binding.paymentLayout.setVisibility(View.GONE);
        showTotalDue();
    }
    /**
     * Rebuilds items and all totals from the given list. Each item first gets its outdated flag
     * and fresh reward points. Only items of the stored branch_id are listed and taxed. An item is
     * chargeable when it is not outdated, has no benefit error, and is not free unless it has
     * add-ons. Tax is summed per type, and the displayed total is the discounted subtotal plus its
     * tax share.
     */
    private void populateCart(List<ShoppingCartModel> cartModels) {

        if(cartModels.size()>0) {
            subtotal= new BigDecimal("0.0");
            BigDecimal taxableServiceValue = new BigDecimal("0.0");
            BigDecimal taxableProductValue = new BigDecimal("0.0");
            BigDecimal taxableClassValue = new BigDecimal("0.0");
            for (ShoppingCartModel model : cartModels) {
                String dateToUse = null;
                // Points are recalculated for the stored customer type, so they follow the current
                // prices.
                if (model.checkIfRewardExists())
                    model.setRewardPoints(rewardCalculator.calculateItemPoints(
                            AppPreferences.getInstance(ctx).getInt("customer_type_id", 0), model));
                // Classes with a time-slot or benefit error count as outdated. Otherwise the
                // booking-window check runs only when an occurrence date is set.
                if (model.getItemTypeID() == 1) {
                    if (!model.isTimeSlotError() && !model.isBenefitError()) {
                        dateToUse = model.getClassOccurrenceDate();
                        String startTime = model.getClassStartTime();
                        String endTime = model.getClassEndTime();
                        if (dateToUse != null && !dateToUse.isEmpty())
                            model.setShowOutDated(isWithinBookingWindow(model));
                    } else {
                        model.setShowOutDated(true);
                    }
                } else if (model.getItemTypeID() == 2) {
                    if (!model.isTimeSlotError() && !model.isBenefitError()) {
                        dateToUse = model.getServiceDate();
                        String startTime = model.getServiceStartTime();
                        if (dateToUse != null && !dateToUse.isEmpty()) {
                            if (startTime != null && !startTime.isEmpty()) {
                                if (!DateTimeUtils.isPastOrCurrentTime(dateToUse,
                                        startTime, ctx))
                                    model.setShowOutDated(true);
                                else
                                    model.setShowOutDated(false);
                            } else {
                                if (!DateTimeUtils.isPastDate(dateToUse, ctx))
                                    model.setShowOutDated(true);
                                else
                                    model.setShowOutDated(false);
                            }
                        }
                    } else {
                        model.setShowOutDated(true);
                    }
                } else if(model.getItemTypeID()==9){
                    if (model.isBenefitError())
                        model.setShowOutDated(true);
                    else
                        model.setShowOutDated(false);
                }
                // dateToUse is set only for error-free classes and services that have a date.
                // These are taxed once per unit in the loop below, while all other items fall to
                // the undated branch.
                if (dateToUse != null && !dateToUse.isEmpty()) {
                    if (model.getBranchID() == AppPreferences.getInstance(ctx).getInteger("branch_id", -1)) {
                        items.add(model);
                        // Same chargeable rule as in the subtotal loop, so only lines counted in
                        // the subtotal add tax.
                        if (!model.isShowOutDated() && (!model.isFree()||model.getAddOnModelList().size()>0) && !model.isBenefitError()) {
                            for (int x = 0; x < model.getQty(); x++) {
                                if (model.getItemTypeID() == 2) {
                                    if (model.getInitialTaxPercentageService() != null) {
                                        taxableServiceValue = taxableServiceValue.add(DateTimeUtils.calculateItemTax(model));
                                    }

                                }
                                else if(model.getItemTypeID()==9) {
                                    if (model.getInitialTaxPercentageProduct() != null) {
                                        taxableProductValue =taxableProductValue.add(DateTimeUtils.calculatePercentage(model.getInitialTaxPercentageProduct(),model.getPrice()));
                                    }
                                }
                                else if (model.getItemTypeID() == 1) {
                                    if (model.getInitialTaxPercentageClass() != null) {
                                        taxableClassValue = taxableClassValue.add(DateTimeUtils.calculatePercentage
                                                (model.getInitialTaxPercentageClass(),model.getPrice()));

                                    }
                                }
                            }
                        }
                    }
                } else {
                    if (model.getBranchID() == AppPreferences.getInstance(ctx).getInteger("branch_id", -1)) {
                        items.add(model);
                        if (!model.isShowOutDated() && (!model.isFree()||model.getAddOnModelList().size()>0) && !model.isBenefitError()) {
                            if (model.getItemTypeID() == 2) {
                                if (model.getInitialTaxPercentageService() != null) {
                                    // Service tax is taken on the price without add-ons, and the
                                    // add-ons' own tax is added on top.
                                    taxableServiceValue = taxableServiceValue.add(DateTimeUtils.calculatePercentage(model.getInitialTaxPercentageService(),model.getPrice().subtract(model.getAddOnTotalPrice())).add(model.getAddOnTotalTax()));
                                }
                            }
                            else if(model.getItemTypeID()==9) {
                                BigDecimal totalTax=new BigDecimal("0.0");
                                if (model.getInitialTaxPercentageProduct() != null) {
                                    // Without a promo discount, tax is taken on each unit, using
                                    // the unit subtotal or else price divided by quantity, and
                                    // summed. It is rounded half-up to two decimals once, after
                                    // summing. With a promo discount, tax is computed once on the
                                    // whole price.
                                    if(model.getPromoDiscount()==null) {
                                        for(int x=0;x<model.getQty();x++) {
                                            totalTax = totalTax.add(DateTimeUtils.calculatePercentage(model.getInitialTaxPercentageProduct(), model.getSubTotalPerUnit() != null ? model.getSubTotalPerUnit() : model.getPrice().divide(new BigDecimal
                                                    (model.getQty()), MathContext.DECIMAL32)));
                                        }
                                        totalTax=totalTax.setScale(2,RoundingMode.HALF_UP);
                                    }
                                    else {
                                        totalTax = DateTimeUtils.calculatePercentage(model.getInitialTaxPercentageProduct(), model.getPrice());
                                    }

                                        taxableProductValue = taxableProductValue.add(totalTax);
                                }
                            }
                            else if (model.getItemTypeID() == 1) {
                                if (model.getInitialTaxPercentageClass() != null) {
                                    taxableClassValue = taxableClassValue.add(DateTimeUtils.calculatePercentage
                                            (model.getInitialTaxPercentageClass(),model.getPrice()));
                                }

                            }
                        }
                    }
                }
            }
            // Every listed item that is not outdated adds its points, even a free one that adds
            // nothing to the subtotal.
            int totalRewardPoints=0;
            for(ShoppingCartModel m:items)
            {
              if(!m.isShowOutDated() && (
                      !m.isFree()||m.getAddOnModelList().size()>0) && !m.isBenefitError()){

                  subtotal = subtotal.add(m.getPrice());
              }
              if(!m.isShowOutDated())
                    totalRewardPoints+=m.getRewardPoints();
            }
            BigDecimal totalTax = taxableServiceValue.add(taxableProductValue).add(taxableClassValue);
            // If every stored item belongs to another branch, items stays empty and the empty-cart
            // view is shown.
            if (items.size() > 0) {
                // The list passed in is emptied once its items have been copied into items.
                cartModels.clear();
                // The total uses the current promoDiscount and percent. updateDiscount then
                // refreshes promoDiscount from the new subtotal for the label.
                BigDecimal total=promoManager.calculateDiscount(subtotal,promoDiscount,promoDiscountPercent).add(calculateTaxShare(totalTax,subtotal));
                updateDiscount(subtotal);
                binding.cityText.setText(DateTimeUtils.formatCurrency(subtotal,ctx));
                binding.totalText.setText(DateTimeUtils.formatCurrency(new BigDecimal("0.00"),ctx));
                binding.zipText.setText(DateTimeUtils.formatCurrencyPrecise(calculateTaxShare(totalTax,subtotal),ctx));
                binding.countryText.setText(DateTimeUtils.formatCurrency(total,ctx));
                // The rewards row appears only when there is at least one point and rewards are
                // enabled.
                binding.promoLayout.setVisibility(totalRewardPoints>0&&rewardsEnabled?View.VISIBLE:View.GONE);
                binding.notesText.setText("Earn " + totalRewardPoints+ " points");
                // FLOOR drops extra decimals, so 19.999 becomes 19.99.
                grandTotal = total.setScale(2, RoundingMode.FLOOR);

                // A new adapter is built on every rebuild and given the restricted list before its
                // restrictions run.
                cartAdapter = new CartAdapter(ctx, items, this,this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
                binding.itemsRecycler.setLayoutManager(layoutManager);
                binding.itemsRecycler.setHasFixedSize(true);
                binding.itemsRecycler.setItemAnimator(new DefaultItemAnimator());
                binding.itemsRecycler.setAdapter(cartAdapter);
                cartAdapter.setRestrictedItems(restrictedItems);
                cartAdapter.applyRestrictions();
                // Part payment is offered only for a positive total; a zero total shows the
                // full-payment amount.
                if (grandTotal.compareTo(new BigDecimal("0.00")) > 0) {
                    setupPartPayment();
                } else {
                    hidePartPaymentOptions();
                }
            } else {
                showEmptyCart();
            }
        }
        else {
            showEmptyCart();
        }
        binding.contentLayout.setVisibility(View.VISIBLE);
        // Slide and fall animations play only on the first rebuild of this fragment instance.
        if(!animated) {
            animated = true;
            DateTimeUtils.slideUpFromBottom(binding.contentLayout);
            DateTimeUtils.playFallDownAnimation(binding.extraLayout,ctx);
        }
        binding.loadingBar.setVisibility(View.GONE);
    }

    /**
     * For percentage promos, recomputes the discount from the new total, rounded down. For
     * example, 15 percent of 45.99 is 6.8985, which becomes 6.89. The label shows the subtotal
     * whenever the discount exceeds it.
     */
    private void updateDiscount(BigDecimal total)
    {
        if(promoDiscountPercent.compareTo(new BigDecimal(0))>0) {
            promoDiscount = total.multiply(promoDiscountPercent).
                    divide(new BigDecimal("100.00"), MathContext.DECIMAL32).setScale(2, RoundingMode.DOWN);
        }
        binding.nameErrorText.setText(promoDiscount.compareTo(subtotal)>0?
                DateTimeUtils.formatCurrency(subtotal,ctx)
                :DateTimeUtils.formatCurrencyPrecise(promoDiscount,ctx));
    }
    /**
     * Without a positive discount and tax, returns the tax rounded half-up to two decimals.
     * Otherwise the tax-to-total ratio is applied to the discounted total. For example, tax 8.00
     * on 100.00 gives 0.08, and with a discounted total of 90.00 the share is 7.20. itemTotal must
     * not be zero when both values are positive, or the division throws ArithmeticException.
     */
    private BigDecimal calculateTaxShare(BigDecimal itemTax,BigDecimal itemTotal)
    {
       BigDecimal taxValue = itemTax.setScale(2,RoundingMode.HALF_UP);
        if(promoDiscount.compareTo(new BigDecimal("0.00"))>0 &&itemTax.compareTo(new BigDecimal("0.00"))>0) {
            BigDecimal lineTotalRatio = itemTax.divide(itemTotal, MathContext.DECIMAL32);
            BigDecimal totalTotal = promoManager.calculateDiscount
                    (itemTotal, promoDiscount, promoDiscountPercent);
            taxValue= totalTotal.multiply(lineTotalRatio).setScale(2,RoundingMode.HALF_UP);

        }
        return taxValue;
    }
    /**
     * Keeps the add-to-cart menu item hidden each time the menu is prepared.
     */
    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        menu.findItem(R.id.action_add_cart).setVisible(false);
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Drops every trace of the promo: discount fields, appliedPromo, the shared SavePromoModel and
     * the stored code. The adapter is refreshed and the totals are rebuilt from the stored cart.
     */
    private void clearPromo() {
        setPromoInputVisible(true);
        promoDiscount=new BigDecimal("0.00");
        promoDiscountPercent = new BigDecimal("0.00");
        appliedPromo=null;
        cartAdapter.refreshCart(promoManager);
        AppConstants.savePromoModel=null;
        AppPreferences.getInstance(ZentadexApplication.getAppContext()).remove("promoCodeText");
        items.clear();
        populateCart(AppPreferences.getInstance(ctx).getShoppingCartList());
    }

    /**
     * Resets every stored gift-card flag, but only until the restricted_items broadcast has been
     * handled once.
     */
    private void clearGiftCardFlags() {
        if(!restrictedItemsLoaded) {
            List<ShoppingCartModel> arr=AppPreferences.getInstance(ctx).getShoppingCartList();
            arr.stream().forEach(ShowCartsFragment::clearGiftCardRestriction);
            AppPreferences.getInstance(ctx).saveShoppingCartList(arr);
        }
    }

    /**
     * Requests the restricted list for the stored branch and company codes on the io scheduler and
     * delivers the result on the main thread. Failure and success both continue to
     * showCartContents, so the cart is shown either way.
     */
    private void loadRestrictedItems() {
        ApiClient.getInstance().getRestrictedItems
                (AppPreferences.getInstance
                                (ctx).getString("branch_code",""),
                        AppPreferences.getInstance(ctx).getString("company_code","")).subscribeOn
                (Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new ApiCallback<RestrictedItemResponseModel>() {
            @Override
            protected void onFailure(String errorMessage, int errorNo) {
                onRestrictedItemsLoaded();
            }
            @Override
            protected void onSuccess(RestrictedItemResponseModel restrictedItems) {
                if(restrictedItems.getMessageCode()>0)
                {
                    // The callback parameter shadows the field, so the field is reached through
                    // the outer instance.
                    ShowCartsFragment.this.restrictedItems=restrictedItems.getResult();
                }
                onRestrictedItemsLoaded();

            }
        });
    }

    /**
     * Shows the loading bar. The result arrives through the promoResult observer, which hides it
     * again in onPromoResult.
     */
    private void onPromoApplyClick(View view) {
        binding.loadingBar.setVisibility(View.VISIBLE);
        promoManager.loadPromoDetail(binding.nameInput.getText().toString());
    }

    private void onPromoClearClick(View view) {
        clearPromo();
    }

    /**
     * Static helper passed as a method reference in clearGiftCardFlags.
     */
    private static void clearGiftCardRestriction(ShoppingCartModel shoppingCartModel) {
        shoppingCartModel.setGiftCardRestricted(false);
    }

    /**
     * The loading bar is hidden and the input cleared for every result. A null result or null data
     * shows the invalid-promo alert. ERROR shows the same alert through onPromoError, and any
     * other status is ignored.
     */
    private void onPromoResult(StateData<PromoDetailModel> result) {
        binding.loadingBar.setVisibility(View.GONE);
        binding.nameInput.setText("");
        if (result != null && result.getData() != null) {
            switch (result.getStatus()) {
                case SUCCESS:
                    applyPromoResult(result.getData());
                    break;
                case ERROR:
                    onPromoError(result.getData());
                    break;
                default:
                    break;
            }
            return;
        }
        DialogHelper.showPromoAlert(ctx,InvalidPromo.INVALID, this);
    }

    /**
     * Both outcomes of the restricted-items request end here.
     */
    private void onRestrictedItemsLoaded() {
        postDelayedRefresh();
    }
    private void postDelayedRefresh() {
        // The cart is shown 200 ms after the restricted-items response arrives.
        new Handler().postDelayed(this::showCartContents,200);
    }
    /**
     * Checkout click handler. While errorShown is set, the info card shakes instead. After a
     * checkout attempt the shared cart-updated flag is reset, even if the attempt was blocked.
     */
    private void proceedToCheckout(View view) {
        if(!errorShown) {
            proceedToCheckout();
            AppConstants.isCartUpdated=false;
        }
        else {
            Animation shake = AnimationUtils.loadAnimation(ctx,R.anim.shake_error);
            binding.infoCard.startAnimation(shake);
        }
    }

    /**
     * Reveals the scroll view. With a stored list it rebuilds totals, wires checkout and sets up
     * promo entry. Without one it shows the empty layout directly and leaves the stored
     * preferences untouched.
     */
    private void showCartContents() {
        binding.scrollView.setVisibility(View.VISIBLE);
        if(AppPreferences.getInstance(ctx).getShoppingCartList()!=null) {
            populateCart(AppPreferences.getInstance(ctx).getShoppingCartList());
            binding.actionButton.setOnClickListener(this::proceedToCheckout);
            setupPromoViews();
        }
        else
        {
            binding.extraLayout.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.GONE);
            binding.notesCard.setVisibility(View.GONE);
            binding.giftCard.setVisibility(View.GONE);
            binding.shippingLayout.setVisibility(View.VISIBLE);
            binding.loadingBar.setVisibility(View.GONE);
        }
    }
    /**
     * Keeps only ShoppingCartModel entries for the adapter. The success snackbar shows only when
     * no code was stored yet, so re-applying a stored code after a cart change stays silent. It
     * also stores the code, switches to the applied-promo layout and sets appliedPromo.
     */
    private List<ShoppingCartModel> applyPromoToCart(List<CartInterface> items,PromoDetailModel promoDetail) {
        List<ShoppingCartModel> promoList= new ArrayList<>();
        for(CartInterface item:items)
        {
            if(item instanceof ShoppingCartModel) {
                promoList.add((ShoppingCartModel) item);
            }
        }
        if(!AppPreferences.getInstance(ZentadexApplication.getAppContext()).contains("promoCodeText") ||
                AppPreferences.getInstance(ZentadexApplication.getAppContext()).
                        getString("promoCodeText","").isEmpty()) {
            DialogHelper.showGreenSnackbar(binding.progressLayout,
                    "Promo code applied successfully.", ctx);
        }
        AppPreferences.getInstance(ZentadexApplication.getAppContext()).putString("promoCodeText",promoDetail.getPromoCode());
        binding.footerLayout.setVisibility(View.GONE);
        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.taxText.setText(promoDetail.getPromoCode());
        binding.nameInput.setText("");
        appliedPromo = promoDetail;
        return promoList;
    }
    /**
     * Outside multi-booking the gift card is hidden and any stored code is dropped. Otherwise a
     * stored code is loaded again automatically, with the loading bar shown until the result
     * arrives.
     */
    private void setupPromoViews() {
        if(!SessionState.getInstance().isMultiBooking())
        {
            binding.giftCard.setVisibility(View.GONE);
            AppPreferences.getInstance(ZentadexApplication.getAppContext()).remove("promoCodeText");
        }
        setPromoInputVisible(true);
        if(AppPreferences.getInstance(ZentadexApplication.getAppContext()).contains("promoCodeText") &&
                !AppPreferences.getInstance(ZentadexApplication.getAppContext()).getString("promoCodeText","").isEmpty()) {
            binding.loadingBar.setVisibility(View.VISIBLE);
            promoManager.loadPromoDetail(AppPreferences.getInstance(ZentadexApplication.getAppContext()).getString("promoCodeText", ""));
        }
        binding.nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Apply is enabled for codes of 4 to 15 characters, so "SAVE" enables it and "ABC"
                // does not.
                boolean shouldEnable = s.length()>3 && s.length() < 16;
                setPromoApplyEnabled(shouldEnable);
            }

        });
        binding.submitButton.setOnClickListener(this::onPromoApplyClick);
        binding.infoIcon.setOnClickListener(this::onPromoClearClick);
        // The first view creation observes promo results here; later creations observe in
        // onCreateView.
        promoManager.promoResult.observe(getViewLifecycleOwner(),this::onPromoResult);
    }
    /**
     * Every error result shows the same invalid-promo alert, whatever its data.
     */
    private void onPromoError(PromoDetailModel data) {
        DialogHelper.showPromoAlert(ctx,InvalidPromo.INVALID, this);
    }

    /**
     * true shows the entry footer and hides the applied-promo layouts. false does the reverse and
     * clears the input. Apply stays enabled only while the input holds text.
     */
    private void setPromoInputVisible(boolean visible)
    {
        binding.footerLayout.setVisibility(visible?View.VISIBLE:View.GONE);
        binding.bottomLayout.setVisibility(visible?View.GONE:View.VISIBLE);
        binding.nameLayout.setVisibility(visible?View.GONE:View.VISIBLE);
        if(!visible) {
            binding.nameInput.setText("");
        }
        setPromoApplyEnabled(!binding.nameInput.getText().toString().isEmpty());
    }
    /**
     * A disabled button is also dimmed to 40 percent opacity.
     */
    private void setPromoApplyEnabled(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
        binding.submitButton.setAlpha(enabled?1f:0.4f);
    }

    /**
     * Refreshes the adapter, then handles the promo by type. Order-level codes are checked against
     * the whole stored cart and set the discount fields. Item and cart codes are passed to
     * processItems or processCart on the PromoApplier.
     */
    private void applyPromoResult(PromoDetailModel promoDetail) {
        cartAdapter.refreshCart(promoManager);
         List<ShoppingCartModel> cart = AppPreferences.getInstance(ctx).getShoppingCartList();
         GenericModel<List<ShoppingCartModel>> cartWrapper = new GenericModel<>();
         cartWrapper.setItem(cart);
        // An order-level code that is not eligible shows the invalid alert and triggers the info
        // icon, which clears the promo.
        if(promoDetail.getPromoCodeTypeID()==AppConstants.PROMO_CODE){
            // Quantity-based requirements are checked against the item count, others against the subtotal
            if(promoManager.isRetailEligible(cartWrapper,promoDetail.getPromoPurchaseRequirementTypeID() ==
                            AppConstants.REQUIREMENT_TYPE_QUANTITY ?
                    new BigDecimal(cart.stream().map
                            (ShoppingCartModel::getQty).mapToInt(Integer::intValue).sum()) :
                            subtotal)){
                // The percent field is set only for percentage promos. Amount promos use the value
                // as is. Any other type is treated as a percentage of the subtotal, rounded down:
                // 10 percent of 59.90 gives 5.99.
                promoDiscountPercent=promoDetail.getPromoGetDiscountTypeID() == AppConstants.DISCOUNT_TYPE_PERCENT ?
                        promoDetail.getPromoGetDiscountValue():new BigDecimal("0.00");
                promoDiscount=promoDetail.getPromoGetDiscountTypeID() ==
                        AppConstants.DISCOUNT_TYPE_AMOUNT ?
                        promoDetail.getPromoGetDiscountValue():subtotal.multiply
                                (promoDetail.getPromoGetDiscountValue())
                                .divide(new BigDecimal("100.00"),MathContext.DECIMAL32).setScale(2, RoundingMode.DOWN);
                appliedPromo = promoDetail;
                if(!AppPreferences.getInstance(ZentadexApplication.getAppContext()).contains("promoCodeText") ||
                        AppPreferences.getInstance(ZentadexApplication.getAppContext()).
                                getString("promoCodeText","").isEmpty()) {
                    DialogHelper.showGreenSnackbar(binding.progressLayout,
                            "Promo code applied successfully.", ctx);
                }
                // The shared SavePromoModel carries the promo id, type and value for later
                // screens.
                AppConstants.savePromoModel = new SavePromoModel(appliedPromo.getPromoCodeID(),appliedPromo.getPromoCodeTypeID(),appliedPromo.getPromoGetDiscountValue());
                AppPreferences.getInstance(ZentadexApplication.getAppContext()).putString("promoCodeText",appliedPromo.getPromoCode());
                // Runs only after promoDiscount and promoDiscountPercent are set, so the rebuilt
                // totals include the new discount.
                refreshTotals();
                binding.taxText.setText(promoDetail.getPromoCode());
                binding.giftText.setText("("+promoDetail.getPromoCode()+" Promo Applied)");
            }
            else {
                DialogHelper.showPromoAlert(ctx,InvalidPromo.INVALID, this);
                binding.infoIcon.performClick();
            }

        }
        else if(promoDetail.getPromoCodeTypeID()==AppConstants.PROMO_TYPE_ITEM){
            promoManager.processItems(cartWrapper);
        }
        else if(promoDetail.getPromoCodeTypeID()==AppConstants.PROMO_TYPE_CART) {
            promoManager.processCart(cart);
        }
    }

    /**
     * Switches to the applied-promo layout, rebuilds items and totals, reruns the part-payment
     * setup and refreshes the discount label.
     */
    private void refreshTotals() {
        setPromoInputVisible(false);
        items.clear();
        populateCart(AppPreferences.getInstance(ctx).getShoppingCartList());
        setupPartPayment();
        binding.nameErrorText.setText(promoDiscount.compareTo(subtotal)>0?
                DateTimeUtils.formatCurrency(subtotal,ctx)
                :DateTimeUtils.formatCurrencyPrecise(promoDiscount,ctx));

    }

    /**
     * When the activity reports that checkout was opened, the main screen is refreshed once this
     * fragment stops. The toolbar is updated and a shared flag is set on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(((MainActivity) ctx).checkoutOpened)
            shouldRefreshMain=true;
        ((MainActivity) ctx).updateToolbar();
        AppConstants.isUploading=true;
    }

    @Override
    public void onStop() {
        // The activity's checkout flag is reset once the refresh has been requested.
        if(shouldRefreshMain)
        {
            ((MainActivity) ctx).refreshMain();
            ((MainActivity) ctx).checkoutOpened=false;
        }
        super.onStop();
    }

    /**
     * Unregisters the receiver registered in onCreateView and nulls the field, so a second call
     * does not unregister it again.
     */
    @Override
    public void onDestroyView() {
        if(broadcastReceiver!=null) {
            requireActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver=null;
        }
        super.onDestroyView();
    }

    /**
     * Clears the activity's force-reload flag. If the shared subject exists, it receives the
     * indexes of every cart line changed during this fragment's life.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(((MainActivity) ctx).getForceReload())
            ((MainActivity) ctx).setForceReload(false);
       if(DateTimeUtils.thirdIntListSubject!=null)
        {
            DateTimeUtils.thirdIntListSubject.onNext(changedItemIndexes);
        }
    }
}
