/*
 * Holds the views of a wait-list screen: an app bar and toolbar, back and close icons, an info
 * layout, a RecyclerView, a coordinator layout and a title. The constructor copies the eight
 * resolved views into public final fields, and the WaitListServiceActivity variable is left to the
 * abstract setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.WaitListServiceActivity;

public abstract class WaitListServiceBindingBase extends ViewDataBinding {

    // views
    public final AppBarLayout appBar;
    public final LinearLayout infoLayout;
    public final ImageView backIcon;
    public final ImageView closeIcon;
    public final RecyclerView recyclerView;
    public final CoordinatorLayout coordinatorLayout;
    public final Toolbar toolbar;
    public final TextView titleLabel;
    // variables
    protected WaitListServiceActivity activity;

    /**
     * backIcon and closeIcon are both ImageViews, so only their parameter positions keep them
     * apart.
     */
    protected WaitListServiceBindingBase(Object bindingComponent, View root, int localFieldCount
        , AppBarLayout appBar
        , LinearLayout infoLayout
        , ImageView backIcon
        , ImageView closeIcon
        , RecyclerView recyclerView
        , CoordinatorLayout coordinatorLayout
        , Toolbar toolbar
        , TextView titleLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.infoLayout = infoLayout;
        this.backIcon = backIcon;
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.toolbar = toolbar;
        this.titleLabel = titleLabel;
    }
    public abstract void setActivity(WaitListServiceActivity activity);
}
