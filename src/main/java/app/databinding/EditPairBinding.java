/*
 * Binds a layout with two text inputs, an icon, a list and a footer, and carries a CardViewModel
 * for that layout. The protected constructor fixes the view references. The model is supplied
 * later through setViewModel, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.CardViewModel;

public abstract class EditPairBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final EditText firstEdit;
    public final EditText secondEdit;
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final ImageView iconImage;
    public final RelativeLayout layoutRelative;
    public final RecyclerView listRecycler;
    public final LinearLayout footerLayout;
    public final TextView footerText;
    /**
     * This field is not final and the constructor leaves it null, so it stays null until something
     * assigns it, such as a setViewModel implementation.
     */
    protected CardViewModel mViewModel;
    protected EditPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, EditText firstEdit, EditText secondEdit, LinearLayout row1,
        LinearLayout row2, ImageView iconImage, RelativeLayout layoutRelative,
        RecyclerView listRecycler, LinearLayout footerLayout, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.row1 = row1;
        this.row2 = row2;
        this.iconImage = iconImage;
        this.layoutRelative = layoutRelative;
        this.listRecycler = listRecycler;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
    }

    /**
     * Declared abstract, so the subclass decides how the model is stored and whether a rebind
     * follows.
     */
    public abstract void setViewModel(CardViewModel viewModel);

}
