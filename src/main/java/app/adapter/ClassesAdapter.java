/*
 * RecyclerView adapter that renders a list of classes. Each row shows a name, a time range, an
 * image, a price (discounted when a membership benefit applies) and a status badge. Binding
 * computes remaining sessions from the stored shopping cart and asks ApiEndpoints for the benefit
 * through one shared GenericModel wrapper. It writes the resulting "added in cart" flag back into
 * the list item, and that flag then drives the badge and the click routing. Clicks on a row or on
 * the badge either open ClassWaitListDetailActivity for a full class, show a toast, or forward the
 * item to ClassClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.ClassWaitListDetailActivity;
import com.zentadex.model.ClassData;
import com.zentadex.model.GenericModel;
import com.zentadex.model.MembershipBenefitModel;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.feature.WidgetWaitlistSetting;
import com.zentadex.motivationgym.R;

import helper.ApiEndpoints;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.ClassBookingHelper;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class ClassesAdapter extends RecyclerView.Adapter<ClassesAdapter.ClassViewHolder> {

    private Context context;
    /**
     * Backing list shared with the caller and changed in place: addClasses appends to it,
     * updateClass replaces entries, and onBindViewHolder sets each item's booked flag from the
     * benefit result.
     */
    public List<ClassData> classes;
    private ClassClickListener clickListener;
    private String baseUrl;
    private ClassBookingHelper cartHelper;
    /**
     * One wrapper reused for every bind; setItem must run before getMembershipBenefit so the
     * calculation sees the row being bound.
     */
    private GenericModel<ClassData> classModel;
    private ApiEndpoints benefitCalculator;
    private int remainingSessions;
    private boolean ready;

    /**
     * Reads the cart from AppPreferences and falls back to an empty list when none is stored, so
     * callers can iterate without a null check.
     */
    private List<ShoppingCartModel> getCartItems() {
        List<ShoppingCartModel> shoppingCart = new ArrayList<>();
        if (AppPreferences.getInstance(context).getShoppingCart() != null) {
            shoppingCart = AppPreferences.getInstance(context).getShoppingCart();
        }
        return shoppingCart;
    }

    public ClassesAdapter(Context context, List<ClassData> classes, ClassClickListener listener) {
        this.context = context;
        this.classes = classes;
        this.clickListener = listener;
        this.baseUrl = DateTimeUtils.getCompanyUrl(context, true);
        cartHelper = new ClassBookingHelper(context);
        classModel = new GenericModel<ClassData>();
        benefitCalculator = new ApiEndpoints(context);
        ready = true;
    }
    /**
     * Two entries count as one class when their parent class IDs match and their booking start
     * times are equal once both are parsed with the ISO date-time format.
     */
    private static boolean isSameClass(ClassData first, ClassData second) {
        int parentClassID = second.getParentClassID();
        if ((parentClassID == first.getParentClassID()) && DateTimeUtils.areDateStringsEqual(second.getBookingStartDateTime(), first.getBookingStartDateTime(), AppConstants.dateTimeIsoFormat, AppConstants.dateTimeIsoFormat)) {
            return true;
        }
        return false;
    }
    /**
     * Appends only when no existing entry matches by isSameClass. Each call scans the whole list,
     * so merging n new items into m existing ones costs about n times m comparisons.
     */
    private void addIfAbsent(ClassData cls) {
        if (classes.stream().noneMatch((e) -> isSameClass(cls, e))) {
            classes.add(cls);
        }
    }

    /**
     * Merges a page of classes, dropping repeats of a class and start time already shown, then
     * redraws every row.
     */
    public void addClasses(List<ClassData> classList) {
        classList.stream().forEach(this::addIfAbsent);
        notifyDataSetChanged();
    }

    /**
     * Result is the session limit minus the matching cart items from countCartItems. Examples:
     * with global 5, per-class 3 and 1 cart item, the smaller limit 3 minus 1 gives 2. With only
     * per-class 4 and 1 cart item, it gives 3. A global value of 0 or less returns 0 whatever the
     * per-class value is, and 1000 stands for "no limit" when both are null. The result can go
     * negative when the cart holds more items than the limit.
     */
    private int calculateRemainingSessions(ClassData classData) {
        int count = countCartItems(classData);
        if (classData.getGlobalRemainingSession() == null && classData.getRemainingSession() == null) {
            // No session limit set
            return 1000;
        } else if (classData.getGlobalRemainingSession() == null && classData.getRemainingSession() != null) {
            return classData.getRemainingSession() - count;
        } else if (classData.getGlobalRemainingSession() != null && classData.getRemainingSession() == null) {
            return classData.getGlobalRemainingSession() - count;
        } else if (classData.getGlobalRemainingSession() != null && classData.getRemainingSession() != null) {
            // Both limits present: a positive global limit is capped by the per-class limit, e.g.
            // global 10 and per-class 2 gives 2.
            if (classData.getGlobalRemainingSession() > 0) {
                int min = (classData.getGlobalRemainingSession() > classData.getRemainingSession()) ? classData.getRemainingSession() : classData.getGlobalRemainingSession();
                return min - count;
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }
    /**
     * Counts cart items of type 1 whose membership ID equals the class's membership ID, with a
     * null class membership ID treated as 0. Cart items without a membership ID never count.
     */
    private int countCartItems(ClassData classData) {
        int count = 0;
        for (ShoppingCartModel cartItem : getCartItems()) {
            // With only a per-class limit, a cart item must also carry this class's ID. With a
            // global limit, every item on the same membership counts, whatever class it is for.
            if (classData.getGlobalRemainingSession() == null && classData.getRemainingSession() != null) {
                if (cartItem.getItemTypeID() == 1 && cartItem.getCustomerMembershipID() != null && cartItem.getItemID() == classData.getClassID() && cartItem.getCustomerMembershipID() == (classData.getCustomerMembershipID() == null ? 0 : classData.getCustomerMembershipID())) {
                    count++;
                }
            } else if (cartItem.getItemTypeID() == 1 && cartItem.getCustomerMembershipID() != null && cartItem.getCustomerMembershipID() == (classData.getCustomerMembershipID() == null ? 0 : classData.getCustomerMembershipID())) {
                count++;
            }
        }
        return count;
    }
    /**
     * Acts only when the badge currently reads the waitlist string, so it depends on
     * onBindViewHolder having set that label. The position is the one captured at bind time.
     */
    private void onWaitlistClick(ClassViewHolder order, int position, View caption) {
        if (order.statusLabel.getText().toString().contains(context.getString(R.string.waitlist))) {
            if(!classes.get(position).isWaitListCapacityReached()) {
                context.startActivity(new Intent(context, ClassWaitListDetailActivity.class).putExtra("ClassObject", classes.get(position)));
            }else{
                DialogHelper.showToast(context,"Waitlist is not available for the selected date. Please select another date or try again later.");
            }
        }
    }

    /**
     * Clears any compound drawables on the label, shows the icon in the separate ImageView tinted
     * with SRC_IN, and sets the text color. The caller passes its drawable resource in bgRes and
     * its tint color in bgColor, which becomes the background tint list.
     */
    private void bindStatus(LinearLayout layout,TextView label,ImageView img,String text,int res,int drawTint,int textColor,int bgRes,int bgColor)	{
        Drawable icon=ContextCompat.getDrawable(context,res); 	label.setText(text);	label.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        img.setColorFilter(ContextCompat.getColor(context,drawTint),PorterDuff.Mode.SRC_IN);img.setImageResource(res);label.setTextColor(ContextCompat.getColor(context,textColor));
        label.setCompoundDrawablePadding(10);layout.setBackground(ContextCompat.getDrawable(context,bgRes));
        layout.setBackgroundTintList(ContextCompat.getColorStateList(context,bgColor));}

    /**
     * Receives the tapped item, the image view, the price layout and the item's index in the list.
     */
    public interface ClassClickListener {
        void onItemClick(ClassData classData, View v, View vfp, int pos);
    }

    /**
     * Holds the row's views and the bound ClassData. A tap on the whole row goes to onClick below.
     */
    public class ClassViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imgServices, statusImg,widgetTitleIcon;
        TextView membershipName, priceText,originalPriceText,featuredText, classDescription, timeText;
        TextView statusLabel;
        public LinearLayout fullImgLayout, statusLayout, freePaidLayout;
        ClassData classData;
        FrameLayout frameLayout;
        CardView cardView;

        public ClassViewHolder(View classView) {
            super(classView);
            classView.setOnClickListener(this);
            classDescription = classView.findViewById(R.id.classDescription);
            membershipName = classView.findViewById(R.id.membershipName);
            priceText = classView.findViewById(R.id.priceTxt);
            featuredText=classView.findViewById(R.id.featuredTxt);
            originalPriceText=classView.findViewById(R.id.originalPriceTxt);
            timeText = classView.findViewById(R.id.timeTextView);
            statusLabel = classView.findViewById(R.id.statusLabel);
            freePaidLayout=classView.findViewById(R.id.freePaidLayout);
            fullImgLayout = classView.findViewById(R.id.fullImgLayout);
            statusLayout = classView.findViewById(R.id.statusLayout);
            imgServices = (ImageView)classView.findViewById(R.id.imgServices);
            statusImg = (ImageView)classView.findViewById(R.id.statusImg);
            widgetTitleIcon=classView.findViewById(R.id.widget_title_icon);
            cardView=classView.findViewById(R.id.card_view);
            frameLayout=classView.findViewById(R.id.frameLayout);
        }
        public void setClassData(ClassData classData) {
            this.classData = classData;
        }
        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                boolean isWaitListed = classData.getClassBookingForFamilyAndFriends();
                WidgetWaitlistSetting waitlistSetting = AppPreferences.getInstance(context).getWaitlistSetting();
                // Same waitlist test as in onBindViewHolder: status 3, not already added, waitlist
                // enabled both overall and online, and enabled for this class. The participant
                // must not already be booked, unless the family-and-friends flag is set.
                if (classData.getStatus() == 3 && !classData.isBooked() && waitlistSetting.getIsClassWaitList() && waitlistSetting.getIsClassWaitListOnline() && classData.isEnableWaitList()) {
                    boolean participantAlreadyBooked = classData.getAlreadyBooked();
                    if (!participantAlreadyBooked || isWaitListed) {
                        if(!classData.isWaitListCapacityReached()) {
                            context.startActivity(new Intent(context, ClassWaitListDetailActivity.class).putExtra("ClassObject", classData));
                        }else{
                            DialogHelper.showToast(context,"Waitlist is not available for the selected date. Please select another date or try again later.");
                        }
                        return;
                    }
                }
                // Looks the item up again because the holder's adapter position is not used. If
                // the item is no longer in the list, indexOf gives -1, and Math.max turns that
                // into 0.
                int position = Math.max(classes.indexOf(classData), 0);
                clickListener.onItemClick(classData, imgServices, freePaidLayout, position);
            }
        }
    }

    @Override
    public int getItemCount() {
        return classes.size();
    }

    /**
     * Fills one row. First it sets the texts and prices, then it picks the status text, icon,
     * tint, text color and background from the status and booking state. It then loads the image
     * and hides the prices where required. Last, it wires the badge click and applies the badge
     * through bindStatus. Any exception only logs and leaves the row partly bound.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ClassViewHolder holder, int position) {
        try {
            ClassData data = classes.get(position);
            // Stored in a field, so the value always belongs to the most recently bound row.
            remainingSessions = calculateRemainingSessions(data);
            holder.priceText.setVisibility(View.VISIBLE);
            classModel.setItem(data);
            WidgetWaitlistSetting waitlistSetting = AppPreferences.getInstance(context).getWaitlistSetting();
            holder.setClassData(data);
            holder.membershipName.setText(data.getName());
            holder.timeText.setText(DateTimeUtils.formatTimeWithAmPm(data.getStartTime(),context) + " - " + DateTimeUtils.formatTimeWithAmPm(data.getEndTime(),context));
            holder.fullImgLayout.setVisibility(View.GONE);
            holder.statusImg.setVisibility(View.GONE);
            if (ZentadexApplication.isLoaded()) {
                Drawable[] drawables = holder.timeText.getCompoundDrawables();
                Drawable drawableStart = null;
                if(drawables[0] != null) {
                    // mutate gives this view its own drawable state, so the white filter does not
                    // change other views that share the same drawable resource.
                    drawableStart = drawables[0].mutate();
                }
                if (drawableStart != null) {
                    drawableStart.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
                }
            }

            classModel.setItem(data);
            MembershipBenefitModel benefitModel = benefitCalculator.getMembershipBenefit(classModel, "Class");
            // Writes the cart state back into the list item; isBooked is read below for the badge
            // and later by the row's onClick.
            classes.get(position).setBooked(benefitModel.isAddedInCart());
            if(benefitModel.isBenefited()){
                holder.freePaidLayout.setVisibility(View.VISIBLE);
                holder.originalPriceText.setPaintFlags(holder.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.originalPriceText.setText(DateTimeUtils.formatCurrencyPrecise(data.getTotalPrice(), context));
                holder.originalPriceText.setVisibility(View.VISIBLE);
                holder.widgetTitleIcon.setVisibility(View.VISIBLE);
                // Benefited rows show the full price struck through and the price after
                // discountPercentage as the main price.
                holder.priceText.setText(DateTimeUtils.formatCurrencyPrecise(DateTimeUtils.applyDiscount(data.getTotalPrice(), data.getDiscountPercentage()), context));
                holder.featuredText.setText(benefitModel.getDiscountText());
            }else {
                holder.freePaidLayout.setVisibility(View.GONE);
                holder.originalPriceText.setVisibility(View.GONE);
                holder.widgetTitleIcon.setVisibility(View.GONE);
                holder.priceText.setText(DateTimeUtils.formatCurrencyPrecise(data.getTotalPrice(), context));
            }
            holder.statusLayout.setVisibility(View.VISIBLE);
            boolean isWaitListed = data.getClassBookingForFamilyAndFriends();
            String statusText = "";
            boolean participantAlreadyBooked = data.getAlreadyBooked();
            // Default badge values. The branches below override them, and for statuses other than
            // 2 and 3 they pick by booking state.
            int imgDrawable = R.drawable.ic_btn_added_to_cart;
            int imgTint = R.color.white;
            int bgColor = R.drawable.round_corner_red;
            int textColor = R.color.waitlist_text_color;
            int bgTint = R.color.wait_list_bg_tint;
            if (data.getStatus() == 2) {
                statusText = context.getString(R.string.closed_string);
                imgDrawable = R.drawable.classes_cart;
                bgColor = R.drawable.round_corner_red;
                textColor = R.color.timeout_text_color;
                bgTint = R.color.red_background;
            } else if (data.getStatus() == 3) {
                statusText = context.getString(R.string.full_string);
                // The waitlist badge replaces the full badge only under the same conditions
                // onClick checks, so the label and the click stay in step.
                if (!data.isBooked() && waitlistSetting.getIsClassWaitList() && waitlistSetting.getIsClassWaitListOnline() && data.isEnableWaitList() && (!participantAlreadyBooked || isWaitListed)) {
                    holder.fullImgLayout.setVisibility(View.VISIBLE);
                    holder.statusImg.setVisibility(View.VISIBLE);
                    holder.statusLabel.setPadding(15, 20, 0, 20);
                    statusText = context.getString(R.string.waitlist);
                    textColor = R.color.waitlist_text_color;
                    imgDrawable = R.drawable.waitlist_add;
                    imgTint = R.color.waitlist_plus_icon_color;
                } else {
                    textColor = R.color.status_full_text_color;
                    imgDrawable = R.drawable.classes_cart;
                    bgTint = R.color.yellow_background;
                    bgColor = R.drawable.round_corner_red;
                    imgTint = R.color.white;
                }
            }else {
                if (participantAlreadyBooked) {
                    // Applies only when the family-and-friends flag is set, and then needs one of
                    // these: no benefit at all, a free benefit on a free class that allows family
                    // bookings, or a discount that allows family bookings.
                    boolean familyBooking = isWaitListed && ((benefitModel.isBenefited() && data.isFree() && data.getClassBookingFreeBenefitsForFamilyAndFriends()) || (benefitModel.isDiscounted() && data.getClassBookingDiscountBenefitsForFamilyAndFriends()) || !benefitModel.isBenefited());
                    if (familyBooking && data.isBooked()) {
                        holder.statusImg.setVisibility(View.VISIBLE);
                        holder.statusLabel.setPadding(15, 20, 0, 20);
                        statusText = "Added";
                        textColor = R.color.colorPrimary;
                        bgTint = R.color.blue_background;
                        bgColor = R.drawable.corner_added_cart;
                    } else {
                        // A family booking that is not yet in the cart can be booked again;
                        // otherwise the badge reads "Booked". The label is padded with spaces.
                        if (familyBooking && !cartHelper.isClassInCart(data)) {
                            statusText = "Book Again";
                        } else {
                            statusText = "   Booked   ";
                        }
                        textColor = R.color.text_green;
                        bgTint = R.color.green_background;
                        bgColor = R.drawable.round_corner_booked;
                    }
                    imgDrawable = R.drawable.ic_btn_added_to_cart;
                    imgTint = R.color.colorPrimary;
                } else {
                    if (data.isBooked()) {
                        holder.statusImg.setVisibility(View.VISIBLE);
                        holder.statusLabel.setPadding(15, 20, 0, 20);
                        statusText = "Added";
                        textColor = R.color.colorPrimary;
                        bgTint = R.color.blue_background;
                        bgColor = R.drawable.corner_added_cart;
                        imgTint = R.color.colorPrimary;
                    } else {
                        // INVISIBLE rather than GONE keeps the badge's space, so rows line up.
                        holder.statusLayout.setVisibility(View.INVISIBLE);
                        statusText = "";
                        imgDrawable = R.drawable.classes_cart;
                        textColor = R.color.timeout_text_color;
                        bgTint = R.color.red_background;
                        bgColor = R.drawable.round_corner_red;
                        imgTint = R.color.white;
                    }
                }
            }
            int placeholder;
            if (ZentadexApplication.isLoaded()) {
                placeholder = R.drawable.ic_place_holder_dark;
            } else {
                placeholder = R.drawable.ic_place_holder;
            }
            if (data.getImagePath() != null) {
                if (!data.getImagePath().isEmpty()) {
                    Picasso.get().load(baseUrl + data.getImagePath()).placeholder(placeholder).into(holder.imgServices);
                } else {
                    holder.imgServices.setImageResource(placeholder);
                }
            } else {
                holder.imgServices.setImageResource(placeholder);
            }
            // When shouldShowPrice returns true, both price texts are hidden, overriding the
            // visibility set above.
            if (DateTimeUtils.shouldShowPrice(context, data.getShouldHidePriceOnline(), data.getMembershipBenefit() && !data.isConsumed())) {
                holder.originalPriceText.setVisibility(View.GONE);
                holder.priceText.setVisibility(View.GONE);
            }
            // Set on every bind so a recycled row's badge uses the position of the row now shown.
            holder.statusLayout.setOnClickListener((v) -> onWaitlistClick(holder, position, v));
            bindStatus(holder.statusLayout,holder.statusLabel,holder.statusImg,statusText,imgDrawable,imgTint,textColor,bgColor,bgTint);
        }
        catch (Exception ex) {
            Log.d("error", ex.getMessage());
        }
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.classes_row, parent, false);
        return new ClassViewHolder(row);
    }

    /**
     * Recreates the cart and benefit helpers before the refresh so the redraw uses fresh
     * instances, then replaces the entry and redraws all rows. pos must be a valid index.
     */
    public void updateClass(int pos, ClassData classData) {
        this.cartHelper = new ClassBookingHelper(context);
        this.benefitCalculator = new ApiEndpoints(context);
        classes.set(pos, classData);
        notifyDataSetChanged();
    }
}
