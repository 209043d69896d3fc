/*
 * Binds the views of a video onboarding screen: a pager with a circle indicator, a scrolling
 * description, a video list, two empty states with a refresh button, and a progress container. The
 * root RelativeLayout is kept in a field of this class, because the superclass constructor takes
 * only the other 13 views. setVariable accepts only the onboardingState id and stores it, and
 * executeBindings applies nothing beyond clearing the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.zentadex.motivationgym.R;

import app.viewmodel2.OnboardingState;
import me.relex.circleindicator.CircleIndicator;

public class VideoPagerBinding extends OnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.frameLayout, 1);
        viewIdMap.put(R.id.viewpager, 2);
        viewIdMap.put(R.id.indicator, 3);
        viewIdMap.put(R.id.svDescription, 4);
        viewIdMap.put(R.id.tvDescription, 5);
        viewIdMap.put(R.id.placeHolder, 6);
        viewIdMap.put(R.id.videosRecyclerView, 7);
        viewIdMap.put(R.id.emptyLayout, 8);
        viewIdMap.put(R.id.imgEmpty, 9);
        viewIdMap.put(R.id.btnRefresh, 10);
        viewIdMap.put(R.id.emptyLayoutFull, 11);
        viewIdMap.put(R.id.imgEmptyFull, 12);
        viewIdMap.put(R.id.progressBar, 13);
    }

    /**
     * Holds slot 0 of the mapped array, which is the layout root.
     */
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public VideoPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root plus the 13 ids in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewIdMap));
    }

    private VideoPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[10]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[11]
                , (FrameLayout) bindings[1]
                , (ImageView) bindings[9]
                , (ImageView) bindings[12]
                , (CircleIndicator) bindings[3]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[13]
                , (ScrollView) bindings[4]
                , (TextView) bindings[5]
                , (RecyclerView) bindings[7]
                , (ViewPager) bindings[2]
        );
        // bindings[0] is the root, and a root of any class other than RelativeLayout fails this
        // cast.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOnboardingState(OnboardingState OnboardingState) {
        // Assignment only, with no rebind requested.
        this.mOnboardingState = OnboardingState;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The exact bit is not read anywhere in this class, because hasPendingBindings only
            // tests zero against nonzero.
            dirtyFlags = 0x4L;
        }
        // requestRebind schedules a pass that ends in executeBindings, which resets the flag to 0.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.zentadex.motivationgym.BR.onboardingState == variableId) {
            setOnboardingState((OnboardingState) variable);
        }
        else {
            // Any other id returns false and leaves the stored state unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there is never a change to report.
        return false;
    }
}
