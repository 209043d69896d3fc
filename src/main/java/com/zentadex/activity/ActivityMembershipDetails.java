/*
 * Lists the branch benefits of one membership passed in by the intent, under a toolbar titled by
 * the optional type extra. onCreate casts the membershipDetailItem extra to MemberBenefit and
 * feeds its branch benefit list to MemberBenefitsAdapter2 in a vertical list. It then plays a
 * slide-up animation on that list once. Back and the toolbar home button both finish the screen.
 */
package com.zentadex.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.membershipBenefitModel.MemberBenefit;
import com.zentadex.motivationgym.R;

import app.adapter.MemberBenefitsAdapter;
import app.adapter.MemberBenefitsAdapter2;
import app.databinding.MembershipDetailsBinding3;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

public class ActivityMembershipDetails extends BaseActivity {

    MemberBenefitsAdapter2 benefitAdapter;
    MemberBenefit memberBenefit;
    private MembershipDetailsBinding3 binding;
    private MemberBenefitsAdapter.MemberBenefitsCallback transition;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);

        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_membership_details);

        // Without a type extra the toolbar keeps the title from the layout.
        if (getIntent().hasExtra("type"))
            binding.toolbar.setTitle(getIntent().getStringExtra("type"));
        setSupportActionBar(binding.toolbar);
        // Tinting runs after setSupportActionBar, on the same toolbar.
        if (ZentadexApplication.isLoaded()) {
            DialogHelper.tintToolbar(binding.toolbar, this);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The extra must hold a MemberBenefit, since its branch list is read on the next step.
        memberBenefit = (MemberBenefit) getIntent().getSerializableExtra("membershipDetailItem");

//add adapter
        benefitAdapter = new MemberBenefitsAdapter2(this, memberBenefit.getMemberBenefitsBranch());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.recyclerView.setAdapter(benefitAdapter);
        animateIn(binding.recyclerView);
        transition = (v, membershipDetailItem) -> {
        };
        binding.setActivity(this);
        binding.executePendingBindings();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true so the home event counts as handled once the screen closes.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads up_from_bottom from the view's own context and starts it once on that view.
     */
    private void animateIn(View v) {

        final Animation upFromBottom = AnimationUtils.loadAnimation(v.getContext(), R.anim.up_from_bottom);
        v.startAnimation(upFromBottom);
    }

}
