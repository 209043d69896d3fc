/*
 * Maps a form layout onto the view fields declared by BookingFormBinding and exposes no bindable
 * variables. The constructor finds all 28 views once through mapBindings, casts them into the
 * superclass's fields, tags the root and schedules a pass. That pass only clears mDirtyFlags, so
 * afterwards hasPendingBindings reports false until invalidateAll sets the flag again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class PersonalDetailsFormBinding extends BookingFormBinding {

    /**
     * Starts at -1 so the binding counts as pending from construction. invalidateAll later sets 2
     * and executeBindings sets 0.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;
    /**
     * No included layouts, so mapBindings creates no child bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        {
            // Fixed slots 1 to 27 for views found by id. Slot 0 is the root, so mapBindings needs
            // an array of 28.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.appBar, 1);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.toolbar, 2);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.emailWrapper, 3);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.email, 4);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.titleNameWrapper, 5);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinnerTitle, 6);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.firstNameWrapper, 7);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.firstName, 8);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.lastNameGenderWrapper, 9);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.lastNameWrapper, 10);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.lastName, 11);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinnerGender, 12);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.postCodeWrapper, 13);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.postCode, 14);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.dobWrapper, 15);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.dob, 16);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.mobileNumberWrapper, 17);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.mobileNumber, 18);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.countryStateWrapper, 19);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.countryNameWrapper, 20);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinnerCountry, 21);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinnerState, 22);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.cityWrapper, 23);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinnerCity, 24);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.addressWrapper, 25);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.address, 26);
            sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnCheckout, 27);
        }
    }

    public PersonalDetailsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Builds the view array in one pass over the layout. Adding a slot above 27 means raising
        // 28 too, or mapping indexes past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private PersonalDetailsFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Arguments follow the superclass constructor order,
        // for example slot 26 (address) first and slot 2 (toolbar) last. Each cast must match the
        // layout's view type.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[26]
                , (com.google.android.material.textfield.TextInputLayout) bindings[25]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.Button) bindings[27]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.EditText) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.EditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (android.widget.EditText) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (android.widget.EditText) bindings[11]
                , (android.widget.LinearLayout) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[10]
                , (android.widget.EditText) bindings[18]
                , (com.google.android.material.textfield.TextInputLayout) bindings[17]
                , (android.widget.EditText) bindings[14]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[24]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[21]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[12]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[22]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
        );
        // Only the root is held privately. Its tag is cleared, then setRootTag stores this binding
        // on the root view before the first pass is scheduled.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // Any non-zero value means pending work; 2 is the only bit this class uses.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so the pass only clears the flag, under the same lock
        // hasPendingBindings reads it with.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is rejected, so callers always get false and nothing is stored.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }
}
