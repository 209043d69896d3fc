/*
 * Holds final references to an app bar, a toolbar and a RecyclerView, plus a protected
 * SwitchAccountActivity slot that a subclass receives through bindSwitchAccountActivity.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.zentadex.activity.SwitchAccountActivity;

public abstract class SwitchAccountBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Nothing here sets an adapter on accountList, so list content must come from the code that
     * uses this binding.
     */
    @NonNull
    public final RecyclerView accountList;

    @NonNull
    public final Toolbar toolbar;

    protected SwitchAccountActivity activity;

    protected SwitchAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, RecyclerView accountList, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.accountList = accountList;
        this.toolbar = toolbar;
    }

    public abstract void bindSwitchAccountActivity(@Nullable SwitchAccountActivity activity);

}
