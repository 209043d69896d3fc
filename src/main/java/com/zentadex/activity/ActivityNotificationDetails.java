/*
 * Shows one notification passed as a Serializable extra: its title, falling back to the push
 * title, its image or a theme placeholder, and its HTML-stripped description with tappable links.
 * setupCollapsingToolbar runs last in onCreate, after notification is read, because its offset
 * listener shows the notification title when the app bar reaches the state with ordinal 1 and
 * restores the see-through header for every other state.
 */
package com.zentadex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.transition.Fade;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.databinding.NotificationDetailBinding;
import app.util.AppBarOffsetListener;
import app.util.DateTimeUtils;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.notification.NotificationNewModelResult;
import com.zentadex.motivationgym.R;

public class ActivityNotificationDetails extends BaseActivity {

    NotificationDetailBinding binding;
    NotificationNewModelResult notification;

    /**
     * The solid bar colour depends on the dark-mode flag: appBarBg when it is set, colorPrimary
     * otherwise.
     */
    private void setupCollapsingToolbar() {
        // A single space keeps the collapsing title blank until the listener sets it.
        binding.collapsingToolbar.setTitle(" ");
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        int color = (ZentadexApplication.isLoaded()) ? R.color.appBarBg : R.color.colorPrimary;
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // Switches on the enum's position, so reordering the AppBarState values would
                // change which state shows the solid bar.
                switch (state.ordinal()) {
                    case 1:

                        binding.appBar.setBackgroundColor(ContextCompat.getColor(ActivityNotificationDetails.this,
                                color));

                        binding.collapsingToolbar.setContentScrimColor(ContextCompat.getColor(ActivityNotificationDetails.this,
                                color));

                        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details_no);
                        binding.overlay.setVisibility(View.GONE);
                        binding.collapsingToolbar.setTitle(notification.getTitle());
                        break;

                    default:

                        binding.collapsingToolbar.setTitle(" ");
                        binding.overlay.setVisibility(View.VISIBLE);
                        // A fully transparent colour lets the header image show through both the
                        // bar and the scrim.
                        binding.appBar.setBackgroundColor(Color.parseColor("#00000000"));
                        binding.collapsingToolbar.setContentScrimColor(Color.parseColor("#00000000"));
                        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    /**
     * Sets fade transitions that leave out the status and navigation bar backgrounds so those bars
     * do not fade with the content, and makes the status bar transparent before inflating the
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DateTimeUtils.updateDarkMode(this);
        Fade fade = new Fade();
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        this.getWindow().setEnterTransition(fade);
        this.getWindow().setExitTransition(fade);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_detail);
        binding.toolbar.setTitle(getString(R.string.title_notify_detail));
        setSupportActionBar(binding.toolbar);
        // Enabling Up / Back navigation
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Overrides the icon set by setDisplayHomeAsUpEnabled; the offset listener later swaps it
        // by app bar state.
        binding.toolbar.setNavigationIcon(R.drawable.ic_back_arrow_class_details);
        binding.collapsingToolbar.setTitle(" ");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            notification = (NotificationNewModelResult) bundle.getSerializable("selectedNotification");


            System.out.println("CLICKED " + notification.getTitle());

            // A null title falls back to the push title, while an empty title is still used.
            if (notification.getTitle() != null) {
                binding.dateText.setText(DateTimeUtils.stripHtml(notification.getTitle()));

            } else {
                binding.dateText.setText(DateTimeUtils.stripHtml(notification.getPushNotificationTitle()));

            }

            // A null or empty path loads the placeholder resolved from a theme attribute, so it
            // follows the current theme.
            if ((notification.getPushNotificationImagePath() == null ||
                    notification.getPushNotificationImagePath().isEmpty())) {
                Picasso.get()
                        .load(DateTimeUtils.getThemeAttributeResourceId(this, R.attr.ic_place_holder))
                        .into(binding.iconImage);
            } else {
                Picasso.get()
                        .load(DateTimeUtils.getCompanyUrl(this, false) + notification.getPushNotificationImagePath())
                        .into(binding.iconImage);
            }

            binding.titleText.setText(DateTimeUtils.stripHtml(notification.getDescription()));
            // Makes link spans in the stripped description clickable, drawn in
            // colorSecondaryVariant.
            binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
            binding.titleText.setLinkTextColor(ContextCompat.getColor(this, R.color.colorSecondaryVariant));

        }

        binding.bindNotificationActivity(this);


        binding.executePendingBindings();

        setupCollapsingToolbar();

    }


    /**
     * The home item calls onBackPressed and still returns the super result rather than true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }
}
