/*
 * Binds the booking details screen. One call to mapBindings walks the inflated view tree and fills
 * a 19-slot array with the root and 18 views found by id. All but the root go to the
 * WaitlistDetailBinding constructor, and this class keeps the root RelativeLayout itself.
 * Construction ends by marking the binding dirty and requesting a rebind, but executeBindings only
 * clears that flag, because no variable or observable field feeds any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public class BookingDetailsBinding extends WaitlistDetailBinding {
  /**
   * With no included layouts, mapBindings receives null here and resolves views only through the
   * id map below.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the 18
    // ids fill slots 1 to 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 1);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 2);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.createdTV, 3);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.itemNameTv, 4);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.addOnTv, 5);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.bookingTypeTV, 6);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.membershipLayout, 7);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgEmail, 8);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvMembershipName, 9);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.dateBookingTV, 10);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.timeTv, 11);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.durationTv, 12);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.bookingStatusTV, 13);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.resourcesLayout, 14);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.resourcesTV, 15);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.notesLayout, 16);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.notesTV, 17);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.progressBar, 18);
  }
  // views
  private final RelativeLayout rootLayout;

  public BookingDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // Array size 19 is slot 0 plus the 18 id slots; a smaller size would leave the
    // highest-numbered views out of the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private BookingDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are tracked, which matches onFieldChange
    // returning false. Each cast must match the view type in the layout for that slot, or
    // construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (AppBarLayout) bindings[1]
        , (TextView) bindings[13]
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[10]
        , (TextView) bindings[12]
        , (AppCompatImageView) bindings[8]
        , (TextView) bindings[4]
        , (LinearLayout) bindings[7]
        , (LinearLayout) bindings[16]
        , (TextView) bindings[17]
        , (LinearLayout) bindings[18]
        , (LinearLayout) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[11]
        , (Toolbar) bindings[2]
        , (TextView) bindings[9]
        );
    // Slot 0 holds the root; it is kept here because the parent constructor is not given it.
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Stores this binding on the root view after its tag is cleared, so the binding can later be
    // looked up from that view.
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  /**
   * This initializer runs after super() returns, so the -1 is in place only until the
   * constructor's invalidateAll replaces it with 0x1.
   */
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    // Every read and write of dirtyFlags is synchronized on this, so a reset in executeBindings
    // cannot interleave with a flag set from another thread.
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports true from construction or any invalidateAll call until executeBindings sets the
    // flags to zero.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Ignores both arguments, stores nothing, and returns true for any variable id.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flags. No view is written, because nothing in this layout is bound.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
