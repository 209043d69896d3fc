/*
 * Robolectric tests that put each adapter in a real RecyclerView, lay it out at a fixed phone size
 * and tap rows, then read back text colours, checked flags and listener calls. show and layOut
 * build the activity and force the measure and layout passes. row scrolls a position into view and
 * lays out again, so its view holder exists before a test touches it. The preferences test calls
 * the adapters' check callbacks directly instead of tapping.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.preferences.PreferencesChildModel;
import com.zentadex.model.preferences.PreferencesListModel;
import com.zentadex.model.products.ProductCategoryList;
import com.zentadex.model.products.ProductsFilterModel;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Selection rules of the adapters in the build: the product category strip, the product filter
 * list and the preferences tree.
 */
@RunWith(RobolectricTestRunner.class)
public class AdapterRulesTest {

    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        return layOut(list);
    }

    private static RecyclerView layOut(RecyclerView list) {
        // Runs any pending main-looper work before measuring; without the explicit measure and
        // layout at 1080 by 1920, the list would create no view holders to inspect.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The row at a position, scrolled into view (each row of these layouts fills the list). */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // the layout pass after scrolling is what keeps this from throwing NullPointerException.
        return layOut(list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView row(RecyclerView list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    @Test
    public void categoryStripHighlightsFirstRowThenTheTappedOne() {
        List<ProductCategoryList> categories = Arrays.asList(new ProductCategoryList(1, "Drinks", 4),
                new ProductCategoryList(2, "Bars", 2), new ProductCategoryList(3, "Gear", 7));
        List<Object[]> clicks = new ArrayList<>();
        // The click listener records each category with its position, so the test can check for
        // exactly one call carrying the tapped item.
        RecyclerView list = show(new CategoryAdapter(categories, (category, pos) -> clicks.add(new Object[]{category, pos})));
        int highlight = ContextCompat.getColor(list.getContext(), R.color.color_orange_price);
        int plain = ContextCompat.getColor(list.getContext(), R.color.black);

        // Before any tap, the first row carries the highlight colour and the others carry the
        // plain one.
        assertEquals("Drinks", row(list, 0, R.id.categoryName).getText().toString());
        assertEquals(highlight, row(list, 0, R.id.categoryName).getCurrentTextColor());
        assertEquals(plain, row(list, 2, R.id.categoryName).getCurrentTextColor());

        row(list, 2).performClick();

        assertEquals(1, clicks.size());
        assertSame(categories.get(2), clicks.get(0)[0]);
        assertEquals(2, clicks.get(0)[1]);
        // Rows are fetched and laid out again after the click, so the colours read are the ones
        // bound after the tap moved the highlight off row 0.
        assertEquals(highlight, row(list, 2, R.id.categoryName).getCurrentTextColor());
        assertEquals(plain, row(list, 0, R.id.categoryName).getCurrentTextColor());
    }

    @Test
    public void productFilterTapChecksOneEntryClearsTheOthersAndReportsItsKind() {
        // Drinks starts checked; going by the expected report lines, bars is reported as a
        // category and acme as a brand.
        ProductsFilterModel drinks = new ProductsFilterModel(1, 0, "Drinks", true, true, 4, "1");
        ProductsFilterModel bars = new ProductsFilterModel(2, 0, "Bars", false, true, 1, "2");
        ProductsFilterModel acme = new ProductsFilterModel(3, 5, "Acme", false, false, 2, "1");
        List<String> reported = new ArrayList<>();
        RecyclerView list = show(new ProductsFilterAdapter(RuntimeEnvironment.getApplication(),
                new ArrayList<>(Arrays.asList(drinks, bars, acme)),
                new ProductsFilterAdapter.ProductsFilterListener() {
                    @Override
                    public void onBrandSelected(ProductsFilterModel filter) {
                        reported.add("brand " + filter.getFilterName() + " " + filter.getChecked());
                    }

                    @Override
                    public void onCategorySelected(ProductsFilterModel filter) {
                        reported.add("category " + filter.getFilterName() + " " + filter.getChecked());
                    }
                }));

        // Tapping bars checks it and clears drinks, and tapping acme then clears bars, so at most
        // one entry stays checked across both kinds.
        row(list, 1).performClick();
        assertTrue(bars.getChecked());
        assertFalse(drinks.getChecked());
        row(list, 2).performClick();
        assertTrue(acme.getChecked());
        assertFalse(bars.getChecked());
        // A second tap on the checked entry unchecks it and still reports, this time with false.
        row(list, 2).performClick();
        assertFalse(acme.getChecked());
        // There are exactly three reports, one per tap, each carrying the entry's checked state
        // after the tap.
        assertEquals(Arrays.asList("category Bars true", "brand Acme true", "brand Acme false"), reported);
    }

    @Test
    public void preferenceGroupTicksAllItsRowsAndARowTicksItsGroup() {
        PreferencesChildModel email = new PreferencesChildModel(1, "Email", false, 0);
        PreferencesChildModel sms = new PreferencesChildModel(2, "SMS", false, 0);
        PreferencesListModel group = new PreferencesListModel(10, "Offers", false, new ArrayList<>(Arrays.asList(email, sms)));
        ArrayList<PreferencesListModel> groups = new ArrayList<>(Arrays.asList(group));
        // The root adapter is built with false; the row adapter below is built with true plus this
        // root, which is how a row change reaches its group.
        CheckableTreeAdapter root = new CheckableTreeAdapter(groups, RuntimeEnvironment.getApplication(), false);

        // Ticking the group ticks every row in it, and unticking it clears them all.
        root.onGroupCheckChanged(group, true);
        assertTrue(email.getIsChecked() && sms.getIsChecked());
        root.onGroupCheckChanged(group, false);
        assertFalse(email.getIsChecked() || sms.getIsChecked());

        // Built over a copy of the group's child list, so it holds the same row objects as the
        // group.
        CheckableTreeAdapter rows = new CheckableTreeAdapter(new ArrayList<>(group.getChildList()), RuntimeEnvironment.getApplication(), true, root);
        rows.onItemCheckChanged(sms, true);
        // Email is still unticked here, so one ticked row is enough to tick the group, and
        // unticking that last ticked row clears the group again.
        assertTrue(group.getIsChecked());
        rows.onItemCheckChanged(sms, false);
        assertFalse(group.getIsChecked());
    }
}
