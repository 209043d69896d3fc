/*
 * Lists the add-ons of the service picked in an earlier step and keeps the booking's
 * selectedAddOns and price footer in step as each add-on is toggled. All state lives in
 * ServiceBookingViewModel, scoped to the activity. The earlier steps' choices are read from it
 * here, and the toggles made here reach the time-slot step that Next opens. onAddOnChanged flips
 * an add-on, rewrites its entry in selectedAddOns, then recomputes priceLayout and redraws the
 * footer.
 */
package app.viewmodel2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.model.services.serviceSegment.ServiceAddOnModel;
import com.zentadex.model.services.serviceSegment.ServiceHelper;
import com.zentadex.model.services.serviceSegment.helper.PriceLayoutModel;
import com.zentadex.model.services.serviceSegment.helper.ServiceAddOnSaveModel;
import com.zentadex.motivationgym.R;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.adapter.ServiceAddOnAdapter;
import app.databinding.CoordinatorRecyclerBinding;
import app.util.DateTimeUtils;
import app.util.PointsCalculator;
import app.viewmodel.ServiceBookingViewModel;

/**
 * Third step of the service flow, shown when the service has add-ons: the add-ons of the chosen
 * variant; a tap adds one to the booking or takes it out again, and the price footer follows.
 * "Next" goes to the time slots.
 */
public class DetailViewModel extends Fragment implements ServiceAddOnAdapter.AddOnActionListener {

    CoordinatorRecyclerBinding binding;
    private ServiceBookingViewModel viewModel;
    private ServiceHelper serviceHelper;
    private ServiceAddOnAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_add_on, container, false);
        binding.setViewModel(this);
        // Activity scope gives the same instance the other booking steps use, so selectedService
        // must already be set when this step opens.
        viewModel = new ViewModelProvider(requireActivity()).get(ServiceBookingViewModel.class);
        serviceHelper = new ServiceHelper(viewModel, requireContext());
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(viewModel.selectedService.getName());
        binding.listView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Falls back to an empty list when the add-ons have not been loaded.
        adapter = new ServiceAddOnAdapter(viewModel.addOnList.getValue() == null ? new ArrayList<>() : viewModel.addOnList.getValue(), this, requireContext());
        binding.listView.setAdapter(adapter);
        binding.contentBinding.achievementText.setText(R.string.next);
        // Next swaps this step for the time slots; the add-ons chosen stay in the shared view
        // model.
        binding.contentBinding.achievementLayout.setOnClickListener(v ->
                DateTimeUtils.replaceFragmentWithAnimation((AppCompatActivity) requireActivity(), new ServiceTimeSlotFragment()));
        // The footer is filled once on open, so it shows the price before any add-on is toggled.
        serviceHelper.updatePriceLayoutView(binding.contentBinding);
        serviceHelper.setPriceLayOutModel(binding.contentBinding, new PointsCalculator());
        return binding.getRoot();
    }

    @Override
    public void onAddOnChanged(int position, ServiceAddOnModel model) {
        // The model's own flag is flipped first, and the rest of the method reads the new state.
        model.setAdded(!model.isAdded());
        String id = String.valueOf(model.getServicePackageAddOnID());
        // Any entry with this add-on's ID is dropped before it may be added again. A toggle
        // therefore never leaves two entries for one add-on, and turning it off just removes it.
        viewModel.selectedAddOns.removeIf(a -> id.equals(a.getAddOnId()));
        if (model.isAdded()) {
            viewModel.selectedAddOns.add(new ServiceAddOnSaveModel(model.getAddonName(), id, model.getPrice(),
                    model.getTotalPrice(), model.getTotalTaxPercentage(), durationInMinutes(model)));
        }
        adapter.notifyItemChanged(position);
        // the price footer and the slot step's price (the cart line's) take the add-ons in
        BigDecimal price = serviceHelper.getSelectedVariant().getPrice().add(serviceHelper.getAddOnPriceWithOutTax());
        viewModel.priceLayout = new PriceLayoutModel(price, price, "", 0, false);
        serviceHelper.setPriceLayOutModel(binding.contentBinding, new PointsCalculator());
    }

    /**
     * Duration type 8 is minutes, any other type hours (as the add-on rows show them).
     */
    private static int durationInMinutes(ServiceAddOnModel model) {
        // A null or empty duration counts as 0. The parsed value is cut to an int before
        // conversion, so "1.5" hours gives 1 * 60 = 60 minutes, and "45" with type 8 gives 45.
        int value = model.getDurationValue() == null || model.getDurationValue().isEmpty() ? 0 : (int) Double.parseDouble(model.getDurationValue());
        return model.getDurationTypeID() == 8 ? value : value * 60;
    }
}
