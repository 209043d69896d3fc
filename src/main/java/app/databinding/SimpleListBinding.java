/*
 * Holds a content layout, an image and a RecyclerView, and binds one EmptyListViewModel through
 * the abstract setItem. The list view's adapter is not held here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.EmptyListViewModel;

public abstract class SimpleListBinding extends ViewDataBinding {
  public final LinearLayout contentLayout;

  public final ImageView photoImage;

  public final RecyclerView recyclerView;

  protected EmptyListViewModel item;

  protected SimpleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, ImageView photoImage, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.photoImage = photoImage;
    this.recyclerView = recyclerView;
  }

  /**
   * Abstract, so a subclass stores the value in item and updates the views. Before that call, item
   * is null.
   */
  public abstract void setItem(EmptyListViewModel item);
}
