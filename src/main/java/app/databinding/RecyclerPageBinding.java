/*
 * Keeps final references to a layout's views: a NestedScrollView, a plain RecyclerView and a
 * CustomRecyclerView, two ProgressBars, a CardView with title, subtitle and action TextViews, an
 * icon, and two View dividers. It also holds a ProductListFragment variable that a subclass fills
 * through setCategoryModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.utils.CustomRecyclerView;

import app.viewmodel2.ProductListFragment;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class RecyclerPageBinding extends ViewDataBinding {

  public final View separator;

  public final RecyclerView recyclerView;

  public final CardView cardView;

  public final TextView subtitleText;

  public final TextView titleText;

  public final LinearLayout certifyingLl;

  public final View divider;

  public final ImageView iconImage;

  public final LinearLayout contentLayout;

  public final TextView actionText;

  // A CustomRecyclerView kept apart from recyclerView above; code that needs the custom type must
  // use this field.
  public final CustomRecyclerView customList;

  // loadingBar and refreshBar are both ProgressBar, so only the field name tells them apart.
  public final ProgressBar loadingBar;

  public final ProgressBar refreshBar;

  public final NestedScrollView scrollView;

  // Named as a category model but typed ProductListFragment. It stays null until a subclass
  // assigns it.
  protected ProductListFragment mCategoryModel;

  // Stores each argument in its same-named field. separator and divider are both View and the two
  // ProgressBars are adjacent, so a swapped pair compiles unnoticed.
  protected RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, RecyclerView recyclerView, CardView cardView,
      TextView subtitleText, TextView titleText, LinearLayout certifyingLl,
      View divider, ImageView iconImage, LinearLayout contentLayout, TextView actionText,
      CustomRecyclerView customList, ProgressBar loadingBar, ProgressBar refreshBar,
      NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.recyclerView = recyclerView;
    this.cardView = cardView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.certifyingLl = certifyingLl;
    this.divider = divider;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
    this.customList = customList;
    this.loadingBar = loadingBar;
    this.refreshBar = refreshBar;
    this.scrollView = scrollView;
  }

  public abstract void setCategoryModel(ProductListFragment categoryModel);
}
