/*
 * Exposes seven views of one layout as final fields and declares one nullable variable, an
 * ActivityMembershipDetails instance. The protected constructor hands the binding component and
 * root to ViewDataBinding, then stores the views a subclass passes in. A concrete subclass must
 * implement setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.ActivityMembershipDetails;

public abstract class MembershipDetailsBinding3 extends ViewDataBinding {
  // variables
  @Nullable
  protected ActivityMembershipDetails activity;

  // fields
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final LinearLayout buttonsLayout;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final RelativeLayout contentLayout;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final Toolbar toolbar;

  // constructors
  protected MembershipDetailsBinding3(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, AppBarLayout appBar, LinearLayout buttonsLayout, ImageView iconImage,
      RelativeLayout contentLayout, RecyclerView recyclerView, ProgressBar progressBar,
      Toolbar toolbar) {
    // localFieldCount is forwarded unchanged as the number of observable fields ViewDataBinding
    // watches.
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.buttonsLayout = buttonsLayout;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * The protected activity field is where an implementation can keep the value; the parameter may
   * be null.
   */
  public abstract void setActivity(@Nullable ActivityMembershipDetails Activity);
}
