package interfaces;

import com.zentadex.model.PreferencesResult;
import com.zentadex.model.preferences.PreferencesChildModel;

import java.util.ArrayList;

/**
 * One group of contact preferences: the rows it shows for a member's stored preferences.
 */
public interface PreferenceProvider {
    ArrayList<PreferencesChildModel> getPreferenceChildList(PreferencesResult result);
}
