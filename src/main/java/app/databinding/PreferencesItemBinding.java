/*
 * Base binding for a single preference row with a divider, a switch and a label, exposing two
 * bindable variables, an adapter and an item model, through abstract setters. The static inflate
 * methods build the row from preferences_item_view; the three-argument form simply forwards to the
 * four-argument one with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zentadex.motivationgym.R;

import app.adapter.CheckableTreeAdapter;
import interfaces.ToggleItem;

public abstract class PreferencesItemBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final SwitchMaterial toggleSwitch;

  @NonNull
  public final TextView labelText;

  @Bindable
  protected CheckableTreeAdapter preferences;

  @Bindable
  protected ToggleItem preferenceModel;

  protected PreferencesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, SwitchMaterial toggleSwitch, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.toggleSwitch = toggleSwitch;
    this.labelText = labelText;
  }

  public abstract void setPreferences(@Nullable CheckableTreeAdapter preferences);

  public abstract void setPreferenceModel(@Nullable ToggleItem preferenceModel);

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app has set one.
   */
  @NonNull
  public static PreferencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot true, the inflated row is added to root; inflateInternal
   * returns the binding for that layout, typed as this class.
   */
  @Deprecated
  @NonNull
  public static PreferencesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PreferencesItemBinding>inflateInternal(inflater, R.layout.preferences_item_view, root, attachToRoot, component);
  }
}
