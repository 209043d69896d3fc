package com.zentadex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.zentadex.motivationgym.R;
import com.zentadex.start.AppStart;
import com.zentadex.start.StartApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * The app on a phone of 360 by 740 dp, walked by touch from the launcher against the backend
 * stand-in: the introduction, home's tabs as a guest, the drawer's log-in, the branch, home's tabs
 * with their first rows and filters as the member, and each page of the member's drawer. On each screen every
 * control the code listens on has a size and lies on the screen (or in a list or page that scrolls
 * to it), and each touch reaches its control.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApplication.class, qualifiers = "w360dp-h740dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {

    /** Drawer rows that leave the app or the member's session. */
    private static final List<Integer> LEAVING = Arrays.asList(R.id.nav_home, R.id.nav_logout, R.id.nav_switch_account,
            R.id.nav_facebook, R.id.nav_twitter, R.id.nav_instagram, R.id.nav_youtube);

    @Before
    public void phone() {
        AppStart.layOutAtDisplaySize();
    }

    @Test
    public void everyScreenWithinThreeTouchesOfTheStartIsDrawnAndReachedByTouch() {
        Activity intro = AppStart.launch();
        ViewPager slides = intro.findViewById(R.id.view_pager);
        for (int slide = 1; slide < 3; slide++) {
            checkControls(intro);
            AppStart.tap(intro.findViewById(R.id.btn_next));
            assertEquals(slide, slides.getCurrentItem());
        }
        AppStart.tap(intro.findViewById(R.id.btn_next));
        MainActivity guest = (MainActivity) AppStart.follow(intro);
        visitTabs(guest, false);

        AppStart.tap(drawerRow(guest, R.id.nav_login));
        LoginEmailActivity login = (LoginEmailActivity) AppStart.follow(guest);
        checkControls(login);
        LoginSelectBranch branches = (LoginSelectBranch) MemberLogIn.logIn(login, MemberLogIn.EMAIL, MemberLogIn.PASSWORD);
        checkControls(branches);
        AppStart.tap(branches.binding.recyclerView.getChildAt(0));
        MainActivity home = (MainActivity) AppStart.follow(branches);
        visitTabs(home, true);

        NavigationView drawer = home.findViewById(R.id.nav_view);
        int pages = 0;
        for (int row = 0; row < drawer.getMenu().size(); row++) {
            android.view.MenuItem group = drawer.getMenu().getItem(row);
            for (int i = 0; i < (group.hasSubMenu() ? group.getSubMenu().size() : 1); i++) {
                android.view.MenuItem item = group.hasSubMenu() ? group.getSubMenu().getItem(i) : group;
                if (!item.isVisible() || LEAVING.contains(item.getItemId())) continue;
                CharSequence title = toolbarTitle(home);
                AppStart.tap(drawerRow(home, item.getItemId()));
                endSlide(home.findViewById(R.id.drawer_layout));
                Intent opened = AppStart.settle();
                if (opened != null) {
                    Activity screen = open(opened);
                    checkControls(screen);
                    screen.finish();
                } else {
                    assertNotEquals(item.getTitle() + " was not reached", String.valueOf(title), String.valueOf(toolbarTitle(home)));
                    checkControls(home);
                }
                pages++;
            }
        }
        assertTrue(pages > 15);
    }

    /** Touches each of home's tabs; on the member's lists opens the first row's screen. */
    private static void visitTabs(MainActivity home, boolean openRows) {
        TabLayout tabs = home.findViewById(R.id.tab_layout);
        ViewPager pager = home.findViewById(R.id.pager);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            AppStart.tap(tabs.getTabAt(i).view);
            AppStart.settle();
            assertEquals(i, pager.getCurrentItem());
            checkControls(home);
            View filter = home.findViewById(R.id.action_filter);
            if (openRows && filter != null && filter.isShown()) {
                AppStart.tap(filter);
                Intent opened = AppStart.settle();
                Dialog sheet = ShadowDialog.getLatestDialog();
                assertTrue("the filter of " + tabs.getTabAt(i).getText() + " opens nothing", opened != null || sheet != null && sheet.isShowing());
                if (opened != null) {
                    Activity screen = open(opened);
                    checkControls(screen);
                    screen.finish();
                } else {
                    checkControls(home);
                    sheet.dismiss();
                }
            }
            RecyclerView list = openRows ? shownList(pager) : null;
            if (list != null && list.getChildCount() > 0) {
                AppStart.tap(list.getChildAt(0));
                Intent opened = AppStart.settle();
                assertNotNull("the first row of " + tabs.getTabAt(i).getText() + " opens nothing", opened);
                Activity screen = open(opened);
                checkControls(screen);
                screen.finish();
            }
        }
        AppStart.tap(tabs.getTabAt(0).view);
    }

    /** The screen an intent starts, and the screens it opens in turn. */
    private static Activity open(Intent intent) {
        return AppStart.follow(AppStart.start(intent));
    }

    /** The drawer opened by its toolbar button, and its row for that menu item, scrolled into the list. */
    private static View drawerRow(MainActivity home, int item) {
        Toolbar toolbar = home.findViewById(R.id.main_toolbar);
        DrawerLayout layout = home.findViewById(R.id.drawer_layout);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) AppStart.tap(toolbar.getChildAt(i));
        }
        endSlide(layout);
        assertTrue("the toolbar's button does not open the drawer", layout.isDrawerOpen(GravityCompat.START));
        RecyclerView rows = (RecyclerView) home.<NavigationView>findViewById(R.id.nav_view).getChildAt(0);
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            rows.scrollToPosition(position);
            AppStart.layOut(rows.getRootView());
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
            if (holder != null && holder.itemView instanceof NavigationMenuItemView
                    && ((NavigationMenuItemView) holder.itemView).getItemData().getItemId() == item) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no drawer row for " + home.getResources().getResourceEntryName(item));
    }

    /** The drawer's slide moves as frames are drawn, which a test's window is not: takes its last step. */
    private static void endSlide(DrawerLayout layout) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        layout.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
        // the next frame's step: it sets the page's dimming from where the drawer ended (a touch on a dimmed page only closes the drawer)
        layout.computeScroll();
    }

    private static CharSequence toolbarTitle(MainActivity home) {
        return home.<Toolbar>findViewById(R.id.main_toolbar).getTitle();
    }

    /** The first list that scrolls down and shows on the screen. */
    private static RecyclerView shownList(View view) {
        if (!view.isShown() || view.getWidth() == 0) return null;
        if (view instanceof RecyclerView && ((RecyclerView) view).getLayoutManager() != null
                && ((RecyclerView) view).getLayoutManager().canScrollVertically() && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView list = shownList(((ViewGroup) view).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    /** The screen's window and its open dialog, if one shows: every control has a size and lies on the screen or in a view that scrolls to it. */
    private static void checkControls(Activity screen) {
        checkControls(AppStart.layOut(screen.getWindow().getDecorView()), false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            checkControls(AppStart.layOut(dialog.getWindow().getDecorView()), false);
        }
    }

    private static void checkControls(View view, boolean scrolls) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view.hasOnClickListeners()) {
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            View root = view.getRootView();
            assertTrue(name + " is off the screen at " + at[0] + "," + at[1], scrolls
                    || at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth() && at[1] + view.getHeight() <= root.getHeight());
        }
        if (view instanceof ViewGroup) {
            boolean scroller = view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                    || view instanceof RecyclerView || view instanceof ViewPager || view instanceof AbsListView;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkControls(((ViewGroup) view).getChildAt(i), scrolls || scroller);
            }
        }
    }
}
