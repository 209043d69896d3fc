/*
 * Binds class rows for booking, letting the user raise or lower an attendee count and a
 * membership-benefit count per class and add or remove the class from a cart. Each bind runs
 * applyCartToClass, then bindItemDetails (counter visibility, full price, points), then bindPrice,
 * which calls bindAttendance and through it bindButtons, so later steps can hide what earlier ones
 * showed. The counts live on the ClassData items themselves; every click handler changes them and
 * calls notifyDataSetChanged so all rows rebind from the new values. Cart writes go to a
 * CartItemFactory built from stored preferences, and cartListener hears each add or remove.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.ClassData;
import com.zentadex.model.GenericModel;
import com.zentadex.model.MembershipBenefitModel;
import com.zentadex.motivationgym.R;

import helper.ApiEndpoints;

import app.util.AppPreferences;
import app.util.CartItemFactory;
import app.util.ClassBookingHelper;
import app.util.DialogHelper;
import app.util.PointsCalculator;
import app.util.DateTimeUtils;

import app.databinding.BookingItemBinding;

import listener.CartChangeListener;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ClassBookingAdapter extends RecyclerView.Adapter<ClassBookingAdapter.ClassViewHolder> {

    private ClassBookingHelper classRules;
    private ApiEndpoints membershipHelper;
    private CartChangeListener cartListener;
    private PointsCalculator pricingHelper;
    /**
     * Becomes true whenever toggleCart runs, before its add check, so it is true even when adding
     * is refused.
     */
    public boolean bookingInProgress;
    private CartItemFactory cart;
    /**
     * Overwritten by every bindPrice call, so it holds the benefit of the row bound most recently,
     * not of any particular row.
     */
    private MembershipBenefitModel membershipBenefit;
    private Context context;
    private ArrayList<ClassData> classes;

    public ClassBookingAdapter(ArrayList<ClassData> classes, Context context, CartChangeListener cartListener){
        this.classes = classes;
        this.context =  context;
        this.cartListener = cartListener;
        classRules = new ClassBookingHelper(context);
        membershipHelper = new ApiEndpoints(context);
        // loadCartSettings runs last and creates cart, which bindItemDetails and bindPrice use on
        // every bind.
        pricingHelper = new PointsCalculator(); loadCartSettings(context);
    }

    /**
     * Green for a booked item, otherwise the colour resource the theme's staffIconBg attribute
     * points to; a null isBooked throws NullPointerException on unboxing.
     */
    public static void tintTextByState(TextView textView, Boolean isBooked) {
        Context context = textView.getContext();
        int colorRes;
        if (isBooked) {
            colorRes = R.color.app_green;
        } else {
            colorRes = DateTimeUtils.getThemeAttributeResourceId(textView.getContext(), R.attr.staffIconBg);
        }
        int color = ContextCompat.getColor(context, colorRes);
        textView.setTextColor(color);
    }

    private void bindPrice(ClassData classItem,BookingItemBinding holder) {
        GenericModel<ClassData> classItemModel = new GenericModel<>();
        classItemModel.setItem(classItem);
        membershipBenefit = membershipHelper.getMembershipBenefit(classItemModel, "Class");
        // Attendance and buttons are bound before the early return, so rows with no benefit still
        // get their status label and button visibility.
        bindAttendance(classItem,holder);

        // Without a benefit, or with a benefit limit of 0, the struck-through price stays hidden
        // and noteText keeps the full price set by bindItemDetails.
        if(!membershipBenefit.isBenefited() || classItem.getBenefitLimit(classItem, classRules) == 0){
            holder.locationText.setVisibility(View.GONE);
            return;
        }
        // Show the original price struck through next to the benefited price
        holder.locationText.setVisibility(View.VISIBLE);
        holder.locationText.setPaintFlags(holder.locationText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.locationText.setText(DateTimeUtils.formatCurrencyPrecise(classItem.getTotalPrice(), context));
        BigDecimal cost = DateTimeUtils.applyDiscount(
                classItem.getPricePerSession(),
                classItem.getDiscountPercentage()
        );
        // A null tax percentage counts as zero; this total with tax feeds only the benefited
        // points passed to the cart.
        BigDecimal percentage = classItem.getTotalTaxPercentage() == null ? BigDecimal.ZERO : classItem.getTotalTaxPercentage();
        BigDecimal tax = BigDecimal.valueOf(DateTimeUtils.calculatePercentageDouble(cost, percentage));
        BigDecimal totalPrice = cost.add(tax);
        int customerType = AppPreferences.getInstance(context).getInt("customer_type_id", 0);
        cart.setBenefitedPoints(pricingHelper.calculateClassPoints(customerType, membershipBenefit.isFree(),membershipBenefit.isBenefited(), totalPrice, classItem));
        BigDecimal tax1 =
                (classItem.getTotalTaxPercentage() != null)
                        ? classItem.getTotalTaxPercentage()
                        : BigDecimal.ZERO;
        BigDecimal basePrice = cost;
        // The displayed total is recomputed with calculatePercentage; with a null or zero tax the
        // compareTo check fails and finalTotal is just the discounted per-session cost.
        BigDecimal finalTotal =
                tax1.compareTo(BigDecimal.ZERO) > 0
                        ? basePrice.add(
                        DateTimeUtils.calculatePercentage(tax1, basePrice)
                )
                        : basePrice;
        String finalString =
                DateTimeUtils.formatCurrencyPrecise(finalTotal, context);

        holder.noteText.setText(finalString);

        // When shouldShowPrice returns true, the status label is replaced with a prompt and both
        // prices are hidden.
        if (DateTimeUtils.shouldShowPrice(context, classItem.getShouldHidePriceOnline(), classItem.getMembershipBenefit() && !classItem.isConsumed())) {
            holder.titleText.setText("Call to Inquire");
            holder.locationText.setVisibility(View.GONE);
            holder.noteText.setVisibility(View.GONE);
        }

    }

    private void bindAttendance(ClassData classItem,BookingItemBinding holder) {
        boolean canBookForMultiple = classItem.getClassBookingForFamilyAndFriends();
        int spotsLeft = classItem.getClassCurrentSpacesLeft();
        int addOnMax = classItem.getAttendeeMax();

        // peopleAttendingAmount is how many more attendees increaseClassCount may add; with an
        // attendee max of 0 it is not taken from spots left but set to 1000 when
        // family-and-friends booking is on, 1 otherwise.
        if (addOnMax == 0) {
            classItem.peopleAttendingAmount = canBookForMultiple ? 1000 : 1;
            holder.titleText.setText("Available");
        } else if ((spotsLeft - classItem.classCount) > 0 && classItem.getAttendeeMax() > 0) {
            classItem.peopleAttendingAmount = spotsLeft - classItem.classCount;
            String txt = classItem.peopleAttendingAmount + " Left";
            holder.titleText.setText(txt);
        } else {
            classItem.peopleAttendingAmount = 0;
            // A full class at the starting count of 1 hides both counters.
            if(classItem.classCount == 1) {
                holder.actionCard.setVisibility(View.GONE);
                holder.bookingCard.setVisibility(View.GONE);
            }
            holder.titleText.setText("0 Left");
        }
        String txt = classRules.statusLabel(classItem);
        holder.titleText.setText(txt);
        // bindButtons runs last so its hiding overrides the counter visibility chosen above and in
        // bindItemDetails.
        bindButtons(classItem,holder);
    }

    private void loadCartSettings(Context context) {
        int companyId = AppPreferences.getInstance(context.getApplicationContext()).getInt("company_id",0);
        int branchId = AppPreferences.getInstance(context.getApplicationContext()).getInt("branch_id",0);
        // The third CartItemFactory argument is the stored branch_name string, empty when unset;
        // missing IDs default to 0.
        String userToken = AppPreferences.getInstance(context.getApplicationContext()).getString("branch_name","");
        cart = new CartItemFactory(context, companyId, branchId, userToken, 0L, 0L, 0);
    }

    private static boolean isNotInCart(ClassData item) {
        return !item.isAddedToCart;
    }

    private static void resetCounts(ClassData item) {
        item.classCount = 1;
        item.benefitCount = 1;
    }

    /**
     * Ignored once the item is in the cart. Because the room is recomputed on each rebind, 3 spots
     * go like this: count 1 has room 2, taps raise it to 2 then 3, and at 3 the room is 0 so the
     * next tap only shows the toast.
     */
    private void increaseClassCount(ClassData item, ClassViewHolder holder, View view) {
        if (item.isAddedToCart) return;
        if (item.peopleAttendingAmount == 0) {
            DialogHelper.showToast(context,"People attending limit reached.");
            return;
        }
        // Reset the counts of all classes not yet in the cart
        if (item.classCount == 1) {
            // This item is included too, so its benefitCount also returns to 1, and only one row
            // at a time carries raised counts.
            classes.stream()
                    .filter(ClassBookingAdapter::isNotInCart)
                    .forEach(ClassBookingAdapter::resetCounts);
        }
        item.classCount++;
        // The tag text is set directly for immediate feedback; notifyDataSetChanged then rebinds
        // every row, recomputing room and visibility.
        holder.binding.tagText.setText(item.classCount + "");
        this.notifyDataSetChanged();
    }

    private void decreaseClassCount(ClassData item, ClassViewHolder holder, View view){
        if(item.isAddedToCart){ return;}
        // benefitCount is kept no higher than classCount, so when they are equal the benefit drops
        // first: 3 and 3 become 2 and 2. classCount stops at 1.
        if(item.benefitCount == item.classCount && item.benefitCount > 1){
            item.benefitCount = item.benefitCount - 1;
            holder.binding.countText.setText(item.benefitCount + "");
        }
        if(item.classCount > 1) {item.classCount = item.classCount - 1;}
        holder.binding.tagText.setText(item.classCount + "");
        notifyDataSetChanged();
    }

    private void increaseBenefitCount(ClassData item, ClassViewHolder holder, View view){
        if(item.isAddedToCart){return;}
        // Capped by both the benefit limit and classCount: with a limit of 2, classCount 3 and
        // benefitCount 2, the tap only shows the toast.
        if ((item.benefitCount == item.getBenefitLimit(item, classRules)) || (item.benefitCount == item.classCount)) {
            DialogHelper.showToast(context,"You can not add benefits more than " + item.benefitCount);
            return;
        }
        item.benefitCount++;
        holder.binding.countText.setText(item.benefitCount+"");
        notifyDataSetChanged();
    }


    private void decreaseBenefitCount(ClassData item, ClassViewHolder holder, View view){
        if(item.isAddedToCart){return;}
        // Unlike classCount, benefitCount may fall to 0.
        if (item.benefitCount > 0) {item.benefitCount--;}
        holder.binding.countText.setText(item.benefitCount+"");
        notifyDataSetChanged();
    }

    private void toggleCart(ClassData item, ClassViewHolder holder, View view){
        bookingInProgress = true;
        if(!item.isAddedToCart) {
            Pair<Boolean, String> result = classRules.canAddClasses(item.classCount);
            if (!result.first) {
                DialogHelper.showToast(context,result.second);
                return;
            }
            GenericModel<ClassData> itemModel = new GenericModel<>();
            itemModel.setItem(item);
            MembershipBenefitModel itemBenefit = membershipHelper.getMembershipBenefit(itemModel, "Class");
            // A non-benefited item whose benefit counter was hidden sends 0 benefit units, so the
            // 1 that resetCounts may have left is not booked as benefit.
            if(!itemBenefit.isBenefited() && holder.binding.bookingCard.getVisibility() == View.GONE){
                item.benefitCount = 0;
            }
            cart.addMultipleClassBookings(item.classCount,item.benefitCount,item);
            item.isAddedToCart = true;
            item.setBooked(true);
        }else{
            cart.removeClassFromCart(item);
            item.isAddedToCart = false;
            item.setBooked(false);
        }
        // The listener gets the new in-cart state after either branch; a refused add returns
        // before this and is not reported.
        cartListener.onCartChanged(item.isAddedToCart);
        notifyDataSetChanged();
    }

    private void bindButtons(ClassData classItem,BookingItemBinding holder) {
        // Both views are made visible first because holders are recycled and a previous row may
        // have hidden them.
        holder.timeText.setVisibility(View.VISIBLE);
        holder.noteText.setVisibility(View.VISIBLE);
        // An unavailable status or a hidden price removes the cart button and both counters.
        if (classRules.isUnavailableStatus(classItem.getStatus()) ||
                DateTimeUtils.shouldShowPrice(context, classItem.getShouldHidePriceOnline(), classItem.getMembershipBenefit() && !classItem.isConsumed())
        ) {
            holder.timeText.setVisibility(View.GONE);
            holder.actionCard.setVisibility(View.GONE);
            holder.bookingCard.setVisibility(View.GONE);
        }
    }

    private void bindItemDetails(ClassData classItem, BookingItemBinding holder){
        // Both counters start hidden; the attendee counter shows only for family-and-friends
        // booking, and the benefit counter also needs a benefit limit above 0 or benefits already
        // in the cart.
        holder.actionCard.setVisibility(View.GONE);
        holder.bookingCard.setVisibility(View.GONE);

        if (classItem.getClassBookingForFamilyAndFriends()) {
            holder.actionCard.setVisibility(View.VISIBLE);
            if (classItem.getBenefitLimit(classItem, classRules) > 0 || (classItem.isAddedToCart && classItem.benefitCount > 0)) {
                holder.bookingCard.setVisibility(View.VISIBLE);
            }
        }

        // Non-benefited points come from the full price and are passed to the cart for each bound
        // row, only when rewards can be used.
        if (pricingHelper.canUseRewards(context)) {
            int customerType = AppPreferences.getInstance(context).getInt("customer_type_id", 0);
            cart.setNonBenefitedPoints(pricingHelper.calculateClassPoints(customerType, false,false, classItem.getTotalPrice(), classItem));
        }
        // Header and details are disabled while the item is in the cart or its status is 2.
        DialogHelper.setViewEnabled(holder.headerLayout, !classItem.isAddedToCart && classItem.getStatus() != 2);
        DialogHelper.setViewEnabled(holder.detailsLayout, !classItem.isAddedToCart && classItem.getStatus() != 2);

        String txt = DateTimeUtils.formatCurrencyPrecise(classItem.getTotalPrice(), context);
        holder.noteText.setText(txt);
        holder.tagText.setText(classItem.classCount+"");
        holder.countText.setText(classItem.benefitCount+"");
    }

    public static void setDrawableByState(TextView textView, Boolean isBooked) {
        Context context = textView.getContext();
        int drawableRes;
        if (isBooked) {
            drawableRes = R.drawable.ic_complete_membership;
        } else {
            drawableRes = R.drawable.ic_baseline_add_20;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableRes), null, null, null);
    }

    /**
     * SRC_IN keeps each drawable's shape and replaces its colours with the chosen one; empty
     * compound-drawable slots are skipped.
     */
    public static void tintDrawablesByState(TextView textView, Boolean isBooked) {
        Context context = textView.getContext();
        int colorRes;
        if (isBooked) {
            colorRes = R.color.app_green;
        } else {
            colorRes = DateTimeUtils.getThemeAttributeResourceId(textView.getContext(), R.attr.staffIconBg);
        }
        int color = ContextCompat.getColor(context, colorRes);
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @Override
    public void onBindViewHolder(final ClassViewHolder holder, int position) {
        // The item is looked up by the holder's absolute position; the listeners below capture it,
        // so they act on the item bound here until the next rebind.
        ClassData classItem = classes.get(holder.getAbsoluteAdapterPosition());
        holder.bindData(classItem);
        // applyCartToClass runs before the bind steps, so they see whatever it sets on the item.
        classRules.applyCartToClass(classItem);
        bindItemDetails(classItem,holder.binding);
        bindPrice(classItem, holder.binding);

        holder.binding.iconThree.setOnClickListener(view -> increaseClassCount(classItem, holder, view));
        holder.binding.iconOne.setOnClickListener(view -> decreaseClassCount(classItem, holder, view));
        holder.binding.iconFour.setOnClickListener(view -> increaseBenefitCount(classItem, holder, view));
        holder.binding.iconTwo.setOnClickListener(view -> decreaseBenefitCount(classItem, holder, view));
        holder.binding.timeText.setOnClickListener(view -> toggleCart(classItem, holder, view));

    }


    class ClassViewHolder extends RecyclerView.ViewHolder {

        BookingItemBinding binding;

        public ClassViewHolder(BookingItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bindData(ClassData classItem) {
            binding.setClassData(classItem);
            binding.setContext(context);
        }

    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        BookingItemBinding itemBinding = BookingItemBinding.inflate(layoutInflater, parent, false);

        return new ClassViewHolder(itemBinding);
    }


}
