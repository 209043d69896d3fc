/*
 * Shows a list of classes or events as cards, each with time, date, price, image, a status badge
 * and a membership-benefit tag. Binding a row reads the stored cart and waitlist settings from
 * AppPreferences. It computes remaining spots as the session limit minus the membership bookings
 * already in the cart, and asks ApiEndpoints for the row's benefit to mark it as booked. Tapping a
 * bound row opens the class or event detail screen through the hosting fragment's launcher, unless
 * the main activity's dialog is showing. The fields remainingSpots and selectedItem are shared
 * across binds, so each holds values only for the row being bound.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.ClassDetailActivity;
import com.zentadex.activity.EventDetailActivity;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.ClassData;
import com.zentadex.model.GenericModel;
import com.zentadex.model.MembershipBenefitModel;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.feature.WidgetWaitlistSetting;
import com.zentadex.motivationgym.R;

import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.viewmodel2.FeaturedFragment;
import helper.ApiEndpoints;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ClassViewHolder> {

    private Context context;
    private FeaturedFragment listener;
    private List<ClassData> classes;
    /**
     * Recomputed at the start of every bind and read by that bind's price and tag branches.
     */
    private int remainingSpots;
    private String screenTag, imageBaseUrl;
    /**
     * One wrapper reused for every row. It is set to the row being bound just before the benefit
     * lookup.
     */
    private GenericModel<ClassData> selectedItem;
    /**
     * Chooses the event detail screen over the class detail screen when a row is tapped.
     */
    private Boolean isEvent;
    /**
     * Rebuilt by refresh so that later benefit lookups start from a new instance.
     */
    private ApiEndpoints benefitChecker;

    public class ClassViewHolder extends RecyclerView.ViewHolder {

        TextView priceText;
        ImageView image, clockIcon, iconView;
        TextView featuredText,membershipText;
        LinearLayout freePaidContainer;
        TextView originalPriceText;
        TextView finalPriceText;
        TextView timeText;
        TextView dateText;
        TextView statusText;
        LinearLayout timeOutContainer;

        public ClassViewHolder(View itemView) {
            super(itemView);
            // priceText and finalPriceText are looked up with the same id, so they refer to the
            // same view.
            priceText = itemView.findViewById(R.id.priceTxt);
            image = itemView.findViewById(R.id.imgServices);
            featuredText = itemView.findViewById(R.id.featuredTxt);
            membershipText = itemView.findViewById(R.id.membershipName);
            originalPriceText = itemView.findViewById(R.id.originalPriceTxt);
            iconView = itemView.findViewById(R.id.widget_title_icon);
            finalPriceText = itemView.findViewById(R.id.priceTxt);
            timeText = itemView.findViewById(R.id.timeTextView);
            dateText = itemView.findViewById(R.id.dateTextView);
            timeOutContainer = itemView.findViewById(R.id.timeOutLayout);
            statusText = itemView.findViewById(R.id.tvLabel);
            freePaidContainer = itemView.findViewById(R.id.freePaidLayout);
            clockIcon = itemView.findViewById(R.id.icClock);
        }
    }

    public ClassListAdapter(Context ctx, String router, List<ClassData> dataList, FeaturedFragment frag, Boolean _isEvent) {
        context = ctx;
        screenTag = router;
        classes = dataList;
        listener = frag;
        // Prefix that the image loader puts in front of each class's relative image path.
        imageBaseUrl = DateTimeUtils.getCompanyUrl(context, true);
        selectedItem = new GenericModel<>();
        isEvent = _isEvent;
        benefitChecker = new ApiEndpoints(ctx);
    }

    private List<ShoppingCartModel> getCartItems() {

        List<ShoppingCartModel> cartItems = new ArrayList<>();

        // When no cart is stored, an empty list is returned instead, so callers can always iterate
        // the result.
        List<ShoppingCartModel> currentCart = (AppPreferences.getInstance(context).getCart() != null) ?
                AppPreferences.getInstance(context).getCart() : cartItems;

        return currentCart;
    }

    /**
     * Counts cart entries with item type 1 that carry a membership ID. When only a per-class limit
     * exists, an entry must also match this class's ID. Otherwise every such entry counts toward
     * the shared global limit.
     */
    private int countBookedItems(ClassData selectedClass) {
        List<ShoppingCartModel> cartItems = getCartItems();
        int count = 0;
        for(ShoppingCartModel item : cartItems) {
            boolean condition;
            if(selectedClass.getGlobalRemainingSession() == null && selectedClass.getRemainingSession() != null) {
                condition = item.getItemTypeID() == 1 && item.getCustomerMembershipID() != null &&
                        item.getItemID() == selectedClass.getClassID();
            } else {
                condition = item.getItemTypeID() == 1 && item.getCustomerMembershipID() != null;
            }
            if(condition) {
                count++;
            }
        }
        return count;
    }

    // Returns 1000 when neither a global nor a per-class session limit is set.
    private int computeRemainingSpots(ClassData model) {
        // With both limits set, for example global 5, per-class 3 and 1 booked, this returns
        // min(5, 3) - 1 = 2. A global value of 0 or less returns 0 whatever the per-class value
        // is.
        int booked = countBookedItems(model);
        if(model.getGlobalRemainingSession() == null && model.getRemainingSession() == null) {
            return 1000;
        } else if(model.getGlobalRemainingSession() == null && model.getRemainingSession() != null) {
            return model.getRemainingSession() - booked;
        } else if(model.getGlobalRemainingSession() != null && model.getRemainingSession() == null) {
            return model.getGlobalRemainingSession() - booked;
        } else if(model.getGlobalRemainingSession() != null && model.getRemainingSession() != null) {
            if(model.getGlobalRemainingSession() > 0) {
                return (model.getGlobalRemainingSession() > model.getRemainingSession() ? model.getRemainingSession() : model.getGlobalRemainingSession()) - booked;
            } else {
                return 0;
            }
        }
        return 0;
    }

    private void openDetail(ClassData classData, View view) {
        // The context must be a MainActivity for this cast. No screen opens while its helper
        // dialog is showing.
        if (((MainActivity) context).getBaseHelper().dialog == null || !((MainActivity) context).getBaseHelper().dialog.isShowing()) {
            Intent intent;
            if(isEvent) {
                intent = new Intent(context, EventDetailActivity.class);
            } else {
                intent = new Intent(context, ClassDetailActivity.class);
            }
            // The class travels to the detail screen under the "ClassObject" extra.
            intent.putExtra("ClassObject", classData);
            listener.detailLauncher.launch(intent);
        }
    }

    private void navigateToScreen(View view) {
        // Asks the fragment to open the section named by the router string given at construction.
        listener.openSection(screenTag);
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {

        ClassData classData = classes.get(position);
        // Read on every bind. Only the full-status branch uses it, to decide whether a waitlist
        // option is offered.
        WidgetWaitlistSetting waitlistSetting = AppPreferences.getInstance(context).getWaitlistSetting();
        selectedItem.setItem(classData);
        remainingSpots = computeRemainingSpots(classData);

        holder.clockIcon.setVisibility(View.GONE);

        holder.membershipText.setText(classData.getName());

        holder.timeText.setText(DateTimeUtils.formatTimeWithAmPm(classData.getStartTime(), context) + " - " +
                DateTimeUtils.formatTimeWithAmPm(classData.getEndTime(), context));

        holder.dateText.setText(DateTimeUtils.formatIsoWeekdayUtc(classData.getOccurrenceDate()));

        BigDecimal price = classData.getTotalPrice();

        holder.priceText.setText(DateTimeUtils.formatCurrencyPrecise(price, holder.priceText.getContext()));

        // The dark placeholder is used when the application reports it is loaded, both while an
        // image loads and when there is none.
        int placeholderRes = ZentadexApplication.isLoaded() ? R.drawable.place_holder_feature_dark : R.drawable.place_holder_feature;

        if (classData.getImagePath() != null) {
            Picasso.get().load(imageBaseUrl + classData.getImagePath()).placeholder(placeholderRes).into(holder.image);
        } else {
            holder.image.setImageResource(placeholderRes);
        }

        MembershipBenefitModel benefit = benefitChecker.getMembershipBenefit(selectedItem, "Class");
        // The booked flag is written back to the list item from the benefit's cart state. The
        // status badge below reads it through isBooked.
        classes.get(position).setBooked(benefit.isAddedInCart());

        holder.timeOutContainer.setVisibility(View.VISIBLE);

        // Status 2 shows the closed label in red and status 3 the full label in yellow. For other
        // statuses, the badge depends on whether the item is in the cart or already booked.
        if (classData.getStatus() == 2) {
            holder.timeOutContainer.setVisibility(View.VISIBLE);
            holder.timeOutContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_red));
            holder.timeOutContainer.setBackgroundTintList(context.getResources().getColorStateList(R.color.red_background));
            holder.clockIcon.setVisibility(View.VISIBLE);
            holder.statusText.setText(context.getString(R.string.closed_string));
            holder.statusText.setTextColor(Color.parseColor("#D9534F"));
            holder.clockIcon.setVisibility(View.GONE);
            holder.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else if (classData.getStatus() == 3) {
            holder.timeOutContainer.setVisibility(View.VISIBLE);
            holder.timeOutContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_red));
            holder.timeOutContainer.setBackgroundTintList(context.getResources().getColorStateList(R.color.yellow_background));
            holder.clockIcon.setVisibility(View.VISIBLE);
            holder.statusText.setText(context.getString(R.string.full_string));
            holder.statusText.setTextColor(Color.parseColor("#B9912B"));
            holder.clockIcon.setVisibility(View.GONE);
            holder.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // The full label becomes a waitlist label with a plus icon only if all hold: the item
            // is not in the cart, class waitlists are enabled and allowed online, and this class
            // enables a waitlist. In addition, the customer has not booked it yet or may book for
            // family and friends.
            if(!classData.isBooked() && waitlistSetting.getIsClassWaitList() && waitlistSetting.getIsClassWaitListOnline()
                    && classData.isEnableWaitList() && (!Boolean.TRUE.equals(classData.getAlreadyBooked()) || classData.getClassBookingForFamilyAndFriends())) {
                holder.statusText.setText(context.getString(R.string.waitlist));
                holder.clockIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.waitlist_add));
                holder.clockIcon.setColorFilter(ContextCompat.getColor(context, R.color.waitlist_plus_icon_color), android.graphics.PorterDuff.Mode.SRC_IN);
                holder.clockIcon.setVisibility(View.VISIBLE);
            }
        } else if (!classData.isBooked()) {
            // A class already booked shows a green badge, reading "Book Again" when booking for
            // family and friends is allowed. With neither case, the badge is made INVISIBLE so the
            // row keeps its space.
            if (classData.getAlreadyBooked() != null && classData.getAlreadyBooked()) {
                holder.timeOutContainer.setVisibility(View.VISIBLE);
                holder.timeOutContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.round_corner_booked));
                holder.timeOutContainer.setBackgroundTintList(context.getResources().getColorStateList(R.color.green_background));
                holder.statusText.setText(classData.getClassBookingForFamilyAndFriends() ? "Book Again" : "   Booked   ");
                holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.text_green));
                holder.clockIcon.setVisibility(View.GONE);
                holder.statusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            else
                holder.timeOutContainer.setVisibility(View.INVISIBLE);
        } else {
            // An item in the cart shows an "Added" badge with a cart icon in the primary colour.
            holder.timeOutContainer.setVisibility(View.VISIBLE);
            holder.timeOutContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.corner_added_cart));
            holder.timeOutContainer.setBackgroundTintList(context.getResources().getColorStateList(R.color.blue_background));
            holder.statusText.setText("Added");
            holder.clockIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.classes_cart));
            holder.clockIcon.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), android.graphics.PorterDuff.Mode.SRC_IN);
            context.getResources().getDrawable(R.drawable.ic_btn_added_to_cart);
            holder.statusText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.statusText.setCompoundDrawablePadding(10);
            holder.clockIcon.setVisibility(View.VISIBLE);
        }

        // Suspended benefits, a consumed benefit or no remaining spots show the plain total price
        // with no strike-through or discount icon.
        if ((classData.getBenefitsSuspended() != null && classData.getBenefitsSuspended()) ||
                (classData.getConsumed() != null && classData.getConsumed()) || remainingSpots <= 0) {

            holder.originalPriceText.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.GONE);
            holder.finalPriceText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(), context));

        } else if (classData.getCustomerMembershipID() == null || classData.getCustomerMembershipID() <= 0 ||
                !classData.getMembershipBenefit() || Boolean.TRUE.equals(classData.getBenefitsSuspended()) ||
                (classData.getRemainingSession() != null && classData.getRemainingSession() <= 0) || remainingSpots <= 0 ||
                classData.getDiscountPercentage() == null) {

            holder.originalPriceText.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.GONE);
            holder.finalPriceText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(), context));

        } else {

            // Adds the strike-through flag to the flags already on the view, so the undiscounted
            // total is shown crossed out.
            holder.originalPriceText.setPaintFlags(holder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.originalPriceText.setText(DateTimeUtils.formatCurrencyPrecise(classData.getTotalPrice(),context));
            holder.originalPriceText.setVisibility(View.VISIBLE);
            holder.iconView.setVisibility(View.VISIBLE);

            // A free class shows 0.00 as its final price. Otherwise the discount percentage is
            // applied to the total.
            if (classData.isFree()) {
                holder.finalPriceText.setText(DateTimeUtils.formatCurrencyPrecise(new BigDecimal("0.00"), context));
            } else {
                holder.finalPriceText.setText(DateTimeUtils.formatCurrencyPrecise(DateTimeUtils.applyDiscount(classData.getTotalPrice(), classData.getDiscountPercentage()),context));
            }
        }

        // Suspended or consumed benefits hide the free/paid tag and fall back to the featured
        // label.
        if (classData.getBenefitsSuspended() != null && classData.getBenefitsSuspended()) {
            holder.freePaidContainer.setVisibility(View.GONE);
            holder.featuredText.setText(context.getString(R.string.str_featured_spaces));
        } else if (classData.getConsumed() != null && classData.getConsumed()) {
            holder.freePaidContainer.setVisibility(View.GONE);
            holder.featuredText.setText(context.getString(R.string.str_featured_spaces));
        } else {
            if (classData.isFree()) {
                // For a free class, the free tag appears only with an active membership benefit
                // and sessions and spots still left.
                if (classData.getCustomerMembershipID() == null || classData.getCustomerMembershipID() <= 0 ||
                        !classData.getMembershipBenefit() || Boolean.TRUE.equals(classData.getBenefitsSuspended()) ||
                        (classData.getRemainingSession() != null && classData.getRemainingSession() <= 0) || remainingSpots <= 0) {
                    holder.freePaidContainer.setVisibility(View.GONE);
                } else {
                    holder.freePaidContainer.setVisibility(View.VISIBLE);
                    holder.featuredText.setText(context.getString(R.string.str_free_spaces));
                }
            } else {
                // The same checks as the discount price branch above, so the tag appears exactly
                // when a discounted price was shown.
                if (classData.getCustomerMembershipID() == null || classData.getCustomerMembershipID() <= 0 ||
                        !classData.getMembershipBenefit() || Boolean.TRUE.equals(classData.getBenefitsSuspended()) ||
                        (classData.getRemainingSession() != null && classData.getRemainingSession() <= 0) || remainingSpots <= 0 ||
                        classData.getDiscountPercentage() == null) {
                    holder.freePaidContainer.setVisibility(View.GONE);
                    holder.featuredText.setText(context.getString(R.string.str_featured_spaces));
                } else {
                    holder.freePaidContainer.setVisibility(View.VISIBLE);
                    // A 100.00 discount is shown as free. Otherwise the decimals appear only when
                    // the fractional part is non-zero, e.g. 12.50 shows "12.50% Off" and 12.00
                    // shows "12% Off". A percentage with no decimal point shows as it is.
                    if (!classData.getDiscountPercentage().equals(new BigDecimal("100.00"))) {
                        String[] floatValue = classData.getDiscountPercentage().toString().split("\\.");
                        if (floatValue.length > 1 && Float.parseFloat(floatValue[1]) >= (float) 1.0) {
                            holder.featuredText.setText(classData.getDiscountPercentage() + "% Off");
                        } else {
                            holder.featuredText.setText(floatValue[0] + "% Off");
                        }
                    } else {
                        holder.featuredText.setText(context.getString(R.string.str_free_spaces));
                    }
                }
            }
        }

        // When true, both price views are hidden. Otherwise the original price is shown only
        // with the discount icon, as the price branches above set it.
        Boolean shouldHidePrice = DateTimeUtils.shouldShowPrice(context, classData.getShouldHidePriceOnline(), classData.getMembershipBenefit());

        if (shouldHidePrice) {
            holder.originalPriceText.setVisibility(View.GONE);
            holder.finalPriceText.setVisibility(View.GONE);
        } else {
            holder.originalPriceText.setVisibility(holder.iconView.getVisibility());
            holder.finalPriceText.setVisibility(View.VISIBLE);
        }

        // Captures this row's data, so a tap opens the detail screen for the class shown at bind
        // time.
        holder.itemView.setOnClickListener(view -> openDetail(classData, view));

    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.cell_feature_class, parent, false);
        ClassViewHolder holder = new ClassViewHolder(itemView);
        // Each bind replaces this listener with one that opens the detail screen, so it applies
        // only to a holder not yet bound.
        holder.itemView.setOnClickListener(v -> navigateToScreen(v));
        return holder;
    }

    @Override
    public void onViewDetachedFromWindow(ClassViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running on the row, so a recycled view does not carry it on.
        holder.itemView.clearAnimation();
    }

    public void refresh(int index, ClassData model) {
        // Builds a new endpoint helper and then rebinds every row, so each row's benefit and
        // booked state are looked up again.
        benefitChecker = new ApiEndpoints(context);
        notifyDataSetChanged();
    }
}
