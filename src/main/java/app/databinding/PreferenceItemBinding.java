/*
 * Abstract binding for a single toggle row, made of a SwitchMaterial and a label, with two
 * variables typed CheckableTreeAdapter and ToggleItem. Unlike the other bindings here, it can
 * inflate itself from the preferences_single_item_view layout through its static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.adapter.CheckableTreeAdapter;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zentadex.motivationgym.R;
import interfaces.ToggleItem;

public abstract class PreferenceItemBinding extends ViewDataBinding {
  public final SwitchMaterial toggleSwitch;

  public final TextView labelText;

  protected CheckableTreeAdapter mSettingsViewModel;

  protected ToggleItem mFeedViewModel;

  protected PreferenceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial toggleSwitch, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleSwitch = toggleSwitch;
    this.labelText = labelText;
  }

  public abstract void setSettingsViewModel(CheckableTreeAdapter settingsViewModel);

  public abstract void setFeedViewModel(ToggleItem feedViewModel);

  /**
   * Delegates with DataBindingUtil's default component, which is null unless one was set globally.
   * Passing attachToRoot as true adds the inflated view to root.
   */
  public static PreferenceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload. inflateInternal inflates preferences_single_item_view and builds its
   * binding, and the result is cast to this type.
   */
  @Deprecated
  public static PreferenceItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (PreferenceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.preferences_single_item_view, root, attachToRoot, component);
  }
}
