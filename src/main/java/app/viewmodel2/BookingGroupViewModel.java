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

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentadex.model.StateData;
import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.model.services.ServicePackageList;
import com.zentadex.model.services.serviceSegment.ResourceGroupModel;
import com.zentadex.model.services.serviceSegment.ResourceModel;
import com.zentadex.model.services.serviceSegment.ServiceHelper;
import com.zentadex.model.services.serviceSegment.ServiceSegmentFundamentalResponse;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ResourceGroupAdapter;
import app.databinding.ServiceDetailBinding3;
import app.util.AppConstants;
import app.util.BottomSheetType;
import app.util.DateTimeUtils;
import app.util.PointsCalculator;
import app.viewmodel.ServiceBookingViewModel;
import helper.BottomSheetBuilder;
import helper.BottomSheetDialogFactory;
import helper.DurationSheetMapper;

/**
 * Second step of the service flow: the variant (package) of the service and the resources of its
 * segments (staff, facility, asset), each row opening a sheet of its choices. "Next" goes to the
 * add-ons when the service has some, else straight to the time slots.
 */
public class BookingGroupViewModel extends Fragment implements ResourceGroupAdapter.ResourceGroupListener {

    ServiceDetailBinding3 binding;
    private ServiceBookingViewModel viewModel;
    private ServiceHelper serviceHelper;
    ResourceGroupAdapter adapter;
    private BottomSheetDialog sheet;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_service_variant, container, false);
        viewModel = new ViewModelProvider(requireActivity()).get(ServiceBookingViewModel.class);
        serviceHelper = new ServiceHelper(viewModel, requireContext());
        binding.setSegment(this);
        binding.setServiceHelper(serviceHelper);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(viewModel.selectedService.getName());
        binding.itemList.setLayoutManager(new LinearLayoutManager(requireContext()));
        showVariant();
        binding.nameText.setOnClickListener(v -> showVariantSheet());
        binding.footerSection.achievementText.setText(R.string.next);
        binding.footerSection.achievementLayout.setOnClickListener(v -> next());
        viewModel.serviceSegment.observe(getViewLifecycleOwner(), this::showSegments);
        return binding.getRoot();
    }

    private void showVariant() {
        ServicePackageList variant = viewModel.selectedService.getServicePackageList().get(viewModel.selectedAddOnCount);
        binding.nameText.setText(variant.getServicePackageName());
        binding.descriptionText.setText(DateTimeUtils.formatCurrencyPrecise(variant.getPrice(), requireContext()));
    }

    private void showVariantSheet() {
        List<BottomSheetModel> rows = new BottomSheetBuilder().build(BottomSheetType.SERVICE_DURATION,
                viewModel.selectedService.getServicePackageList(), new DurationSheetMapper());
        sheet = new BottomSheetDialogFactory().createDialog(requireContext(), "Duration", rows, (position, item) -> {
            sheet.dismiss();
            viewModel.selectedAddOnCount = position;
            showVariant();
            serviceHelper.setPriceLayOutModel(binding.footerSection, new PointsCalculator());
        });
        sheet.show();
    }

    private void showSegments(StateData<ServiceSegmentFundamentalResponse> state) {
        if (state == null || state.getStatus() != StateData.DataStatus.SUCCESS || state.getData() == null) return;
        List<ResourceGroupModel> groups = serviceHelper.getResourceList(state.getData().getResult(), false);
        adapter = new ResourceGroupAdapter(groups == null ? new ArrayList<>() : groups, requireContext(), this, false, serviceHelper);
        binding.itemList.setAdapter(adapter);
        serviceHelper.setPriceLayOutModel(binding.footerSection, new PointsCalculator());
    }

    @Override
    public void onGroupSelected(String title, int resourceGroupTypeId, ArrayList<ResourceModel> resources) {
        BottomSheetType type = resourceGroupTypeId == AppConstants.bookingStepPay ? BottomSheetType.RESOURCE_TYPE_STAFF
                : resourceGroupTypeId == AppConstants.bookingStepReview ? BottomSheetType.RESOURCE_TYPE_ASSET
                : BottomSheetType.RESOURCE_TYPE_FACILITY;
        List<BottomSheetModel> rows = new ArrayList<>();
        for (ResourceModel resource : resources) {
            BottomSheetModel row = new BottomSheetModel();
            row.setTitle(resource.getTitle());
            row.setId(resource.getEntityId());
            row.setBottomSheetType(type);
            row.setPrice(resource.getTotalPrice());
            rows.add(row);
        }
        sheet = new BottomSheetDialogFactory().createDialog(requireContext(), title, rows, (position, item) -> {
            sheet.dismiss();
            adapter.applyBottomSheetResult(item, position, viewModel);
            adapter.notifyDataSetChanged();
            serviceHelper.setPriceLayOutModel(binding.footerSection, new PointsCalculator());
        });
        sheet.show();
    }

    private void next() {
        boolean hasAddOns = viewModel.addOnList.getValue() != null && !viewModel.addOnList.getValue().isEmpty();
        DateTimeUtils.replaceFragmentWithAnimation((AppCompatActivity) requireActivity(),
                hasAddOns ? new DetailViewModel() : new ServiceTimeSlotFragment());
    }
}
