/*
 * Declares the view fields that a concrete subclass binding fills in for its layout, plus an
 * activity reference the subclass sets through setActivity. The constructor first passes the root
 * and the local field count to ViewDataBinding. It then copies each view argument into the final
 * field of the same name, so the fields keep the references given at construction and cannot be
 * reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.ActivityExpressCheckout;

public abstract class ExpressCheckoutBinding extends ViewDataBinding {

    /**
     * Protected so a subclass can assign it in setActivity. It stays null until that is called.
     */
    protected ActivityExpressCheckout activity;

    /**
     * Public and final, so callers reach views directly through these fields. Each is set exactly
     * once by the constructor, to whatever view the subclass passed, including null if null was
     * passed.
     */
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final AppBarLayout appBar;
    public final LinearLayout toolbarLayout;
    public final LinearLayout sectionLayout;
    public final MaterialButton submitButton;
    public final AppCompatImageView closeImage;
    public final AppCompatImageView backImage;
    public final CardView cardContainer;
    public final FrameLayout frameContainer;
    public final TextView titleText;
    public final LinearLayout footerLayout;
    public final TextView messageText;
    /**
     * Typed as plain View, so callers get only View methods without a cast.
     */
    public final View dividerView;
    public final LinearLayout itemLayoutA;
    public final LinearLayout itemLayoutB;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final ImageView logoImage;
    public final CardView cardTwo;
    public final RelativeLayout relativeLayoutA;
    public final CardView cardThree;
    public final NestedScrollView scrollView;
    public final RelativeLayout relativeLayoutB;
    public final TextView labelOne;
    public final LinearLayout linearLayoutC;
    public final LinearLayout linearLayoutD;
    public final ProgressBar progressBar;
    public final TextView labelTwo;
    public final TextView priceText;
    public final AppCompatImageView cancelImage;
    public final TextView totalText;
    public final TextView amountText;
    public final Toolbar toolbar;
    public final RelativeLayout bottomLayout;
    public final TextView hintText;

    public final LinearLayout pointsLayout;

    public final TextView pointsText;

    public final TextView balanceText;

    public final TextView detailText;

    public final TextView statusText;

    public final TextView noteText;

    public final TextView footnoteText;

    public final LinearLayout extraLayout;

    /**
     * Subclasses must pass the views in exactly this parameter order. Many parameters share a type
     * (TextView, LinearLayout, AppCompatImageView, CardView, RelativeLayout), so swapping two of
     * the same type compiles but puts the wrong view in a field.
     */
    protected ExpressCheckoutBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayout contentLayout
            , RecyclerView recyclerView
            , AppBarLayout appBar
            , LinearLayout toolbarLayout
            , LinearLayout sectionLayout
            , MaterialButton submitButton
            , AppCompatImageView closeImage
            , AppCompatImageView backImage
            , CardView cardContainer
            , FrameLayout frameContainer
            , TextView titleText
            , LinearLayout footerLayout
            , TextView messageText
            , View dividerView
            , LinearLayout itemLayoutA
            , LinearLayout itemLayoutB
            , AppCompatImageView iconOne
            , AppCompatImageView iconTwo
            , AppCompatImageView iconThree
            , ImageView logoImage
            , CardView cardTwo
            , RelativeLayout relativeLayoutA
            , CardView cardThree
            , NestedScrollView scrollView
            , RelativeLayout relativeLayoutB
            , TextView labelOne
            , LinearLayout linearLayoutC
            , LinearLayout linearLayoutD
            , ProgressBar progressBar
            , TextView labelTwo
            , TextView priceText
            , AppCompatImageView cancelImage
            , TextView totalText
            , TextView amountText
            , Toolbar toolbar
            , RelativeLayout bottomLayout
            , TextView hintText
            , LinearLayout pointsLayout
            , TextView pointsText
            , TextView balanceText
            , TextView detailText
            , TextView statusText
            , TextView noteText
            , TextView footnoteText
            , LinearLayout extraLayout
    ) {

        // Java requires this call first. localFieldCount is the number of observable local fields
        // the base binding tracks.
        super(bindingComponent, root, localFieldCount);

        // Plain assignments with no null checks. A null argument yields a null field, which fails
        // only when a caller uses it.
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.appBar = appBar;
        this.toolbarLayout = toolbarLayout;
        this.sectionLayout = sectionLayout;
        this.submitButton = submitButton;
        this.closeImage = closeImage;
        this.backImage = backImage;
        this.cardContainer = cardContainer;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.messageText = messageText;
        this.dividerView = dividerView;
        this.itemLayoutA = itemLayoutA;
        this.itemLayoutB = itemLayoutB;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.logoImage = logoImage;
        this.cardTwo = cardTwo;
        this.relativeLayoutA = relativeLayoutA;
        this.cardThree = cardThree;
        this.scrollView = scrollView;
        this.relativeLayoutB = relativeLayoutB;
        this.labelOne = labelOne;
        this.linearLayoutC = linearLayoutC;
        this.linearLayoutD = linearLayoutD;
        this.progressBar = progressBar;
        this.labelTwo = labelTwo;
        this.priceText = priceText;
        this.cancelImage = cancelImage;
        this.totalText = totalText;
        this.amountText = amountText;
        this.toolbar = toolbar;
        this.bottomLayout = bottomLayout;
        this.hintText = hintText;


        // The eight fields assigned from here on match the last eight constructor parameters, in
        // the same order.
        this.pointsLayout = pointsLayout;

        this.pointsText = pointsText;

        this.balanceText = balanceText;

        this.detailText = detailText;

        this.statusText = statusText;

        this.noteText = noteText;

        this.footnoteText = footnoteText;

        this.extraLayout = extraLayout;

    }

    /**
     * Implemented by the concrete binding, which decides whether storing the activity also
     * schedules a rebind.
     */
    public abstract void setActivity(ActivityExpressCheckout activity);

}
