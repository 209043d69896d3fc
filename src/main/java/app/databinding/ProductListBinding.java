package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zentadex.utils.CustomNestedScrollView;

import app.viewmodel2.FeaturedFragment;

/**
 * Binding for a product list screen. Its one variable is a FeaturedFragment, which is exposed to
 * the layout under the name productListModel.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class ProductListBinding extends ViewDataBinding {

  public final ImageView DividerImage;

  public final View beginThread;

  public final LinearLayout blog;

  public final RecyclerView blogFeature;

  public final LinearLayout blogLayout;

  public final TextView blogText;

  public final LinearLayout categoriesLay;

  public final RecyclerView categoriesRecycler;

  public final LinearLayout certstuff;

  public final RecyclerView certstuffRecycler;

  public final ImageView courseImageHeader;

  public final LinearLayout courseInfo;

  public final LinearLayout courseInfoSecond;

  public final LinearLayout courseInfoThird;

  public final LinearLayout courseInfoTv;

  public final LinearLayout courseInfoTv1;

  public final LinearLayout courseInfoTv2;

  public final LinearLayout courseInfoTv4;

  public final LinearLayout courseInfoTv5;

  public final LinearLayout disco;

  public final RecyclerView discover;

  public final CustomNestedScrollView eeee;

  public final LinearLayout eeee1;

  public final RecyclerView euu;

  public final FrameLayout indicatorLayout;

  public final LinearLayout itemMessage;

  public final RecyclerView latestLessions;

  public final ProgressBar latestLession;

  public final ImageView liBookmark;

  public final ImageView liCart;

  public final ImageView liShare;

  public final ImageView llllllllll;

  public final ImageView llllllllll1;

  public final ImageView llllllllll2;

  public final ImageView ottStuff;

  public final LinearLayout ottStuffCertification;

  public final RecyclerView shimmerRecyclerView;

  public final ShimmerFrameLayout shimmerViewContainer;

  public final TextView textfor;

  public final TextView tfftr;

  public final TextView tfftr1;

  public final TextView tfftr2;

  public final TextView tfftr3;

  public final TextView tfftr4;

  public final TextView tfftr5;

  // This field stays null until setProductListModel is called, and layout expressions read it at
  // that point.
  protected FeaturedFragment mProductListModel;

  // There are forty-four view parameters, declared in field order. Adding a view to the layout
  // means inserting it at the matching position both here and in the subclass.
  protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView DividerImage, View beginThread, LinearLayout blog, RecyclerView blogFeature,
      LinearLayout blogLayout, TextView blogText, LinearLayout categoriesLay,
      RecyclerView categoriesRecycler, LinearLayout certstuff, RecyclerView certstuffRecycler,
      ImageView courseImageHeader, LinearLayout courseInfo,
      LinearLayout courseInfoSecond, LinearLayout courseInfoThird, LinearLayout courseInfoTv,
      LinearLayout courseInfoTv1, LinearLayout courseInfoTv2, LinearLayout courseInfoTv4,
      LinearLayout courseInfoTv5, LinearLayout disco, RecyclerView discover,
      CustomNestedScrollView eeee, LinearLayout eeee1, RecyclerView euu, FrameLayout indicatorLayout,
      LinearLayout itemMessage, RecyclerView latestLessions, ProgressBar latestLession,
      ImageView liBookmark, ImageView liCart, ImageView liShare, ImageView llllllllll,
      ImageView llllllllll1, ImageView llllllllll2,
      ImageView ottStuff, LinearLayout ottStuffCertification,
      RecyclerView shimmerRecyclerView, ShimmerFrameLayout shimmerViewContainer, TextView textfor,
      TextView tfftr, TextView tfftr1, TextView tfftr2, TextView tfftr3, TextView tfftr4,
      TextView tfftr5) {
    // Registering the root view and the field count with the superclass has to happen before the
    // views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field keeps the exact view instance that was passed in. The fields are final, so the
    // reference cannot be swapped for another view later.
    this.DividerImage = DividerImage;
    this.beginThread = beginThread;
    this.blog = blog;
    this.blogFeature = blogFeature;
    this.blogLayout = blogLayout;
    this.blogText = blogText;
    this.categoriesLay = categoriesLay;
    this.categoriesRecycler = categoriesRecycler;
    this.certstuff = certstuff;
    this.certstuffRecycler = certstuffRecycler;
    this.courseImageHeader = courseImageHeader;
    this.courseInfo = courseInfo;
    this.courseInfoSecond = courseInfoSecond;
    this.courseInfoThird = courseInfoThird;
    this.courseInfoTv = courseInfoTv;
    this.courseInfoTv1 = courseInfoTv1;
    this.courseInfoTv2 = courseInfoTv2;
    this.courseInfoTv4 = courseInfoTv4;
    this.courseInfoTv5 = courseInfoTv5;
    this.disco = disco;
    this.discover = discover;
    this.eeee = eeee;
    this.eeee1 = eeee1;
    this.euu = euu;
    this.indicatorLayout = indicatorLayout;
    this.itemMessage = itemMessage;
    this.latestLessions = latestLessions;
    this.latestLession = latestLession;
    this.liBookmark = liBookmark;
    this.liCart = liCart;
    this.liShare = liShare;
    this.llllllllll = llllllllll;
    this.llllllllll1 = llllllllll1;
    this.llllllllll2 = llllllllll2;
    this.ottStuff = ottStuff;
    this.ottStuffCertification = ottStuffCertification;
    this.shimmerRecyclerView = shimmerRecyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textfor = textfor;
    this.tfftr = tfftr;
    this.tfftr1 = tfftr1;
    this.tfftr2 = tfftr2;
    this.tfftr3 = tfftr3;
    this.tfftr4 = tfftr4;
    this.tfftr5 = tfftr5;
  }

  // A subclass stores the fragment and schedules a rebind. Passing null leaves any expressions
  // that depend on it without a source.
  public abstract void setProductListModel(FeaturedFragment productListModel);
}
