/*
 * Loads the member's playlists and keeps them in one list shared with the PlaylistAdapter.
 * loadPlaylists posts the activity-scoped view model's playlistPost, and showPlaylists refills the
 * shared list and notifies the adapter. applyFilter writes the picked option ids into that same
 * post before reloading. This page is the FavouriteListener handed down to playlists and videos,
 * so a like changed deeper in reaches every copy of the video here.
 */
package app.viewmodel2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.activity.MainActivity;
import com.zentadex.model.videos.MyVideoModel;
import com.zentadex.model.videos.PlayListModel;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.PlaylistAdapter;
import app.api.ApiClient;
import app.databinding.PlaylistBinding;
import app.listener.FavouriteListener;
import app.util.AppPreferences;
import app.util.DialogHelper;
import app.viewmodel.PlaylistViewModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The drawer's "My Videos" (fragment_nav_my_videos): the member's playlists, each with its videos;
 * a playlist opens OnboardingState, a video VideoDetailFragment, the toolbar's filter item
 * VideosFilterFragment, all over this page's frame; the picked filter options reload the playlists.
 */
public class MyVideosFragment extends Fragment implements FavouriteListener {
    private Context context;
    PlaylistBinding binding;
    private PlaylistViewModel viewModel;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private final List<PlayListModel> playlists = new ArrayList<>();
    /**
     * The latest playlist request; disposing it in onDestroyView stops its result from reaching a
     * view that is gone.
     */
    private Disposable disposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_my_videos, container, false);
        // Scoped to the activity, so the filter held in playlistPost outlives this page and is
        // still set when the page is opened again.
        viewModel = new ViewModelProvider(requireActivity()).get(PlaylistViewModel.class);
        binding.setViewModel(viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(new PlaylistAdapter(playlists, context, this));
        // the layout's btnRefresh and progressBar stand in the binding as button and bottomLayout
        binding.button.setOnClickListener(v -> loadPlaylists());
        setHasOptionsMenu(true);
        loadPlaylists();
        return binding.getRoot();
    }

    private void loadPlaylists() {
        AppPreferences prefs = AppPreferences.getInstance(context);
        // The progress view stays until a result or an error hides it.
        binding.bottomLayout.setVisibility(View.VISIBLE);
        disposable = ApiClient.getInstance()
                .getPlaylists(prefs.getString("company_code", "0"), prefs.getString("branch_code", ""), viewModel.playlistPost)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showPlaylists(response.getResult()), error -> {
                    binding.bottomLayout.setVisibility(View.GONE);
                    DialogHelper.showToast(context, getString(R.string.some_thing_went_wrong));
                });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        ((MainActivity) context).getFilterItem().setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Other items return false so the activity or other fragments can handle them.
        if (item.getItemId() != R.id.action_filter) return false;
        VideosFilterFragment filter = VideosFilterFragment.newInstance(this::applyFilter);
        // the filter page finds this page again through its target when the system re-creates it
        filter.setTargetFragment(this, 0);
        ((MainActivity) context).getSupportFragmentManager().beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(HomeFragment.class.toString()).add(R.id.frame, filter).commit();
        return true;
    }

    void applyFilter(List<String> optionIds) {
        // The ids go into the shared post, so every later load, including a tap on the refresh
        // button, keeps the filter until it is changed.
        viewModel.playlistPost.setCustomFilterOptionIDs(optionIds);
        loadPlaylists();
    }

    private void showPlaylists(List<PlayListModel> result) {
        binding.bottomLayout.setVisibility(View.GONE);
        playlists.clear();
        // A null result leaves the list empty, which shows the empty layout.
        if (result != null) playlists.addAll(result);
        // emptyLayout stands in the binding as topLayout
        binding.topLayout.setVisibility(playlists.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** A like changed on the player: the same video in every playlist shows it. */
    @Override
    public void onFavouriteChanged(int videoId, boolean favourite) {
        for (PlayListModel playlist : playlists) {
            if (playlist.getVideoList() == null) continue;
            for (MyVideoModel video : playlist.getVideoList()) {
                // Ids are compared as ints, and every playlist holding the video is updated, not
                // just the first match.
                if (video.getVideoID() == videoId) video.setFavourit(favourite);
            }
        }
        // Before the view is built binding is null; the data is still updated and shows when the
        // list is first drawn.
        if (binding != null) binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) disposable.dispose();
    }
}
