package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding without variables. It exposes the list, the progress indicator and the surrounding
 * views, and callers drive their state directly.
 */
public abstract class ListLoadingBinding extends ViewDataBinding {
  public final TextView appName;

  public final LinearLayout btnCheckinIndividual;

  public final ImageView imgHeart;

  public final ImageView imgStylist;

  public final RelativeLayout individualCheckin;

  public final RelativeLayout individualLayout;

  public final RecyclerView rcvPandingList;

  public final LinearLayout retakeAppointment;

  /**
   * Despite its name this field is a ProgressBar, not a Spinner, and it must be treated as one.
   */
  public final ProgressBar spinner;

  public final TextView txtPendingQueue;

  /**
   * Arguments are positional. The two RelativeLayout and two ImageView parameters can be swapped
   * without any compile error.
   */
  protected ListLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appName, LinearLayout btnCheckinIndividual, ImageView imgHeart,
      ImageView imgStylist, RelativeLayout individualCheckin, RelativeLayout individualLayout,
      RecyclerView rcvPandingList, LinearLayout retakeAppointment, ProgressBar spinner,
      TextView txtPendingQueue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appName = appName;
    this.btnCheckinIndividual = btnCheckinIndividual;
    this.imgHeart = imgHeart;
    this.imgStylist = imgStylist;
    this.individualCheckin = individualCheckin;
    this.individualLayout = individualLayout;
    this.rcvPandingList = rcvPandingList;
    this.retakeAppointment = retakeAppointment;
    this.spinner = spinner;
    this.txtPendingQueue = txtPendingQueue;
  }
}
