/*
 * Binds a gift-card details layout to 45 named views and one included cart_button_layout. The
 * constructor maps the view tree into 47 slots and passes 45 typed views plus the included binding
 * to the superclass. It keeps the root separately and makes the included footer a child binding.
 * There are no variables or expressions: each pass clears its own flag and then runs the footer's
 * bindings. Pending state and full invalidation likewise cover both this binding and the footer.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.zentadex.motivationgym.R;
import com.zentadex.phoneField.PhoneInputLayout;

public class GiftCardDetailsBinding extends ProfileFormBinding2 {

    /**
     * Records that the root (slot 0) contains cart_button_layout, bound into slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds -1 only until the constructor's invalidateAll sets it to 0x8; it is accessed only
     * under synchronized(this).
     */
    private long mDirtyFlags = -1;

    /**
     * The root RelativeLayout from slot 0 is kept here because the superclass receives only slots
     * 1 to 46.
     */
    @NonNull
    private final RelativeLayout mRootView;

    public GiftCardDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The 47 slots are numbered 0 to 46, so this count must exceed the highest slot used, 46
        // for R.id.testImg.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 47, sIncludes, sViewsWithIds));
    }

    private GiftCardDetailsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the local observable-field count. The arguments follow the superclass parameter
        // order, not slot order; for example, slot 1, the included cart_button_layout, is cast to
        // SummaryBinding partway through the list.
        super(bindingComponent, view, 1
                , (AppBarLayout) bindings[2]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[10]
                , (LinearLayout) bindings[7]
                , (MaterialCardView) bindings[5]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[25]
                , (ImageView) bindings[13]
                , (TextInputEditText) bindings[32]
                , (LinearLayout) bindings[31]
                , (LinearLayout) bindings[27]
                , (RelativeLayout) bindings[11]
                , (LinearLayout) bindings[39]
                , (View) bindings[43]
                , (ImageView) bindings[42]
                , (LinearLayout) bindings[26]
                , (LinearLayout) bindings[29]
                , (AppCompatImageView) bindings[17]
                , (TextInputEditText) bindings[37]
                , (TextView) bindings[34]
                , (PhoneInputLayout) bindings[35]
                , (LinearLayout) bindings[33]
                , (LinearLayout) bindings[36]
                , (SummaryBinding) bindings[1]
                , (LinearLayout) bindings[45]
                , (TextView) bindings[9]
                , (EditText) bindings[24]
                , (TextInputEditText) bindings[30]
                , (RecyclerView) bindings[18]
                , (RecyclerView) bindings[21]
                , (NestedScrollView) bindings[4]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[19]
                , (TextView) bindings[20]
                , (TextInputEditText) bindings[28]
                , (TextView) bindings[14]
                , (MaterialCardView) bindings[38]
                , (WebView) bindings[44]
                , (TextView) bindings[41]
                , (TextView) bindings[40]
                , (ImageView) bindings[46]
                , (Toolbar) bindings[3]
                , (TextView) bindings[23]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[6]
        );
        this.mRootView = (RelativeLayout) bindings[0];
        // Removes the layout tag that mapBindings used to find the root.
        this.mRootView.setTag(null);
        // Makes footer a child binding, so its rebinds run inside this binding's pass through
        // executeBindingsOn.
        setContainedBinding(footer);
        setRootTag(view);
        // Marks everything dirty and schedules the first pass, which also runs the footer's
        // bindings.
        invalidateAll();

    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding has nothing of its own to bind, so clearing the flag under the lock is
            // its whole local work.
            mDirtyFlags = 0;
        }
        // The contained footer depends on this call to have its pending bindings run within this
        // binding's pass.
        executeBindingsOn(footer);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer also counts, so the result is true when either this flag or
        // the footer is dirty.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the whole flag word with 0x8, so no other bits are kept.
            mDirtyFlags = 0x8L;
        }
        // The footer is invalidated before the rebind request, so the one scheduled pass refreshes
        // both bindings.
        footer.invalidateAll();
        requestRebind();
    }





    // Static variable initialization

    static {
        sIncludes = new IncludedLayouts(47);
        // The arrays are parallel: the include name cart_button_layout, its slot 1 and its layout
        // resource.
        sIncludes.setIncludes(0, new String[]{"cart_button_layout"}, new int[]{1}, new int[]{R.layout.cart_button_layout});

        // Each id maps to one slot, and that slot must match the cast in the private constructor:
        // R.id.quantityTxt maps to 9, a TextView, and R.id.termsConditionTv maps to 44, a WebView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        // This fully qualified R is the same class as the imported R, so the id resolves the same
        // way as the others.
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.scrollView, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.tv_select_gift_card, 6);
        sViewsWithIds.put(R.id.btnIncrementDecrementLayout, 7);
        sViewsWithIds.put(R.id.btnDecrement, 8);
        sViewsWithIds.put(R.id.quantityTxt, 9);
        sViewsWithIds.put(R.id.btnIncrement, 10);
        sViewsWithIds.put(R.id.giftCardLayout, 11);
        sViewsWithIds.put(R.id.tv_gift_card_title, 12);
        sViewsWithIds.put(R.id.drop_down_img, 13);
        sViewsWithIds.put(R.id.spinnerGiftCard, 14);
        sViewsWithIds.put(R.id.selectDesignLayout, 15);
        sViewsWithIds.put(R.id.tv_select_design, 16);
        sViewsWithIds.put(R.id.magnifyImg, 17);
        sViewsWithIds.put(R.id.rv_design, 18);
        sViewsWithIds.put(R.id.selectValueLayout, 19);
        sViewsWithIds.put(R.id.selectValueTv, 20);
        sViewsWithIds.put(R.id.rv_value, 21);
        sViewsWithIds.put(R.id.customePriceLayout, 22);
        sViewsWithIds.put(R.id.tvCurrencySymbol, 23);
        sViewsWithIds.put(R.id.rangeText, 24);
        sViewsWithIds.put(R.id.deliveryDetailsLayout, 25);
        sViewsWithIds.put(R.id.lastNameGenderWrapper, 26);
        sViewsWithIds.put(R.id.firstNameWrapper, 27);
        sViewsWithIds.put(R.id.senderName, 28);
        sViewsWithIds.put(R.id.lastNameWrapper, 29);
        sViewsWithIds.put(R.id.recipientName, 30);
        sViewsWithIds.put(R.id.emailWrapper, 31);
        sViewsWithIds.put(R.id.email, 32);
        sViewsWithIds.put(R.id.mobileNumberWrapper, 33);
        sViewsWithIds.put(R.id.mobileHintText, 34);
        sViewsWithIds.put(R.id.mobile_input_layout, 35);
        sViewsWithIds.put(R.id.notesLayOut, 36);
        sViewsWithIds.put(R.id.messageEditText, 37);
        sViewsWithIds.put(R.id.termsConditionLayout, 38);
        sViewsWithIds.put(R.id.headerLayout, 39);
        sViewsWithIds.put(R.id.termsText, 40);
        sViewsWithIds.put(R.id.termsOptionalTxt, 41);
        sViewsWithIds.put(R.id.iv_expand_btn, 42);
        sViewsWithIds.put(R.id.headerSeparator, 43);
        sViewsWithIds.put(R.id.termsConditionTv, 44);
        sViewsWithIds.put(R.id.progressBar, 45);
        sViewsWithIds.put(R.id.testImg, 46);

    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout declares no variables, so every id is rejected with false.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never requests a rebind.
        return false;
    }
}
