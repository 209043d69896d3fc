/*
 * Binds a list screen of one layout, one icon and one RecyclerView to a variable of type
 * ReferralsFragment, whose setter is abstract. The constructor forwards the base arguments to
 * ViewDataBinding and stores the three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.ReferralsFragment;

public abstract class SelectionListBinding extends ViewDataBinding {
  public final LinearLayout itemLayout;

  public final ImageView itemIcon;

  public final RecyclerView itemList;

  /**
   * Protected and unassigned here, so it is null until a value is stored, and the abstract
   * setModel is the only declared way in.
   */
  protected ReferralsFragment model;

  protected SelectionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, ImageView itemIcon, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.itemIcon = itemIcon;
    this.itemList = itemList;
  }

  /**
   * The subclass defines how model is stored and which views it updates.
   */
  public abstract void setModel(ReferralsFragment model);
}
