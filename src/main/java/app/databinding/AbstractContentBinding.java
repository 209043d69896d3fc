/*
 * Declares an abstract data-binding class that exposes fourteen views of one layout as public
 * final fields and keeps one VideoDetailFragment as its bound model. The protected constructor
 * passes the binding component, root view and local field count to ViewDataBinding and then copies
 * each view argument into the field of the same name. setModel is abstract, so how the model
 * reaches the views is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.VideoDetailFragment;

public abstract class AbstractContentBinding extends ViewDataBinding {
  public final ImageView avatarImage;

  public final TextView titleText;

  public final LinearLayout headerLayout;

  public final LinearLayout bodyLayout;

  public final View divider;

  public final FrameLayout frameContainer;

  public final RelativeLayout rootLayout;

  public final ImageView closeImage;

  public final NestedScrollView scrollView;

  public final ImageView backImage;

  public final TextView nameText;

  public final TextView subtitleText;

  public final TextView footerText;

  public final View separator;

  /**
   * Never set by the constructor, so it is null until a subclass's setModel stores a value.
   */
  protected VideoDetailFragment model;

  protected AbstractContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, TextView titleText, LinearLayout headerLayout,
      LinearLayout bodyLayout, View divider, FrameLayout frameContainer,
      RelativeLayout rootLayout, ImageView closeImage, NestedScrollView scrollView,
      ImageView backImage, TextView nameText, TextView subtitleText, TextView footerText,
      View separator) {
    // The superclass call runs first; each final view field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.divider = divider;
    this.frameContainer = frameContainer;
    this.rootLayout = rootLayout;
    this.closeImage = closeImage;
    this.scrollView = scrollView;
    this.backImage = backImage;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.separator = separator;
  }

  public abstract void setModel(VideoDetailFragment model);
}
