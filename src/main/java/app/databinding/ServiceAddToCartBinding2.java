/*
 * Binds the service add-to-cart screen. One pass over the inflated view tree fills a 42-slot array
 * covering the root and 41 id-mapped views. The views span the toolbar, the service and date
 * pickers, the staff and time slot lists, the pricing rows and the checkout buttons. Every slot,
 * the root FrameLayout included, goes to the ServiceAddToCartBinding constructor in that class's
 * parameter order. setActivity only stores the activity, and executeBindings only clears the dirty
 * flags, so these views receive no bound values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.ServiceAddToCartActivity;

public class ServiceAddToCartBinding2 extends ServiceAddToCartBinding {
  /**
   * With null includes, every view is resolved through the id map rather than through an included
   * layout.
   */
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids take slots 1 to 41 in layout order, from main_layout at 1 to progressBar at 41, and slot
    // 0 is the root. Adding a view here means raising the array size below and adding a matching
    // constructor argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.main_layout, 1);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 2);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 3);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.topLayout, 4);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.servicesSpinnerLayout, 5);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.serviceTxtLabel, 6);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.serviceDropDownArrow, 7);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvService, 8);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.relativeSpinner, 9);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.txtLabel, 10);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.dropDownArrow, 11);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.linearRound, 12);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.textViewPrice, 13);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvAppointment, 14);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.dateInputLayout, 15);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.labelSelectDate, 16);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.dateEditText, 17);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.icCalender, 18);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.cardStaff, 19);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.staff_recycler_view, 20);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.emptyLayout, 21);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.emptyTextView, 22);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.time_slot_recycler_view, 23);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnAddToCartLayout, 24);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.rescheduleTextLayout, 25);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.rescheduleText, 26);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.price_linear_layout, 27);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.priceLayout, 28);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.originalPriceTxt, 29);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.priceTxt, 30);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.freePaidLayout, 31);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.featuredTxt, 32);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.linearPoints, 33);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.pointsTxt, 34);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.discountTagDivider, 35);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.proceed_button_layout, 36);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.discountPriceTextView, 37);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnAddToWaitlist, 38);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.expressCheckoutButton, 39);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnAddToCart, 40);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.progressBar, 41);
  }

  public ServiceAddToCartBinding2(DataBindingComponent bindingComponent, View root) {
    // Size 42 is the root slot plus the 41 ids above; a smaller size would drop the
    // highest-numbered views from the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
  }
  private ServiceAddToCartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow ServiceAddToCartBinding's parameter order, not slot order. For example,
    // bindings[2] (appBar) is first, bindings[40] (btnAddToCart) second, and the root bindings[0]
    // is the twenty-second argument. Slot 35 is cast only to View, so any view type is accepted
    // there. Every other cast throws ClassCastException if the layout uses a different type for
    // that id.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[2]
        , (MaterialButton) bindings[40]
        , (LinearLayout) bindings[24]
        , (TextView) bindings[38]
        , (CardView) bindings[19]
        , (EditText) bindings[17]
        , (RelativeLayout) bindings[15]
        , (TextView) bindings[37]
        , (View) bindings[35]
        , (AppCompatImageView) bindings[11]
        , (LinearLayout) bindings[21]
        , (TextView) bindings[22]
        , (MaterialButton) bindings[39]
        , (TextView) bindings[32]
        , (LinearLayout) bindings[31]
        , (AppCompatImageView) bindings[18]
        , (TextView) bindings[16]
        , (LinearLayout) bindings[33]
        , (LinearLayout) bindings[12]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[29]
        , (FrameLayout) bindings[0]
        , (TextView) bindings[34]
        , (LinearLayout) bindings[28]
        , (LinearLayout) bindings[27]
        , (TextView) bindings[30]
        , (LinearLayout) bindings[36]
        , (ProgressBar) bindings[41]
        , (RelativeLayout) bindings[9]
        , (TextView) bindings[26]
        , (RelativeLayout) bindings[25]
        , (AppCompatImageView) bindings[7]
        , (TextView) bindings[6]
        , (RelativeLayout) bindings[5]
        , (RecyclerView) bindings[20]
        , (TextView) bindings[13]
        , (RecyclerView) bindings[23]
        , (Toolbar) bindings[3]
        , (CardView) bindings[4]
        , (TextView) bindings[14]
        , (TextView) bindings[8]
        , (TextView) bindings[10]
        );
    // rootLayout is an inherited field filled by the super constructor. Its tag is cleared before
    // setRootTag attaches this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  /**
   * The -1 is assigned after super() returns, and invalidateAll in the constructor sets it to 0x2
   * straight away.
   */
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    // Synchronized on this, like every read and reset of dirtyFlags, so a set here and a reset in
    // executeBindings do not interleave.
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Schedules executeBindings, which is the only place the flags return to zero.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from construction, or after any invalidateAll, until the scheduled
    // executeBindings has run.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Ignores the id and value, stores nothing, and returns true for any variable.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setActivity(ServiceAddToCartActivity Activity) {
    this.activity = Activity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only zeroes the flags; none of the 42 views is written.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
