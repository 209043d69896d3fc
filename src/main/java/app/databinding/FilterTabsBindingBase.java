/*
 * Holds final references to a tab row, its close icon, its title and four status labels, set once
 * by the constructor for subclasses to fill from the inflated layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the wait list status tabs: the root row and one field per view id, named after the id.
 */
public abstract class FilterTabsBindingBase extends ViewDataBinding {
  public final android.widget.LinearLayout root;

  public final androidx.appcompat.widget.AppCompatImageView icClose;

  public final android.widget.TextView titleTextview;

  public final android.widget.TextView tvAdded;

  public final android.widget.TextView tvAll;

  public final android.widget.TextView tvAvailable;

  public final android.widget.TextView tvTimedOut;

  protected FilterTabsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout root,
      androidx.appcompat.widget.AppCompatImageView icClose,
      android.widget.TextView titleTextview,
      android.widget.TextView tvAdded,
      android.widget.TextView tvAll,
      android.widget.TextView tvAvailable,
      android.widget.TextView tvTimedOut) {
    // The superclass receives the binding component, the root view and the observed-field count;
    // the typed views are assigned after it returns and cannot change afterwards.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.icClose = icClose;
    this.titleTextview = titleTextview;
    this.tvAdded = tvAdded;
    this.tvAll = tvAll;
    this.tvAvailable = tvAvailable;
    this.tvTimedOut = tvTimedOut;
  }
}
