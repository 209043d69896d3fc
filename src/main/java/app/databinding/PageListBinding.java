/*
 * Keeps final references to a RelativeLayout and a TextView, plus a PageListModel variable.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zentadex.model.pagebuilder.PageListModel;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class PageListBinding extends ViewDataBinding {

  public final RelativeLayout licenseTab;

  public final TextView licenseText;

  protected PageListModel mPageListModel;

  // The parameters come text first, then tab, the reverse of the field declarations. Because their
  // types differ, passing them the other way round fails to compile.
  protected PageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView licenseText, RelativeLayout licenseTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.licenseTab = licenseTab;
    this.licenseText = licenseText;
  }
}
