/*
 * Backs a ViewPager with a ready-made list of fragments, one per page, whose size is given
 * separately as count. replacePage finds the page slot whose id matches a chosen PageListModel and
 * builds a fragment for it. It then asks the host HomeFragment to select its tab, records the
 * menu-to-page id mapping and swaps the fragment into the shared list. Because getItemPosition
 * always returns POSITION_NONE, notifyDataSetChanged then makes the pager drop and recreate its
 * pages, so the swapped fragment appears. The parent fragment must be a HomeFragment, since
 * selectTab and dismissDialogs are both called through a cast.
 */
package app.adapter;

import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zentadex.model.pagebuilder.PageListModel;

import java.util.HashMap;
import java.util.List;
import java.util.stream.IntStream;

import app.viewmodel2.ClassScheduleFragment;
import app.viewmodel2.ClassesFragment;
import app.viewmodel2.FeaturedFragment;
import app.viewmodel2.HomeFragment;
import app.viewmodel2.MembershipFragment;
import app.viewmodel2.MembershipFragment2;
import app.viewmodel2.ProductListFragment;
import app.viewmodel2.WebPageFragment;

public class PageFragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> titles;
    private List<Integer> pageIds;
    /**
     * The pager sees count, not fragments.size(), so count must not exceed the list size or
     * getItem throws.
     */
    private int count;
    private List<Fragment> fragments;
    private FragmentManager fragmentManager;
    private Fragment parentFragment;
    private boolean hasProductsTab = false;
    /**
     * Shared with the caller; replacePage writes each menu page id to widget page id pair into it.
     */
    HashMap<Integer, Integer> menuToPageIds;

    public PageFragmentAdapter(FragmentManager mgr, int itemCount, List<String> titles,
                               Fragment parentFragment, List<Fragment> fragments, List<Integer> pageIds, HashMap<Integer, Integer> menuToPageIds) {
        super(mgr);
        this.fragmentManager = mgr;
        this.count = itemCount;
        this.parentFragment = parentFragment;
        this.titles = titles;
        this.pageIds = pageIds;
        this.menuToPageIds = menuToPageIds;

        // Only the exact title "Products" counts, and the flag decides whether getItem schedules
        // the delayed host refresh.
        if (titles.contains("Products")) {
            hasProductsTab = true;
        }

        this.fragments = fragments;

    }

    /**
     * For example, id 3 gives ClassesFragment(false) and 6 gives ClassesFragment(true), while 2
     * and 7 do the same for MembershipFragment2. The default branch reads the model, so it must be
     * non-null for ids outside 1 to 8.
     */
    private Fragment createFragment(String pageName, int pageId, PageListModel pageListModel) {
        // Known page ids map to built-in fragments; any other id opens as a web page
        switch (pageId) {
            case 1: {
                return new FeaturedFragment();
            }
            case 3: {
                return new ClassesFragment(false);
            }

            case 6: {
                return new ClassesFragment(true);
            }
            case 4: {
                return new ClassScheduleFragment();
            }
            case 5: {
                return new ProductListFragment();
            }
            case 2: {
                return new MembershipFragment2(false);
            }
            case 7: {
                return new MembershipFragment2(true);
            }

            case 8: {
                return new MembershipFragment();
            }
            default: {
                return WebPageFragment.newInstance(pageId, pageListModel.getCustomPageBanner(), pageListModel.getHideNavigationAndBanner());
            }
        }
    }

    private void refreshHost() {
        ((HomeFragment) parentFragment).dismissDialogs();
    }

    @Override
    public Fragment getItem(int i) {
        // Without a Products tab, the last page triggers the host refresh a second later
        int index = i;
        if (!hasProductsTab && index == (count - 1)) {
            // Handler() binds to the calling thread's Looper. The refresh is posted on each
            // getItem call for that last index, so recreating the page schedules another call.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshHost();
                }
            }, 1000);
        }
        return fragments.get(i);
    }

    public void replacePage(PageListModel pageListModel, int position) {
        // Scans pageIds in order and keeps the first slot matching the model's menu id; -1 means
        // no slot matches and nothing changes.
        int index = IntStream.range(0, pageIds.size())
                .filter(i -> matchesPage(pageListModel, i))
                .findFirst().orElse(-1);
        if (index >= 0) {
            // Create a new Fragment to be placed in the activity layout
            Fragment mFragment;
            // Only position 0 goes through the id switch in createFragment. Every other position
            // always becomes a web page, even for a built-in id.
            if (position == 0) {
                mFragment = createFragment(pageListModel.getCustomPageName(),
                        pageListModel.getZentadexWidgetPageID(), pageListModel);
            } else {
                mFragment = WebPageFragment.newInstance(pageListModel.getZentadexWidgetPageID(),
                        pageListModel.getCustomPageBanner(), pageListModel.getHideNavigationAndBanner());
            }

            ((HomeFragment) parentFragment).selectTab(pageListModel.getZentadexWidgetPageID());
            // A null or zero main menu id falls back to the widget page id, the same key
            // matchesPage uses. For example, menu null with widget 12 maps 12 to 12, and menu 3
            // with widget 12 maps 3 to 12.
            Integer menuPageId = (pageListModel.getMainMenuPageID() == null || pageListModel.getMainMenuPageID() == 0) ? pageListModel.getZentadexWidgetPageID() : pageListModel.getMainMenuPageID();
            menuToPageIds.put(menuPageId, pageListModel.getZentadexWidgetPageID());
            fragments.set(index, mFragment);
            notifyDataSetChanged();
        }

    }

    private boolean matchesPage(PageListModel pageListModel, int i) {
        Integer pageListPageId = (pageListModel.getMainMenuPageID() == null || pageListModel.getMainMenuPageID() == 0) ? pageListModel.getZentadexWidgetPageID() : pageListModel.getMainMenuPageID();
        return pageIds.get(i).equals(pageListPageId);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return count;
    }
}
