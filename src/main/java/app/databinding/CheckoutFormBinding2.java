/*
 * Builds a concrete binding for a checkout form layout. The public constructor walks the inflated
 * view tree once with mapBindings, collecting views into an array indexed through sViewsWithIds.
 * The private constructor then casts each slot and hands it to FormBinding in that constructor's
 * parameter order. A single dirty flag starts set, is reset to 0x2 by invalidateAll and is cleared
 * by executeBindings. With no variables and no observed fields, a rebind does nothing beyond
 * clearing that flag.
 */
package app.databinding;

import android.view.View;

public class CheckoutFormBinding2 extends app.databinding.FormBinding {

    /**
     * No included sub-layouts are mapped, so mapBindings gets null here and resolves only the ids
     * listed below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The ids run from 1 to 25, leaving index
     * 0 for the root element, which the private constructor reads as the ScrollView.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.emailWrapper, 1);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.email, 2);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.titleNameWrapper, 3);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinnerAppointment, 4);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.firstNameWrapper, 5);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.firstName, 6);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lastNameGenderWrapper, 7);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lastNameWrapper, 8);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lastName, 9);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinnerGender, 10);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.postCodeWrapper, 11);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.postCode, 12);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.dobWrapper, 13);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.dob, 14);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.mobileNumberWrapper, 15);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.mobileNumber, 16);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.countryStateWrapper, 17);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.countryNameWrapper, 18);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinnerCountry, 19);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinnerState, 20);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.cityWrapper, 21);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.spinnerCity, 22);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.addressWrapper, 23);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.address, 24);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.btnCheckout, 25);
    }
    @androidx.annotation.NonNull
    private final android.widget.ScrollView scrollView;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true from construction. The
     * constructor's invalidateAll then replaces it with 0x2, which is still nonzero.
     */
    private long mDirtyFlags = -1L;

    /**
     * The 26 passed to mapBindings is the array length: one slot for the root plus 25 mapped ids.
     * For example, btnCheckout is mapped to 25, so bindings[25] becomes the Button argument. A
     * view id added to the layout needs both a new sViewsWithIds entry and a larger length here.
     */
    public CheckoutFormBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private CheckoutFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which is why onFieldChange never has a field to react
        // to. The casts follow the id names alphabetically rather than by index, and must line up
        // positionally with FormBinding's constructor parameters. A cast to the wrong type fails
        // with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[24] // address
            , (android.widget.LinearLayout) bindings[23] // addressWrapper
            , (android.widget.Button) bindings[25] // btnCheckout
            , (android.widget.LinearLayout) bindings[21] // cityWrapper
            , (android.widget.LinearLayout) bindings[18] // countryNameWrapper
            , (android.widget.LinearLayout) bindings[17] // countryStateWrapper
            , (android.widget.EditText) bindings[14] // dob
            , (android.widget.LinearLayout) bindings[13] // dobWrapper
            , (android.widget.EditText) bindings[2] // email
            , (android.widget.LinearLayout) bindings[1] // emailWrapper
            , (android.widget.EditText) bindings[6] // firstName
            , (android.widget.LinearLayout) bindings[5] // firstNameWrapper
            , (android.widget.EditText) bindings[9] // lastName
            , (android.widget.LinearLayout) bindings[7] // lastNameGenderWrapper
            , (android.widget.LinearLayout) bindings[8] // lastNameWrapper
            , (android.widget.EditText) bindings[16] // mobileNumber
            , (android.widget.LinearLayout) bindings[15] // mobileNumberWrapper
            , (android.widget.EditText) bindings[12] // postCode
            , (android.widget.LinearLayout) bindings[11] // postCodeWrapper
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[4] // spinnerAppointment
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[22] // spinnerCity
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[19] // spinnerCountry
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10] // spinnerGender
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[20] // spinnerState
            , (android.widget.LinearLayout) bindings[3] // titleNameWrapper
            );
        this.scrollView = (android.widget.ScrollView) bindings[0];
        // Clears the plain tag mapBindings used to locate this view, freeing it for other use.
        // setRootTag then attaches this binding to root so it can be looked up from the view.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Requests the first rebind. Since executeBindings only resets mDirtyFlags, that pass sets
        // no view values.
        invalidateAll();
    }

    /**
     * Runs when a requested rebind executes. With no variables there are no expressions to
     * evaluate, so it only marks the binding clean.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    /**
     * True only while mDirtyFlags is nonzero, that is, between construction or invalidateAll and
     * the next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read in hasPendingBindings or the
        // reset in executeBindings when they run on different threads.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
