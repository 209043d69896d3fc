/*
 * Exposes the views of a profile editing form as typed, final fields: text inputs, rows, two
 * lists, a WebView, a toolbar and a nested footer. No binding variables or setters are declared,
 * so the class only stores references. The protected constructor forwards the base arguments to
 * ViewDataBinding and then copies each view into its field. Callers fill and read the inputs
 * directly through these fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zentadex.phoneField.PhoneInputLayout;

/**
 * Declares no abstract members of its own, so a subclass only needs to meet ViewDataBinding's own
 * requirements.
 */
public abstract class ProfileFormBinding2 extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final AppCompatImageView backIcon;

  public final AppCompatImageView closeIcon;

  public final LinearLayout topLayout;

  public final MaterialCardView photoCard;

  public final LinearLayout formLayout;

  public final LinearLayout rowLayout;

  public final ImageView avatarImage;

  /**
   * nameInput, emailInput, addressInput and searchInput are TextInputEditText, while noteInput is
   * a plain EditText and phoneInput has a different type altogether, so input handling cannot
   * treat all of them alike.
   */
  public final TextInputEditText nameInput;

  public final LinearLayout phoneRow;

  public final LinearLayout emailRow;

  public final RelativeLayout buttonLayout;

  public final LinearLayout addressRow;

  public final View divider;

  public final ImageView locationIcon;

  public final LinearLayout notesRow;

  public final LinearLayout extraRow;

  public final AppCompatImageView clearIcon;

  public final TextInputEditText emailInput;

  public final TextView errorText;

  /**
   * Typed as PhoneInputLayout rather than TextInputEditText, so its text is read and written
   * through that class's members, not EditText's.
   */
  public final PhoneInputLayout phoneInput;

  public final LinearLayout contactRow;

  public final LinearLayout birthRow;

  /**
   * Typed as SummaryBinding rather than a View, so the views it wraps are reached through this
   * object instead of through fields of this class.
   */
  public final SummaryBinding footer;

  public final LinearLayout bottomRow;

  public final TextView hintText;

  public final EditText noteInput;

  public final TextInputEditText addressInput;

  /**
   * suggestionList and historyList are adjacent RecyclerView parameters, so swapping them compiles
   * and sends each adapter to the other list; neither shows rows until it has a layout manager and
   * an adapter.
   */
  public final RecyclerView suggestionList;

  public final RecyclerView historyList;

  public final NestedScrollView scrollView;

  public final LinearLayout leftColumn;

  public final LinearLayout rightColumn;

  public final TextView labelOne;

  public final TextInputEditText searchInput;

  public final TextView labelTwo;

  public final MaterialCardView infoCard;

  /**
   * A WebView shows nothing until a URL or HTML data is loaded into it, and it runs JavaScript
   * only if its WebSettings enable it.
   */
  public final WebView webView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView shareIcon;

  public final Toolbar toolbar;

  public final TextView valueOne;

  public final TextView valueTwo;

  public final TextView valueThree;

  public final TextView valueFour;

  /**
   * Arguments after the ViewDataBinding trio must follow the field declaration order; long
   * same-typed runs such as the LinearLayout rows make an ordering slip compile without error.
   */
  protected ProfileFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView backIcon, AppCompatImageView closeIcon,
      LinearLayout topLayout, MaterialCardView photoCard, LinearLayout formLayout,
      LinearLayout rowLayout, ImageView avatarImage, TextInputEditText nameInput,
      LinearLayout phoneRow, LinearLayout emailRow, RelativeLayout buttonLayout,
      LinearLayout addressRow, View divider, ImageView locationIcon, LinearLayout notesRow,
      LinearLayout extraRow, AppCompatImageView clearIcon, TextInputEditText emailInput,
      TextView errorText, PhoneInputLayout phoneInput, LinearLayout contactRow,
      LinearLayout birthRow, SummaryBinding footer, LinearLayout bottomRow, TextView hintText,
      EditText noteInput, TextInputEditText addressInput, RecyclerView suggestionList,
      RecyclerView historyList, NestedScrollView scrollView, LinearLayout leftColumn,
      LinearLayout rightColumn, TextView labelOne, TextInputEditText searchInput, TextView labelTwo,
      MaterialCardView infoCard, WebView webView, TextView titleText, TextView subtitleText,
      ImageView shareIcon, Toolbar toolbar, TextView valueOne, TextView valueTwo,
      TextView valueThree, TextView valueFour) {
    // Runs first, as Java requires; ViewDataBinding keeps the root and sizes its observer table
    // from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.topLayout = topLayout;
    this.photoCard = photoCard;
    this.formLayout = formLayout;
    this.rowLayout = rowLayout;
    this.avatarImage = avatarImage;
    this.nameInput = nameInput;
    this.phoneRow = phoneRow;
    this.emailRow = emailRow;
    this.buttonLayout = buttonLayout;
    this.addressRow = addressRow;
    this.divider = divider;
    this.locationIcon = locationIcon;
    this.notesRow = notesRow;
    this.extraRow = extraRow;
    this.clearIcon = clearIcon;
    this.emailInput = emailInput;
    this.errorText = errorText;
    this.phoneInput = phoneInput;
    this.contactRow = contactRow;
    this.birthRow = birthRow;
    this.footer = footer;
    this.bottomRow = bottomRow;
    this.hintText = hintText;
    this.noteInput = noteInput;
    this.addressInput = addressInput;
    this.suggestionList = suggestionList;
    this.historyList = historyList;
    this.scrollView = scrollView;
    this.leftColumn = leftColumn;
    this.rightColumn = rightColumn;
    this.labelOne = labelOne;
    this.searchInput = searchInput;
    this.labelTwo = labelTwo;
    this.infoCard = infoCard;
    this.webView = webView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.shareIcon = shareIcon;
    this.toolbar = toolbar;
    // valueOne to valueFour are four consecutive TextView parameters, so which view each name
    // holds depends only on the caller's argument order.
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
  }
}
