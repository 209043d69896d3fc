/*
 * Binds the views of a web form screen: a banner image and its container, a form web view, and an
 * empty layout with an image and disabled heading and detail texts. Construction maps the root
 * plus 8 ids and keeps the RelativeLayout root in its own field. setVariable accepts only the
 * webFormState id and stores it, and executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zentadex.motivationgym.R;
import com.zentadex.utils.webview.FormDataWebView;

import app.viewmodel2.WebPageFragment;

public class WebViewBinding2 extends WebFormBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bannerImgLayout, 1);
        viewIdMap.put(R.id.bannerImg, 2);
        viewIdMap.put(R.id.webView, 3);
        viewIdMap.put(R.id.emptyLayout, 4);
        viewIdMap.put(R.id.imgEmpty, 5);
        viewIdMap.put(R.id.noDataText, 6);
        viewIdMap.put(R.id.disabled_heading_text, 7);
        viewIdMap.put(R.id.disabled_detail_text, 8);
    }

    private final RelativeLayout rootLayout6;

    private long dirtyFlags = -1;

    public WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, then bannerImgLayout at 1 through disabled_detail_text at 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIdMap));
    }

    private WebViewBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the image from slot 2 before its container from slot 1, so the
        // argument order follows the superclass parameters rather than the slot numbers.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[4]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
                , (FormDataWebView) bindings[3]
        );
        this.rootLayout6 = (RelativeLayout) bindings[0];
        // Clearing the root's tag first lets setRootTag attach this binding to it.
        this.rootLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setWebFormState(WebPageFragment WebFormState) {
        // The fragment reference is stored without marking anything dirty.
        this.mWebFormState = WebFormState;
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // A value that is not a WebPageFragment throws a ClassCastException, while null is
        // accepted and stored.
        if (com.zentadex.motivationgym.BR.webFormState == variableId) {
            setWebFormState((WebPageFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
