/*
 * Binding handle for a list screen with loading and empty states. It exposes a RecyclerView, a
 * ProgressBar, empty-state views and status text as final fields, with no bindable variables.
 * Showing or hiding those states is left to callers through these references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLoadingBinding extends ViewDataBinding {
  public final TextView planNameText;

  /**
   * A LinearLayout despite the name, so it holds child views rather than text itself.
   */
  public final LinearLayout emptyText;

  public final ImageView emptyImage;

  public final ImageView imgStylist;

  public final RelativeLayout individualCheckin;

  public final RelativeLayout individualLayout;

  public final RecyclerView benefitsList;

  public final LinearLayout plansButton;

  /**
   * A ProgressBar despite the layout-style name, so visibility and progress calls apply directly.
   */
  public final ProgressBar loadingLayout;

  public final TextView statusText;

  /**
   * Stores each of the ten views unchecked. A null argument stays null in its field.
   */
  protected ListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView planNameText, LinearLayout emptyText, ImageView emptyImage,
      ImageView imgStylist, RelativeLayout individualCheckin, RelativeLayout individualLayout,
      RecyclerView benefitsList, LinearLayout plansButton, ProgressBar loadingLayout,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.planNameText = planNameText;
    this.emptyText = emptyText;
    this.emptyImage = emptyImage;
    this.imgStylist = imgStylist;
    this.individualCheckin = individualCheckin;
    this.individualLayout = individualLayout;
    this.benefitsList = benefitsList;
    this.plansButton = plansButton;
    this.loadingLayout = loadingLayout;
    this.statusText = statusText;
  }
}
