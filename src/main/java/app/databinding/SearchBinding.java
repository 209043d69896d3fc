/*
 * Keeps thirty views of a search screen in public final fields, including a TextInputEditText, a
 * submit AppCompatButton, a RecyclerView, a NestedScrollView, a Toolbar and an AppBarLayout. A
 * concrete subclass resolves them and calls the protected constructor once. The class holds no
 * variables and no setter, so input handling and result display work on these fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class SearchBinding extends ViewDataBinding {
    public final TextView titleText;
    public final AppBarLayout appBar;
    public final AppCompatButton submitButton;
    public final LinearLayout searchLayout;
    public final LinearLayout filterLayout;
    public final TextView countText;
    public final CardView searchCard;
    public final LinearLayout resultLayout;
    public final TextView emptyText;
    public final TextView hintText;
    /**
     * divider1 and divider2 are typed as plain View, so the constructor accepts any view for them.
     */
    public final View divider1;
    public final View divider2;
    public final LinearLayout inputLayout;
    public final ImageView clearImage;
    public final FrameLayout frameLayout;
    public final LinearLayout chipLayout;
    public final LinearLayout chipContainer;
    public final CardView inputCard;
    public final TextView errorText;
    public final TextInputEditText searchInput;
    public final RelativeLayout listLayout;
    public final TextView helperText;
    public final ImageView searchIcon;
    public final RecyclerView resultsRecycler;
    public final NestedScrollView nestedScroll;
    /**
     * label1, label2 and label3 are split by toolbar in the parameter list, so label3 is the
     * second-to-last argument, not the one right after label2.
     */
    public final TextView label1;
    public final TextView label2;
    public final Toolbar toolbar;
    public final TextView label3;
    public final LinearLayout footerLayout;
    /**
     * The thirty views are taken by position, and many share the TextView or LinearLayout type.
     * Misordered arguments of the same type would compile but swap fields; for example, titleText,
     * countText and emptyText are all TextViews at positions one, six and nine.
     */
    protected SearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, AppBarLayout appBar, AppCompatButton submitButton,
        LinearLayout searchLayout, LinearLayout filterLayout, TextView countText,
        CardView searchCard, LinearLayout resultLayout, TextView emptyText, TextView hintText,
        View divider1, View divider2, LinearLayout inputLayout, ImageView clearImage,
        FrameLayout frameLayout, LinearLayout chipLayout, LinearLayout chipContainer,
        CardView inputCard, TextView errorText, TextInputEditText searchInput,
        RelativeLayout listLayout, TextView helperText, ImageView searchIcon,
        RecyclerView resultsRecycler, NestedScrollView nestedScroll, TextView label1, TextView label2,
        Toolbar toolbar, TextView label3, LinearLayout footerLayout) {
        // The first three arguments go unchanged to ViewDataBinding, which Java requires to be
        // constructed before any field here is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.searchLayout = searchLayout;
        this.filterLayout = filterLayout;
        this.countText = countText;
        this.searchCard = searchCard;
        this.resultLayout = resultLayout;
        this.emptyText = emptyText;
        this.hintText = hintText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.inputLayout = inputLayout;
        this.clearImage = clearImage;
        this.frameLayout = frameLayout;
        this.chipLayout = chipLayout;
        this.chipContainer = chipContainer;
        this.inputCard = inputCard;
        this.errorText = errorText;
        this.searchInput = searchInput;
        this.listLayout = listLayout;
        this.helperText = helperText;
        this.searchIcon = searchIcon;
        this.resultsRecycler = resultsRecycler;
        this.nestedScroll = nestedScroll;
        this.label1 = label1;
        this.label2 = label2;
        this.toolbar = toolbar;
        this.label3 = label3;
        this.footerLayout = footerLayout;
    }

}
