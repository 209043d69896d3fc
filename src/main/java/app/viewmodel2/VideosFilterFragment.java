/*
 * Loads the custom video filters and returns the picked option ids through a ResultCallback. The
 * callback lives only in a field: newInstance sets it, and onCreate rebuilds it from the target
 * fragment if it is missing. loadFilters fetches the filters off the main thread and builds the
 * adapter on it. The adapter receives the shared selectedOptions list and the callback. The switch
 * enables the adapter's rows, and save decides whether those picks are passed on; onDestroyView
 * disposes of a pending request.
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

import com.zentadex.motivationgym.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CustomFilterAdapter;
import app.adapter.ResultCallback;
import app.api.ApiClient;
import app.databinding.SwitchCardBinding;
import app.util.AppPreferences;
import app.util.DialogHelper;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The videos filter page (fragment_videos_filter), its binding's model. MyVideosFragment opens it
 * from the toolbar's filter item: the switch turns the custom filters on, each filter's sheet
 * (CustomFilterAdapter) hands the picked option ids to callback, and save hands them once more
 * (none when the switch is off) and closes the page.
 */
public class VideosFilterFragment extends Fragment {

    private SwitchCardBinding binding;
    private ResultCallback callback;
    private CustomFilterAdapter adapter;
    /**
     * The same list is given to the adapter and, when the switch is on, to callback on save.
     */
    private final List<String> selectedOptions = new ArrayList<>();
    private Disposable disposable;

    public static VideosFilterFragment newInstance(ResultCallback callback) {
        VideosFilterFragment fragment = new VideosFilterFragment();
        // Stored only in a field, not in the arguments, so it is gone after the system re-creates
        // the page, which onCreate handles.
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // re-created by the system, the page has lost its callback but not its target, My Videos
        if (callback == null) callback = ((MyVideosFragment) getTargetFragment())::applyFilter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_videos_filter, container, false);
        binding.setModel(this);
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Until the filters arrive the adapter is null and the switch only changes its own state;
        // loadFilters applies the state later.
        binding.toggleSwitch.setOnCheckedChangeListener((v, on) -> { if (adapter != null) adapter.setAllEnabled(on); });
        binding.saveButton.setOnClickListener(v -> {
            // When the switch is off an empty list is sent, and the stored picks stay in
            // selectedOptions.
            callback.onResult(binding.toggleSwitch.isChecked() ? selectedOptions : new ArrayList<>());
            getParentFragmentManager().popBackStack();
        });
        loadFilters();
        return binding.getRoot();
    }

    private void loadFilters() {
        AppPreferences prefs = AppPreferences.getInstance(requireContext());
        disposable = ApiClient.getInstance()
                .getPlaylistCustomFilter(prefs.getString("company_code", "0"), prefs.getString("branch_code", ""), null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A null result leaves the list empty without any message.
                    if (response.getResult() == null) return;
                    adapter = new CustomFilterAdapter(response.getResult(), requireContext(), selectedOptions, callback);
                    // Matches the switch as it is now, since any toggles before this found no
                    // adapter.
                    adapter.setAllEnabled(binding.toggleSwitch.isChecked());
                    binding.listRecycler.setAdapter(adapter);
                }, error -> DialogHelper.showToast(requireContext(), getString(R.string.some_thing_went_wrong)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing with the view keeps a late reply from touching the destroyed binding; a new
        // view starts a new request.
        if (disposable != null) disposable.dispose();
    }
}
