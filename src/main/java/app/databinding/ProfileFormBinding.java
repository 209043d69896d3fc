/*
 * Exposes the profile form's 26 id'd views, including text inputs, spinners and the checkout
 * button, through FormBindingBase without binding any variables or observed fields. The public
 * constructor runs mapBindings over a 27-slot array before delegating, so the slots exist before
 * the base constructor runs. The private constructor casts every slot into the base class, keeps
 * the ScrollView root, tags it and calls invalidateAll. After that, mDirtyFlags is the only state
 * the methods share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

public class ProfileFormBinding extends FormBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the ScrollView root, so these ids fill slots 1 to 26.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.emailWrapper, 1);
        sViewsWithIds.put(R.id.email, 2);
        sViewsWithIds.put(R.id.titleNameWrapper, 3);
        sViewsWithIds.put(R.id.categorySpinner, 4);
        sViewsWithIds.put(R.id.firstNameWrapper, 5);
        sViewsWithIds.put(R.id.firstName, 6);
        sViewsWithIds.put(R.id.nameGenderWrapper, 7);
        sViewsWithIds.put(R.id.lastNameWrapper, 8);
        sViewsWithIds.put(R.id.lastName, 9);
        sViewsWithIds.put(R.id.genderSpinner, 10);
        sViewsWithIds.put(R.id.postCodeWrapper, 11);
        sViewsWithIds.put(R.id.postCode, 12);
        sViewsWithIds.put(R.id.DobWrapper, 13);
        sViewsWithIds.put(R.id.dob, 14);
        sViewsWithIds.put(R.id.dateInputLayout, 15);
        sViewsWithIds.put(R.id.dateEditText, 16);
        sViewsWithIds.put(R.id.mobileNumberWrapper, 17);
        sViewsWithIds.put(R.id.mobileNumber, 18);
        sViewsWithIds.put(R.id.countryStateWrapper, 19);
        sViewsWithIds.put(R.id.countrySpinner, 20);
        sViewsWithIds.put(R.id.stateSpinner, 21);
        sViewsWithIds.put(R.id.cityNameWrapper, 22);
        sViewsWithIds.put(R.id.citySpinner, 23);
        sViewsWithIds.put(R.id.addressWrapper, 24);
        sViewsWithIds.put(R.id.address, 25);
        sViewsWithIds.put(R.id.btnCheckout, 26);

    }

    /**
     * Every bit is set at start, so hasPendingBindings stays true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ProfileFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ProfileFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 26 views are passed in the base constructor's order, which jumps across slots:
        // DobWrapper from slot 13 comes first and the address field from slot 25 second. A cast
        // that names the wrong slot fails or wires the wrong view.
        super(bindingComponent, root, 0, (com.google.android.material.textfield.TextInputLayout) bindings[13], (android.widget.EditText) bindings[25], (com.google.android.material.textfield.TextInputLayout) bindings[24], (android.widget.Button) bindings[26], (androidx.appcompat.widget.AppCompatSpinner) bindings[4], (android.widget.FrameLayout) bindings[22], (androidx.appcompat.widget.AppCompatSpinner) bindings[23], (androidx.appcompat.widget.AppCompatSpinner) bindings[20], (android.widget.LinearLayout) bindings[19], (android.widget.EditText) bindings[16], (android.widget.LinearLayout) bindings[15], (android.widget.EditText) bindings[14], (android.widget.EditText) bindings[2], (com.google.android.material.textfield.TextInputLayout) bindings[1], (android.widget.EditText) bindings[6], (com.google.android.material.textfield.TextInputLayout) bindings[5], (androidx.appcompat.widget.AppCompatSpinner) bindings[10], (android.widget.EditText) bindings[9], (com.google.android.material.textfield.TextInputLayout) bindings[8], (android.widget.EditText) bindings[18], (com.google.android.material.textfield.TextInputLayout) bindings[17], (android.widget.LinearLayout) bindings[7], (android.widget.EditText) bindings[12], (com.google.android.material.textfield.TextInputLayout) bindings[11], (androidx.appcompat.widget.AppCompatSpinner) bindings[21], (android.widget.LinearLayout) bindings[3]
        );
        // mRootScrollView is declared further down but, being final, must be assigned here exactly
        // once.
        mRootScrollView = (android.widget.ScrollView) bindings[0];
        mRootScrollView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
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
            // Only zero versus nonzero matters to hasPendingBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Holds the root from slot 0; only the constructor uses it, to clear its tag.
     */
    private final android.widget.ScrollView mRootScrollView;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // No variable id is accepted; variableSet ends false whatever the id.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }
}
