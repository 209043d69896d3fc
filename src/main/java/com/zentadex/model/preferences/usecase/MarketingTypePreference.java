/*
 * Builds the marketing group's three child entries from a PreferencesResult, copying each allowed
 * flag as the entry's initial checked state and tagging all three with parent position 0.
 */
package com.zentadex.model.preferences.usecase;

import com.zentadex.model.PreferencesResult;
import com.zentadex.model.preferences.PreferencesChildModel;

import java.util.ArrayList;

import interfaces.PreferenceProvider;

public class MarketingTypePreference implements PreferenceProvider {

    @Override
    public ArrayList<PreferencesChildModel> getPreferenceChildList(PreferencesResult result) {

        // A new list is built on every call, so a caller may change it without affecting other
        // calls.
        ArrayList<PreferencesChildModel> preferencesChildList = new ArrayList<>();
        // The tens digit of each id is the parent position plus one, so 11 here pairs with
        // position 0, just as 21 pairs with 1 and 31 with 2.
        preferencesChildList.add(new PreferencesChildModel(11, "Email Allowed", result.isMarketingEmailAllowed(), 0));
        preferencesChildList.add(new PreferencesChildModel(12, "SMS Allowed", result.isMarketingSMSAllowed(), 0));
        preferencesChildList.add(new PreferencesChildModel(14, "Push Notification Allowed", result.isMarketingPushNotificationAllowed(), 0));
        return preferencesChildList;
    }
}
