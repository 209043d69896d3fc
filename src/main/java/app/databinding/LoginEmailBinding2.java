/*
 * Binds the email login screen. One pass over the inflated view tree fills a 12-slot array, and
 * the typed views, the root FrameLayout among them, go to the LoginEmailBinding constructor. The
 * activity given to setActivity is only stored and causes no rebind. executeBindings just resets
 * the dirty flags that construction and invalidateAll set, so bound values never reach the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.zentadex.activity.LoginEmailActivity;

public class LoginEmailBinding2 extends LoginEmailBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eleven ids fill slots 1 to 11, and slot 0 is the root, so the array size passed below is 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.emailOnlyLayout, 1);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.headerImage, 2);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.emailFieldWrapper, 3);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.emailField, 4);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.passwordFieldWrapper, 5);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.passwordField, 6);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.gymCodeWrapper, 7);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.gymCodeField, 8);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnNext, 9);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.linkForgotPassword, 10);
    sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnClient, 11);
  }

  public LoginEmailBinding2(DataBindingComponent bindingComponent, View root) {
    // If the layout lacks one of these ids, its slot stays null, and that null goes to the parent
    // constructor unchecked.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LoginEmailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow LoginEmailBinding's parameter order, not slot order. For example,
    // bindings[11] (btnClient) is passed first and the root bindings[0] tenth. A cast that does
    // not match the layout's view type throws ClassCastException.
    super(bindingComponent, root, 0
        , (Button) bindings[11]
        , (Button) bindings[9]
        , (EditText) bindings[4]
        , (TextInputLayout) bindings[3]
        , (RelativeLayout) bindings[1]
        , (EditText) bindings[8]
        , (TextInputLayout) bindings[7]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[10]
        , (FrameLayout) bindings[0]
        , (EditText) bindings[6]
        , (TextInputLayout) bindings[5]
        );
    // mainLayout is an inherited field filled by the super constructor. Its tag is cleared before
    // this binding is attached to the root.
    this.mainLayout.setTag(null);
    setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }

  /**
   * Initialized to -1 after super() returns, then set to 0x2 by the invalidateAll call in the
   * constructor.
   */
  private long dirtyFlags = -1;
  @Override
  public void invalidateAll() {
    // Synchronized on this, like every other access to dirtyFlags.
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True from construction or invalidateAll until executeBindings runs.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Ignores its arguments and returns true for any variable id.
   */
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setActivity(LoginEmailActivity Activity) {
    this.activity = Activity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flags and writes nothing to the views.
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
