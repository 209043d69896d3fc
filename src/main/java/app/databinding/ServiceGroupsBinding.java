/*
 * Abstract binding base holding a service group card's views, all fixed at construction: a list, a
 * title, an empty-state text, two cards and two image views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ServiceGroupsBinding extends ViewDataBinding {
    public final RecyclerView recyclerList;
    public final TextView titleText;
    public final AppCompatImageView icon;
    public final CardView cardOne;
    public final CardView cardTwo;
    public final AppCompatImageView arrowIcon;
    public final TextView emptyText;

    /**
     * Two CardView and two AppCompatImageView parameters share types, so argument order decides
     * which field each view lands in.
     */
    protected ServiceGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerList, TextView titleText, AppCompatImageView icon, CardView cardOne, CardView cardTwo, AppCompatImageView arrowIcon, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
        this.titleText = titleText;
        this.icon = icon;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.arrowIcon = arrowIcon;
        this.emptyText = emptyText;
    }
}
