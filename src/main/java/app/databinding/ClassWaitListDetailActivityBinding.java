/*
 * Gives typed, final references to the many views of a class wait-list detail screen, plus one
 * variable slot typed to ClassWaitListDetailActivity. Construction goes through the protected
 * constructor only: a subclass passes the binding component, root view and observable-field count,
 * which go to ViewDataBinding first, then every view, which is stored in a final field. No method
 * here changes a view reference after that. The activity variable is the only mutable state, and
 * its setter is abstract, so storing and applying it belongs to the subclass.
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
import com.zentadex.activity.ClassWaitListDetailActivity;

/**
 * Holds more than eighty view references; the class is pure storage, and all reads and writes of
 * view content happen in whatever code uses these fields.
 */
public abstract class ClassWaitListDetailActivityBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  /**
   * actionButton and bookButton are both AppCompatButton and are far apart in the constructor, but
   * any mix-up between two same-typed arguments compiles and wires the wrong button.
   */
  public final AppCompatButton actionButton;

  public final RelativeLayout headerLayout;

  public final LinearLayout infoLayout;

  public final LinearLayout detailsLayout;

  public final LinearLayout footerLayout;

  /**
   * avatarImage, iconImage, statusImage and arrowImage are AppCompatImageView, which accepts
   * vector drawables and tinting through AppCompat on older platform versions; logoImage and
   * backIcon below are plain ImageView.
   */
  public final AppCompatImageView avatarImage;

  public final AppCompatImageView iconImage;

  public final AppCompatImageView statusImage;

  public final AppCompatImageView arrowImage;

  public final TextView titleText;

  public final RelativeLayout bottomBar;

  public final LinearLayout bannerLayout;

  public final LinearLayout bodyLayout;

  /**
   * divider, separator, bottomDivider, topDivider, middleDivider, lowerDivider and footerDivider
   * are typed only as View, so they expose nothing beyond visibility, layout and background
   * members.
   */
  public final View divider;

  /**
   * CollapsingToolbarLayout collapses in response to AppBarLayout offset changes, so its
   * collapsing behaviour works only while it is a direct child of an AppBarLayout.
   */
  public final CollapsingToolbarLayout collapsingToolbar;

  public final RelativeLayout cardLayout;

  public final RelativeLayout profileLayout;

  public final MaterialCardView cardView;

  public final TextView nameText;

  public final View separator;

  public final AppCompatButton bookButton;

  public final View bottomDivider;

  public final TextView subtitleText;

  public final LinearLayout listLayout;

  public final RelativeLayout timeLayout;

  public final RelativeLayout priceLayout;

  /**
   * clockIcon through shareIcon are twelve AppCompatImageView parameters in an unbroken run in the
   * constructor; inserting or moving one shifts every later icon onto the wrong field without a
   * compile error.
   */
  public final AppCompatImageView clockIcon;

  public final AppCompatImageView calendarIcon;

  public final AppCompatImageView userIcon;

  public final AppCompatImageView phoneIcon;

  public final AppCompatImageView mailIcon;

  public final AppCompatImageView locationIcon;

  public final AppCompatImageView starIcon;

  public final AppCompatImageView checkIcon;

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView editIcon;

  public final AppCompatImageView deleteIcon;

  public final AppCompatImageView shareIcon;

  public final LinearLayout waitingLayout;

  public final View topDivider;

  public final View middleDivider;

  public final View lowerDivider;

  public final LinearLayout notesLayout;

  /**
   * NestedScrollView takes part in nested scrolling, so a CoordinatorLayout parent can move the
   * app bar as this content scrolls.
   */
  public final NestedScrollView scrollView;

  public final TextView notesText;

  public final CoordinatorLayout rootLayout;

  public final MaterialCardView summaryCard;

  public final TextView summaryText;

  public final TextView priceText;

  public final TextView durationText;

  public final LinearLayout tagsLayout;

  public final TextView tagOne;

  public final TextView tagTwo;

  public final TextView tagThree;

  public final LinearLayout actionsLayout;

  public final Toolbar toolbar;

  /**
   * logoImage and backIcon are plain ImageView rather than AppCompatImageView, so AppCompat tint
   * helpers such as setSupportImageTintList are not available on them.
   */
  public final ImageView logoImage;

  public final TextView dateText;

  public final TextView startTimeText;

  public final TextView endTimeText;

  public final TextView seatsText;

  /**
   * waitText and positionText, like the many TextView fields around them, are interchangeable to
   * the compiler; only the argument order in the constructor decides which view each name refers
   * to.
   */
  public final TextView waitText;

  public final TextView positionText;

  public final TextView classNameText;

  public final TextView teacherText;

  public final TextView roomText;

  public final TextView levelText;

  public final TextView ageText;

  public final TextView genderText;

  public final TextView phoneText;

  public final TextView emailText;

  public final TextView addressText;

  public final TextView statusText;

  public final TextView commentText;

  public final TextView ratingText;

  public final TextView countText;

  public final View footerDivider;

  public final ImageView backIcon;

  /**
   * Protected and unassigned in this class, so it stays null until something stores a value; the
   * only declared way in is the abstract setActivity.
   */
  protected ClassWaitListDetailActivity activity;

  /**
   * Receives the three ViewDataBinding arguments and then one view per field, in declaration
   * order; because long runs of parameters share one type, a reordering in the caller compiles
   * cleanly and swaps views silently.
   */
  protected ClassWaitListDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, AppCompatButton actionButton,
      RelativeLayout headerLayout, LinearLayout infoLayout, LinearLayout detailsLayout,
      LinearLayout footerLayout, AppCompatImageView avatarImage, AppCompatImageView iconImage,
      AppCompatImageView statusImage, AppCompatImageView arrowImage, TextView titleText,
      RelativeLayout bottomBar, LinearLayout bannerLayout, LinearLayout bodyLayout, View divider,
      CollapsingToolbarLayout collapsingToolbar, RelativeLayout cardLayout,
      RelativeLayout profileLayout, MaterialCardView cardView, TextView nameText, View separator,
      AppCompatButton bookButton, View bottomDivider, TextView subtitleText, LinearLayout listLayout,
      RelativeLayout timeLayout, RelativeLayout priceLayout, AppCompatImageView clockIcon,
      AppCompatImageView calendarIcon, AppCompatImageView userIcon, AppCompatImageView phoneIcon,
      AppCompatImageView mailIcon, AppCompatImageView locationIcon, AppCompatImageView starIcon,
      AppCompatImageView checkIcon, AppCompatImageView closeIcon, AppCompatImageView editIcon,
      AppCompatImageView deleteIcon, AppCompatImageView shareIcon, LinearLayout waitingLayout,
      View topDivider, View middleDivider, View lowerDivider, LinearLayout notesLayout,
      NestedScrollView scrollView, TextView notesText, CoordinatorLayout rootLayout,
      MaterialCardView summaryCard, TextView summaryText, TextView priceText, TextView durationText,
      LinearLayout tagsLayout, TextView tagOne, TextView tagTwo, TextView tagThree,
      LinearLayout actionsLayout, Toolbar toolbar, ImageView logoImage, TextView dateText,
      TextView startTimeText, TextView endTimeText, TextView seatsText, TextView waitText,
      TextView positionText, TextView classNameText, TextView teacherText, TextView roomText,
      TextView levelText, TextView ageText, TextView genderText, TextView phoneText,
      TextView emailText, TextView addressText, TextView statusText, TextView commentText,
      TextView ratingText, TextView countText, View footerDivider, ImageView backIcon) {
    // Must come first in Java; ViewDataBinding keeps the root view and sizes its observer table
    // from _localFieldCount, so every observable index a subclass uses must be below that number.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.infoLayout = infoLayout;
    this.detailsLayout = detailsLayout;
    this.footerLayout = footerLayout;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.statusImage = statusImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.bottomBar = bottomBar;
    this.bannerLayout = bannerLayout;
    this.bodyLayout = bodyLayout;
    this.divider = divider;
    this.collapsingToolbar = collapsingToolbar;
    this.cardLayout = cardLayout;
    this.profileLayout = profileLayout;
    this.cardView = cardView;
    this.nameText = nameText;
    this.separator = separator;
    this.bookButton = bookButton;
    this.bottomDivider = bottomDivider;
    this.subtitleText = subtitleText;
    this.listLayout = listLayout;
    this.timeLayout = timeLayout;
    this.priceLayout = priceLayout;
    // The icon assignments copy parameters to same-named fields one to one, so a field points at
    // the right view only if the caller passed the views in declaration order.
    this.clockIcon = clockIcon;
    this.calendarIcon = calendarIcon;
    this.userIcon = userIcon;
    this.phoneIcon = phoneIcon;
    this.mailIcon = mailIcon;
    this.locationIcon = locationIcon;
    this.starIcon = starIcon;
    this.checkIcon = checkIcon;
    this.closeIcon = closeIcon;
    this.editIcon = editIcon;
    this.deleteIcon = deleteIcon;
    this.shareIcon = shareIcon;
    this.waitingLayout = waitingLayout;
    this.topDivider = topDivider;
    this.middleDivider = middleDivider;
    this.lowerDivider = lowerDivider;
    this.notesLayout = notesLayout;
    this.scrollView = scrollView;
    this.notesText = notesText;
    this.rootLayout = rootLayout;
    this.summaryCard = summaryCard;
    this.summaryText = summaryText;
    this.priceText = priceText;
    this.durationText = durationText;
    this.tagsLayout = tagsLayout;
    this.tagOne = tagOne;
    this.tagTwo = tagTwo;
    this.tagThree = tagThree;
    this.actionsLayout = actionsLayout;
    this.toolbar = toolbar;
    this.logoImage = logoImage;
    this.dateText = dateText;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.seatsText = seatsText;
    this.waitText = waitText;
    this.positionText = positionText;
    this.classNameText = classNameText;
    this.teacherText = teacherText;
    this.roomText = roomText;
    this.levelText = levelText;
    this.ageText = ageText;
    this.genderText = genderText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.statusText = statusText;
    this.commentText = commentText;
    this.ratingText = ratingText;
    this.countText = countText;
    this.footerDivider = footerDivider;
    this.backIcon = backIcon;
  }

  /**
   * Abstract, so the subclass defines how the activity is stored and which views it refreshes; a
   * later call replaces the earlier value.
   */
  public abstract void setActivity(ClassWaitListDetailActivity activity);
}
