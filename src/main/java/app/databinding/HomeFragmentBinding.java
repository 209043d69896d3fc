/*
 * Connects the home screen layout to typed view references for its membership, package, service,
 * class, event, product and gift card sections, each with a header row, an image, a title and a
 * list, plus shimmer placeholders, an empty-state block and a progress bar. The constructor maps
 * the view tree into a forty-six-slot array, passes the slots to ProductListBinding by parameter
 * position, keeps one extra layout privately, clears the tags of the two tag-located views and
 * marks the binding dirty. A FeaturedFragment variable can be set, but executeBindings writes
 * nothing to the views and only clears the dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zentadex.utils.CustomNestedScrollView;

import app.viewmodel2.FeaturedFragment;

public class HomeFragmentBinding extends ProductListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at first; invalidateAll in the constructor replaces this with 0x2, which still
     * counts as pending.
     */
    private long mDirtyFlags = -1;
    /**
     * Slot 1 is kept in this class rather than passed to the superclass, and in this class it is
     * used only to clear its tag.
     */
    private final LinearLayout mRootLayout;

    // ids are fully qualified because the inherited scroll view field would otherwise shadow R
    static {
        sIncludes = null;
        // Slots 0 and 1 are missing from this table because the scroll view root and the inner
        // LinearLayout are matched by tag; ids fill slots 2 to 45.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.banner_shimmer, 2);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.parentLayout, 3);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.shimmer_layout, 4);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.main_layout, 5);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.emptyLayout, 6);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.imgEmpty, 7);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.emptyTextView, 8);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.bannerImage, 9);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.membershipListView, 10);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lay_membership_header, 11);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvMemberships, 12);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.seeMemberships, 13);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.membershipRecyclerView, 14);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.packageListView, 15);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lay_package_header, 16);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvPackage, 17);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.seePackages, 18);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.packageRecyclerView, 19);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.serviceListView, 20);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lay_service_header, 21);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvServices, 22);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.seeServices, 23);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.servicesRecyclerView, 24);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.classListView, 25);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lay_class_header, 26);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvClasses, 27);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.seeClasses, 28);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.classesSnapRecyclerView, 29);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.eventListView, 30);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lay_event_header, 31);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvEvents, 32);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.seeEvents, 33);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.eventsSnapRecyclerView, 34);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.progressBar, 35);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.productListView, 36);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lay_product_header, 37);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvProducts, 38);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.seeProducts, 39);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.productsRecyclerView, 40);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.giftCardListView, 41);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.lay_giftCard_header, 42);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.tvGiftCards, 43);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.seeGiftCards, 44);
        sViewsWithIds.put(com.zentadex.motivationgym.R.id.giftCardRecyclerView, 45);
    }

    public HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // The size 46 covers slots 0 through 45; adding an id with a higher slot needs this count
        // raised or mapBindings has no room for it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example slot 29
        // (classesSnapRecyclerView) is the fourth argument and is cast to RecyclerView, so another
        // view type under that id throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (View) bindings[2]
            , (LinearLayout) bindings[25]
            , (RecyclerView) bindings[29]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[30]
            , (RecyclerView) bindings[34]
            , (LinearLayout) bindings[41]
            , (RecyclerView) bindings[45]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[26]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[42]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[10]
            , (RecyclerView) bindings[14]
            , (CustomNestedScrollView) bindings[0]
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[19]
            , (FrameLayout) bindings[3]
            , (LinearLayout) bindings[36]
            , (RecyclerView) bindings[40]
            , (ProgressBar) bindings[35]
            , (ImageView) bindings[28]
            , (ImageView) bindings[33]
            , (ImageView) bindings[44]
            , (ImageView) bindings[13]
            , (ImageView) bindings[18]
            , (ImageView) bindings[39]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[20]
            , (RecyclerView) bindings[24]
            , (ShimmerFrameLayout) bindings[4]
            , (TextView) bindings[27]
            , (TextView) bindings[32]
            , (TextView) bindings[43]
            , (TextView) bindings[12]
            , (TextView) bindings[17]
            , (TextView) bindings[38]
            , (TextView) bindings[22]
            );
        // Taken from slot 1 by cast; if the tagged view placed there is not a LinearLayout,
        // construction fails here.
        this.mRootLayout = (LinearLayout) bindings[1];
        this.mRootLayout.setTag(null);
        // scrollView is the inherited field filled from slot 0, the root; both tags are cleared
        // because mapBindings has already used them to place the views.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x2 and schedules executeBindings, so a first pass is pending even though
        // no variable has been set.
        invalidateAll();
    }
    @Override
    public void setProductListModel(FeaturedFragment productListModel) {
        // Stores the reference only; nothing here flags a change or requests a rebind, so
        // replacing the model does not alter the views through this binding.
        this.mProductListModel = productListModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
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
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Matches only the productListModel id; a call with any other BR id returns false and
        // leaves mProductListModel untouched.
        if (com.zentadex.motivationgym.BR.productListModel == variableId) {
            setProductListModel((FeaturedFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because this binding observes none (local field count 0),
        // so field changes cause no rebind through this method.
        return false;
    }
}
