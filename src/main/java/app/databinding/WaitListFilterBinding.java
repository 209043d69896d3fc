/*
 * Declares the base binding for the wait list filter screen. It holds final references to the
 * toolbar and app bar with title and result count texts, and a filter card with a search input and
 * clear, close, calendar and search icons. It also holds the date, status, sort and options rows
 * with their texts and icons, all assigned once from the constructor. Storing the activity field
 * is left to subclasses through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.WaitListFilterActivity;

public abstract class WaitListFilterBinding extends ViewDataBinding {
  
  /**
   * Null until setActivity runs in a concrete subclass.
   */
  protected WaitListFilterActivity activity;
  public final TextView titleText;
  public final AppBarLayout appBar;
  public final AppCompatButton applyButton;
  public final CardView filterCard;
  public final RelativeLayout dateLayout;
  public final TextView dateText;
  public final EditText searchInput;
  public final AppCompatImageView clearIcon;
  public final AppCompatImageView closeIcon;
  public final AppCompatImageView calendarIcon;
  public final AppCompatImageView searchIcon;
  public final LinearLayout optionsLayout;
  public final ImageView optionsIcon;
  public final RelativeLayout statusLayout;
  public final TextView statusText;
  public final RelativeLayout sortLayout;
  public final TextView sortText;
  public final Toolbar toolbar;
  public final TextView resultCountText;
  
  /**
   * Parameters arrive in the same order the fields are declared, so a subclass must pass views in
   * that order. Swapping two views of the same type, such as two AppCompatImageView icons, would
   * compile but bind the wrong view.
   */
  protected WaitListFilterBinding(Object bindingComponent, View root, int localFieldCount
  , TextView titleText, AppBarLayout appBar, AppCompatButton applyButton, CardView filterCard
  , RelativeLayout dateLayout, TextView dateText, EditText searchInput
  , AppCompatImageView clearIcon, AppCompatImageView closeIcon, AppCompatImageView calendarIcon
  , AppCompatImageView searchIcon, LinearLayout optionsLayout, ImageView optionsIcon
  , RelativeLayout statusLayout, TextView statusText, RelativeLayout sortLayout
  , TextView sortText, Toolbar toolbar, TextView resultCountText
  ) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.appBar = appBar;
    this.applyButton = applyButton;
    this.filterCard = filterCard;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.searchInput = searchInput;
    this.clearIcon = clearIcon;
    this.closeIcon = closeIcon;
    this.calendarIcon = calendarIcon;
    this.searchIcon = searchIcon;
    this.optionsLayout = optionsLayout;
    this.optionsIcon = optionsIcon;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.sortLayout = sortLayout;
    this.sortText = sortText;
    this.toolbar = toolbar;
    this.resultCountText = resultCountText;
  }
  public abstract void setActivity(WaitListFilterActivity activity);

}
