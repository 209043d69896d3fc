/*
 * Binds the service detail screen to a ServiceList and wraps the binding of an included
 * cart_button_layout. setServices stores the list, sets dirty bit 0x2 and requests a rebind, while
 * invalidateAll sets bit 0x20 and also invalidates the included binding. executeBindings snapshots
 * and clears the flags, then reads the description, name and special instructions from the list.
 * It sets the visibility of the description and special-instruction views and the header divider,
 * writes the texts, and finally runs the included binding.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.zentadex.model.services.ServiceList;
import com.zentadex.motivationgym.R;

import me.relex.circleindicator.CircleIndicator;

public class ServiceDetailBinding2 extends ServiceDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;

    static {
        // Sized at 34 to match the bindings array. The included cart_button_layout sits under the
        // root (slot 0), and its binding lands in slot 8.
        includes = new ViewDataBinding.IncludedLayouts(34);
        includes.setIncludes(0, new String[]{"cart_button_layout"}, new int[]{8},
                new int[]{R.layout.cart_button_layout});
        viewIdMap = new SparseIntArray();
        // Slots 9–33 come from view ids. Slots 1–7 have no entry here, so mapBindings can only
        // have filled them from view tags.
        viewIdMap.put(com.zentadex.motivationgym.R.id.parent, 9);
        viewIdMap.put(R.id.appBar, 10);
        viewIdMap.put(R.id.collapsingToolbar, 11);
        viewIdMap.put(R.id.viewpager, 12);
        viewIdMap.put(R.id.indicator, 13);
        viewIdMap.put(R.id.view, 14);
        viewIdMap.put(R.id.placeHolder, 15);
        viewIdMap.put(R.id.widget_discount_icon, 16);
        viewIdMap.put(R.id.toolbar, 17);
        viewIdMap.put(R.id.rescheduleLayout, 18);
        viewIdMap.put(R.id.rescheduleIcon, 19);
        viewIdMap.put(R.id.rescheduleDivider, 20);
        viewIdMap.put(R.id.rescheduleJoinText, 21);
        viewIdMap.put(R.id.rescheduleDescTv, 22);
        viewIdMap.put(R.id.rescheduleEndIcon, 23);
        viewIdMap.put(R.id.rescheduleDropDownLayout, 24);
        viewIdMap.put(R.id.membershipLayout, 25);
        viewIdMap.put(R.id.tv_membership_title, 26);
        viewIdMap.put(R.id.drop_down_img_membership, 27);
        viewIdMap.put(R.id.spinnermembership, 28);
        viewIdMap.put(R.id.serviceLayout, 29);
        viewIdMap.put(R.id.tv_Service_title, 30);
        viewIdMap.put(R.id.drop_down_img_service, 31);
        viewIdMap.put(R.id.spinnerService, 32);
        viewIdMap.put(R.id.progressBar, 33);

    }

    private final RelativeLayout rootView;
    private final TextView descriptionTitle;
    private final TextView descriptionText;
    private final RecyclerView serviceRecycler;
    private final TextView specialInstructionsTitle;
    private final TextView specialInstructionsText;
    private long dirtyFlags;

    public ServiceDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, includes, viewIdMap));
    }

    private ServiceDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order. Slot 8, the included layout, is
        // cast to SummaryBinding instead of to a view.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[10],(CollapsingToolbarLayout) bindings[11],(ImageView) bindings[27],(ImageView) bindings[31]
        ,(CircleIndicator) bindings[13],(RelativeLayout) bindings[25],(View) bindings[2],(CoordinatorLayout) bindings[9],(ImageView) bindings[15],(SummaryBinding) bindings[8],(LinearLayout) bindings[33],(TextView) bindings[22],(View) bindings[20],(MaterialCardView) bindings[24]
                ,(ImageView) bindings[23],(ImageView) bindings[19],(TextView) bindings[21],(CardView) bindings[18],(RelativeLayout) bindings[29],(TextView) bindings[32]
                ,(TextView) bindings[28],(Toolbar) bindings[17],(TextView) bindings[26],(TextView) bindings[1]
                ,(TextView) bindings[30],(View) bindings[14],(ViewPager) bindings[12],(ImageView) bindings[16]);
        this.dirtyFlags = -1;
        this.rootView= (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        // Slots 3–7 are kept in this class rather than the parent, because executeBindings sets
        // their text and visibility directly. Each tag is reset to null once the view is captured.
        this.descriptionTitle = (TextView) bindings[3];
        this.descriptionTitle.setTag(null);
        this.descriptionText = (TextView) bindings[4];
        this.descriptionText.setTag(null);
        this.serviceRecycler = (RecyclerView) bindings[5];
        this.serviceRecycler.setTag(null);
        this.specialInstructionsTitle = (TextView) bindings[6];
        this.specialInstructionsTitle.setTag(null);
        this.specialInstructionsText = (TextView) bindings[7];
        this.specialInstructionsText.setTag(null);
        this.headerDivider.setTag(null);
        // Makes this binding the container of includedHeader, so a rebind the child requests is
        // forwarded to this binding.
        setContainedBinding(includedHeader);
        this.ratingLabel.setTag(null);

        setRootTag(root);
        // Leaves the flags at 0x20, so the first executeBindings fills every text and visibility
        // and also resets the recycler adapter.
        invalidateAll();
    }


    @Override
    public void setServices(ServiceList services) {
        this.services = services;
        synchronized (this) {
            // Bit 0x2 alone passes the 0x22 test in executeBindings but not the 0x30 test. A new
            // list therefore updates texts and visibility without touching the recycler adapter.
            this.dirtyFlags |= 0x2;
        }
        // Reports property id 14 to registered property-change callbacks before the rebind is
        // scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String specialInstructionsUiValue;
        boolean specialInstructionsListUiValue;
        boolean descriptionListUiValue = false;
        boolean descriptionUiValue;
        String ratingLabelValue;
        String descriptionTextValue;

        int specialInstructionsVisibality=0;
        boolean specialInstructionsEmpty = false;
        int headerDividerDividerViewvisibility=0;
        int descriptionViewvisibility=0;

        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setServices call that arrives
            // during the bind sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once after the snapshot. A null list gives null texts, so both sections and the
        // divider are hidden.
        ServiceList services = this.services;


        if ((dirtyFlags & 0x22L) != 0) {

            if (services != null) {
                descriptionTextValue=  services.getDescription();
                ratingLabelValue =  services.getName();
                specialInstructionsUiValue=  services.getSpecialInstructions();

            }
            else {

                descriptionTextValue= null;
                ratingLabelValue= null;
                specialInstructionsUiValue= null;

            }

            // The null checks come first. These booleans later force the GONE path, because
            // isEmpty cannot be called on a null string.
            descriptionUiValue = (descriptionTextValue == null);
            specialInstructionsListUiValue = (specialInstructionsUiValue == null);
            if ((dirtyFlags & 0x22L) != 0) {
                if (descriptionUiValue) {
                    // These extra bits go only on the local copy and are never stored back. 0x4000
                    // (non-null description) and 0x100 (non-null instructions) gate the emptiness
                    // checks just below.
                    dirtyFlags |= 0x8000L;

                } else {
                    dirtyFlags |= 0x4000L;

                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (specialInstructionsListUiValue) {
                    dirtyFlags |= 0x200L;

                } else {
                    dirtyFlags |= 0x100L;

                }
            }

        }
        else{
            descriptionTextValue= null;
            ratingLabelValue= null;
            specialInstructionsUiValue= null;
            descriptionUiValue=false;
            specialInstructionsListUiValue = false;
        }

        // Example: a description of "" is non-null, so it gets bit 0x4000, and isEmpty returns
        // true, so the description title and text become GONE. A non-empty description gives false
        // and VISIBLE.
        if ((dirtyFlags & 0x4000) != 0 && descriptionTextValue != null) {

            descriptionListUiValue = descriptionTextValue.isEmpty();

        }
        if ((dirtyFlags & 0x100) != 0 && specialInstructionsUiValue != null) {

            specialInstructionsEmpty = specialInstructionsUiValue.equals("");

        }

        // sections whose text is missing or empty are hidden; the divider goes only when both are
        if ((dirtyFlags & 0x22L) != 0) {

            // Null text counts as empty here, so special instructions of null hide that section
            // exactly as "" does.
            if (specialInstructionsListUiValue) {
                specialInstructionsEmpty = true;

            }
            if (descriptionUiValue) {
                descriptionListUiValue = true;

            }

            if ((dirtyFlags & 0x22L) != 0) {
                if (specialInstructionsEmpty) {
                    dirtyFlags = dirtyFlags | 0x2000L;

                } else {
                    dirtyFlags = dirtyFlags | 0x1000L;

                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if (descriptionListUiValue) {
                    dirtyFlags = dirtyFlags | 0x800L;

                } else {
                    dirtyFlags = dirtyFlags | 0x400L;

                }

            }

            specialInstructionsVisibality = (specialInstructionsEmpty) ? View.GONE : View.VISIBLE;
            descriptionViewvisibility = (descriptionListUiValue) ? View.GONE : View.VISIBLE;
            // Uses a non-short-circuit & on two booleans. The divider is GONE only when both are
            // true, for example a null description and "" instructions. It stays VISIBLE if either
            // one has text.
            boolean descriptionAndInstructionDoesNotExist = descriptionListUiValue & specialInstructionsEmpty;

            if ((dirtyFlags & 0x22L) != 0) {
                if (descriptionAndInstructionDoesNotExist) {
                    dirtyFlags = dirtyFlags | 0x80L;

                } else {
                    dirtyFlags = dirtyFlags | 0x40L;

                }
            }
            headerDividerDividerViewvisibility = (descriptionAndInstructionDoesNotExist) ? View.GONE : View.VISIBLE;

        }
        // Views are written only when services changed or everything was invalidated; otherwise
        // they keep their previous text and visibility.
        if((dirtyFlags & 0x22L)!=0) {
            this.descriptionTitle.setVisibility(descriptionViewvisibility);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            TextViewBindingAdapter.setText(this.descriptionText, descriptionTextValue);
            this.descriptionText.setVisibility(descriptionViewvisibility);
            this.specialInstructionsTitle.setVisibility(specialInstructionsVisibality);
            TextViewBindingAdapter.setText(this.specialInstructionsText, specialInstructionsUiValue);
            this.specialInstructionsText.setVisibility(specialInstructionsVisibality);
            this.headerDivider.setVisibility(headerDividerDividerViewvisibility);
            TextViewBindingAdapter.setText(this.ratingLabel, ratingLabelValue);

        }

        if((dirtyFlags & 0x30L)!=0){
            // Reached through invalidateAll's 0x20 bit, this clears any adapter attached to the
            // recycler.
            this.serviceRecycler.setAdapter(null);

        }
        // Runs the included binding's pending work on every pass, whatever flags were set here.
        ViewDataBinding.executeBindingsOn(includedHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Counts as pending if either this binding or the included one still has work.
            if (dirtyFlags != 0)
                return true;
        }
        return includedHeader.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x20;
        }
        includedHeader.invalidateAll();
        requestRebind();

    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the services id is accepted; anything else returns false and stores nothing.
        if (com.zentadex.motivationgym.BR.services == variableId) {
            setServices((ServiceList) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes inside the list reach the views only through setServices
        // or invalidateAll.
        return false;
    }
}
