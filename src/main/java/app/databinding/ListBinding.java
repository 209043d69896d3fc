/*
 * Holds the views of a list screen (a container, an image, a content layout, a RecyclerView and a
 * ProgressBar) in public final fields. The protected constructor sets these once, after a concrete
 * subclass has resolved the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final ImageView imageView;
    public final RelativeLayout contentLayout;
    public final RecyclerView listRecycler;
    public final ProgressBar progressBar;
    /**
     * Each view is copied into the field of the same name, so argument order must follow this
     * signature.
     */
    protected ListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container, ImageView imageView, RelativeLayout contentLayout,
        RecyclerView listRecycler, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.listRecycler = listRecycler;
        this.progressBar = progressBar;
    }

}
