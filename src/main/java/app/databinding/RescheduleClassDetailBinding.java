/*
 * Holds final references to the many views of a class rescheduling detail screen, plus a slot for
 * a RescheduleClassDetailActivity. The views are a collapsing app bar above scrolling content,
 * many text views, icon images, bar and container layouts, a reason text input and one action
 * button. A subclass finds the views and passes them all, in order, to the protected constructor.
 * It also implements bindRescheduleActivity to receive the activity, which the protected activity
 * field can hold. Nothing in this class reads or updates the views after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zentadex.activity.RescheduleClassDetailActivity;

public abstract class RescheduleClassDetailBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * The only button-typed field, just as reasonInput is the only EditText. These two are the
     * fields built for user action and typed text.
     */
    @NonNull
    public final AppCompatButton rescheduleButton;

    /**
     * classInfoBar, dateBar, teacherBar, reasonBar, timeBar, locationBar, instructorBar,
     * discountBar and taxBar are all RelativeLayout parameters. Because they share a type, the
     * compiler cannot catch one passed in another's position.
     */
    @NonNull
    public final RelativeLayout classInfoBar;

    @NonNull
    public final LinearLayout classDetailsContainer;

    @NonNull
    public final TextView classTitle;

    @NonNull
    public final RelativeLayout dateBar;

    @NonNull
    public final View dateDivider;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final RelativeLayout teacherBar;

    @NonNull
    public final RelativeLayout reasonBar;

    @NonNull
    public final EditText reasonInput;

    @NonNull
    public final RelativeLayout timeBar;

    @NonNull
    public final LinearLayout timeContainer;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View timeDivider;

    @NonNull
    public final LinearLayout slotsContainer;

    @NonNull
    public final AppCompatImageView prevImage;

    @NonNull
    public final TextView offerText;

    @NonNull
    public final LinearLayout listContainer;

    @NonNull
    public final RelativeLayout locationBar;

    @NonNull
    public final RelativeLayout instructorBar;

    /**
     * The three stars are separate fields rather than a collection, so any code acting on all of
     * them must name each one.
     */
    @NonNull
    public final AppCompatImageView starOne;

    @NonNull
    public final AppCompatImageView starTwo;

    @NonNull
    public final AppCompatImageView starThree;

    /**
     * The icons from calendarIcon to trainerIcon continue the AppCompatImageView run that starts
     * at starOne, thirteen parameters of one type in a row. A swapped argument compiles and puts
     * an icon in the wrong field.
     */
    @NonNull
    public final AppCompatImageView calendarIcon;

    @NonNull
    public final AppCompatImageView policyIcon;

    @NonNull
    public final AppCompatImageView levelIcon;

    @NonNull
    public final AppCompatImageView clockIcon;

    @NonNull
    public final AppCompatImageView iconThree;

    @NonNull
    public final AppCompatImageView iconFour;

    @NonNull
    public final AppCompatImageView facilityIcon;

    @NonNull
    public final AppCompatImageView iconSix;

    @NonNull
    public final AppCompatImageView branchIcon;

    @NonNull
    public final AppCompatImageView trainerIcon;

    @NonNull
    public final TextView badgeText;

    @NonNull
    public final LinearLayout badgeContainer;

    /**
     * badgeDivider, footerDivider and bottomDivider are plain View fields, like dateDivider,
     * timeDivider and separatorView. Without a cast, only base View methods are available on them.
     */
    @NonNull
    public final View badgeDivider;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final LinearLayout pointsContainer;

    @NonNull
    public final LinearLayout actionsContainer;

    /**
     * NestedScrollView is the scroll container that can report nested scroll events to a
     * CoordinatorLayout parent. That is how an AppBarLayout with a CollapsingToolbarLayout reacts
     * as content scrolls.
     */
    @NonNull
    public final NestedScrollView contentScroll;

    @NonNull
    public final TextView contentTitle;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final TextView pointsText;

    @NonNull
    public final LinearLayout priceContainer;

    @NonNull
    public final TextView discountText;

    @NonNull
    public final RelativeLayout discountBar;

    @NonNull
    public final LinearLayout discountContainer;

    @NonNull
    public final TextView rescheduleRuleText;

    @NonNull
    public final RelativeLayout taxBar;

    @NonNull
    public final TextView totalText;

    @NonNull
    public final LinearLayout totalContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * backgroundImage and discountBadge are plain ImageView fields, unlike the AppCompatImageView
     * icons. Code written against the AppCompat type cannot take them without a change of type.
     */
    @NonNull
    public final ImageView backgroundImage;

    /**
     * From headerText to durationText the constructor takes twenty-one TextView parameters in a
     * row. Keeping argument order identical to the parameter list is what stops pairs such as
     * hourText and minuteText from being exchanged.
     */
    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView bookingStartText;

    @NonNull
    public final TextView monthText;

    @NonNull
    public final TextView cancellationPolicyText;

    @NonNull
    public final TextView hourText;

    @NonNull
    public final TextView minuteText;

    @NonNull
    public final TextView branchNameText;

    @NonNull
    public final TextView occurrenceDateText;

    @NonNull
    public final TextView classLevelText;

    @NonNull
    public final TextView roleText;

    @NonNull
    public final TextView classTimeText;

    @NonNull
    public final TextView phoneText;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final TextView cityText;

    @NonNull
    public final TextView countryText;

    @NonNull
    public final TextView spacesLeftText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView capacityText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final View separatorView;

    @NonNull
    public final ImageView discountBadge;

    /**
     * Protected and not final, and the constructor never sets it, so it stays null until a
     * subclass assigns it.
     */
    protected RescheduleClassDetailActivity activity;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then copies
     * every argument into its final field in parameter order. This is the only point where those
     * references are set. Adding or removing a view therefore means changing this parameter list,
     * the assignments and the subclass's super call together.
     */
    protected RescheduleClassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, AppCompatButton rescheduleButton, RelativeLayout classInfoBar, LinearLayout classDetailsContainer, TextView classTitle, RelativeLayout dateBar, View dateDivider, CollapsingToolbarLayout collapsingToolbar, RelativeLayout teacherBar, RelativeLayout reasonBar, EditText reasonInput, RelativeLayout timeBar, LinearLayout timeContainer, TextView timeText, View timeDivider, LinearLayout slotsContainer, AppCompatImageView prevImage, TextView offerText, LinearLayout listContainer, RelativeLayout locationBar, RelativeLayout instructorBar, AppCompatImageView starOne, AppCompatImageView starTwo, AppCompatImageView starThree, AppCompatImageView calendarIcon, AppCompatImageView policyIcon, AppCompatImageView levelIcon, AppCompatImageView clockIcon, AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView facilityIcon, AppCompatImageView iconSix, AppCompatImageView branchIcon, AppCompatImageView trainerIcon, TextView badgeText, LinearLayout badgeContainer, View badgeDivider, View footerDivider, View bottomDivider, LinearLayout pointsContainer, LinearLayout actionsContainer, NestedScrollView contentScroll, TextView contentTitle, CoordinatorLayout coordinator, TextView pointsText, LinearLayout priceContainer, TextView discountText, RelativeLayout discountBar, LinearLayout discountContainer, TextView rescheduleRuleText, RelativeLayout taxBar, TextView totalText, LinearLayout totalContainer, Toolbar toolbar, ImageView backgroundImage, TextView headerText, TextView bookingStartText, TextView monthText, TextView cancellationPolicyText, TextView hourText, TextView minuteText, TextView branchNameText, TextView occurrenceDateText, TextView classLevelText, TextView roleText, TextView classTimeText, TextView phoneText, TextView countdownText, TextView cityText, TextView countryText, TextView spacesLeftText, TextView statusText, TextView noteText, TextView ratingText, TextView capacityText, TextView durationText, View separatorView, ImageView discountBadge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.rescheduleButton = rescheduleButton;
        this.classInfoBar = classInfoBar;
        this.classDetailsContainer = classDetailsContainer;
        this.classTitle = classTitle;
        this.dateBar = dateBar;
        this.dateDivider = dateDivider;
        this.collapsingToolbar = collapsingToolbar;
        this.teacherBar = teacherBar;
        this.reasonBar = reasonBar;
        this.reasonInput = reasonInput;
        this.timeBar = timeBar;
        this.timeContainer = timeContainer;
        this.timeText = timeText;
        this.timeDivider = timeDivider;
        this.slotsContainer = slotsContainer;
        this.prevImage = prevImage;
        this.offerText = offerText;
        this.listContainer = listContainer;
        this.locationBar = locationBar;
        this.instructorBar = instructorBar;
        this.starOne = starOne;
        this.starTwo = starTwo;
        this.starThree = starThree;
        this.calendarIcon = calendarIcon;
        this.policyIcon = policyIcon;
        this.levelIcon = levelIcon;
        this.clockIcon = clockIcon;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.facilityIcon = facilityIcon;
        this.iconSix = iconSix;
        this.branchIcon = branchIcon;
        this.trainerIcon = trainerIcon;
        this.badgeText = badgeText;
        this.badgeContainer = badgeContainer;
        this.badgeDivider = badgeDivider;
        this.footerDivider = footerDivider;
        this.bottomDivider = bottomDivider;
        this.pointsContainer = pointsContainer;
        this.actionsContainer = actionsContainer;
        this.contentScroll = contentScroll;
        this.contentTitle = contentTitle;
        this.coordinator = coordinator;
        this.pointsText = pointsText;
        this.priceContainer = priceContainer;
        this.discountText = discountText;
        this.discountBar = discountBar;
        this.discountContainer = discountContainer;
        this.rescheduleRuleText = rescheduleRuleText;
        this.taxBar = taxBar;
        this.totalText = totalText;
        this.totalContainer = totalContainer;
        this.toolbar = toolbar;
        this.backgroundImage = backgroundImage;
        this.headerText = headerText;
        this.bookingStartText = bookingStartText;
        this.monthText = monthText;
        this.cancellationPolicyText = cancellationPolicyText;
        this.hourText = hourText;
        this.minuteText = minuteText;
        this.branchNameText = branchNameText;
        this.occurrenceDateText = occurrenceDateText;
        this.classLevelText = classLevelText;
        this.roleText = roleText;
        this.classTimeText = classTimeText;
        this.phoneText = phoneText;
        this.countdownText = countdownText;
        this.cityText = cityText;
        this.countryText = countryText;
        this.spacesLeftText = spacesLeftText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.ratingText = ratingText;
        this.capacityText = capacityText;
        this.durationText = durationText;
        this.separatorView = separatorView;
        this.discountBadge = discountBadge;
    }

    public abstract void bindRescheduleActivity(@Nullable RescheduleClassDetailActivity activity);

}
