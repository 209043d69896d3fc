/*
 * Abstract binding for a tabbed screen holding a TabLayout over a ViewPager, a header, a progress
 * area, an empty-state image and a retry MaterialButton, with a HomeFragment as its bound
 * variable. The constructor only stores the seven views in public final fields, and every concrete
 * subclass must supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import app.viewmodel2.HomeFragment;

public abstract class TabsViewPagerBinding extends ViewDataBinding {

    // Dynamic variable header
    protected HomeFragment viewModel;

    // Layout dependencies
    public final MaterialButton retryButton;
    public final LinearLayout headerLayout;
    public final FrameLayout progressLayout;
    public final ImageView emptyImage;
    public final RelativeLayout contentLayout;
    public final ViewPager viewPager;
    /**
     * This class does not link the TabLayout to the ViewPager; the caller must do so, for example
     * with setupWithViewPager, before tabs follow page swipes.
     */
    public final TabLayout tabLayout;

    protected TabsViewPagerBinding(Object binder, View root, int version,
                                 MaterialButton retryButton,
                                 LinearLayout headerLayout,
                                 FrameLayout progressLayout,
                                 ImageView emptyImage,
                                 RelativeLayout contentLayout,
                                 ViewPager viewPager,
                                 TabLayout tabLayout) {
        super(binder, root, version);
        this.retryButton = retryButton;
        this.headerLayout = headerLayout;
        this.progressLayout = progressLayout;
        this.emptyImage = emptyImage;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    /**
     * The only setter this class declares for the bound fragment.
     */
    public abstract void setViewModel(HomeFragment viewModel);
}
