/*
 * Connects a video detail layout to the fields of AbstractContentBinding: a header image with play
 * and back images, a scrolling area with name, divider and description, and a play/buy button row.
 * ViewDataBinding.mapBindings fills 14 slots, the root RelativeLayout at 0 and 13 mapped views,
 * which the private constructor casts and passes up. A VideoDetailFragment can be set as the model
 * variable. It is only stored, since executeBindings reads no value and just clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class VideoDetailBinding extends AbstractContentBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.frameLayout, 1);
        VIEW_ID_MAP.put(R.id.toolbarImage, 2);
        VIEW_ID_MAP.put(R.id.playImage, 3);
        VIEW_ID_MAP.put(R.id.backImage, 4);
        VIEW_ID_MAP.put(R.id.view, 5);
        // This is the same R class as the other entries, written fully qualified. The scrollView
        // id maps to slot 6, which is cast to NestedScrollView.
        VIEW_ID_MAP.put(com.zentadex.motivationgym.R.id.scrollView, 6);
        VIEW_ID_MAP.put(R.id.tvVideoName, 7);
        VIEW_ID_MAP.put(R.id.dividerName, 8);
        VIEW_ID_MAP.put(R.id.tvDescriptionPlaceHolder, 9);
        VIEW_ID_MAP.put(R.id.tvVideoDescription, 10);
        VIEW_ID_MAP.put(R.id.btnLayout, 11);
        VIEW_ID_MAP.put(R.id.btnPlay, 12);
        VIEW_ID_MAP.put(R.id.btnBuyText, 13);
    }
    private long dirtyFlags = -1L;

    public VideoDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_ID_MAP));
    }
    private VideoDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes here must follow VIEW_ID_MAP. For example, slot 12, btnPlay, is cast to
        // LinearLayout, so changing that view's type in the layout would fail at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
                dirtyFlags = 0x2L;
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
    public void setModel(app.viewmodel2.VideoDetailFragment Model) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.model = Model;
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
        // Only BR.model is accepted and cast to VideoDetailFragment; other ids return false.
        if (com.zentadex.motivationgym.BR.model == variableId) {
            setModel((app.viewmodel2.VideoDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
