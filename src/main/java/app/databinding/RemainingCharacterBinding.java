/*
 * Concrete binding for a card with an edit field and a text view that binds two strings. setEmail
 * stores into lastName and drives the edit field's hint; setPassword stores into firstName and
 * drives the text of hintText. Each setter sets its own dirty bit, notifies property listeners and
 * requests a rebind. executeBindings then updates only the views whose bit, or the full-rebind bit
 * 4, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zentadex.motivationgym.R;

public class RemainingCharacterBinding extends FormInputBinding2 {
    
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null; 
    private static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // Slot 3 is the only view mapped by id; slots 0 to 2 are located by their binding tags.
        VIEW_IDS.put(R.id.tv_remaining_character, 3);
    }

    private final MaterialCardView cardView;
    private long mDirtyFlags = -1L;

    public RemainingCharacterBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: three tagged views plus the one mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                INCLUDES, VIEW_IDS));
    }

    private RemainingCharacterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (EditText) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );
        this.inputField.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEmail(String Email) {
        this.lastName = Email;
        synchronized (this) {
            // Bit 1 records the hint change; OR keeps bits set by the other setter until the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // When this binding is contained in another, the library forwards the request to the
        // containing binding.
        super.requestRebind();
    }

    @Override
    public void setPassword(String Password) {
        this.firstName = Password;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Values are read after the flags are cleared. A setter that runs during this pass is
        // either picked up by this read or leaves its bit set for the next pass.
        String Email = this.lastName;
        String Password = this.firstName;
        // The masks pair each view with its setter bit and the full-rebind bit 4. Example: after
        // only setEmail the flags are 1, so 1 & 5 = 1 updates the hint while 1 & 6 = 0 skips the
        // text. After invalidateAll the flags are 4, and both views update.
        long dirtyFlagsForComponent = dirtyFlags & 0x6L;
        long dirtyFlagsForComponent1 = dirtyFlags & 0x5L;

        if (dirtyFlagsForComponent1 != 0) {
            this.inputField.setHint(Email);
        }
        if (dirtyFlagsForComponent != 0) {
            // A null value is passed through unchanged. How it is handled depends on TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, Password);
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
            // Bit 4 is never set by a setter; it is the one bit both masks share, so it forces
            // both views to update.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The email and password ids are accepted and routed through their setters. A non-String
        // value fails the cast, and any other id returns false.
        if (com.zentadex.motivationgym.BR.email == variableId) {
            setEmail((String) variable);
        }
        else if (com.zentadex.motivationgym.BR.password == variableId) {
            setPassword((String) variable);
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
