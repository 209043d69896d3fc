/*
 * Abstract binding for the add-to-cart screen of a service: app bar and toolbar, service and
 * duration rows, a date field with a drop-down icon, staff and time-slot lists, price, discount
 * and points rows, a package card, waitlist views and two MaterialButtons. The protected
 * constructor stores forty-two views in public final fields in parameter order, and a
 * ServiceAddToCartActivity is the bound variable. Every concrete subclass must supply setActivity.
 * No view state or listener is set in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.ServiceAddToCartActivity;

public abstract class ServiceAddToCartBinding extends ViewDataBinding {

    // Dynamic variable header
    protected ServiceAddToCartActivity activity;

    // Layout dependencies
    public final AppBarLayout appBar;
    /**
     * One of two MaterialButtons on this screen, the other being expressCheckoutButton; each needs
     * its own click handler.
     */
    public final MaterialButton btnAddToCart;
    public final LinearLayout contentLayout;
    /**
     * Declared as a TextView rather than a Button, so only TextView methods are available through
     * this field.
     */
    public final TextView btnWaitlist;
    /**
     * A CardView, distinct from staffLayout below, which is a LinearLayout; hiding one does not
     * hide the other unless one contains the other in the layout.
     */
    public final CardView layoutStaff;
    /**
     * An EditText despite the tv prefix, so getText returns an Editable and the user may be able
     * to type into it unless the layout disables that.
     */
    public final EditText tvDate;
    public final RelativeLayout layoutDate;
    public final TextView tvDiscount;
    /**
     * A plain View with no text or image methods.
     */
    public final View dividerView;
    /**
     * dateDropDown and serviceDropDown are separate AppCompatImageViews, one beside the date field
     * and one beside the service row.
     */
    public final AppCompatImageView dateDropDown;
    public final LinearLayout detailsLayout;
    public final TextView tvNoStaff;
    public final MaterialButton expressCheckoutButton;
    public final TextView waitlistText;
    public final LinearLayout staffLayout;
    public final AppCompatImageView staffImage;
    public final TextView staffText;
    public final LinearLayout layoutEarnPoints;
    public final LinearLayout packagesLayout;
    public final RelativeLayout membershipLayout;
    public final TextView tvOriginalPrice;
    public final FrameLayout rootLayout;
    public final TextView tvEarnPoints;
    public final LinearLayout layoutPrice;
    public final LinearLayout footerLayout;
    public final TextView tvPrice;
    public final LinearLayout bottomLayout;
    /**
     * ProgressBar shown near the time-slot list; showing and hiding it is left to the caller.
     */
    public final ProgressBar slotsProgress;
    public final RelativeLayout layoutDuration;
    public final TextView tvRescheduleRule;
    public final RelativeLayout layoutRescheduleRule;
    public final AppCompatImageView serviceDropDown;
    public final TextView tvServiceName;
    public final RelativeLayout layoutService;
    /**
     * rvStaff and rvTimeSlots are separate RecyclerViews, and each needs its own adapter and
     * layout manager before it shows any rows.
     */
    public final RecyclerView rvStaff;
    public final TextView tvPackagePrice;
    public final RecyclerView rvTimeSlots;
    /**
     * An AndroidX Toolbar; an activity that wants it as the action bar must pass it to
     * setSupportActionBar itself.
     */
    public final Toolbar toolbar;
    public final CardView packageCard;
    public final TextView packageTitleText;
    public final TextView packageSubtitleText;
    public final TextView tvDuration;

    /**
     * More than a dozen TextView parameters appear side by side, and the EditText tvDate also fits
     * a TextView slot, so a misordered call compiles and silently binds text to the wrong views.
     */
    protected ServiceAddToCartBinding(Object binder, View root, int version,
                                    AppBarLayout appBar,
                                    MaterialButton btnAddToCart,
                                    LinearLayout contentLayout,
                                    TextView btnWaitlist,
                                    CardView layoutStaff,
                                    EditText tvDate,
                                    RelativeLayout layoutDate,
                                    TextView tvDiscount,
                                    View dividerView,
                                    AppCompatImageView dateDropDown,
                                    LinearLayout detailsLayout,
                                    TextView tvNoStaff,
                                    MaterialButton expressCheckoutButton,
                                    TextView waitlistText,
                                    LinearLayout staffLayout,
                                    AppCompatImageView staffImage,
                                    TextView staffText,
                                    LinearLayout layoutEarnPoints,
                                    LinearLayout packagesLayout,
                                    RelativeLayout membershipLayout,
                                    TextView tvOriginalPrice,
                                    FrameLayout rootLayout,
                                    TextView tvEarnPoints,
                                    LinearLayout layoutPrice,
                                    LinearLayout footerLayout,
                                    TextView tvPrice,
                                    LinearLayout bottomLayout,
                                    ProgressBar slotsProgress,
                                    RelativeLayout layoutDuration,
                                    TextView tvRescheduleRule,
                                    RelativeLayout layoutRescheduleRule,
                                    AppCompatImageView serviceDropDown,
                                    TextView tvServiceName,
                                    RelativeLayout layoutService,
                                    RecyclerView rvStaff,
                                    TextView tvPackagePrice,
                                    RecyclerView rvTimeSlots,
                                    Toolbar toolbar,
                                    CardView packageCard,
                                    TextView packageTitleText,
                                    TextView packageSubtitleText,
                                    TextView tvDuration) {
        // Runs before the field assignments, which is required because a constructor must call
        // super first; the fields are final and set once here.
        super(binder, root, version);
        this.appBar = appBar;
        this.btnAddToCart = btnAddToCart;
        this.contentLayout = contentLayout;
        this.btnWaitlist = btnWaitlist;
        this.layoutStaff = layoutStaff;
        this.tvDate = tvDate;
        this.layoutDate = layoutDate;
        this.tvDiscount = tvDiscount;
        this.dividerView = dividerView;
        this.dateDropDown = dateDropDown;
        this.detailsLayout = detailsLayout;
        this.tvNoStaff = tvNoStaff;
        this.expressCheckoutButton = expressCheckoutButton;
        this.waitlistText = waitlistText;
        this.staffLayout = staffLayout;
        this.staffImage = staffImage;
        this.staffText = staffText;
        this.layoutEarnPoints = layoutEarnPoints;
        this.packagesLayout = packagesLayout;
        this.membershipLayout = membershipLayout;
        this.tvOriginalPrice = tvOriginalPrice;
        this.rootLayout = rootLayout;
        this.tvEarnPoints = tvEarnPoints;
        this.layoutPrice = layoutPrice;
        this.footerLayout = footerLayout;
        this.tvPrice = tvPrice;
        this.bottomLayout = bottomLayout;
        this.slotsProgress = slotsProgress;
        this.layoutDuration = layoutDuration;
        this.tvRescheduleRule = tvRescheduleRule;
        this.layoutRescheduleRule = layoutRescheduleRule;
        this.serviceDropDown = serviceDropDown;
        this.tvServiceName = tvServiceName;
        this.layoutService = layoutService;
        this.rvStaff = rvStaff;
        this.tvPackagePrice = tvPackagePrice;
        this.rvTimeSlots = rvTimeSlots;
        this.toolbar = toolbar;
        this.packageCard = packageCard;
        this.packageTitleText = packageTitleText;
        this.packageSubtitleText = packageSubtitleText;
        this.tvDuration = tvDuration;
    }

    /**
     * The only setter this class declares for the bound activity.
     */
    public abstract void setActivity(ServiceAddToCartActivity activity);
}
