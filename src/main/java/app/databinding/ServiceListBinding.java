/*
 * Abstract binding base for a membership list screen. It holds ten view references: a categories
 * card and list, title texts, a no-data layout, a loading layout with a progress bar, and a
 * CustomRecyclerView for memberships. It also keeps a protected viewModel typed
 * MembershipFragment2, which a concrete subclass sets through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.utils.CustomRecyclerView;

import app.viewmodel2.MembershipFragment2;

public abstract class ServiceListBinding extends ViewDataBinding {
    public final CardView categoriesLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout noDataLayout;
    public final ImageView noDataImage;
    public final RelativeLayout loadingLayout;
    public final RecyclerView categoriesList;
    public final TextView emptyMessage;
    public final ProgressBar loadingIndicator;
    public final CustomRecyclerView membershipsList;
    /**
     * Null until setViewModel in a subclass assigns it; this class does not read it.
     */
    protected MembershipFragment2 viewModel;

    /**
     * The two lists differ in type: categoriesList is a plain RecyclerView, while membershipsList
     * must be a CustomRecyclerView.
     */
    protected ServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView categoriesLayout, TextView titleText, TextView subtitleText, LinearLayout noDataLayout, ImageView noDataImage, RelativeLayout loadingLayout, RecyclerView categoriesList, TextView emptyMessage, ProgressBar loadingIndicator, CustomRecyclerView membershipsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoriesLayout = categoriesLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.noDataLayout = noDataLayout;
        this.noDataImage = noDataImage;
        this.loadingLayout = loadingLayout;
        this.categoriesList = categoriesList;
        this.emptyMessage = emptyMessage;
        this.loadingIndicator = loadingIndicator;
        this.membershipsList = membershipsList;
    }

    /**
     * Abstract; the subclass decides whether a new view model marks bindings dirty.
     */
    public abstract void setViewModel(MembershipFragment2 viewModel);
}
