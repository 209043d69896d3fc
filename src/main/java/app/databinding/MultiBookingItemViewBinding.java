/*
 * Binds one booking row: a static table places 29 view ids at slots 1 to 29 of the array
 * mapBindings fills, and the private constructor casts those slots for BookingItemBinding. A
 * Context and a ClassData arrive through setVariable or their setters, and each setter marks the
 * binding dirty and requests a rebind. executeBindings then writes the class's name, date, time
 * and trainer into text views and hands its booked state to three ClassBookingAdapter helpers for
 * timeText. No view is written while either variable is null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;

/**
 * Binding of one row of the multi booking list.
 */
public class MultiBookingItemViewBinding extends BookingItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each value is the slot of that view in the array mapBindings returns, 1 to 29, matching the
     * cast order in the private constructor; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.headerLayout, 3);
        sViewsWithIds.put(R.id.detailsLayout, 4);
        sViewsWithIds.put(R.id.iconOne, 5);
        sViewsWithIds.put(R.id.iconTwo, 6);
        sViewsWithIds.put(R.id.iconThree, 7);
        sViewsWithIds.put(R.id.iconFour, 8);
        sViewsWithIds.put(R.id.statusImage, 9);
        sViewsWithIds.put(R.id.dateText, 10);
        sViewsWithIds.put(R.id.timeText, 11);
        sViewsWithIds.put(R.id.classNameText, 12);
        sViewsWithIds.put(R.id.instructorText, 13);
        sViewsWithIds.put(R.id.bookingCard, 14);
        sViewsWithIds.put(R.id.dividerView, 15);
        sViewsWithIds.put(R.id.thumbImage, 16);
        sViewsWithIds.put(R.id.priceText, 17);
        sViewsWithIds.put(R.id.arrowImage, 18);
        sViewsWithIds.put(R.id.capacityText, 19);
        sViewsWithIds.put(R.id.locationText, 20);
        sViewsWithIds.put(R.id.actionCard, 21);
        sViewsWithIds.put(R.id.actionText, 22);
        sViewsWithIds.put(R.id.durationText, 23);
        sViewsWithIds.put(R.id.footerLayout, 24);
        sViewsWithIds.put(R.id.noteText, 25);
        sViewsWithIds.put(R.id.tagText, 26);
        sViewsWithIds.put(R.id.countText, 27);
        sViewsWithIds.put(R.id.badgeImage, 28);
        sViewsWithIds.put(R.id.badgeText, 29);
    }

    // slot 0: the root, found by its layout tag
    private final View mboundView0;
    private long mDirtyFlags = -1;

    public MultiBookingItemViewBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        // 30 slots: the root at 0 plus the 29 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private MultiBookingItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.card.MaterialCardView) bindings[14]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.card.MaterialCardView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding pending so the first frame calls executeBindings, which returns early
        // until both variables are set.
        invalidateAll();
    }

    @Override
    public void setContext(@Nullable android.content.Context context) {
        this.mContext = context;
        // Every call forces a full rebind, even with the same context; the order of the two
        // setters does not matter because executeBindings reads both together.
        invalidateAll();
    }

    @Override
    public void setClassData(@Nullable com.zentadex.model.ClassData classData) {
        this.mClassData = classData;
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the context and classData ids are accepted; a variable of the wrong type for either
        // fails the cast with ClassCastException.
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (com.zentadex.motivationgym.BR.classData == variableId) {
            setClassData((com.zentadex.model.ClassData) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ClassData is not observed, so edits inside it reach the views only after setClassData or
        // invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the views are written, so a setter called during this pass sets it
            // again and queues another rebind.
            mDirtyFlags = 0;
        }
        // Read once into a local so the null check and every call below use the same object even
        // if setClassData runs meanwhile.
        com.zentadex.model.ClassData classData = mClassData;
        // On a null variable the views keep whatever text they had, so a reused row that gets a
        // null ClassData still shows its previous class.
        if (classData == null || mContext == null) return;
        // the row's class: name, date, time and trainer; the add button shows whether it is in the cart
        classNameText.setText(classData.getName());
        dateText.setText(classData.getFormattedDate());
        // The formatted time goes into durationText and needs the context, which is why a missing
        // context also stops the pass.
        durationText.setText(classData.getFormattedTime(mContext));
        instructorText.setText(classData.getTrainer());
        // Each of the three helpers gets timeText and the same isBooked() value, so a change in
        // booked state reaches that view only after a rebind.
        app.adapter.ClassBookingAdapter.setDrawableByState(timeText, classData.isBooked());
        app.adapter.ClassBookingAdapter.tintTextByState(timeText, classData.isBooked());
        app.adapter.ClassBookingAdapter.tintDrawablesByState(timeText, classData.isBooked());
    }
}
