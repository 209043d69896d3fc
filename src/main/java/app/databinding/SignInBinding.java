/*
 * Binds an initial screen layout to its activity. Ten view ids map to slots 1 to 10, mapBindings
 * gathers them and the root into an 11-element array, and the private constructor casts them into
 * InitialScreenBinding's fields. setActivity only stores the reference, so the dirty flags just
 * track whether executeBindings has run since invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zentadex.activity.InitialScreenActivity;
import com.zentadex.motivationgym.R;

public class SignInBinding extends InitialScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Created at declaration, which runs before the static block below because static initializers
     * execute in source order. Moving the block above this line would make it write into a null
     * map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their slot in the bindings array
    static {
        sViewsWithIds.put(R.id.headerImage, 1);
        sViewsWithIds.put(R.id.emailOnlyLayout, 2);
        sViewsWithIds.put(R.id.btnLogin, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.imageSign, 5);
        sViewsWithIds.put(R.id.textViewName, 6);
        sViewsWithIds.put(R.id.textViewEmail, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.btnQR, 9);
        sViewsWithIds.put(R.id.btnGymCode, 10);
    }

    private long mDirtyFlags = -1L;

    public SignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 is the top slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private SignInBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the InitialScreenBinding constructor. Slot 0, the root, is passed as a
        // FrameLayout.
        super(bindingComponent, root, 0
                , (CardView) bindings[4]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[9]
                , (RelativeLayout) bindings[2]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[5]
                , (View) bindings[8]
                , (FrameLayout) bindings[0]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setActivity(InitialScreenActivity Activity) {
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.activity == variableId) {
            setActivity((InitialScreenActivity) variable);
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
