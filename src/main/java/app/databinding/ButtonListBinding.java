/*
 * Keeps final references to the views of one layout: a toolbar, an app bar, a frame container, a
 * RecyclerView and two AppCompatButtons, plus a ButtonModel variable. A concrete subclass hands
 * every view to the protected constructor once, then implements setButtonModel to receive the
 * model.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import app.screens.ButtonModel;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ButtonListBinding extends ViewDataBinding {

  public final AppBarLayout bottomlinearlayout;

  public final LinearLayout buyConfirmationApi;

  public final AppCompatButton buyHotDeal;

  public final AppCompatButton buyOnFullCompleteStay;

  public final FrameLayout listContainer;

  public final RecyclerView serviceBracketsRecyclerView;

  public final Toolbar toolbar;

  // Protected and never assigned in this class, so it stays null until a subclass writes it.
  protected ButtonModel mButtonModel;

  // Stores each view argument in the field of the same name. The two AppCompatButton parameters
  // share a type, so passing them in the wrong order still compiles and silently swaps the two
  // buttons.
  protected ButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout bottomlinearlayout, LinearLayout buyConfirmationApi,
      AppCompatButton buyHotDeal, AppCompatButton buyOnFullCompleteStay, FrameLayout listContainer,
      RecyclerView serviceBracketsRecyclerView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomlinearlayout = bottomlinearlayout;
    this.buyConfirmationApi = buyConfirmationApi;
    this.buyHotDeal = buyHotDeal;
    this.buyOnFullCompleteStay = buyOnFullCompleteStay;
    this.listContainer = listContainer;
    this.serviceBracketsRecyclerView = serviceBracketsRecyclerView;
    this.toolbar = toolbar;
  }

  public abstract void setButtonModel(ButtonModel buttonModel);
}
