/*
 * Abstract binding for a service detail screen under a CoordinatorLayout with an app bar, toolbar,
 * NestedScrollView, a list, two MaterialCardViews and header, content, empty and footer areas,
 * plus two nested binding objects, formInput and summary. A ServiceWaitlistFragment is the bound
 * variable, set through the abstract setViewModel that each concrete subclass must supply. The
 * constructor only stores the views and nested bindings in public final fields, so callers reach
 * the included layouts' own views through those nested objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

import app.viewmodel2.ServiceWaitlistFragment;

public abstract class ServiceDetailBinding4 extends ViewDataBinding {

    // Dynamic variable header
    protected ServiceWaitlistFragment viewModel;

    // Layout dependencies
    public final AppBarLayout appBar;
    public final RelativeLayout headerLayout;
    public final RelativeLayout contentLayout;
    /**
     * A nested FormInputBinding2, not a View: its EditText and labels are reached as
     * formInput.inputField and so on, and its String variables are set through its own setEmail
     * and setPassword.
     */
    public final FormInputBinding2 formInput;
    public final CoordinatorLayout coordinatorLayout;
    public final NestedScrollView scrollView;
    /**
     * Also a nested binding object rather than a View, so its views are reached through this field
     * and not through findViewById on the root.
     */
    public final SummaryBinding summary;
    public final LinearLayout footerLayout;
    /**
     * cardView and packageCard are both MaterialCardViews; the package title, subtitle and price
     * TextViews are separate fields below.
     */
    public final MaterialCardView cardView;
    /**
     * A plain View with no text or image methods.
     */
    public final View dividerView;
    public final ImageView iconImage;
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final RelativeLayout emptyLayout;
    public final Toolbar toolbar;
    public final MaterialCardView packageCard;
    public final TextView packageTitleText;
    public final TextView packageSubtitleText;
    public final TextView packagePriceText;
    public final TextView noteText;

    /**
     * Nested bindings are passed in alongside the views, and the many RelativeLayout and TextView
     * parameters share types, so a misordered call compiles but binds the wrong views.
     */
    protected ServiceDetailBinding4(Object binder, View root, int version,
                                    AppBarLayout appBar,
                                    RelativeLayout headerLayout,
                                    RelativeLayout contentLayout,
                                    FormInputBinding2 formInput,
                                    CoordinatorLayout coordinatorLayout,
                                    NestedScrollView scrollView,
                                    SummaryBinding summary,
                                    LinearLayout footerLayout,
                                    MaterialCardView cardView,
                                    View dividerView,
                                    ImageView iconImage,
                                    RecyclerView recyclerView,
                                    TextView titleText,
                                    TextView subtitleText,
                                    TextView priceText,
                                    RelativeLayout emptyLayout,
                                    Toolbar toolbar,
                                    MaterialCardView packageCard,
                                    TextView packageTitleText,
                                    TextView packageSubtitleText,
                                    TextView packagePriceText,
                                    TextView noteText) {
        super(binder, root, version);
        this.appBar = appBar;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.formInput = formInput;
        this.coordinatorLayout = coordinatorLayout;
        this.scrollView = scrollView;
        this.summary = summary;
        this.footerLayout = footerLayout;
        this.cardView = cardView;
        this.dividerView = dividerView;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.emptyLayout = emptyLayout;
        this.toolbar = toolbar;
        this.packageCard = packageCard;
        this.packageTitleText = packageTitleText;
        this.packageSubtitleText = packageSubtitleText;
        this.packagePriceText = packagePriceText;
        this.noteText = noteText;
    }

    /**
     * The only setter this class declares for the bound fragment.
     */
    public abstract void setViewModel(ServiceWaitlistFragment viewModel);
}
