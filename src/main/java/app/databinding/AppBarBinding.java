/*
 * Holds direct references to the views of an app-bar layout so callers can reach the toolbar, its
 * four image buttons, four divider views and the surrounding layouts without lookups by id. The
 * class is abstract, so a concrete subclass finds the views and hands each one to the protected
 * constructor, which stores it in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final RelativeLayout rootLayout;
    public final AppCompatImageView backButton;
    public final AppCompatImageView shareButton;
    public final AppCompatImageView menuButton;
    public final AppCompatImageView closeButton;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final RelativeLayout contentLayout;
    public final RelativeLayout bottomLayout;
    public final Toolbar toolbar;
    /**
     * Each view parameter is assigned to the field of the same name, so arguments must follow this
     * exact order. The three leading arguments go straight to ViewDataBinding.
     */
    protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBar, RelativeLayout rootLayout, AppCompatImageView backButton,
        AppCompatImageView shareButton, AppCompatImageView menuButton,
        AppCompatImageView closeButton, View divider1, View divider2, View divider3, View divider4,
        RelativeLayout contentLayout, RelativeLayout bottomLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.menuButton = menuButton;
        this.closeButton = closeButton;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
    }

}
