/*
 * Binds one customer address to a detail layout. Four setters each store a value, set their own
 * bit in mDirtyFlags and ask for a rebind. executeBindings later copies and clears those bits and
 * writes only to the affected views. The label fills the title view, the selected flag shows or
 * hides defaultLayout, and the editable flag shows or hides fullNameText. The seven address fields
 * go to seven text views, with null or empty values replaced by "N/A". Every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class AddressDetailBinding2 extends AddressDetailBinding {

    /**
     * Null because this layout has no included layouts, so mapBindings has no child bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each label view's resource id to its slot in the bindings array, slots 11 to 17. The
     * views in slots 0 to 10 are not listed here and are filled from the layout's binding markers
     * instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Receives the label text; it comes from slot 1 of the bindings array.
     */
    @NonNull
    private final android.widget.TextView titleView;
    /**
     * Container whose visibility follows the selected flag; it comes from slot 9.
     */
    @NonNull
    private final android.widget.LinearLayout defaultLayout;

    /**
     * Pending-change bits: 0x1 label, 0x2 editable, 0x4 address, 0x8 selected and 0x10 full
     * refresh. Starting at -1 marks every bit pending until the constructor's invalidateAll
     * replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lblCountry, 11);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lblState, 12);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lblAddress1, 13);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lblAddress2, 14);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lblCity, 15);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lblPostCode, 16);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lblMobile, 17);
    }

    /**
     * mapBindings walks the inflated view tree once and returns an array of 18 slots, indices 0 to
     * 17, which the private constructor unpacks by index.
     */
    public AddressDetailBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * Passes the label views and the address text views to the superclass by slot, and keeps the
     * root, the title view and defaultLayout itself. Each cast must match the view type in the
     * layout, or building the binding throws ClassCastException.
     */
    private AddressDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding marker from each bound view, so the layout's tags do not stay on the
        // views after mapping.
        this.fullNameText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.defaultLayout = (android.widget.LinearLayout) bindings[9];
        this.defaultLayout.setTag(null);
        this.defaultText.setTag(null);
        this.editText.setTag(null);
        this.deleteText.setTag(null);
        this.saveText.setTag(null);
        this.cancelText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Must come after every field is assigned: it sets the flags to 0x10 and schedules the
        // first pass, which touches every bound view.
        invalidateAll();
    }

    /**
     * Stores the address, sets bit 0x4, announces property id 4 and schedules a rebind; the views
     * change only on the next executeBindings, not here. A null address is allowed and ends with
     * every address field shown as "N/A".
     */
    @Override
    public void setAddress(@Nullable com.zentadex.model.CustomerAddress Address) {
        this.address = Address;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Same pattern with bit 0x1 and property id 15; a null label leaves the title view with no
     * text.
     */
    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.label = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    /**
     * Bit 0x8, property id 19. A null value is treated like false, so defaultLayout becomes GONE.
     */
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Bit 0x2, property id 20. This flag drives the visibility of fullNameText; null behaves like
     * false and hides it.
     */
    @Override
    public void setEditable(@Nullable java.lang.Boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Works in three stages: take a snapshot of the flags, derive display values for the dirty
     * groups, then write only to views whose mask matches. Mask 0x11 covers the label, 0x12
     * editable, 0x14 address and 0x18 selected. Each mask includes 0x10, so after invalidateAll
     * all four groups run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String label = null;
        boolean editableJavaLangObjectNull = false;
        boolean addressAddress2JavaLangObjectNull = false;
        java.lang.String addressAddress2 = null;
        boolean addressPostCodeJavaLangObjectNull = false;
        java.lang.String addressPostCode = null;
        boolean addressStateCountyNameJavaLangObjectNull = false;
        java.lang.String addressStateCountyName = null;
        boolean addressCityNameJavaLangObjectNull = false;
        java.lang.String addressCityName = null;
        boolean addressMobileJavaLangObjectNull = false;
        java.lang.String addressMobile = null;
        boolean addressAddress1JavaLangObjectNull = false;
        java.lang.String addressAddress1 = null;
        boolean addressCountryNameJavaLangObjectNull = false;
        int addressJavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean selectedJavaLangObjectNull = false;
        java.lang.String addressCountryName = null;
        java.lang.Boolean editable = null;
        java.lang.Boolean selected = null;
        int selectedJavaLangObjectNullViewGONEViewVISIBLE = 0;
        // Copies and clears the flags under the lock. A setter that runs after this point sets a
        // fresh bit and requests another pass, so its change is not lost; this pass works only
        // from the local copy.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read after the lock is released. A value set in between is used now,
        // and its bit stays pending, so the next pass repeats the work.
        label = this.label;
        editable = this.editable;
        com.zentadex.model.CustomerAddress address = this.address;
        selected = this.selected;

        // Unboxes only a non-null value, so a null Boolean leaves the flag false. For example,
        // editable TRUE gives VISIBLE, while null or FALSE gives GONE.
        if ((dirtyFlags & 0x12L) != 0) {
            if (editable != null) {
                // read ViewDataBinding.safeUnbox(Editable)
                editableJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(editable);
            }

            // The branch bits set here and in the blocks below, such as 0x4000000 or 0x2000000, go
            // into the local copy only; they are never written back to mDirtyFlags.
            if((dirtyFlags & 0x12L) != 0) {
                if(editableJavaLangObjectNull) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
                addressJavaLangObjectNullViewGONEViewVISIBLE = ((editableJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With a null address, all seven fields stay null. Each field is read once here and reused
        // by every later stage.
        if ((dirtyFlags & 0x14L) != 0) {



                if (address != null) {
                    // read CustomerAddress.address2
                    addressAddress2 = address.getAddress2();
                    // read CustomerAddress.postCode
                    addressPostCode = address.getPostCode();
                    // read CustomerAddress.stateCountyName
                    addressStateCountyName = address.getStateCountyName();
                    // read CustomerAddress.cityName
                    addressCityName = address.getCityName();
                    // read CustomerAddress.mobile
                    addressMobile = address.getMobile();
                    // read CustomerAddress.address1
                    addressAddress1 = address.getAddress1();
                    // read CustomerAddress.countryName
                    addressCountryName = address.getCountryName();
                }


                // read (<CustomerAddress.address2> == null)
                addressAddress2JavaLangObjectNull = (addressAddress2) == (null);
                // read (<CustomerAddress.postCode> == null)
                addressPostCodeJavaLangObjectNull = (addressPostCode) == (null);
                // read (<CustomerAddress.stateCountyName> == null)
                addressStateCountyNameJavaLangObjectNull = (addressStateCountyName) == (null);
                // read (<CustomerAddress.cityName> == null)
                addressCityNameJavaLangObjectNull = (addressCityName) == (null);
                // read (<CustomerAddress.mobile> == null)
                addressMobileJavaLangObjectNull = (addressMobile) == (null);
                // read (<CustomerAddress.address1> == null)
                addressAddress1JavaLangObjectNull = (addressAddress1) == (null);
                // read (<CustomerAddress.countryName> == null)
                addressCountryNameJavaLangObjectNull = (addressCountryName) == (null);
            // Each field gets a pair of local bits. The not-null bit (0x80000000 for cityName,
            // 0x2000 for address2, and so on) later gates the equals("") test, so that test never
            // runs on a null.
            if((dirtyFlags & 0x14L) != 0) {
                if(addressAddress2JavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(addressPostCodeJavaLangObjectNull) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(addressStateCountyNameJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(addressCityNameJavaLangObjectNull) {
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(addressMobileJavaLangObjectNull) {
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(addressAddress1JavaLangObjectNull) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(addressCountryNameJavaLangObjectNull) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            if (selected != null) {
                // read ViewDataBinding.safeUnbox(Selected)
                selectedJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            }

            if((dirtyFlags & 0x18L) != 0) {
                if(selectedJavaLangObjectNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                selectedJavaLangObjectNullViewGONEViewVISIBLE = ((selectedJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // These display values start as null and false and are filled only when the address group
        // is dirty. They are also read only under that same condition.
        java.lang.String addressAddress1AddressAddress1EmptyNA = null;
        java.lang.String addressAddress2AddressAddress2EmptyNA = null;
        boolean addressAddress1Empty = false;
        java.lang.String addressPostCodeAddressPostCodeEmptyNA = null;
        boolean addressPostCodeEmpty = false;
        java.lang.String addressStateCountyNameAddressStateCountyNameEmptyNA = null;
        boolean addressStateCountyNameEmpty = false;
        java.lang.String addressCountryNameAddressCountryNameEmptyNA = null;
        boolean addressCountryNameEmpty = false;
        boolean addressCityNameEmpty = false;
        java.lang.String addressCityNameAddressCityNameEmptyNA = null;
        java.lang.String addressMobileAddressMobileEmptyNA = null;
        boolean addressMobileEmpty = false;
        boolean addressAddress2Empty = false;

        // Runs only when cityName's not-null bit was set above, which also means the address group
        // is dirty in this pass. The next six blocks repeat the pattern for the other fields.
        if ((dirtyFlags & 0x80000000L) != 0) {

                    if (addressCityName != null) {
                        // read (<CustomerAddress.cityName>).equals("")
                        addressCityNameEmpty = (addressCityName).equals("");
                    }
        }
        if ((dirtyFlags & 0x200000000L) != 0) {

                    if (addressMobile != null) {
                        // read (<CustomerAddress.mobile>).equals("")
                        addressMobileEmpty = (addressMobile).equals("");
                    }
        }
        if ((dirtyFlags & 0x8000L) != 0) {

                    if (addressAddress1 != null) {
                        // read (<CustomerAddress.address1>).equals("")
                        addressAddress1Empty = (addressAddress1).equals("");
                    }
        }
        if ((dirtyFlags & 0x200000L) != 0) {

                    if (addressCountryName != null) {
                        // read (<CustomerAddress.countryName>).equals("")
                        addressCountryNameEmpty = (addressCountryName).equals("");
                    }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                    if (addressStateCountyName != null) {
                        // read (<CustomerAddress.stateCountyName>).equals("")
                        addressStateCountyNameEmpty = (addressStateCountyName).equals("");
                    }
        }
        if ((dirtyFlags & 0x80000L) != 0) {

                    if (addressPostCode != null) {
                        // read (<CustomerAddress.postCode>).equals("")
                        addressPostCodeEmpty = (addressPostCode).equals("");
                    }
        }
        if ((dirtyFlags & 0x2000L) != 0) {

                    if (addressAddress2 != null) {
                        // read (<CustomerAddress.address2>).equals("")
                        addressAddress2Empty = (addressAddress2).equals("");
                    }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // a missing value counts as empty
            if (addressStateCountyNameJavaLangObjectNull) {
                addressStateCountyNameEmpty = true;
            }
            if (addressAddress2JavaLangObjectNull) {
                addressAddress2Empty = true;
            }
            if (addressAddress1JavaLangObjectNull) {
                addressAddress1Empty = true;
            }
            if (addressPostCodeJavaLangObjectNull) {
                addressPostCodeEmpty = true;
            }
            if (addressCountryNameJavaLangObjectNull) {
                addressCountryNameEmpty = true;
            }
            if (addressCityNameJavaLangObjectNull) {
                addressCityNameEmpty = true;
            }
            if (addressMobileJavaLangObjectNull) {
                addressMobileEmpty = true;
            }
            // Records each field's final empty or non-empty outcome, again only in the local copy.
            if((dirtyFlags & 0x14L) != 0) {
                if(addressStateCountyNameEmpty) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(addressAddress2Empty) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(addressAddress1Empty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(addressPostCodeEmpty) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(addressCountryNameEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(addressCityNameEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(addressMobileEmpty) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // Worked example: cityName "" passes the not-null check and equals("") is true, so "N/A"
        // is shown. A null cityName is marked empty one step earlier and also shows "N/A".
        // cityName "Main St" keeps its text. A string of spaces is not equal to "" and is shown as
        // it is.
        if ((dirtyFlags & 0x14L) != 0) {
                // missing or empty values are shown as "N/A"
                addressAddress1AddressAddress1EmptyNA = addressAddress1Empty ? "N/A" : addressAddress1;
                addressCountryNameAddressCountryNameEmptyNA = addressCountryNameEmpty ? "N/A" : addressCountryName;
                addressCityNameAddressCityNameEmptyNA = addressCityNameEmpty ? "N/A" : addressCityName;
                addressPostCodeAddressPostCodeEmptyNA = addressPostCodeEmpty ? "N/A" : addressPostCode;
                addressMobileAddressMobileEmptyNA = addressMobileEmpty ? "N/A" : addressMobile;
                addressStateCountyNameAddressStateCountyNameEmptyNA = addressStateCountyNameEmpty ? "N/A" : addressStateCountyName;
                addressAddress2AddressAddress2EmptyNA = addressAddress2Empty ? "N/A" : addressAddress2;
        }
        // The visibility of fullNameText comes from the editable flag computed in the 0x12 block,
        // not from the address.
        if ((dirtyFlags & 0x12L) != 0) {
            this.fullNameText.setVisibility(addressJavaLangObjectNullViewGONEViewVISIBLE);
        }
        // The title view is touched only when the label changed or a full refresh is pending.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, label);
        }
        // defaultLayout visibility comes from the selected flag computed in the 0x18 block.
        if ((dirtyFlags & 0x18L) != 0) {
            this.defaultLayout.setVisibility(selectedJavaLangObjectNullViewGONEViewVISIBLE);
        }
        // Writes the address fields to views in a fixed pairing: address1 to defaultText, address2
        // to editText, cityName to deleteText, countryName to saveText, mobile to cancelText,
        // postCode to titleText and stateCountyName to subtitleText.
        // TextViewBindingAdapter.setText skips the update when a view already shows the same text.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.defaultText, addressAddress1AddressAddress1EmptyNA);
            TextViewBindingAdapter.setText(this.editText, addressAddress2AddressAddress2EmptyNA);
            TextViewBindingAdapter.setText(this.deleteText, addressCityNameAddressCityNameEmptyNA);
            TextViewBindingAdapter.setText(this.saveText, addressCountryNameAddressCountryNameEmptyNA);
            TextViewBindingAdapter.setText(this.cancelText, addressMobileAddressMobileEmptyNA);
            TextViewBindingAdapter.setText(this.titleText, addressPostCodeAddressPostCodeEmptyNA);
            TextViewBindingAdapter.setText(this.subtitleText, addressStateCountyNameAddressStateCountyNameEmptyNA);
        }
    }
    /**
     * Reports true while any bit is set, including a bit that a setter set after the last
     * snapshot.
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

    /**
     * Overwrites the flags instead of OR-ing into them; 0x10 alone is enough because every mask in
     * executeBindings includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Lets callers that only know variable ids set a value. It matches the id against the four
     * known ones, casts the value and calls the typed setter. A value of the wrong type throws
     * ClassCastException. An unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.address == variableId) {
            setAddress((com.zentadex.model.CustomerAddress) variable);
        }
        else if (com.zentadex.motivationgym.BR.label == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (com.zentadex.motivationgym.BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (com.zentadex.motivationgym.BR.editable == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Returns false for every change, so no field-change notification requests a rebind through
     * this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
