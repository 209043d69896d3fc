/*
 * Shows the videos of one playlist, fetched by its id. newInstance stores the id and name in the
 * arguments, and stores the favourite listener both in a field and as the target fragment.
 * onCreate reads them back, taking the listener from the target when the field is empty after
 * re-creation, and onCreateView starts the load whose result fills the list.
 */
package app.viewmodel2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.model.videos.PlaylistByIdPostModel;
import com.zentadex.motivationgym.R;

import app.adapter.PlaylistVideoAdapter;
import app.api.ApiClient;
import app.databinding.OnboardingBinding;
import app.listener.FavouriteListener;
import app.util.AppPreferences;
import app.util.DialogHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * One playlist's screen (PlaylistAdapter opens it): its name and the list of its videos.
 */
public class OnboardingState extends Fragment {

    private int playlistId;
    private String playlistName;
    private FavouriteListener listener;
    private OnboardingBinding binding;
    private Disposable disposable;

    public static OnboardingState newInstance(int playlistId, String playlistName, FavouriteListener listener) {
        OnboardingState fragment = new OnboardingState();
        Bundle args = new Bundle();
        args.putInt("playlistId", playlistId);
        args.putString("playlistName", playlistName);
        fragment.setArguments(args);
        fragment.listener = listener;
        // the listener, My Videos, is the target: the system hands it back when it re-creates the page
        fragment.setTargetFragment((Fragment) listener, 0);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playlistId = requireArguments().getInt("playlistId");
        playlistName = requireArguments().getString("playlistName");
        // A page the system constructs again has no value in this field, so the listener comes
        // from the target; a page made by newInstance keeps the one passed in.
        if (listener == null) listener = (FavouriteListener) getTargetFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_play_list, container, false);
        // Gives the layout's bindings this fragment as their variable.
        binding.setOnboardingState(this);
        binding.descriptionText.setText(playlistName);
        binding.itemsRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        loadVideos();
        return binding.getRoot();
    }

    private void loadVideos() {
        AppPreferences prefs = AppPreferences.getInstance(requireContext());
        disposable = ApiClient.getInstance()
                .getPlaylistVideos(prefs.getString("company_code", "0"), prefs.getString("branch_code", ""),
                        new PlaylistByIdPostModel(playlistId, "", "", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null result leaves the list without an adapter, so it stays empty and no
                    // message shows.
                    if (response.getResult() != null) {
                        // Hands the listener on to the video adapter.
                        binding.itemsRecycler.setAdapter(new PlaylistVideoAdapter(response.getResult(), requireContext(), listener));
                    }
                }, error -> DialogHelper.showToast(requireContext(), getString(R.string.some_thing_went_wrong)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a late response from touching the binding of a destroyed view.
        if (disposable != null) disposable.dispose();
    }
}
