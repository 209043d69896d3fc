/*
 * Holds the views of a membership list screen: a card header with back arrow, header image and
 * title, a divider, a list layout and its RecyclerView. The constructor copies the seven resolved
 * views into public final fields, and the ActivityMembershipListUpdated variable is stored only
 * through the abstract setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.activity.ActivityMembershipListUpdated;

public abstract class MembershipListBindingBase extends ViewDataBinding {

    // views
    public final CardView cardView;
    public final AppCompatImageView backArrow;
    public final RecyclerView recyclerView;
    public final AppCompatImageView headerImage;
    public final LinearLayout listLayout;
    public final View divider;
    public final TextView titleLabel;
    // variables
    protected ActivityMembershipListUpdated activity;

    /**
     * The two AppCompatImageViews, backArrow then headerImage, are told apart only by their
     * position.
     */
    protected MembershipListBindingBase(Object bindingComponent, View root, int localFieldCount
        , CardView cardView
        , AppCompatImageView backArrow
        , RecyclerView recyclerView
        , AppCompatImageView headerImage
        , LinearLayout listLayout
        , View divider
        , TextView titleLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.backArrow = backArrow;
        this.recyclerView = recyclerView;
        this.headerImage = headerImage;
        this.listLayout = listLayout;
        this.divider = divider;
        this.titleLabel = titleLabel;
    }
    public abstract void setActivity(ActivityMembershipListUpdated activity);
}
