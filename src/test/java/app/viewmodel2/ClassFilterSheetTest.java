/*
 * Opens ClassFilterSheet on a bare AppCompatActivity with two categories parsed from JSON, binds
 * its rows straight from the adapter, clicks them and checks what the sheet posts on the
 * EventRelay stream. Every call of openSheet subscribes the same picked list to the relay's shared
 * instance, so all events of a test gather in one list in the order they arrive.
 */
package app.viewmodel2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentadex.model.ClassFilterSelectModel;
import com.zentadex.model.classFilterModel.ClassCategoryList;
import com.zentadex.motivationgym.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.util.EventRelay;

/**
 * The class filter's choice sheet: "All" first, then the categories as the backend sends them; a
 * pick goes back to the filter screen with the category's id, and "All" with -1 (no filter).
 */
@RunWith(RobolectricTestRunner.class)
public class ClassFilterSheetTest {

    private final List<Object> picked = new ArrayList<>();

    /**
     * Calls EventRelay.reset() after each test, because openSheet subscribes to the relay's shared
     * instance rather than to one owned by the test.
     */
    @After
    public void resetRelay() {
        EventRelay.reset();
    }

    private RecyclerView openSheet(String selected) {
        ArrayList<ClassCategoryList> categories = new Gson().fromJson(
                "[{\"ClassCategoryID\": 1, \"ClassCategoryName\": \"Yoga\"}, {\"ClassCategoryID\": 3, \"ClassCategoryName\": \"Workshops\"}]",
                new TypeToken<ArrayList<ClassCategoryList>>() {}.getType());
        // A second openSheet call adds a second subscription to picked, so the final check reads
        // the newest element instead of a fixed index.
        EventRelay.getInstance().getStream().subscribe(picked::add);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        ClassFilterSheet sheet = new ClassFilterSheet();
        Bundle args = new Bundle();
        // The arguments carry the categories under "data", the source under "from" and the current
        // choice under "selectedItem"; with selected null the last key is not put at all.
        args.putSerializable("data", categories);
        args.putSerializable("from", "classCategory");
        if (selected != null) args.putSerializable("selectedItem", selected);
        sheet.setArguments(args);
        sheet.show(host.getSupportFragmentManager(), "filter");
        // Drains the main looper so the show transaction commits and the dialog with its list
        // exists before getDialog() is called.
        shadowOf(Looper.getMainLooper()).idle();
        return sheet.getDialog().findViewById(R.id.recyclerView);
    }

    /** The row the list shows at that position. */
    @SuppressWarnings("unchecked")
    private static android.view.View row(RecyclerView list, int position) {
        // The adapter comes back with a wildcard type, so it is cast to a ViewHolder-typed adapter
        // to reach createViewHolder and bindViewHolder; that cast is what the SuppressWarnings
        // covers.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        // Each call builds and binds a new holder for the position's own view type, so the view it
        // returns is not one of the list's attached children.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String rowText(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.tvCategory)).getText().toString();
    }

    @Test
    public void aCategoryPickSendsItsIdAndAllSendsNoFilter() {
        RecyclerView list = openSheet("Workshops");
        // Three rows: "All" plus the two categories from the JSON.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("All", rowText(list, 0));
        // Position 1 is Yoga and position 2 Workshops, so the categories follow "All" in the order
        // they arrive.
        assertEquals("Workshops", rowText(list, 2));
        // the current choice is the ticked one
        assertEquals(android.view.View.VISIBLE, row(list, 2).findViewById(R.id.ivCheck).getVisibility());
        assertEquals(android.view.View.INVISIBLE, row(list, 1).findViewById(R.id.ivCheck).getVisibility());

        // The click goes to a freshly bound row, so the listener that posts the pick comes from
        // binding.
        row(list, 2).performClick();
        ClassFilterSelectModel choice = (ClassFilterSelectModel) picked.get(0);
        assertEquals("Workshops", choice.getName());
        // 3 is the ClassCategoryID of Workshops, not its row position 2, so getPosition carries
        // the category's id.
        assertEquals(3, choice.getPosition());

        list = openSheet(null);
        row(list, 0).performClick();
        // "All" at row 0 posts -1.
        assertEquals(-1, ((ClassFilterSelectModel) picked.get(picked.size() - 1)).getPosition());
    }
}
