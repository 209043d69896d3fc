/*
 * Abstract binding for a layout built around a CustomRecyclerView list with a header, an
 * empty-state area, a loading area with a ProgressBar and a footer, and a ClassesFragment as its
 * bound variable. The protected constructor passes binder, root and version to ViewDataBinding and
 * stores each view in a public final field, so callers reach views without findViewById; every
 * concrete subclass must supply setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zentadex.utils.CustomRecyclerView;

import app.viewmodel2.ClassesFragment;

public abstract class CustomRecyclerBinding extends ViewDataBinding {

    // Dynamic variable header
    protected ClassesFragment viewModel;

    // Layout dependencies
    public final CustomRecyclerView recyclerView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout headerLayout;
    public final ImageView iconImage;
    public final RelativeLayout emptyLayout;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final FrameLayout loadingContainer;
    public final LinearLayout footerLayout;

    /**
     * The ten view arguments are stored in parameter order; the three TextView parameters share a
     * type, so passing them in the wrong order compiles but binds the wrong views.
     */
    protected CustomRecyclerBinding(Object binder, View root, int version,
                                  CustomRecyclerView recyclerView,
                                  TextView titleText,
                                  TextView subtitleText,
                                  LinearLayout headerLayout,
                                  ImageView iconImage,
                                  RelativeLayout emptyLayout,
                                  TextView emptyText,
                                  ProgressBar progressBar,
                                  FrameLayout loadingContainer,
                                  LinearLayout footerLayout) {
        super(binder, root, version);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.emptyLayout = emptyLayout;
        this.emptyText = emptyText;
        this.progressBar = progressBar;
        this.loadingContainer = loadingContainer;
        this.footerLayout = footerLayout;
    }

    /**
     * The only way this class declares for setting the bound ClassesFragment.
     */
    public abstract void setViewModel(ClassesFragment viewModel);
}
