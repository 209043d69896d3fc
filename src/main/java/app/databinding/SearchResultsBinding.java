/*
 * Exposes nine views of one layout as final fields, among them two EditText inputs, a Button and a
 * RecyclerView. The protected constructor hands the binding component and root to ViewDataBinding,
 * then stores each view a subclass passes in; no variables or logic are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultsBinding extends ViewDataBinding {
  // fields
  @NonNull
  public final Button actionButton;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final EditText searchInput;
  @NonNull
  public final EditText filterInput;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final RelativeLayout headerLayout;
  /**
   * This is a RecyclerView, not a ListView. It needs a layout manager and an adapter, neither set
   * here, before it shows rows.
   */
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final TextView countText;

  // constructors
  protected SearchResultsBinding(@NonNull Object bindingComponent, @NonNull View root,
      int localFieldCount, Button actionButton, LinearLayout bottomLayout, EditText searchInput,
      EditText filterInput, TextView emptyText, ImageView logoImage, RelativeLayout headerLayout,
      RecyclerView listView, TextView countText) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.bottomLayout = bottomLayout;
    this.searchInput = searchInput;
    this.filterInput = filterInput;
    this.emptyText = emptyText;
    this.logoImage = logoImage;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.countText = countText;
  }

}
