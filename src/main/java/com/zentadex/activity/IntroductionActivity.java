/*
 * Shows a three-slide onboarding pager with dot indicators, a Skip button, and a Next button that
 * becomes Start on the last slide. onCreate fills the layouts array first, because the dots, the
 * adapter and the page listener all read it. Page changes redraw the dots and toggle the buttons.
 * Skip, or Next on the last slide, calls goToMain, which records that the first launch is done,
 * opens MainActivity and finishes.
 */
package com.zentadex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.IntroductionActivityBinding;
import app.util.AppPreferences;

import com.zentadex.motivationgym.R;

import java.util.Objects;

public class IntroductionActivity extends BaseActivity {

    /**
     * Slide layout ids in page order. Its length sets the page count, the number of dots and which
     * page counts as last.
     */
    private int[] layouts;
    private IntroductionActivityBinding binding;

    /**
     * Rebuilds every dot on each call instead of recoloring the existing ones. Both color arrays
     * are indexed by page, so each needs at least as many entries as there are slides. Example: on
     * page 1 of 3, all three dots take inactiveColors[1], then dot 1 is recolored with
     * activeColors[1].
     */
    private void updateDots(int currentPage) {
        // Creating an array of dots
        int dotLength = layouts.length;
        TextView[] dots = new TextView[dotLength];

        int[] activeColors = getResources().getIntArray(R.array.array_dot_active);
        int[] inactiveColors = getResources().getIntArray(R.array.array_dot_inactive);

        // Old dots are removed first so repeated calls do not stack up indicators.
        binding.indicatorLayout.removeAllViews();
        for (int i = 0; i < dotLength; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.dots_text_size));
            dots[i].setTextColor(inactiveColors[currentPage]);
            binding.indicatorLayout.addView(dots[i]);
        }

        // Guards the active-dot lookup against an empty layouts array.
        if (dotLength > 0)
            dots[currentPage].setTextColor(activeColors[currentPage]);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            updateDots(position);
            // changing the next button text 'NEXT' / 'START'
            if (position == layouts.length - 1) {
                // last page. make button text to START
                binding.nextButton.setText(getString(R.string.start));
                binding.skipButton.setVisibility(View.GONE);
            } else {
                binding.nextButton.setText(getString(R.string.next));
                binding.skipButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Inflates each slide on demand from the layouts array and adds it to the container. The view
     * itself is the page key, so isViewFromObject is an identity check, and destroyItem removes
     * that same view.
     */
    public class SlidePagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        SlidePagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = Objects.requireNonNull(layoutInflater)
                    .inflate(layouts[position], container, false);

            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }

    /**
     * One past the page being shown. It equals layouts.length when the last slide is visible.
     */
    private int getNextPosition() {
        return binding.pager.getCurrentItem() + 1;
    }

    private void onSkipClicked(View view) {
        goToMain();
    }

    private void onNextClicked(View view) {
        // checking for last page
        // if last page home screen will be launched
        int current = getNextPosition();

        // Example with 3 slides: Next on page 0 moves to page 1, and Next on page 1 moves to page
        // 2. On page 2 the computed 3 is not below 3, so onboarding ends.
        if (current < layouts.length) {
            // move to next screen
            binding.pager.setCurrentItem(current);
        } else {
            goToMain();
        }
    }

    private void goToMain() {
        // Set before navigating, so the intro is marked done whichever branch runs below.
        AppPreferences.getInstance(this).setFirstTimeLaunch(false);

        Intent intent;

        // All three branches start MainActivity. The only difference is that the branch for a user
        // who is not logged in and whose is_other is false adds a fade transition.
        if (AppPreferences.getInstance(this).getBoolean("logedin", false)) {
            intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else if (AppPreferences.getInstance(this).getBoolean("is_other", false) == false) {
            Intent i = new Intent(IntroductionActivity.this, MainActivity.class);
            startActivity(i);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            intent = new Intent(IntroductionActivity.this, MainActivity.class);
            startActivity(intent);
        }

        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lay out content behind the status bar
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.introduction_activity);

        layouts = new int[]{
                R.layout.welcome_slide1,
                R.layout.welcome_slide2,
                R.layout.welcome_slide3};

        // adding bottom dots
        updateDots(0);

        SlidePagerAdapter slidePagerAdapter = new SlidePagerAdapter();
        binding.pager.setAdapter(slidePagerAdapter);
        // ViewPager does not fire onPageSelected for the initial page, which is why the dots for
        // page 0 were drawn by hand above.
        binding.pager.addOnPageChangeListener(pageChangeListener);

        binding.skipButton.setOnClickListener(v -> {
            onSkipClicked(v);
        });

        binding.nextButton.setOnClickListener(v -> {
            onNextClicked(v);
        });

        binding.bindActivity(this);
        binding.executePendingBindings();
    }
}
