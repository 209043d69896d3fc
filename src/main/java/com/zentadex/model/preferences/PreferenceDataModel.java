/*
 * Builds a preference child list by handing the result to whichever PreferenceProvider the caller
 * passes in.
 */
package com.zentadex.model.preferences;

import com.zentadex.model.PreferencesResult;

import java.util.ArrayList;

import interfaces.PreferenceProvider;

public class PreferenceDataModel {

    public static ArrayList<PreferencesChildModel> getPreferenceChildList(PreferenceProvider provider, PreferencesResult result){
        return provider.getPreferenceChildList(result);
    }
}
