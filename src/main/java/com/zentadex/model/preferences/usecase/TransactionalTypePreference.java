/*
 * Builds the transactional group's three child entries from a PreferencesResult, reading its
 * non-marketing allowed flags as the initial checked states.
 */
package com.zentadex.model.preferences.usecase;

import com.zentadex.model.PreferencesResult;
import com.zentadex.model.preferences.PreferencesChildModel;

import java.util.ArrayList;

import interfaces.PreferenceProvider;

public class TransactionalTypePreference implements PreferenceProvider {

    @Override
    public ArrayList<PreferencesChildModel> getPreferenceChildList(PreferencesResult result) {

        ArrayList<PreferencesChildModel> list = new ArrayList<>();
        // Parent position 1 ties these entries to the second group, matching ids in the twenties.
        list.add(new PreferencesChildModel(21, "Email Allowed", result.getEmailAllowed(), 1));
        list.add(new PreferencesChildModel(22, "SMS Allowed", result.getsMSAllowed(), 1));
        list.add(new PreferencesChildModel(24, "Push Notification Allowed", result.isPushNotificationAllowed(), 1));
        return list;
    }
}
