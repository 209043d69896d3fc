package com.zentadex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.motivationgym.R;
import com.zentadex.start.AppStart;
import com.zentadex.start.StartApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util.AppPreferences;
import app.viewmodel2.ClassScheduleFragment;
import app.viewmodel2.ClassesFragment;

/**
 * The booking tabs of home, run from the launcher against the backend stand-in: the classes tab
 * lists the branch's classes and a tap opens the class; the services tab lists the branch's
 * services and a tap opens the service's booking flow. (Written before the start entered the
 * build; not yet run.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class)
public class BookingJobsTest {

    /** Home, browsing the stand-in's North Studio. */
    private static MainActivity home() {
        AppPreferences preferences = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        preferences.setFirstTimeLaunch(false);
        MainActivity home = (MainActivity) AppStart.launch();
        preferences.putString("branch_code", "NORTH");
        return home;
    }

    private static View show(MainActivity home, Fragment page, int listId) {
        home.getSupportFragmentManager().beginTransaction().add(page, "page").commitNow();
        AppStart.settle();
        return page.requireView().findViewById(listId);
    }

    /** The row the list shows at that position, bound as the list would bind it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void theClassesTabListsTheBranchClassesAndATapOpensTheClass() {
        RecyclerView list = (RecyclerView) show(home(), new ClassesFragment(false), R.id.class_recycler_view);
        assertTrue(list.getAdapter().getItemCount() > 0);
        row(list, 0).performClick();
        Intent next = AppStart.settle();
        assertEquals(ClassDetailActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theServicesTabListsTheBranchServicesAndATapOpensTheBooking() {
        RecyclerView list = (RecyclerView) show(home(), new ClassScheduleFragment(), R.id.service_recycler_view);
        // the stand-in's North Studio offers one service (personal training)
        assertEquals(1, list.getAdapter().getItemCount());
        row(list, 0).performClick();
        Intent next = AppStart.settle();
        assertEquals(ServiceCartActivity.class.getName(), next.getComponent().getClassName());
    }
}
