/*
 * Feeds a fragment pager whose page count is fixed at construction; position 0 yields a new
 * CardPaymentFragment each time getItem is called, and any other position yields null.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.viewmodel2.CardPaymentFragment;

public class ClassPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private int pageCount;

    public ClassPagerAdapter(FragmentManager fm, int pageCount) {
        super(fm);
        this.pageCount = pageCount;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new CardPaymentFragment();
        }
        return null;
    }

    @Override
    public int getCount() {
        return pageCount;
    }
}
