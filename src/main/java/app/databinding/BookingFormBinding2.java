/*
 * Abstract binding base for a booking form layout. It holds twenty-eight view references as public
 * final fields, among them text inputs with their layouts, a spinner, a save button and several
 * section containers. It declares no data variable and no setter. A concrete subclass still has to
 * supply ViewDataBinding's abstract binding methods and decides what, if anything, is bound.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class BookingFormBinding2 extends ViewDataBinding {
    public final TextInputEditText nameInput;
    public final TextInputEditText emailInput;
    public final TextInputLayout nameLayout;
    public final TextInputLayout emailLayout;
    public final AppBarLayout appBar;
    public final TextView titleText;
    public final ConstraintLayout contentLayout;
    public final CardView cardView;
    public final LinearLayout sectionOne;
    public final MaterialButton saveButton;
    public final LinearLayout sectionTwo;
    public final LinearLayout sectionThree;
    public final TextInputLayout phoneLayout;
    public final LinearLayout sectionFour;
    public final LinearLayout sectionFive;
    public final LinearLayout sectionSix;
    /**
     * Typed as a plain View, so any kind of view can fill this slot.
     */
    public final View divider;
    /**
     * Only the reference is kept; no adapter or selection is set here.
     */
    public final AppCompatSpinner spinner;
    public final LinearLayout sectionSeven;
    public final TextInputEditText notesInput;
    public final TextView notesLabel;
    public final FrameLayout frameLayout;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final TextInputEditText thirdInput;
    public final TextInputLayout firstLayout;
    public final TextInputLayout secondLayout;
    public final Toolbar toolbar;

    /**
     * All twenty-eight views arrive by position. There are six TextInputEditText, five
     * TextInputLayout and seven LinearLayout parameters, so a swapped argument of the same type
     * compiles and silently binds the wrong view.
     */
    protected BookingFormBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText nameInput, TextInputEditText emailInput, TextInputLayout nameLayout, TextInputLayout emailLayout, AppBarLayout appBar, TextView titleText, ConstraintLayout contentLayout, CardView cardView, LinearLayout sectionOne, MaterialButton saveButton, LinearLayout sectionTwo, LinearLayout sectionThree, TextInputLayout phoneLayout, LinearLayout sectionFour, LinearLayout sectionFive, LinearLayout sectionSix, View divider, AppCompatSpinner spinner, LinearLayout sectionSeven, TextInputEditText notesInput, TextView notesLabel, FrameLayout frameLayout, TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputLayout firstLayout, TextInputLayout secondLayout, Toolbar toolbar) {
        // The base is initialised first; the assignments below then run once, and the final fields
        // cannot be replaced afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.appBar = appBar;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.sectionOne = sectionOne;
        this.saveButton = saveButton;
        this.sectionTwo = sectionTwo;
        this.sectionThree = sectionThree;
        this.phoneLayout = phoneLayout;
        this.sectionFour = sectionFour;
        this.sectionFive = sectionFive;
        this.sectionSix = sectionSix;
        this.divider = divider;
        this.spinner = spinner;
        this.sectionSeven = sectionSeven;
        this.notesInput = notesInput;
        this.notesLabel = notesLabel;
        this.frameLayout = frameLayout;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.toolbar = toolbar;
    }
}
