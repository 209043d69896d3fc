/*
 * Abstract binding that keeps the checkout screen's app bar, two buttons, tab container, tab
 * strip, toolbar and pager as final references, plus a protected activity reference that a
 * concrete subclass sets through setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zentadex.activity.ActivityCheckoutMain;

public abstract class ActivityCheckoutMainBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final Button leftButton;
    public final Button rightButton;
    public final FrameLayout tabContainer;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager pager;
    protected ActivityCheckoutMain activity;

    /**
     * Each view is assigned once here; the fields are final, so a subclass must pass every view to
     * this constructor.
     */
    protected ActivityCheckoutMainBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, Button leftButton, Button rightButton, FrameLayout tabContainer, TabLayout tabLayout, Toolbar toolbar, ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    /**
     * Abstract; the concrete binding supplies how the activity reference is stored and bound.
     */
    public abstract void setActivity(ActivityCheckoutMain activity);
}
