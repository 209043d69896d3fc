/*
 * Connects a bottom sheet layout with a title, a close icon and a WebView for the description to
 * the fields of WebViewBinding. mapBindings fills five slots: the root CoordinatorLayout at 0 and
 * the four mapped views at 1 to 4. The private constructor casts them for the superclass. It takes
 * no variables, and its dirty flag is only set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class BottomSheetDescriptionBinding extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.bottom_sheet_layout, 1);
        VIEW_ID_MAP.put(R.id.titleTxt, 2);
        VIEW_ID_MAP.put(R.id.icClose, 3);
        VIEW_ID_MAP.put(R.id.descriptionTxt, 4);
    }
    private long dirtyFlags = -1L;
    /**
     * Holds slot 0, the root view, which the superclass constructor does not receive.
     */
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public BottomSheetDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }
    private BottomSheetDescriptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.webkit.WebView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's tag before setRootTag lets the root carry this binding instead of
        // the layout marker mapBindings read.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The initial true is overwritten before the return, so every variable id is refused and
        // the result is always false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
