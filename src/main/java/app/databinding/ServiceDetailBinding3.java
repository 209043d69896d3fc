/*
 * Binds a service detail layout that nests two other bindings, one for a header section and one
 * for a footer section, and declares two variables, a BookingGroupViewModel and a ServiceHelper.
 * Each variable has its own abstract setter. The protected constructor forwards the base arguments
 * to ViewDataBinding and stores each view and nested binding once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zentadex.model.services.serviceSegment.ServiceHelper;

import app.viewmodel2.BookingGroupViewModel;

public abstract class ServiceDetailBinding3 extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final MaterialCardView detailCard;

  public final ImageView imageView;

  /**
   * headerSection and footerSection are typed as bindings rather than Views, so their inner views
   * are reached through them, not through fields of this class.
   */
  public final FormInputBinding2 headerSection;

  public final SummaryBinding footerSection;

  public final LinearLayout contentLayout;

  public final RecyclerView itemList;

  public final TextView nameText;

  public final Toolbar toolbar;

  public final TextView descriptionText;

  public final RelativeLayout rootLayout;

  /**
   * segment and serviceHelper start null, since nothing here assigns them, and each changes only
   * through its own abstract setter.
   */
  protected BookingGroupViewModel segment;

  protected ServiceHelper serviceHelper;

  protected ServiceDetailBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialCardView detailCard, ImageView imageView,
      FormInputBinding2 headerSection, SummaryBinding footerSection, LinearLayout contentLayout,
      RecyclerView itemList, TextView nameText, Toolbar toolbar, TextView descriptionText,
      RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.detailCard = detailCard;
    this.imageView = imageView;
    this.headerSection = headerSection;
    this.footerSection = footerSection;
    this.contentLayout = contentLayout;
    this.itemList = itemList;
    this.nameText = nameText;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
    this.rootLayout = rootLayout;
  }

  /**
   * The two setters are independent declarations, so setting one leaves the other variable as it
   * was.
   */
  public abstract void setSegment(BookingGroupViewModel segment);

  public abstract void setServiceHelper(ServiceHelper serviceHelper);
}
