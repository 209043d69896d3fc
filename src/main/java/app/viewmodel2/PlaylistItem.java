/*
 * Inflates the playlist filter layout through data binding and makes the fragment itself the
 * layout's variable, so its binding expressions resolve against this instance; the binding field
 * is the only state it keeps.
 */
package app.viewmodel2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zentadex.motivationgym.R;

import app.databinding.ProfileDialogBinding;

/**
 * The playlist filter page (fragment_playlist_filter), its binding's view model.
 */
public class PlaylistItem extends Fragment {

    private ProfileDialogBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playlist_filter, container, false);
        // Set before the root is returned, so the binding's first pass sees this fragment instead
        // of a null variable.
        binding.setViewModel(this);
        return binding.getRoot();
    }
}
