package app.viewmodel2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zentadex.activity.ClassDetailActivity;
import com.zentadex.activity.ClassFilterActivity;
import com.zentadex.activity.EventDetailActivity;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.ClassData;
import com.zentadex.model.ClassFilterModelData;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.ClassesAdapter;
import app.adapter.SectionHeaderAdapter;
import app.databinding.ClassListBinding2;
import app.remote.ClassListLoader;
import app.util.AppConstants;
import app.util.DateTimeUtils;
import app.util.EventRelay;
import app.util.SessionState;
import app.util.SessionState2;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The classes tab (and, built with true, the events tab) of the home screen: the branch's classes
 * from the filter's start date to its end date (by default today to the number of weeks the
 * branch settings give), filtered by the choices made in ClassFilterActivity. A tap opens the
 * class or event; a full class with a waitlist opens the waitlist screen (ClassesAdapter).
 * Each day's classes come under a date header row (SectionHeaderAdapter around ClassesAdapter).
 */
public class ClassesFragment extends Fragment implements ClassesAdapter.ClassClickListener {

    private boolean isEvent;
    private ClassListBinding2 binding;
    private final List<ClassData> classes = new ArrayList<>();
    private ClassesAdapter adapter;
    private SectionHeaderAdapter sections;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ActivityResultLauncher<Intent> detailLauncher;
    private EventRelay relay;

    public ClassesFragment() {
        this(false);
    }

    public ClassesFragment(boolean isEvent) {
        this.isEvent = isEvent;
        Bundle args = new Bundle();
        args.putBoolean("isEvent", isEvent);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The framework re-creates the page with the no-argument constructor, so an events page
        // takes isEvent back from its arguments.
        isEvent = requireArguments().getBoolean("isEvent");
        setHasOptionsMenu(true);
        detailLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                requireActivity().invalidateOptionsMenu();
                loadClasses();
            }
        });
        listenForFilter();
    }

    /**
     * ClassFilterActivity sends the applied filter on the relay; the list reloads with it. Leaving
     * the filter screen with back replaces the relay, so the fragment listens again on resume.
     */
    private void listenForFilter() {
        relay = EventRelay.getInstance();
        disposables.add(relay.getStream().subscribe(event -> {
            if (event instanceof ClassFilterModelData) {
                SessionState2.getInstance().setClassFilter((ClassFilterModelData) event);
                if (binding != null) loadClasses();
            }
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (relay != EventRelay.getInstance()) listenForFilter();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.classes_fragment, container, false);
        binding.setViewModel(this);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        adapter = new ClassesAdapter(requireContext(), classes, this);
        sections = new SectionHeaderAdapter(requireContext(), R.layout.class_date_header, R.id.dateTextView, binding.recyclerView, adapter);
        binding.recyclerView.setAdapter(sections);
        loadClasses();
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).getFilterItem() != null) {
            ((MainActivity) getActivity()).getFilterItem().setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_filter && isResumed()) {
            startActivity(new Intent(requireContext(), ClassFilterActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The saved filter's dates when it has them, else today to the weeks ahead the branch allows
     * (at least one week).
     */
    public void loadClasses() {
        if (!DateTimeUtils.isNetworkAvailable(requireContext())) {
            showClasses(new ArrayList<>());
            return;
        }
        ClassFilterModelData filter = SessionState2.getInstance().classFilter;
        String startDate = filter != null && filter.getStartDate() != null && !filter.getStartDate().isEmpty()
                ? filter.getStartDate() : DateTimeUtils.getTodayDate(requireContext());
        String endDate = filter != null && filter.getEndDate() != null && !filter.getEndDate().isEmpty()
                ? filter.getEndDate() : DateTimeUtils.getDateWeeksAhead(Math.max(1, SessionState.getInstance().getItemCount()));
        HashMap<String, Integer> params = filter != null && filter.getParamsHashMap() != null
                ? filter.getParamsHashMap() : new HashMap<>();
        binding.footerLayout.setVisibility(View.VISIBLE);
        disposables.add(new ClassListLoader(requireContext())
                .loadClasses(startDate, endDate, isEvent, null, null, params)
                .subscribe(this::showClasses));
    }

    private void showClasses(List<ClassData> list) {
        if (binding == null) return;
        binding.footerLayout.setVisibility(View.GONE);
        classes.clear();
        classes.addAll(list);
        adapter.notifyDataSetChanged();
        sections.setSections(days(classes));
        binding.headerLayout.setVisibility(classes.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(classes.isEmpty() ? View.GONE : View.VISIBLE);
        if (classes.isEmpty()) {
            binding.emptyText.setText(R.string.no_results);
        }
    }

    /** A date header before the first class of each day (the list comes in date order). */
    private static SectionHeaderAdapter.Section[] days(List<ClassData> list) {
        List<SectionHeaderAdapter.Section> days = new ArrayList<>();
        String last = null;
        for (int i = 0; i < list.size(); i++) {
            String day = DateTimeUtils.reformatDate(list.get(i).getOccurrenceDate(), AppConstants.isoDateFormat, AppConstants.monthDateFormat);
            if (!day.equals(last)) days.add(new SectionHeaderAdapter.Section(i, day));
            last = day;
        }
        return days.toArray(new SectionHeaderAdapter.Section[0]);
    }

    @Override
    public void onItemClick(ClassData classData, View v, View vfp, int pos) {
        Intent intent = new Intent(requireContext(), isEvent || classData.isEvent ? EventDetailActivity.class : ClassDetailActivity.class);
        intent.putExtra("ClassObject", classData);
        detailLauncher.launch(intent);
    }

    public boolean isEvent() {
        return isEvent;
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }
}
