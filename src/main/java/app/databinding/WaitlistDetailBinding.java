/*
 * Abstract binding for the waitlist detail layout, exposing an app bar, toolbar, icon and many
 * TextViews and LinearLayouts for status, dates, price, service, membership, resources, notes and
 * footer. Two static inflate methods build it: the one-argument form fetches DataBindingUtil's
 * default component and calls the deprecated two-argument form, which inflates
 * R.layout.activity_waitlist_detail with no parent and casts the result to this type.
 */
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

public abstract class WaitlistDetailBinding extends ViewDataBinding {

    // Layout dependencies
    public final TextView serviceTitleText;
    public final AppBarLayout appBar;
    public final TextView statusText;
    public final TextView typeText;
    public final TextView createdOnText;
    public final TextView requestDateText;
    public final TextView priceText;
    public final AppCompatImageView iconImage;
    public final TextView serviceNameText;
    public final LinearLayout membershipLayout;
    public final LinearLayout footerLayout;
    public final TextView notesText;
    /**
     * A LinearLayout despite its name, so it has no ProgressBar methods; progress is shown or
     * hidden only through its visibility.
     */
    public final LinearLayout progressBar;
    public final LinearLayout resourcesLayout;
    public final TextView resourcesText;
    public final TextView timeText;
    public final Toolbar toolbar;
    public final TextView membershipText;

    /**
     * Most parameters are TextViews next to each other, so a misordered call compiles but shows
     * each value in the wrong view.
     */
    protected WaitlistDetailBinding(Object binder, View root, int version,
                                  TextView serviceTitleText,
                                  AppBarLayout appBar,
                                  TextView statusText,
                                  TextView typeText,
                                  TextView createdOnText,
                                  TextView requestDateText,
                                  TextView priceText,
                                  AppCompatImageView iconImage,
                                  TextView serviceNameText,
                                  LinearLayout membershipLayout,
                                  LinearLayout footerLayout,
                                  TextView notesText,
                                  LinearLayout progressBar,
                                  LinearLayout resourcesLayout,
                                  TextView resourcesText,
                                  TextView timeText,
                                  Toolbar toolbar,
                                  TextView membershipText) {
        super(binder, root, version);
        this.serviceTitleText = serviceTitleText;
        this.appBar = appBar;
        this.statusText = statusText;
        this.typeText = typeText;
        this.createdOnText = createdOnText;
        this.requestDateText = requestDateText;
        this.priceText = priceText;
        this.iconImage = iconImage;
        this.serviceNameText = serviceNameText;
        this.membershipLayout = membershipLayout;
        this.footerLayout = footerLayout;
        this.notesText = notesText;
        this.progressBar = progressBar;
        this.resourcesLayout = resourcesLayout;
        this.resourcesText = resourcesText;
        this.timeText = timeText;
        this.toolbar = toolbar;
        this.membershipText = membershipText;
    }

    public static WaitlistDetailBinding inflate(LayoutInflater inflater) {
        // getDefaultComponent returns whatever component was set with
        // DataBindingUtil.setDefaultComponent, or null if none was set.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    public static WaitlistDetailBinding inflate(LayoutInflater inflater, Object component) {
        // Null parent with attachToParent false means the root is not added to any ViewGroup, so
        // the caller must attach binding.getRoot() itself, for example through setContentView; the
        // cast fails with ClassCastException if the layout's binding is not a
        // WaitlistDetailBinding.
        return (WaitlistDetailBinding) inflateInternal(inflater, R.layout.activity_waitlist_detail, null, false, component);
    }

}
