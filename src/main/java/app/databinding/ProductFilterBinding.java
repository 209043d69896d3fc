/*
 * Exposes the views of a product filter screen as final fields, plus a protected activity
 * variable. A generated subclass inflates and maps the layout and passes each view to the
 * constructor in parameter order. The constructor stores each one once. setActivity is abstract,
 * so the subclass supplies how the activity is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.ProductFilterActivity;

public abstract class ProductFilterBinding extends ViewDataBinding {

  /**
   * Filled by the subclass's setActivity and null until then. It is protected so that subclass can
   * reach it.
   */
  protected ProductFilterActivity activity;

  public final AppBarLayout appBar;
  public final androidx.cardview.widget.CardView cardFilterCategory;
  public final RelativeLayout layoutFilterCategory;
  public final androidx.cardview.widget.CardView cardFilterDate;
  /**
   * imgFilterA through imgFilterL share one type and are distinguished only by position in the
   * constructor, so their order matters when the subclass passes them.
   */
  public final androidx.appcompat.widget.AppCompatImageView imgFilterA;
  public final RelativeLayout layoutFilterDate;
  public final androidx.appcompat.widget.AppCompatButton btnApply;
  public final androidx.cardview.widget.CardView cardFilterPrice;
  public final RelativeLayout layoutFilterPrice;
  public final androidx.appcompat.widget.AppCompatImageView imgFilterB;
  public final androidx.appcompat.widget.AppCompatImageView imgFilterC;
  public final androidx.appcompat.widget.AppCompatImageView imgFilterD;
  public final androidx.appcompat.widget.AppCompatImageView imgFilterE;
  public final androidx.appcompat.widget.AppCompatImageView imgFilterF;
  public final androidx.appcompat.widget.AppCompatImageView imgFilterG;
  public final RelativeLayout layoutFilterSort;
  public final RelativeLayout layoutFilterTag;
  /**
   * Two RecyclerViews of the same type arrive back to back. Swapping them in a subclass call would
   * attach each adapter to the other list.
   */
  public final RecyclerView recyclerProducts;
  public final RecyclerView recyclerFilters;
  public final NestedScrollView scrollView;
  public final androidx.cardview.widget.CardView cardFilterExtra;
  public final RelativeLayout layoutFilterExtra;
  public final androidx.appcompat.widget.AppCompatImageView imgFilterH;
  public final androidx.appcompat.widget.AppCompatImageView imgFilterI;
  public final androidx.appcompat.widget.AppCompatImageView imgFilterJ;
  public final androidx.appcompat.widget.AppCompatImageView imgFilterK;
  public final RelativeLayout layoutFilterFooter;
  public final androidx.appcompat.widget.AppCompatImageView imgFilterL;
  public final RelativeLayout layoutFilterBottom;
  public final Toolbar toolbar;

  /**
   * Arguments are stored by position into same-named fields. Most types repeat, such as CardView,
   * RelativeLayout and AppCompatImageView, so the compiler cannot catch a subclass that passes
   * them out of order. _localFieldCount is forwarded as the number of observable fields to track.
   */
  protected ProductFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, androidx.cardview.widget.CardView cardFilterCategory,
      RelativeLayout layoutFilterCategory, androidx.cardview.widget.CardView cardFilterDate,
      androidx.appcompat.widget.AppCompatImageView imgFilterA, RelativeLayout layoutFilterDate,
      androidx.appcompat.widget.AppCompatButton btnApply,
      androidx.cardview.widget.CardView cardFilterPrice, RelativeLayout layoutFilterPrice,
      androidx.appcompat.widget.AppCompatImageView imgFilterB,
      androidx.appcompat.widget.AppCompatImageView imgFilterC,
      androidx.appcompat.widget.AppCompatImageView imgFilterD,
      androidx.appcompat.widget.AppCompatImageView imgFilterE,
      androidx.appcompat.widget.AppCompatImageView imgFilterF,
      androidx.appcompat.widget.AppCompatImageView imgFilterG, RelativeLayout layoutFilterSort,
      RelativeLayout layoutFilterTag, RecyclerView recyclerProducts, RecyclerView recyclerFilters,
      NestedScrollView scrollView, androidx.cardview.widget.CardView cardFilterExtra,
      RelativeLayout layoutFilterExtra, androidx.appcompat.widget.AppCompatImageView imgFilterH,
      androidx.appcompat.widget.AppCompatImageView imgFilterI,
      androidx.appcompat.widget.AppCompatImageView imgFilterJ,
      androidx.appcompat.widget.AppCompatImageView imgFilterK, RelativeLayout layoutFilterFooter,
      androidx.appcompat.widget.AppCompatImageView imgFilterL, RelativeLayout layoutFilterBottom,
      Toolbar toolbar) {
    // Runs before any field is stored, giving ViewDataBinding the component, root and
    // observable-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.cardFilterCategory = cardFilterCategory;
    this.layoutFilterCategory = layoutFilterCategory;
    this.cardFilterDate = cardFilterDate;
    this.imgFilterA = imgFilterA;
    this.layoutFilterDate = layoutFilterDate;
    this.btnApply = btnApply;
    this.cardFilterPrice = cardFilterPrice;
    this.layoutFilterPrice = layoutFilterPrice;
    this.imgFilterB = imgFilterB;
    this.imgFilterC = imgFilterC;
    this.imgFilterD = imgFilterD;
    this.imgFilterE = imgFilterE;
    this.imgFilterF = imgFilterF;
    this.imgFilterG = imgFilterG;
    this.layoutFilterSort = layoutFilterSort;
    this.layoutFilterTag = layoutFilterTag;
    this.recyclerProducts = recyclerProducts;
    this.recyclerFilters = recyclerFilters;
    this.scrollView = scrollView;
    this.cardFilterExtra = cardFilterExtra;
    this.layoutFilterExtra = layoutFilterExtra;
    this.imgFilterH = imgFilterH;
    this.imgFilterI = imgFilterI;
    this.imgFilterJ = imgFilterJ;
    this.imgFilterK = imgFilterK;
    this.layoutFilterFooter = layoutFilterFooter;
    this.imgFilterL = imgFilterL;
    this.layoutFilterBottom = layoutFilterBottom;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so the generated subclass decides how to keep the activity. Its setVariable normally
   * calls this for the activity id.
   */
  public abstract void setActivity(ProductFilterActivity activity);
}
