/*
 * Declares the base binding for the branch selection screen. It holds final references to a card,
 * arrow and logo images, a container, a divider, a recycler view and a title text, all set once by
 * the constructor. Storing the activity reference is left to subclasses through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.activity.LoginSelectBranch;

public abstract class LoginSelectBranchBinding extends ViewDataBinding {
  
  /**
   * Null until a subclass's setActivity stores the activity.
   */
  protected LoginSelectBranch activity;
  public final CardView cardView;
  public final AppCompatImageView arrowImage;
  public final AppCompatImageView logoImage;
  public final LinearLayout container;
  public final View divider;
  public final RecyclerView recyclerView;
  public final TextView titleText;
  
  protected LoginSelectBranchBinding(Object bindingComponent, View root, int localFieldCount
  , CardView cardView, AppCompatImageView arrowImage, AppCompatImageView logoImage
  , LinearLayout container, View divider, RecyclerView recyclerView, TextView titleText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.cardView = cardView;
    this.arrowImage = arrowImage;
    this.logoImage = logoImage;
    this.container = container;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
  public abstract void setActivity(LoginSelectBranch activity);

}
