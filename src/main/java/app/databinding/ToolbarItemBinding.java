/*
 * Caches the views of a toolbar layout: an app bar, a header, an action button, a container frame
 * and a Toolbar. Its bound variable is a CheckableTreeAdapter, kept in item and set through the
 * abstract setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.adapter.CheckableTreeAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class ToolbarItemBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final LinearLayout headerLayout;

  public final MaterialButton actionButton;

  public final FrameLayout containerLayout;

  public final Toolbar toolbar;

  /**
   * Null until setItem is called. The type is used as declared, and the subclass decides how it
   * reaches the views.
   */
  protected CheckableTreeAdapter item;

  protected ToolbarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, LinearLayout headerLayout, MaterialButton actionButton,
      FrameLayout containerLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.toolbar = toolbar;
  }

  public abstract void setItem(CheckableTreeAdapter item);
}
