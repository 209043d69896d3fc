/*
 * Stores the forty-six views of a purchase-details screen in public final fields: cards, two
 * nested scroll views, a toolbar, an AppBarLayout, a RecyclerView, two MaterialButtons and many
 * label and value texts. It also keeps a reference to an ActivityPurchasesDetails. The constructor
 * fixes the views once. The activity is supplied afterwards through setActivity, which a concrete
 * subclass implements, so code that reads mActivity must run after that call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zentadex.activity.ActivityPurchasesDetails;

public abstract class PurchaseDetailsBinding extends ViewDataBinding {
    public final TextView titleText;
    public final CardView summaryCard;
    public final TextView priceText;
    public final AppBarLayout appBarLayout;
    public final TextView dateText;
    public final LinearLayout itemsLayout;
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final LinearLayout detailsLayout;
    public final LinearLayout headerLayout;
    public final CardView statusCard;
    /**
     * The four dividers are plain View fields, so any view type can be passed for them; only their
     * constructor position decides which is which.
     */
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final ImageView iconImage;
    public final View divider4;
    /**
     * backImage is an AppCompatImageView while iconImage and logoImage are plain ImageView, so the
     * argument for backImage must be at least an AppCompatImageView.
     */
    public final AppCompatImageView backImage;
    public final LinearLayout footerLayout;
    public final ImageView logoImage;
    public final LinearLayout contentLayout1;
    public final LinearLayout contentLayout2;
    public final CardView contentCard;
    public final LinearLayout rowLayout1;
    public final LinearLayout rowLayout2;
    public final LinearLayout rowLayout3;
    public final LinearLayout rowLayout4;
    public final NestedScrollView scrollView1;
    public final NestedScrollView scrollView2;
    public final CardView detailCard;
    public final TextView amountText;
    public final TextView totalText;
    public final RelativeLayout bottomBar;
    public final CardView actionCard;
    public final RecyclerView itemsRecycler;
    /**
     * labelText1 to labelText5 and valueText1 to valueText5 are separate numbered fields. No code
     * here links them, so any pairing of a label with a value is left to the code that fills them.
     */
    public final TextView labelText1;
    public final TextView labelText2;
    public final TextView labelText3;
    public final TextView labelText4;
    public final TextView labelText5;
    public final Toolbar toolbar;
    public final TextView valueText1;
    public final TextView valueText2;
    public final TextView valueText3;
    public final TextView valueText4;
    public final TextView valueText5;
    public final LinearLayout footerContainer;
    /**
     * This field is not final and the constructor does not set it, so it holds null until
     * setActivity or other code assigns it.
     */
    protected ActivityPurchasesDetails mActivity;
    /**
     * All forty-six views arrive by position, and many share a type (TextView, LinearLayout,
     * CardView, View). Swapping two such arguments compiles silently and binds the wrong view to
     * each field. The toolbar sits between labelText5 and valueText1, so the order here must be
     * followed exactly.
     */
    protected PurchaseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, CardView summaryCard, TextView priceText, AppBarLayout appBarLayout,
        TextView dateText, LinearLayout itemsLayout, MaterialButton cancelButton,
        MaterialButton confirmButton, LinearLayout detailsLayout, LinearLayout headerLayout,
        CardView statusCard, View divider1, View divider2, View divider3, ImageView iconImage,
        View divider4, AppCompatImageView backImage, LinearLayout footerLayout, ImageView logoImage,
        LinearLayout contentLayout1, LinearLayout contentLayout2, CardView contentCard,
        LinearLayout rowLayout1, LinearLayout rowLayout2, LinearLayout rowLayout3,
        LinearLayout rowLayout4, NestedScrollView scrollView1, NestedScrollView scrollView2,
        CardView detailCard, TextView amountText, TextView totalText, RelativeLayout bottomBar,
        CardView actionCard, RecyclerView itemsRecycler, TextView labelText1, TextView labelText2,
        TextView labelText3, TextView labelText4, TextView labelText5, Toolbar toolbar,
        TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4,
        TextView valueText5, LinearLayout footerContainer) {
        // The first three arguments pass unchanged to ViewDataBinding, which must be constructed
        // before any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.summaryCard = summaryCard;
        this.priceText = priceText;
        this.appBarLayout = appBarLayout;
        this.dateText = dateText;
        this.itemsLayout = itemsLayout;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.detailsLayout = detailsLayout;
        this.headerLayout = headerLayout;
        this.statusCard = statusCard;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.iconImage = iconImage;
        this.divider4 = divider4;
        this.backImage = backImage;
        this.footerLayout = footerLayout;
        this.logoImage = logoImage;
        this.contentLayout1 = contentLayout1;
        this.contentLayout2 = contentLayout2;
        this.contentCard = contentCard;
        this.rowLayout1 = rowLayout1;
        this.rowLayout2 = rowLayout2;
        this.rowLayout3 = rowLayout3;
        this.rowLayout4 = rowLayout4;
        this.scrollView1 = scrollView1;
        this.scrollView2 = scrollView2;
        this.detailCard = detailCard;
        this.amountText = amountText;
        this.totalText = totalText;
        this.bottomBar = bottomBar;
        this.actionCard = actionCard;
        this.itemsRecycler = itemsRecycler;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.toolbar = toolbar;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.valueText5 = valueText5;
        this.footerContainer = footerContainer;
    }

    /**
     * Abstract, so the subclass decides whether the activity is stored in mActivity and whether a
     * rebind is requested.
     */
    public abstract void setActivity(ActivityPurchasesDetails activity);
}
