package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.utils.CustomRecyclerView;

import app.viewmodel2.ProductListFragment;

/**
 * Binding for a recycler page. Its variable is a ProductListFragment, which the layout sees under
 * the name categoryModel.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class RecyclerPageBinding extends ViewDataBinding {

  public final View bottomViewClick;

  public final RecyclerView certificateReference;

  public final CardView certifyCard;

  public final TextView certifyingLink;

  public final TextView certifyingLinks;

  public final LinearLayout certifyingLl;

  public final View certifyingLy;

  public final ImageView certifyingView;

  public final RelativeLayout contentL;

  public final TextView contentText;

  public final CustomRecyclerView hhhhhf;

  public final ProgressBar loadingBar;

  public final ProgressBar pbCertify;

  public final NestedScrollView scrollView2;

  // This field stays null until setCategoryModel is called.
  protected ProductListFragment mCategoryModel;

  // The fourteen view parameters map onto the fields in declaration order, so any change to the
  // layout must update this signature and the subclass together.
  protected RecyclerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomViewClick, RecyclerView certificateReference, CardView certifyCard,
      TextView certifyingLink, TextView certifyingLinks, LinearLayout certifyingLl,
      View certifyingLy, ImageView certifyingView, RelativeLayout contentL, TextView contentText,
      CustomRecyclerView hhhhhf, ProgressBar loadingBar, ProgressBar pbCertify,
      NestedScrollView scrollView2) {
    // The superclass receives the root and the field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomViewClick = bottomViewClick;
    this.certificateReference = certificateReference;
    this.certifyCard = certifyCard;
    this.certifyingLink = certifyingLink;
    this.certifyingLinks = certifyingLinks;
    this.certifyingLl = certifyingLl;
    this.certifyingLy = certifyingLy;
    this.certifyingView = certifyingView;
    this.contentL = contentL;
    this.contentText = contentText;
    this.hhhhhf = hhhhhf;
    this.loadingBar = loadingBar;
    this.pbCertify = pbCertify;
    this.scrollView2 = scrollView2;
  }

  // A subclass stores the fragment and requests a rebind, so views bound to it refresh on the next
  // pass.
  public abstract void setCategoryModel(ProductListFragment categoryModel);
}
