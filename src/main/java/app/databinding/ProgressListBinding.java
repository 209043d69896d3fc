/*
 * Holds the views of a list screen with a loading indicator, which are a RecyclerView, header,
 * card, a ProgressBar and an overlay frame, as final fields. It declares no binding variables. The
 * protected constructor passes the base arguments to ViewDataBinding and stores each view once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBinding extends ViewDataBinding {
  /**
   * Shows no rows until it has a layout manager and an adapter.
   */
  public final RecyclerView list;

  public final LinearLayout headerLayout;

  public final CardView card;

  public final TextView titleText;

  public final LinearLayout container;

  public final ImageView icon;

  public final RelativeLayout contentLayout;

  public final FrameLayout frame;

  /**
   * Showing or hiding the loading state goes through this ProgressBar and the overlay frame
   * directly, since the binding has no variable to drive them.
   */
  public final ProgressBar progress;

  public final FrameLayout overlay;

  /**
   * frame and overlay are adjacent FrameLayout parameters, so swapping them compiles and exchanges
   * the two views.
   */
  protected ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, LinearLayout headerLayout, CardView card, TextView titleText,
      LinearLayout container, ImageView icon, RelativeLayout contentLayout, FrameLayout frame,
      ProgressBar progress, FrameLayout overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.headerLayout = headerLayout;
    this.card = card;
    this.titleText = titleText;
    this.container = container;
    this.icon = icon;
    this.contentLayout = contentLayout;
    this.frame = frame;
    this.progress = progress;
    this.overlay = overlay;
  }
}
