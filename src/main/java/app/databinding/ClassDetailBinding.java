/*
 * Gives typed access to the views of a class detail screen. These include an app bar with a
 * collapsing toolbar inside a CoordinatorLayout, a nested scroll body, teacher and info cards,
 * image, video and gallery areas, many icon views, dividers, and a long run of TextViews for
 * titles, prices, schedule, reviews and status messages. The constructor lets ViewDataBinding take
 * the root first, then stores all eighty-one views once. The one bound variable is a
 * ClassDetailActivity, passed in through the abstract setActivity and kept in the protected
 * activity field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zentadex.activity.ClassDetailActivity;

public abstract class ClassDetailBinding extends ViewDataBinding {
  /**
   * appBar, collapsingToolbar, coordinatorLayout and toolbar are the header views. An AppBarLayout
   * only collapses on scroll when it is a direct child of a CoordinatorLayout with a scrolling
   * sibling that has the app bar scrolling behaviour. Changing that nesting in the layout stops
   * collapsingToolbar from collapsing, even though these fields still compile.
   */
  public final AppBarLayout appBar;

  public final AppCompatButton primaryButton;

  public final RelativeLayout rootLayout;

  public final LinearLayout headerLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout detailLayout;

  /**
   * The AppCompatImageView fields, from backIcon to cartIcon and from playIcon to moreIcon, are
   * plain image views. This class stores no click listener for them, so any click handling comes
   * from whatever holds the binding.
   */
  public final AppCompatImageView backIcon;

  public final AppCompatImageView shareIcon;

  public final AppCompatImageView favoriteIcon;

  public final AppCompatImageView cartIcon;

  public final TextView titleText;

  public final RelativeLayout priceLayout;

  public final LinearLayout classInfoLayout;

  public final LinearLayout scheduleLayout;

  /**
   * topDivider, dividerView, sectionDivider, lineOne to lineThree and separatorView are typed as
   * View. Only View methods, such as setVisibility, can be called on them without a cast.
   */
  public final View topDivider;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final RelativeLayout imageLayout;

  public final RelativeLayout videoLayout;

  public final MaterialCardView teacherCard;

  public final TextView teacherNameText;

  public final TextView teacherTitleText;

  public final View dividerView;

  public final AppCompatButton secondaryButton;

  public final View sectionDivider;

  public final TextView durationText;

  public final LinearLayout reviewLayout;

  public final RelativeLayout reviewsLayout;

  public final RelativeLayout galleryLayout;

  public final AppCompatImageView playIcon;

  public final AppCompatImageView heroImage;

  public final AppCompatImageView prevIcon;

  public final AppCompatImageView nextIcon;

  public final AppCompatImageView zoomIcon;

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView menuIcon;

  public final AppCompatImageView searchIcon;

  public final AppCompatImageView likeIcon;

  public final AppCompatImageView replyIcon;

  public final AppCompatImageView sendIcon;

  public final AppCompatImageView moreIcon;

  public final LinearLayout tagsLayout;

  public final View lineOne;

  public final View lineTwo;

  public final View lineThree;

  public final LinearLayout bottomLayout;

  /**
   * A NestedScrollView can pass nested scroll events to a parent such as a CoordinatorLayout. A
   * plain ScrollView does not, so replacing it would stop scrolling from driving the app bar.
   */
  public final NestedScrollView scrollView;

  public final TextView descriptionText;

  public final CoordinatorLayout coordinatorLayout;

  public final MaterialCardView infoCard;

  public final TextView ratingText;

  public final TextView countText;

  public final TextView priceText;

  public final LinearLayout actionLayout;

  public final TextView dateText;

  public final TextView timeText;

  public final TextView locationText;

  public final LinearLayout footerLayout;

  public final Toolbar toolbar;

  /**
   * coverImage and logoImage are platform ImageViews, unlike the many AppCompatImageView fields,
   * so AppCompat tinting methods are not available on them.
   */
  public final ImageView coverImage;

  public final TextView captionText;

  public final TextView subtitleText;

  public final TextView hintText;

  public final TextView noteText;

  public final TextView warningText;

  public final TextView errorText;

  public final TextView successText;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView headingText;

  public final TextView footnoteText;

  public final TextView tooltipText;

  public final TextView badgeText;

  public final TextView chipText;

  public final TextView captionTwoText;

  public final TextView linkText;

  public final TextView buttonText;

  public final TextView tabText;

  public final TextView pillText;

  public final TextView placeholderText;

  public final View separatorView;

  public final ImageView logoImage;

  /**
   * Starts null and changes through setActivity. Code in a subclass that reads it before that call
   * sees null.
   */
  protected ClassDetailActivity activity;

  /**
   * Assigns the eighty-one view arguments to fields of the same name, in declaration order, with
   * no checks. Most arguments share a few types (TextView, AppCompatImageView, LinearLayout,
   * RelativeLayout, View), so a misordered call still compiles and binds fields to the wrong
   * views. A null argument leaves its field null for the life of the binding.
   */
  protected ClassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatButton primaryButton, RelativeLayout rootLayout,
      LinearLayout headerLayout, LinearLayout contentLayout, LinearLayout detailLayout,
      AppCompatImageView backIcon, AppCompatImageView shareIcon, AppCompatImageView favoriteIcon,
      AppCompatImageView cartIcon, TextView titleText, RelativeLayout priceLayout,
      LinearLayout classInfoLayout, LinearLayout scheduleLayout, View topDivider,
      CollapsingToolbarLayout collapsingToolbar, RelativeLayout imageLayout,
      RelativeLayout videoLayout, MaterialCardView teacherCard, TextView teacherNameText,
      TextView teacherTitleText, View dividerView, AppCompatButton secondaryButton,
      View sectionDivider, TextView durationText, LinearLayout reviewLayout,
      RelativeLayout reviewsLayout, RelativeLayout galleryLayout, AppCompatImageView playIcon,
      AppCompatImageView heroImage, AppCompatImageView prevIcon, AppCompatImageView nextIcon,
      AppCompatImageView zoomIcon, AppCompatImageView closeIcon, AppCompatImageView menuIcon,
      AppCompatImageView searchIcon, AppCompatImageView likeIcon, AppCompatImageView replyIcon,
      AppCompatImageView sendIcon, AppCompatImageView moreIcon, LinearLayout tagsLayout,
      View lineOne, View lineTwo, View lineThree, LinearLayout bottomLayout,
      NestedScrollView scrollView, TextView descriptionText, CoordinatorLayout coordinatorLayout,
      MaterialCardView infoCard, TextView ratingText, TextView countText, TextView priceText,
      LinearLayout actionLayout, TextView dateText, TextView timeText, TextView locationText,
      LinearLayout footerLayout, Toolbar toolbar, ImageView coverImage, TextView captionText,
      TextView subtitleText, TextView hintText, TextView noteText, TextView warningText,
      TextView errorText, TextView successText, TextView labelText, TextView valueText,
      TextView headingText, TextView footnoteText, TextView tooltipText, TextView badgeText,
      TextView chipText, TextView captionTwoText, TextView linkText, TextView buttonText,
      TextView tabText, TextView pillText, TextView placeholderText, View separatorView,
      ImageView logoImage) {
    // This call must come first. ViewDataBinding records the binding component and the root view,
    // and sizes its table of observed fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.primaryButton = primaryButton;
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.detailLayout = detailLayout;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.favoriteIcon = favoriteIcon;
    this.cartIcon = cartIcon;
    this.titleText = titleText;
    this.priceLayout = priceLayout;
    this.classInfoLayout = classInfoLayout;
    this.scheduleLayout = scheduleLayout;
    this.topDivider = topDivider;
    this.collapsingToolbar = collapsingToolbar;
    this.imageLayout = imageLayout;
    this.videoLayout = videoLayout;
    this.teacherCard = teacherCard;
    this.teacherNameText = teacherNameText;
    this.teacherTitleText = teacherTitleText;
    this.dividerView = dividerView;
    this.secondaryButton = secondaryButton;
    this.sectionDivider = sectionDivider;
    this.durationText = durationText;
    this.reviewLayout = reviewLayout;
    this.reviewsLayout = reviewsLayout;
    this.galleryLayout = galleryLayout;
    this.playIcon = playIcon;
    this.heroImage = heroImage;
    this.prevIcon = prevIcon;
    this.nextIcon = nextIcon;
    this.zoomIcon = zoomIcon;
    this.closeIcon = closeIcon;
    this.menuIcon = menuIcon;
    this.searchIcon = searchIcon;
    this.likeIcon = likeIcon;
    this.replyIcon = replyIcon;
    this.sendIcon = sendIcon;
    this.moreIcon = moreIcon;
    this.tagsLayout = tagsLayout;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.lineThree = lineThree;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.descriptionText = descriptionText;
    this.coordinatorLayout = coordinatorLayout;
    this.infoCard = infoCard;
    this.ratingText = ratingText;
    this.countText = countText;
    this.priceText = priceText;
    this.actionLayout = actionLayout;
    this.dateText = dateText;
    this.timeText = timeText;
    this.locationText = locationText;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
    this.coverImage = coverImage;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.noteText = noteText;
    this.warningText = warningText;
    this.errorText = errorText;
    this.successText = successText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.headingText = headingText;
    this.footnoteText = footnoteText;
    this.tooltipText = tooltipText;
    this.badgeText = badgeText;
    this.chipText = chipText;
    this.captionTwoText = captionTwoText;
    this.linkText = linkText;
    this.buttonText = buttonText;
    this.tabText = tabText;
    this.pillText = pillText;
    this.placeholderText = placeholderText;
    this.separatorView = separatorView;
    this.logoImage = logoImage;
  }

  /**
   * Abstract, so a subclass stores the activity and decides how the layout reacts. The signature
   * also accepts null.
   */
  public abstract void setActivity(ClassDetailActivity activity);
}
