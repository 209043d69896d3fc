/*
 * Keeps typed references to a list layout's RecyclerView, icon, item container, divider and label,
 * assigned once by the constructor from views a subclass has already resolved. It declares no
 * variables, so the binding offers view access only.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListItemBindingBase extends ViewDataBinding {

    // views
    public final RecyclerView itemList;
    public final AppCompatImageView iconView;
    public final LinearLayout itemLayout;
    public final View divider;
    public final TextView itemLabel;

    /**
     * Parameter order alone decides which view lands in which field.
     */
    protected ListItemBindingBase(Object bindingComponent, View root, int localFieldCount
        , RecyclerView itemList
        , AppCompatImageView iconView
        , LinearLayout itemLayout
        , View divider
        , TextView itemLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.itemList = itemList;
        this.iconView = iconView;
        this.itemLayout = itemLayout;
        this.divider = divider;
        this.itemLabel = itemLabel;
    }
}
