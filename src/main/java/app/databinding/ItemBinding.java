/*
 * Keeps final references to a LinearLayout, an ImageView and a nested RecyclerView from one
 * layout, plus an ItemModel variable that a subclass fills through setItemModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.ItemModel;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ItemBinding extends ViewDataBinding {

  public final LinearLayout itemLayout;

  public final ImageView itemImage;

  public final RecyclerView itemList;

  // Never assigned here, so it stays null until a subclass sets it.
  protected ItemModel mItemModel;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout, ImageView itemImage,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.itemImage = itemImage;
    this.itemList = itemList;
  }

  public abstract void setItemModel(ItemModel itemModel);
}
