/*
 * Gives typed access to a company-selection screen: a card, back and logo icons, a content layout,
 * a divider, a RecyclerView for the companies and a title. The constructor stores the seven views
 * a subclass passes in public final fields, and setActivity is left abstract so the subclass
 * decides how the LoginCompanySelect activity variable is kept.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.activity.LoginCompanySelect;

public abstract class LoginCompanySelectBindingBase extends ViewDataBinding {

    // views
    public final CardView cardView;
    public final AppCompatImageView backIcon;
    public final AppCompatImageView logoIcon;
    public final LinearLayout contentLayout;
    public final View divider;
    public final RecyclerView companyList;
    public final TextView titleLabel;
    // variables
    protected LoginCompanySelect activity;

    protected LoginCompanySelectBindingBase(Object bindingComponent, View root, int localFieldCount
        , CardView cardView
        , AppCompatImageView backIcon
        , AppCompatImageView logoIcon
        , LinearLayout contentLayout
        , View divider
        , RecyclerView companyList
        , TextView titleLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.backIcon = backIcon;
        this.logoIcon = logoIcon;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.companyList = companyList;
        this.titleLabel = titleLabel;
    }
    public abstract void setActivity(LoginCompanySelect activity);
}
