/*
 * Binding handle for a service waitlist form. It exposes a date input with a picker icon, a
 * duration Spinner, a notes input, two RecyclerViews and an add button, plus layout and label
 * views inside a CoordinatorLayout. It declares one bindable ServiceWaitlistActivity variable set
 * through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.ServiceWaitlistActivity;

public abstract class ServiceWaitlistActivityBinding extends ViewDataBinding {
  /**
   * Protected storage for the activity variable. This class never assigns it.
   */
  protected ServiceWaitlistActivity activity;

  public final AppBarLayout appBar;

  public final LinearLayout bookButtonRelative;

  public final MaterialButton addButton;

  public final CardView cvSearch;

  /**
   * An editable EditText, so date text can be typed directly as well as set from elsewhere.
   */
  public final EditText dateText;

  public final RelativeLayout dateBox;

  public final AppCompatImageView iconView;

  /**
   * An image view rather than a button widget, so any click handling depends on a listener set on
   * it.
   */
  public final AppCompatImageView datePickerButton;

  public final TextView staffLabel;

  public final LinearLayout linearLayoutStylist;

  public final LinearLayout linearLayoutTopNoFavouriteStylist;

  public final EditText notesInput;

  /**
   * The CoordinatorLayout. It is passed separately from the root view given to the base
   * constructor.
   */
  public final CoordinatorLayout rootLayout;

  public final RelativeLayout durationBox;

  /**
   * A plain android.widget.Spinner, not the AppCompat variant used in other bindings here.
   */
  public final Spinner durationSpinner;

  /**
   * One of two RecyclerView fields, with bracketRecycler. Each needs its own adapter and layout
   * manager.
   */
  public final RecyclerView staffRecycler;

  public final TextView textheading;

  public final RecyclerView bracketRecycler;

  public final Toolbar toolbar;

  public final CardView waitlistbglayout;

  public final TextView unavailableText;

  public final TextView bracketsLabel;

  public final TextView waitlistbglayoutTxtTwo;

  /**
   * Arguments follow field declaration order. Pairs of EditText, RecyclerView, CardView and
   * AppCompatImageView arguments can be swapped without a compile error.
   */
  protected ServiceWaitlistActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout bookButtonRelative,
      MaterialButton addButton, CardView cvSearch, EditText dateText,
      RelativeLayout dateBox, AppCompatImageView iconView,
      AppCompatImageView datePickerButton, TextView staffLabel, LinearLayout linearLayoutStylist,
      LinearLayout linearLayoutTopNoFavouriteStylist, EditText notesInput,
      CoordinatorLayout rootLayout, RelativeLayout durationBox, Spinner durationSpinner,
      RecyclerView staffRecycler, TextView textheading, RecyclerView bracketRecycler,
      Toolbar toolbar, CardView waitlistbglayout, TextView unavailableText,
      TextView bracketsLabel, TextView waitlistbglayoutTxtTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bookButtonRelative = bookButtonRelative;
    this.addButton = addButton;
    this.cvSearch = cvSearch;
    this.dateText = dateText;
    this.dateBox = dateBox;
    this.iconView = iconView;
    this.datePickerButton = datePickerButton;
    this.staffLabel = staffLabel;
    this.linearLayoutStylist = linearLayoutStylist;
    this.linearLayoutTopNoFavouriteStylist = linearLayoutTopNoFavouriteStylist;
    this.notesInput = notesInput;
    this.rootLayout = rootLayout;
    this.durationBox = durationBox;
    this.durationSpinner = durationSpinner;
    this.staffRecycler = staffRecycler;
    this.textheading = textheading;
    this.bracketRecycler = bracketRecycler;
    this.toolbar = toolbar;
    this.waitlistbglayout = waitlistbglayout;
    this.unavailableText = unavailableText;
    this.bracketsLabel = bracketsLabel;
    this.waitlistbglayoutTxtTwo = waitlistbglayoutTxtTwo;
  }

  /**
   * Abstract. The implementation decides how the activity is stored and used.
   */
  public abstract void setActivity(ServiceWaitlistActivity activity);
}
