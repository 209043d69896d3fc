/*
 * Hosts a gift card detail screen. onCreate reads the selected card, the full card list and a
 * position from the launching intent, then swaps in a GiftCardFragment built from them. Back
 * presses check the shared AppConstants flags, so a fragment that sets hasUnsavedChanges gets a
 * confirmation dialog before the activity closes. onStop clears the shared isScreenActive flag.
 */
package com.zentadex.activity;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.databinding.GiftCardActivityBinding;
import app.util.AppConstants;
import app.util.DateTimeUtils;
import app.viewmodel2.GiftCardFragment;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.giftcard.GiftCardModel;
import com.zentadex.motivationgym.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

public class GiftCardActivity extends BaseActivity {

    GiftCardModel giftCard;
    List<GiftCardModel> giftCardList;
    GiftCardActivityBinding binding;
    int position = 0;

    /**
     * Passes all three intent-derived fields to the fragment, so it must run after onCreate has
     * read the extras. A missing extra yields a null card or list and position 0.
     */
    private void startDetailActivity() {
        GiftCardFragment detailActivity = GiftCardFragment.newInstance(giftCard, giftCardList, position);

        DateTimeUtils.replaceServiceFragment(this, detailActivity);
    }

    @Override public void onBackPressed() {

        // While the base helper's dialog is on screen, back presses are swallowed entirely, so
        // neither the confirmation nor the default back action runs.
        if (getBaseHelper().dialog != null && getBaseHelper().dialog.isShowing()) return;

        // Both shared flags must be true to ask first. Confirming calls finish() directly instead
        // of super.onBackPressed(), and the negative button only dismisses the dialog.
        if(AppConstants.hasUnsavedChanges && AppConstants.confirmBeforeLeaving) {
            new MaterialAlertDialogBuilder(this, R.style.MaterialComponentsAlertDialogStyle)
                    .setMessage("Are you sure you want to leave this page? all changes will be lost.")
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setNegativeButton(android.R.string.no, null)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DateTimeUtils.updateDarkMode(this);

        if(ZentadexApplication.isLoaded() == true){
            this.setTheme(R.style.AppDarkTheme);
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_gift_card);
        binding.setActivity(this);

        // Reset before the fragment is attached, because the static flag would otherwise keep a
        // value left by an earlier screen and could trigger the leave confirmation here.
        AppConstants.hasUnsavedChanges = false;

        giftCard = (GiftCardModel) getIntent().getSerializableExtra("GiftCardObject");
        giftCardList = (List<GiftCardModel>) getIntent().getSerializableExtra("GiftCardList");
        position = getIntent().getIntExtra("position", 0);

        startDetailActivity();

        attachLocaleContext(this);

        getBaseHelper().setStage(3);

    }

    @Override protected void onResume() {
        super .onResume();
        attachLocaleContext(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppConstants.isScreenActive = false;
    }

}
