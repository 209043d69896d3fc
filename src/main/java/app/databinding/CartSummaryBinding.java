/*
 * Abstract binding for a cart summary card. It keeps eleven view references and a protected
 * viewModel of type WaitListFragment, which a concrete subclass assigns through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.WaitListFragment;

public abstract class CartSummaryBinding extends ViewDataBinding {
    public final AppCompatButton button;
    public final FrameLayout container;
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final ImageView imageView;
    public final RecyclerView recyclerList;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final CardView summaryCard;
    public final RelativeLayout mainLayout;
    /**
     * Null until a subclass's setViewModel stores a value; this class never reads it.
     */
    protected WaitListFragment viewModel;

    /**
     * Views are stored in the order received. The three TextView parameters share a type, so their
     * order must match the subclass's slot mapping.
     */
    protected CartSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, FrameLayout container, LinearLayout leftLayout, LinearLayout rightLayout, ImageView imageView, RecyclerView recyclerList, TextView labelOne, TextView labelTwo, TextView labelThree, CardView summaryCard, RelativeLayout mainLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.imageView = imageView;
        this.recyclerList = recyclerList;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.summaryCard = summaryCard;
        this.mainLayout = mainLayout;
    }

    /**
     * Abstract, so the concrete binding decides whether setting a view model marks bindings dirty
     * and requests a rebind.
     */
    public abstract void setViewModel(WaitListFragment viewModel);
}
