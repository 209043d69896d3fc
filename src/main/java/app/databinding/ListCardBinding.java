/*
 * Holds the views of a card layout as public final fields: a CardView, a RecyclerView, two icons,
 * a label, a divider and a LinearLayout. A subclass passes them to the protected constructor once.
 * No binding variables are declared, so the class supplies view access only.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListCardBinding extends ViewDataBinding {

    public final CardView cardView;

    public final AppCompatImageView trailingIcon;

    public final AppCompatImageView leadingIcon;

    public final LinearLayout contentSection;

    public final View divider;

    public final RecyclerView itemList;

    public final TextView emptyLabel;

    /**
     * trailingIcon and leadingIcon share a type, so swapping their arguments in the subclass would
     * compile but point each field at the other view.
     */
    protected ListCardBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            CardView cardView,
            AppCompatImageView trailingIcon,
            AppCompatImageView leadingIcon,
            LinearLayout contentSection,
            View divider,
            RecyclerView itemList,
            TextView emptyLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.trailingIcon = trailingIcon;
        this.leadingIcon = leadingIcon;
        this.contentSection = contentSection;
        this.divider = divider;
        this.itemList = itemList;
        this.emptyLabel = emptyLabel;
    }
}
