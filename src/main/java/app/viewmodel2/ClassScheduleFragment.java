/*
 * Lists the branch's services in a two-column grid under a horizontal strip of category chips, and
 * filters the grid by the chip chosen. loadServices fetches every service into allServices, while
 * ServiceRepository calls back setCategories or showNoCategories to build the strip. showServices
 * then copies the matching services into shownServices, the list the grid's adapter was built
 * over. selectedCategoryId is the state both paths share: -1 means no filter, and any other value
 * keeps only services with that category ID.
 */
package app.viewmodel2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.model.services.ServiceCategoryList;
import com.zentadex.model.services.ServiceList;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ServiceAdapter;
import app.adapter.ServiceCategoryAdapter;
import app.databinding.ServiceSelectionBinding;
import app.remote.ServiceRepository;
import app.util.DateTimeUtils;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The services tab of the home screen: the branch's bookable services under a row of category
 * chips ("All" first, from ServiceRepository). A category shows only its services; a tap on a
 * service opens ServiceCartActivity (ServiceAdapter).
 */
public class ClassScheduleFragment extends Fragment implements ServiceCategoryAdapter.ServiceCategoryClickListener {

    private ServiceSelectionBinding binding;
    /**
     * Every service from the last successful load; filtering never shrinks it, so switching chips
     * needs no new request.
     */
    private final List<ServiceList> allServices = new ArrayList<>();
    /**
     * Final and handed to ServiceAdapter in onCreateView, so it is cleared and refilled in place
     * and never reassigned.
     */
    private final List<ServiceList> shownServices = new ArrayList<>();
    private List<ServiceCategoryList> categories = new ArrayList<>();
    /**
     * At -1 every service shows; setCategories replaces it with the chosen chip's ID, and it
     * survives a reload so the same chip stays selected.
     */
    private int selectedCategoryId = -1;
    private ServiceAdapter serviceAdapter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_services, container, false);
        binding.setViewModel(this);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.customList.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        serviceAdapter = new ServiceAdapter(requireContext(), shownServices, null);
        binding.customList.setAdapter(serviceAdapter);
        loadServices();
        return binding.getRoot();
    }

    public void loadServices() {
        // With no network the request is skipped and showServices runs at once. That hides the
        // spinner and redraws from whatever allServices already holds, which is nothing on a first
        // load.
        if (!DateTimeUtils.isNetworkAvailable(requireContext())) {
            showServices();
            return;
        }
        binding.progressBar.setVisibility(View.VISIBLE);
        // Passes this fragment so the repository can call setCategories or showNoCategories; the
        // disposable is kept so onDestroy cancels a pending response.
        disposables.add(new ServiceRepository(requireContext(), this, 0, false)
                .loadServicesWithBooking(null)
                .subscribe(list -> {
                    // Clears before adding so a reload replaces the services rather than appending
                    // duplicates.
                    allServices.clear();
                    allServices.addAll(list);
                    showServices();
                }));
    }

    /**
     * Called by ServiceRepository with the categories that have services, "All" first.
     */
    public void setCategories(List<ServiceCategoryList> categoryList) {
        categories = categoryList;
        // Keeps the earlier chip if its ID is in the new list, else falls back to index 0. With
        // selectedCategoryId 5 and chips [All, 3, 5], selected becomes 2; with 7 it stays 0.
        int selected = 0;
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getServiceCategoryID() == selectedCategoryId) selected = i;
        }
        selectedCategoryId = categories.get(selected).getServiceCategoryID();
        binding.card.setVisibility(View.VISIBLE);
        binding.recyclerList.setAdapter(new ServiceCategoryAdapter(categories, this, selected));
    }

    /**
     * Called by ServiceRepository when the branch has no service categories.
     */
    public void showNoCategories() {
        // Back to -1 so showServices stops filtering and lists everything while the chip card is
        // hidden.
        selectedCategoryId = -1;
        binding.card.setVisibility(View.GONE);
    }

    @Override
    public void onCategorySelected(ServiceCategoryList categoryModel, int position) {
        selectedCategoryId = categoryModel.getServiceCategoryID();
        showServices();
    }

    /**
     * Rebuilds shownServices from allServices. With service categories [3, 3, 5] and
     * selectedCategoryId 3, two services show; with -1, all three show.
     */
    private void showServices() {
        // Returns when no view has been inflated, since every following step touches the binding.
        if (binding == null) return;
        binding.progressBar.setVisibility(View.GONE);
        shownServices.clear();
        for (ServiceList service : allServices) {
            if (selectedCategoryId == -1 || service.getServiceCategoryID() == selectedCategoryId) {
                shownServices.add(service);
            }
        }
        serviceAdapter.notifyDataSetChanged();
        // An empty result swaps the grid for the header layout, which carries the no-results text.
        binding.headerLayout.setVisibility(shownServices.isEmpty() ? View.VISIBLE : View.GONE);
        binding.customList.setVisibility(shownServices.isEmpty() ? View.GONE : View.VISIBLE);
        if (shownServices.isEmpty()) binding.messageText.setText(R.string.no_results);
    }

    @Override
    public void onDestroy() {
        // Cancels any pending service request so its callback no longer reaches this fragment.
        disposables.dispose();
        super.onDestroy();
    }
}
