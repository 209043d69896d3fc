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

/**
 * Binding for the service waitlist screen. It holds final view references and one bound activity
 * variable.
 */
public abstract class ServiceWaitlistActivityBinding extends ViewDataBinding {
  protected ServiceWaitlistActivity activity;

  public final AppBarLayout appBar;

  public final LinearLayout bookButtonRelative;

  public final MaterialButton cancelButton;

  public final CardView cvSearch;

  /**
   * Plain EditText fields expose whatever text the user types. Reading and validating that text
   * happens outside this binding.
   */
  public final EditText etAheadOfYou;

  public final RelativeLayout helpView;

  public final AppCompatImageView imgBarcodeScanner;

  public final AppCompatImageView imgDelete;

  public final TextView labelNoStylist;

  public final LinearLayout linearLayoutStylist;

  public final LinearLayout linearLayoutTopNoFavouriteStylist;

  public final EditText noFavouriteStylistEt;

  public final CoordinatorLayout rcvContainer;

  public final RelativeLayout rlHeaderView;

  /**
   * The spinner's adapter and selection are not set here. They must be supplied by whoever owns
   * this binding.
   */
  public final Spinner spinnerMergedService;

  /**
   * The two RecyclerViews are separate lists, and each needs its own adapter and layout manager.
   */
  public final RecyclerView stylistRv;

  public final TextView textheading;

  public final RecyclerView topNoFavouriteStylistRv;

  public final Toolbar toolbar;

  public final CardView waitlistbglayout;

  public final TextView waitlistbglayoutTxt;

  public final TextView waitlistbglayoutTxtFor;

  public final TextView waitlistbglayoutTxtTwo;

  /**
   * Argument order is positional. Several arguments share a type, such as EditText, RecyclerView
   * and the waitlist TextViews, so reordering them compiles but binds the wrong views.
   */
  protected ServiceWaitlistActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, LinearLayout bookButtonRelative,
      MaterialButton cancelButton, CardView cvSearch, EditText etAheadOfYou,
      RelativeLayout helpView, AppCompatImageView imgBarcodeScanner,
      AppCompatImageView imgDelete, TextView labelNoStylist, LinearLayout linearLayoutStylist,
      LinearLayout linearLayoutTopNoFavouriteStylist, EditText noFavouriteStylistEt,
      CoordinatorLayout rcvContainer, RelativeLayout rlHeaderView, Spinner spinnerMergedService,
      RecyclerView stylistRv, TextView textheading, RecyclerView topNoFavouriteStylistRv,
      Toolbar toolbar, CardView waitlistbglayout, TextView waitlistbglayoutTxt,
      TextView waitlistbglayoutTxtFor, TextView waitlistbglayoutTxtTwo) {
    // The base constructor must run first and receive the observed local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bookButtonRelative = bookButtonRelative;
    this.cancelButton = cancelButton;
    this.cvSearch = cvSearch;
    this.etAheadOfYou = etAheadOfYou;
    this.helpView = helpView;
    this.imgBarcodeScanner = imgBarcodeScanner;
    this.imgDelete = imgDelete;
    this.labelNoStylist = labelNoStylist;
    this.linearLayoutStylist = linearLayoutStylist;
    this.linearLayoutTopNoFavouriteStylist = linearLayoutTopNoFavouriteStylist;
    this.noFavouriteStylistEt = noFavouriteStylistEt;
    this.rcvContainer = rcvContainer;
    this.rlHeaderView = rlHeaderView;
    this.spinnerMergedService = spinnerMergedService;
    this.stylistRv = stylistRv;
    this.textheading = textheading;
    this.topNoFavouriteStylistRv = topNoFavouriteStylistRv;
    this.toolbar = toolbar;
    this.waitlistbglayout = waitlistbglayout;
    this.waitlistbglayoutTxt = waitlistbglayoutTxt;
    this.waitlistbglayoutTxtFor = waitlistbglayoutTxtFor;
    this.waitlistbglayoutTxtTwo = waitlistbglayoutTxtTwo;
  }

  /**
   * The implementation stores the activity for use by layout expressions.
   */
  public abstract void setActivity(ServiceWaitlistActivity activity);
}
