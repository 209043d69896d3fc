package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.motivationgym.R;

/**
 * Abstract view holder for the waitlist detail layout. It has no data variables, and static
 * inflate methods create it from activity_waitlist_detail.
 */
public abstract class WaitlistDetailBinding extends ViewDataBinding {

    // Layout dependencies
    public final TextView titleText;
    public final AppBarLayout appBar;
    public final TextView headerText;
    public final TextView subtitleText;
    public final TextView startDateText;
    public final TextView endDateText;
    public final TextView priceText;
    public final AppCompatImageView iconImage;
    public final TextView noteText;
    public final LinearLayout detailsLayout;
    public final LinearLayout footerLayout;
    public final TextView durationText;
    public final LinearLayout benefitsLayout;
    public final LinearLayout actionLayout;
    public final TextView totalText;
    public final TextView feeText;
    public final Toolbar toolbar;
    public final TextView closeText;

    /**
     * All views are assigned once, in parameter order. Most are TextViews, so a swapped argument
     * still compiles and only shows up as the wrong text at run time.
     */
    protected WaitlistDetailBinding(Object binder, View root, int version,
                                  TextView titleText,
                                  AppBarLayout appBar,
                                  TextView headerText,
                                  TextView subtitleText,
                                  TextView startDateText,
                                  TextView endDateText,
                                  TextView priceText,
                                  AppCompatImageView iconImage,
                                  TextView noteText,
                                  LinearLayout detailsLayout,
                                  LinearLayout footerLayout,
                                  TextView durationText,
                                  LinearLayout benefitsLayout,
                                  LinearLayout actionLayout,
                                  TextView totalText,
                                  TextView feeText,
                                  Toolbar toolbar,
                                  TextView closeText) {
        super(binder, root, version);
        this.titleText = titleText;
        this.appBar = appBar;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.priceText = priceText;
        this.iconImage = iconImage;
        this.noteText = noteText;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.durationText = durationText;
        this.benefitsLayout = benefitsLayout;
        this.actionLayout = actionLayout;
        this.totalText = totalText;
        this.feeText = feeText;
        this.toolbar = toolbar;
        this.closeText = closeText;
    }

    /**
     * Uses the component from that zero-argument call as the default. The result is not attached
     * to a parent.
     */
    public static WaitlistDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static WaitlistDetailBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false means the caller must add the root view to a
        // hierarchy. The cast holds only while this layout id maps to this binding type.
        return (WaitlistDetailBinding) inflateInternal(inflater, R.layout.activity_waitlist_detail, null, false, component);
    }

}
