/*
 * Holds typed references to the text views of an address detail layout, and declares the four
 * values that layout binds: an address, a label and two flags. The constructor passes the root
 * view and the local field count to ViewDataBinding, then stores each view. The setters are
 * abstract, so a subclass decides how each value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zentadex.model.CustomerAddress;

public abstract class AddressDetailBinding extends ViewDataBinding {
  public final TextView fullNameText;

  public final TextView phoneText;

  public final TextView streetText;

  public final TextView cityText;

  public final TextView stateText;

  public final TextView zipText;

  public final TextView countryText;

  public final TextView typeText;

  public final TextView defaultText;

  public final TextView editText;

  public final TextView deleteText;

  public final TextView saveText;

  public final TextView cancelText;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * The bound values start as null. Boolean rather than boolean lets null stay a distinct third
   * state for selected and editable, so code that reads them must not unbox them without a null
   * check.
   */
  protected CustomerAddress address;

  protected String label;

  protected Boolean selected;

  protected Boolean editable;

  /**
   * Fifteen TextView arguments share one type, so passing them in the wrong order still compiles
   * but stores the wrong view in a field.
   */
  protected AddressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fullNameText, TextView phoneText, TextView streetText, TextView cityText,
      TextView stateText, TextView zipText, TextView countryText, TextView typeText,
      TextView defaultText, TextView editText, TextView deleteText, TextView saveText,
      TextView cancelText, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullNameText = fullNameText;
    this.phoneText = phoneText;
    this.streetText = streetText;
    this.cityText = cityText;
    this.stateText = stateText;
    this.zipText = zipText;
    this.countryText = countryText;
    this.typeText = typeText;
    this.defaultText = defaultText;
    this.editText = editText;
    this.deleteText = deleteText;
    this.saveText = saveText;
    this.cancelText = cancelText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * The signature accepts null, and what a null address shows depends on the subclass.
   */
  public abstract void setAddress(CustomerAddress address);

  public abstract void setLabel(String label);

  public abstract void setSelected(Boolean selected);

  public abstract void setEditable(Boolean editable);
}
