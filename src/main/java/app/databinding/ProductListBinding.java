/*
 * Keeps final references to the views of a long scrolling layout. A CustomNestedScrollView holds
 * several LinearLayout and RecyclerView pairs, heading TextViews, ImageView icons, a ProgressBar,
 * and a ShimmerFrameLayout from the shimmer library with its own RecyclerView. A concrete subclass
 * passes every view to the protected constructor once and implements setProductListModel, which
 * takes a FeaturedFragment. No code here touches a view, so all behaviour comes from the subclass
 * and its callers.
 */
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

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ProductListBinding extends ViewDataBinding {

  public final ImageView DividerImage;

  // Typed only as View, so only View methods are available on it without a cast.
  public final View beginThread;

  public final LinearLayout blog;

  public final RecyclerView blogFeature;

  public final LinearLayout blogLayout;

  public final TextView blogText;

  public final LinearLayout categoriesLay;

  public final RecyclerView categoriesRecycler;

  public final LinearLayout giftCardListView;

  public final RecyclerView giftCardRecyclerView;

  public final ImageView courseImageHeader;

  public final LinearLayout courseInfo;

  public final LinearLayout courseInfoSecond;

  public final LinearLayout courseInfoThird;

  // Despite the Tv in their names, courseInfoTv and its numbered siblings are LinearLayout
  // containers, not TextViews.
  public final LinearLayout courseInfoTv;

  public final LinearLayout courseInfoTv1;

  public final LinearLayout courseInfoTv2;

  public final LinearLayout courseInfoTv4;

  public final LinearLayout courseInfoTv5;

  public final LinearLayout disco;

  public final RecyclerView discover;

  // The scroll container is typed as CustomNestedScrollView rather than the framework
  // NestedScrollView, so any scrolling calls go through that type.
  public final CustomNestedScrollView scrollView;

  public final LinearLayout packageListView;

  public final RecyclerView packageRecyclerView;

  public final FrameLayout indicatorLayout;

  public final LinearLayout itemMessage;

  // latestLessions is a RecyclerView and latestLession is a ProgressBar, and their names differ by
  // one letter. The compiler catches a mix-up only where the expected type differs.
  public final RecyclerView latestLessions;

  public final ProgressBar latestLession;

  public final ImageView liBookmark;

  public final ImageView liCart;

  public final ImageView liShare;

  // The four ImageView fields starting with "see" share one type, so each one is matched to its
  // view only by its own constructor slot.
  public final ImageView seeMemberships;

  public final ImageView seePackages;

  public final ImageView seeProducts;

  public final ImageView seeServices;

  public final LinearLayout serviceListView;

  public final RecyclerView shimmerRecyclerView;

  // shimmerRecyclerView, declared just above, is a separate list from every other RecyclerView
  // here.
  public final ShimmerFrameLayout shimmerViewContainer;

  public final TextView tvServices;

  public final TextView tvClasses;

  public final TextView tvEvents;

  public final TextView tvGiftCards;

  public final TextView tvMemberships;

  public final TextView tvPackage;

  public final TextView tvProducts;

  // Named as a product list model but typed FeaturedFragment. It is never assigned here, so it
  // stays null until a subclass sets it.
  protected FeaturedFragment mProductListModel;

  // Copies every argument into the same-named field in declaration order. Long runs of
  // LinearLayout, RecyclerView, ImageView and TextView parameters mean a shifted argument still
  // compiles and leaves a field pointing at the wrong view. Changes here must be matched slot for
  // slot by the caller.
  protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView DividerImage, View beginThread, LinearLayout blog, RecyclerView blogFeature,
      LinearLayout blogLayout, TextView blogText, LinearLayout categoriesLay,
      RecyclerView categoriesRecycler, LinearLayout giftCardListView, RecyclerView giftCardRecyclerView,
      ImageView courseImageHeader, LinearLayout courseInfo,
      LinearLayout courseInfoSecond, LinearLayout courseInfoThird, LinearLayout courseInfoTv,
      LinearLayout courseInfoTv1, LinearLayout courseInfoTv2, LinearLayout courseInfoTv4,
      LinearLayout courseInfoTv5, LinearLayout disco, RecyclerView discover,
      CustomNestedScrollView scrollView, LinearLayout packageListView, RecyclerView packageRecyclerView, FrameLayout indicatorLayout,
      LinearLayout itemMessage, RecyclerView latestLessions, ProgressBar latestLession,
      ImageView liBookmark, ImageView liCart, ImageView liShare, ImageView seeMemberships,
      ImageView seePackages, ImageView seeProducts,
      ImageView seeServices, LinearLayout serviceListView,
      RecyclerView shimmerRecyclerView, ShimmerFrameLayout shimmerViewContainer, TextView tvServices,
      TextView tvClasses, TextView tvEvents, TextView tvGiftCards, TextView tvMemberships, TextView tvPackage,
      TextView tvProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.DividerImage = DividerImage;
    this.beginThread = beginThread;
    this.blog = blog;
    this.blogFeature = blogFeature;
    this.blogLayout = blogLayout;
    this.blogText = blogText;
    this.categoriesLay = categoriesLay;
    this.categoriesRecycler = categoriesRecycler;
    this.giftCardListView = giftCardListView;
    this.giftCardRecyclerView = giftCardRecyclerView;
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
    this.scrollView = scrollView;
    this.packageListView = packageListView;
    this.packageRecyclerView = packageRecyclerView;
    this.indicatorLayout = indicatorLayout;
    this.itemMessage = itemMessage;
    this.latestLessions = latestLessions;
    this.latestLession = latestLession;
    this.liBookmark = liBookmark;
    this.liCart = liCart;
    this.liShare = liShare;
    this.seeMemberships = seeMemberships;
    this.seePackages = seePackages;
    this.seeProducts = seeProducts;
    this.seeServices = seeServices;
    this.serviceListView = serviceListView;
    this.shimmerRecyclerView = shimmerRecyclerView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvServices = tvServices;
    this.tvClasses = tvClasses;
    this.tvEvents = tvEvents;
    this.tvGiftCards = tvGiftCards;
    this.tvMemberships = tvMemberships;
    this.tvPackage = tvPackage;
    this.tvProducts = tvProducts;
  }

  // Abstract; how the FeaturedFragment is stored or used is left to each subclass.
  public abstract void setProductListModel(FeaturedFragment productListModel);
}
