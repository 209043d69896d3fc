/*
 * Exposes the views of a layout with a progress bar, two images, two labels and three layouts
 * through public final fields, which the protected constructor sets once. It declares one binding
 * variable of type PlanYourVisitFragment, which a subclass stores via setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel2.PlanYourVisitFragment;

public abstract class LoadingOverlayBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout2;

    public final LinearLayout contentSection;

    public final ImageView logoImage2;

    public final TextView messageLabel;

    public final ImageView closeImage;

    public final RelativeLayout overlayLayout;

    public final TextView retryLabel;

    public final ProgressBar loadingSpinner;

    protected LoadingOverlayBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            RelativeLayout rootLayout2,
            LinearLayout contentSection,
            ImageView logoImage2,
            TextView messageLabel,
            ImageView closeImage,
            RelativeLayout overlayLayout,
            TextView retryLabel,
            ProgressBar loadingSpinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout2 = rootLayout2;
        this.contentSection = contentSection;
        this.logoImage2 = logoImage2;
        this.messageLabel = messageLabel;
        this.closeImage = closeImage;
        this.overlayLayout = overlayLayout;
        this.retryLabel = retryLabel;
        this.loadingSpinner = loadingSpinner;
    }

    /**
     * Typed as PlanYourVisitFragment; null by default and written through setViewModel.
     */
    protected PlanYourVisitFragment viewModel;

    /**
     * Abstract so the subclass decides whether a new value marks bindings dirty and triggers a
     * rebind.
     */
    public abstract void setViewModel(PlanYourVisitFragment viewModel);
}
