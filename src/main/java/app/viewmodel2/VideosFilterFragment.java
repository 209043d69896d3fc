package app.viewmodel2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zentadex.motivationgym.R;

import app.databinding.SwitchCardBinding;

/**
 * The videos filter page (fragment_videos_filter), its binding's model.
 */
public class VideosFilterFragment extends Fragment {

    private SwitchCardBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videos_filter, container, false);
        binding.setModel(this);
        return binding.getRoot();
    }
}
