/*
 * Shows the member's profile in a data-bound layout with a toolbar back arrow, and opens the
 * profile editor when the card is tapped. The profile is requested in onResume rather than
 * onCreate, so each return from the editor fetches it again and rebinds it through showProfile.
 */
package com.zentadex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.zentadex.model.ProfileModelResult;
import com.zentadex.motivationgym.R;

import app.databinding.ProfileActivityBinding;
import app.remote.ProfileRepository;

/**
 * Shows the member's profile as the server holds it; tapping the profile card opens the editor,
 * and the profile loads again on return.
 */
public class ProfileActivity extends BaseActivity {

    ProfileActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        setSupportActionBar(binding.toolbarProfile);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.setActivity(this);
        binding.cardView.setOnClickListener(v -> startActivity(new Intent(this, ActivityEditProfile.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        attachLocaleContext(this);
        // The locale is reattached and the profile fetched again on every resume. The result goes
        // straight into the binding.
        new ProfileRepository(this).getProfile().subscribe(this::showProfile);
    }

    private void showProfile(ProfileModelResult profile) {
        binding.setProfile(profile);
        // executePendingBindings applies the new profile at once instead of waiting for the next
        // frame.
        binding.executePendingBindings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
