/*
 * Holds the views of a tabbed screen (an AppBarLayout, a root RelativeLayout, a TabLayout, a
 * Toolbar and a ViewPager) in public final fields. The protected constructor sets these once when
 * a concrete subclass calls it. Linking the tabs to the pager is left to other code.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final RelativeLayout rootLayout;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    protected TabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, RelativeLayout rootLayout, TabLayout tabLayout, Toolbar toolbar,
        ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

}
