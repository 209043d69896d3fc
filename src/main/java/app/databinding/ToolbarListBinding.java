/*
 * Abstract binding for an app bar with a Toolbar, a header LinearLayout with a logo ImageView, and
 * a RecyclerView; it declares no variables, so it only exposes these five views as public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarListBinding extends ViewDataBinding {

    // Layout dependencies
    public final AppBarLayout appBar;
    public final LinearLayout headerLayout;
    public final ImageView logoImage;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    protected ToolbarListBinding(Object binder, View root, int version,
                               AppBarLayout appBar,
                               LinearLayout headerLayout,
                               ImageView logoImage,
                               RecyclerView recyclerView,
                               Toolbar toolbar) {
        // Only stores the views; the RecyclerView still needs an adapter and a layout manager from
        // the caller before it shows rows.
        super(binder, root, version);
        this.appBar = appBar;
        this.headerLayout = headerLayout;
        this.logoImage = logoImage;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;

    }

}
