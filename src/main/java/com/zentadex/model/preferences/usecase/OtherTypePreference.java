/*
 * Builds the "other" group's three child entries from a PreferencesResult, each taking its checked
 * state from the matching allowed flag.
 */
package com.zentadex.model.preferences.usecase;

import com.zentadex.model.PreferencesResult;
import com.zentadex.model.preferences.PreferencesChildModel;

import java.util.ArrayList;

import interfaces.PreferenceProvider;

public class OtherTypePreference implements PreferenceProvider {

    @Override
    public ArrayList<PreferencesChildModel> getPreferenceChildList(PreferencesResult result) {

        ArrayList<PreferencesChildModel> preferencesModel = new ArrayList<>();
        // Parent position 2 places these entries under the third group; ids 31 to 33 follow the
        // same tens-digit pattern.
        preferencesModel.add(new PreferencesChildModel(31, "First Aid Allowed", result.getFirstAidAllowed(), 2));
        preferencesModel.add(new PreferencesChildModel(32, "Post Mail Allowed", result.getPostalMailAllowed(), 2));
        preferencesModel.add(new PreferencesChildModel(33, "Phone Call Allowed", result.getPhoneCallAllowed(), 2));
        return preferencesModel;
    }
}
