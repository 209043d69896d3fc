/*
 * Declares an abstract binding that holds four views, a content layout, an empty-state layout, an
 * icon and a RecyclerView, as final fields set once in the constructor after the ViewDataBinding
 * call; it declares no bound variable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final RelativeLayout emptyLayout;

  public final AppCompatImageView iconImage;

  public final RecyclerView recyclerList;

  protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, RelativeLayout emptyLayout, AppCompatImageView iconImage,
      RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.emptyLayout = emptyLayout;
    this.iconImage = iconImage;
    this.recyclerList = recyclerList;
  }
}
