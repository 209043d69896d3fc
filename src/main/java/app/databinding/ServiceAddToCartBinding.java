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

/**
 * Abstract view holder for the service add-to-cart screen. Its only data variable is the
 * ServiceAddToCartActivity; everything else is a final view reference fixed at inflation.
 */
public abstract class ServiceAddToCartBinding extends ViewDataBinding {

    // Dynamic variable header
    protected ServiceAddToCartActivity activity;

    // Layout dependencies
    public final AppBarLayout appBar;
    public final MaterialButton submitButton;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final CardView cardView;
    public final EditText quantityInput;
    public final RelativeLayout priceLayout;
    public final TextView priceText;
    /**
     * This is typed as a plain View, so any view class placed here in the layout is accepted
     * without a cast.
     */
    public final View dividerView;
    public final AppCompatImageView iconImage;
    public final LinearLayout detailsLayout;
    public final TextView detailsText;
    public final MaterialButton waitlistButton;
    public final TextView waitlistText;
    public final LinearLayout staffLayout;
    public final AppCompatImageView staffImage;
    public final TextView staffText;
    public final LinearLayout slotsLayout;
    public final LinearLayout packagesLayout;
    public final RelativeLayout membershipLayout;
    public final TextView membershipText;
    public final FrameLayout loadingContainer;
    public final TextView chargeText;
    public final LinearLayout summaryLayout;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    public final LinearLayout bottomLayout;
    public final ProgressBar progressBar;
    public final RelativeLayout emptyLayout;
    public final TextView emptyText;
    public final RelativeLayout countLayout;
    public final AppCompatImageView countImage;
    public final TextView countText;
    public final RelativeLayout slotsContainer;
    public final RecyclerView slotsRecycler;
    public final TextView slotsTitleText;
    public final RecyclerView packagesRecycler;
    public final Toolbar toolbar;
    public final CardView packageCard;
    public final TextView packageTitleText;
    public final TextView packageSubtitleText;
    public final TextView packagePriceText;

    /**
     * Forty-two views follow, in parameter order. Many share a type, such as TextView,
     * LinearLayout or RelativeLayout, so the compiler will not catch a swap between two of them. A
     * mix-up only shows up as the wrong view being updated at run time.
     */
    protected ServiceAddToCartBinding(Object binder, View root, int version,
                                    AppBarLayout appBar,
                                    MaterialButton submitButton,
                                    LinearLayout contentLayout,
                                    TextView titleText,
                                    CardView cardView,
                                    EditText quantityInput,
                                    RelativeLayout priceLayout,
                                    TextView priceText,
                                    View dividerView,
                                    AppCompatImageView iconImage,
                                    LinearLayout detailsLayout,
                                    TextView detailsText,
                                    MaterialButton waitlistButton,
                                    TextView waitlistText,
                                    LinearLayout staffLayout,
                                    AppCompatImageView staffImage,
                                    TextView staffText,
                                    LinearLayout slotsLayout,
                                    LinearLayout packagesLayout,
                                    RelativeLayout membershipLayout,
                                    TextView membershipText,
                                    FrameLayout loadingContainer,
                                    TextView chargeText,
                                    LinearLayout summaryLayout,
                                    LinearLayout footerLayout,
                                    TextView footerText,
                                    LinearLayout bottomLayout,
                                    ProgressBar progressBar,
                                    RelativeLayout emptyLayout,
                                    TextView emptyText,
                                    RelativeLayout countLayout,
                                    AppCompatImageView countImage,
                                    TextView countText,
                                    RelativeLayout slotsContainer,
                                    RecyclerView slotsRecycler,
                                    TextView slotsTitleText,
                                    RecyclerView packagesRecycler,
                                    Toolbar toolbar,
                                    CardView packageCard,
                                    TextView packageTitleText,
                                    TextView packageSubtitleText,
                                    TextView packagePriceText) {
        // The superclass must be built before the fields are assigned. Java requires that, and the
        // base class keeps the root and version.
        super(binder, root, version);
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.cardView = cardView;
        this.quantityInput = quantityInput;
        this.priceLayout = priceLayout;
        this.priceText = priceText;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.detailsLayout = detailsLayout;
        this.detailsText = detailsText;
        this.waitlistButton = waitlistButton;
        this.waitlistText = waitlistText;
        this.staffLayout = staffLayout;
        this.staffImage = staffImage;
        this.staffText = staffText;
        this.slotsLayout = slotsLayout;
        this.packagesLayout = packagesLayout;
        this.membershipLayout = membershipLayout;
        this.membershipText = membershipText;
        this.loadingContainer = loadingContainer;
        this.chargeText = chargeText;
        this.summaryLayout = summaryLayout;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.bottomLayout = bottomLayout;
        this.progressBar = progressBar;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.countLayout = countLayout;
        this.countImage = countImage;
        this.countText = countText;
        this.slotsContainer = slotsContainer;
        this.slotsRecycler = slotsRecycler;
        this.slotsTitleText = slotsTitleText;
        this.packagesRecycler = packagesRecycler;
        this.toolbar = toolbar;
        this.packageCard = packageCard;
        this.packageTitleText = packageTitleText;
        this.packageSubtitleText = packageSubtitleText;
        this.packagePriceText = packagePriceText;
    }

    /**
     * Implementations store the activity and mark the binding dirty so the bound expressions are
     * evaluated again on the next pass.
     */
    public abstract void setActivity(ServiceAddToCartActivity activity);
}
