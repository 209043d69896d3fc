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

/**
 * Base binding for the service list. It holds both a RecyclerView and a CustomRecyclerView.
 */
public abstract class ServiceListBinding extends ViewDataBinding {
    public final CardView card;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout headerLayout;
    public final ImageView iconImage;
    public final RelativeLayout emptyLayout;
    public final RecyclerView itemList;
    public final TextView countText;
    public final ProgressBar progressBar;
    public final CustomRecyclerView customList;
    /**
     * Set only through the setter a subclass implements. It stays null until then.
     */
    protected MembershipFragment2 viewModel;

    /**
     * The field order must match the parameter order, so the subclass's casts align with the right
     * slots.
     */
    protected ServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, TextView titleText, TextView subtitleText, LinearLayout headerLayout, ImageView iconImage, RelativeLayout emptyLayout, RecyclerView itemList, TextView countText, ProgressBar progressBar, CustomRecyclerView customList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.emptyLayout = emptyLayout;
        this.itemList = itemList;
        this.countText = countText;
        this.progressBar = progressBar;
        this.customList = customList;
    }

    public abstract void setViewModel(MembershipFragment2 viewModel);
}
