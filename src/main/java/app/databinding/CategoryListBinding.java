/*
 * Holds typed references to the views of a category list screen: a card, header texts, two
 * recycler views, empty-state image and text, and a loading indicator. It declares no binding
 * variables, so callers fill these views directly.
 */
package app.databinding;

import android.view.View;

public abstract class CategoryListBinding extends androidx.databinding.ViewDataBinding {

  public final androidx.cardview.widget.CardView cardView;

  public final android.widget.TextView titleText;

  public final android.widget.TextView countText;

  public final android.widget.LinearLayout headerLayout;

  public final androidx.recyclerview.widget.RecyclerView listRecycler;

  public final android.widget.ImageView emptyImage;

  public final android.widget.RelativeLayout loadingLayout;

  public final android.widget.TextView emptyText;

  public final android.widget.ProgressBar progressBar;

  /**
   * Typed as the project's own CustomRecyclerView, so its own API can be reached without a cast.
   */
  public final com.zentadex.utils.CustomRecyclerView categoryRecycler;

  /**
   * Views are assigned by position, so a subclass must pass them in exactly this order.
   */
  protected CategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardView, android.widget.TextView titleText,
      android.widget.TextView countText, android.widget.LinearLayout headerLayout,
      androidx.recyclerview.widget.RecyclerView listRecycler, android.widget.ImageView emptyImage,
      android.widget.RelativeLayout loadingLayout, android.widget.TextView emptyText,
      android.widget.ProgressBar progressBar,
      com.zentadex.utils.CustomRecyclerView categoryRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.countText = countText;
    this.headerLayout = headerLayout;
    this.listRecycler = listRecycler;
    this.emptyImage = emptyImage;
    this.loadingLayout = loadingLayout;
    this.emptyText = emptyText;
    this.progressBar = progressBar;
    this.categoryRecycler = categoryRecycler;
  }
}
