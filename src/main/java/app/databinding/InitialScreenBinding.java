/*
 * Base binding for a screen with eleven typed views and one bindable activity variable. A subclass
 * supplies the views to the protected constructor, which stores each in a same-named public final
 * field, and implements setActivity to record the activity the layout binds against.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.InitialScreenActivity;

public abstract class InitialScreenBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected InitialScreenActivity activity;

  /**
   * Arguments map one-to-one, in order, onto the fields; three LinearLayout parameters sit side by
   * side, so a misordered call still compiles.
   */
  protected InitialScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, LinearLayout topLayout, LinearLayout middleLayout,
      LinearLayout bottomLayout, RelativeLayout headerLayout, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, View divider, FrameLayout contentFrame, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.divider = divider;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setActivity(@Nullable InitialScreenActivity activity);
}
