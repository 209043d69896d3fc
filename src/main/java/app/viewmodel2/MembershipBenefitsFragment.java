/*
 * Shows the benefits of the user's memberships and lets the user switch between memberships.
 * onCreateView starts a memberships request built from the stored branch and company codes. Its
 * success handler fills two parallel lists, memberships and benefitItems, with the entry matching
 * the stored membership_id placed first. It then fills the plan header, builds the plan bottom
 * sheet and loads the benefits of the first entry. Picking a sheet row or a benefit item indexes
 * memberships by position and reloads the benefits list; tapping a benefit opens
 * ActivityMembershipDetails. The host is cast to MainActivity, so the fragment works only inside
 * that activity.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.ActivityMembershipDetails;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.BenefitItem;
import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.model.membershipBenefitModel.MemberBenefit;
import com.zentadex.model.membershipBenefitModel.Result;
import com.zentadex.model.membershiplist.MembershipListModel;
import com.zentadex.model.membershiplist.MembershipListResult;
import com.zentadex.motivationgym.R;

import helper.BottomSheetBuilder;
import helper.BottomSheetDialogFactory;
import helper.BottomSheetListener;
import helper.StatusColorHelper;

import app.util.AppPreferences;
import app.util.AppConstants;
import app.util.BottomSheetType;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.adapter.BenefitAdapter;
import app.adapter.MemberBenefitAdapter;

import app.databinding.ListLoadingBinding;

import app.api.ApiCallback;
import app.api.ApiClient;

import app.remote.MembershipBenefitRepository;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Acts as the listener for both the plan bottom sheet, through onItemSelected, and BenefitAdapter,
 * through onBenefitClick; both callbacks use their position as an index into memberships.
 */
@SuppressLint("CheckResult")
public class MembershipBenefitsFragment extends Fragment implements BenefitAdapter.BenefitClickListener, BottomSheetListener {
    /**
     * Inflated in onCreateView; every view update below goes through it, including those made from
     * asynchronous callbacks.
     */
    private ListLoadingBinding binding;
    /**
     * Set to openBenefitDetails in onCreateView and handed to each MemberBenefitAdapter that
     * showBenefits builds.
     */
    private MemberBenefitAdapter.OnBenefitClickListener benefitClickListener;
    private BenefitAdapter.BenefitClickListener bottomSheetListener;
    /**
     * Created by setupBottomSheet once memberships arrive, shown from plansButton and dismissed in
     * onItemSelected.
     */
    private BottomSheetDialog bottomSheetDialog;
    private List<BottomSheetModel> sheetModels = new ArrayList<>();
    /**
     * benefitItems and memberships are filled together in loadMemberships and stay index-aligned:
     * index i in one describes the same membership as index i in the other.
     */
    private ArrayList<BenefitItem> benefitItems = new ArrayList<>();
    private BottomSheetDialogFactory bottomSheetHelper = new BottomSheetDialogFactory();
    private ArrayList<MembershipListResult> memberships = new ArrayList<>();
    private Context context;
    /**
     * Reused as scratch by the loop in loadMemberships, so afterwards it holds the last item
     * built.
     */
    BenefitItem selectedBenefit;
    private MemberBenefitAdapter membershipAdapter;
    /**
     * Kept so onDestroyView can dispose the memberships request.
     */
    private Disposable membershipsRequest;

    /**
     * Must run after benefitItems is filled, because the sheet rows are built from its contents at
     * this point; each call makes a new dialog and rebinds plansButton.
     */
    private void setupBottomSheet() {
        sheetModels = new BottomSheetBuilder()
                .build(BottomSheetType.MEMBERSHIP_BENEFIT, benefitItems, new StatusColorHelper());
        bottomSheetDialog = bottomSheetHelper
                .createDialog(requireActivity(), "Plans", sheetModels, this);
        // plansButton does nothing until this runs, that is, until the memberships request
        // succeeds with a non-empty result.
        binding.plansButton.setOnClickListener(this::showBottomSheet);
        new BenefitAdapter(requireContext(), benefitItems, this);
    }


    /**
     * Type IDs 2, 3 and 4 map to fixed titles from AppConstants; any other ID, for example 1,
     * falls back to the benefit's own name. The result is sent as the "type" extra to the details
     * screen.
     */
    private String resolveBenefitTitle(MemberBenefit item) {
        switch (item.getMembershipBenefitsTypeID()) {
            case 2 -> {
                return AppConstants.benefitTitleType2;
            }
            case 3 -> {
                return AppConstants.benefitTitleType3;
            }
            case 4 -> {
                return AppConstants.benefitTitleType4;
            }
            default -> {
                return item.getBenefitName();
            }
        }
    }

    /**
     * Each call sets a new adapter and layout manager, so switching memberships replaces the list
     * instead of updating it. Null or empty benefits hide the list and show emptyText; both paths
     * hide the loading overlay that loadMembershipBenefits showed.
     */
    private void showBenefits(Result membershipBenefits) {
        if (membershipBenefits.getMemberBenefits() != null && membershipBenefits.getMemberBenefits().size() > 0) {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.benefitsList.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
            membershipAdapter = new MemberBenefitAdapter(context, membershipBenefits.getMemberBenefits(), benefitClickListener);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            binding.benefitsList.setLayoutManager(mLayoutManager);
            binding.benefitsList.setItemAnimator(new DefaultItemAnimator());
            binding.benefitsList.setAdapter(membershipAdapter);
        } else {
            binding.loadingLayout.setVisibility(View.GONE);
            binding.benefitsList.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
        }
    }

    private static void onBottomSheetItem(BenefitItem item, int position) {
    }

    /**
     * Opens the details screen with the tapped benefit under "membershipDetailItem" and its
     * resolved title under "type"; if starting it throws, the stack trace is printed and nothing
     * else happens.
     */
    private void openBenefitDetails(MemberBenefit item, int position) {
        try {
            startActivity(new Intent(requireActivity(), ActivityMembershipDetails.class).
                    putExtra("membershipDetailItem", item).putExtra("type", resolveBenefitTitle(item)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showBottomSheet(View view) {
        bottomSheetDialog.show();
    }

    /**
     * The loading overlay is brought above the list so it covers the previous benefits while the
     * request runs, and showBenefits hides it again. Without a network the overlay is hidden at
     * once and an alert is shown, leaving the current list in place.
     */
    private void loadMembershipBenefits(int membershipId) {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.loadingLayout.bringToFront();
        if (DateTimeUtils.isNetworkAvailable(context)) {
            new MembershipBenefitRepository(context).getMembershipBenefit(membershipId)
                    .subscribe(this::showBenefits);
        } else {
            binding.loadingLayout.setVisibility(View.GONE);
            DialogHelper.showOkAlert(context, "", getString(R.string.no_internet_connection));
        }
    }

    @SuppressLint("CheckResult")
    private void loadMemberships(ProgressDialog progressDialog) {
        // Branch and company codes come from AppPreferences, with empty strings when unset. The
        // request runs on the IO scheduler and its result arrives on the main thread, where views
        // may be touched.
        membershipsRequest = ApiClient.getInstance().getMemberships(AppPreferences.getInstance(this.context).getString("branch_code", ""), AppPreferences.getInstance(this.context).getString("company_code", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        // A null response skips this block and ends in the "Login Error" toast
                        // below; a non-null response that is not a MembershipListModel returns at
                        // once.
                        if (response != null) {
                            if (!(response instanceof MembershipListModel)) {
                                return;
                            }

                            MembershipListModel model = (MembershipListModel) response;
                            int code = model.getMessageCode();
                            // Only message codes 1 and 200 count as success. Anything else, or a
                            // missing or empty result, shows the no-data message.
                            if ((code != 1 && code != 200) || model.getResult() == null || model.getResult().isEmpty()) {
                                progressDialog.dismiss();
                                DialogHelper.showToast(requireActivity(), getString(R.string.no_data));
                                return;
                            }

                            // Both lists are cleared first, so when a new view of the same
                            // fragment runs this request again, entries are not appended to the
                            // earlier ones.
                            progressDialog.dismiss();
                            memberships.clear();
                            benefitItems.clear();
                            for (int i = 0; i < model.getResult().size(); i++) {
                                selectedBenefit = new BenefitItem();
                                selectedBenefit.setMembershipName(model.getResult().get(i).getMembershipName());
                                selectedBenefit.setMembershipStatus(model.getResult().get(i).getMembershipStatusName());
                                selectedBenefit.setMembershipStatusTypeID(model.getResult().get(i).getMembershipStatusTypeID());
                                selectedBenefit.setBranchID(model.getResult().get(i).getBranchId());
                                selectedBenefit.setBranchName(model.getResult().get(i).getBranchName());
                                // The currently selected membership is moved to the front of the list
                                if (model.getResult().get(i).getCustomerMembershipID() == AppPreferences.getInstance(getContext()).getInt("membership_id", 0)) {
                                    // The header shows the matched membership. StatusColorHelper
                                    // maps the status type ID to "textColor", a colour value, and
                                    // "bgColor", a colour resource used for the status chip's
                                    // tint.
                                    binding.planNameText.setText(model.getResult().get(i).getMembershipName());
                                    binding.statusText.setText(model.getResult().get(i).getMembershipStatusName());
                                    HashMap<String, Integer> colorData = new StatusColorHelper().getStatusColors(model.getResult().get(i).getMembershipStatusTypeID());
                                    binding.statusText.setTextColor(colorData.get("textColor"));
                                    binding.statusText.setBackgroundTintList(context.getResources().getColorStateList(colorData.get("bgColor")));
                                    // Inserting at index 0 of both lists keeps them aligned; for
                                    // example, results A, B, C with B stored give B, A, C in each
                                    // list.
                                    benefitItems.add(0, selectedBenefit);
                                    memberships.add(0, model.getResult().get(i));
                                } else {
                                    memberships.add(model.getResult().get(i));
                                    benefitItems.add(selectedBenefit);
                                }
                            }
                            // memberships is known to be non-empty here, so index 0 is the stored
                            // membership when one matched, and the first result otherwise.
                            loadMembershipBenefits(memberships.get(0).getCustomerMembershipID());
                            // With no stored membership_id, which defaults to 0, the loop filled
                            // no header, so the first result fills it. memberships.get(0) and
                            // result 0 are then the same entry unless some result has ID 0.
                            if (AppPreferences.getInstance(getContext()).getInt("membership_id", 0) == 0) {
                                binding.planNameText.setText(memberships.get(0).getMembershipName());
                                HashMap<String, Integer> colorData = new StatusColorHelper().getStatusColors(model.getResult().get(0).getMembershipStatusTypeID());
                                binding.statusText.setTextColor(colorData.get("textColor"));
                                binding.statusText.setText(model.getResult().get(0).getMembershipStatusName());
                                binding.statusText.setBackgroundTintList(context.getResources().getColorStateList(colorData.get("bgColor")));
                            }
                            // The sheet is built only now, after both lists are complete.
                            setupBottomSheet();
                            return;
                        }

                        progressDialog.dismiss();
                        DialogHelper.showToast(requireActivity(), "Login Error");
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        progressDialog.dismiss();
                        if (code == 500) {
                            DialogHelper.showToast(requireActivity(), getString(R.string.server_error));
                        } else if (code == 401 && message != null && !message.isEmpty()) {
                            if (message.contains("-23")) {
                                DialogHelper.showAcknowledgeDialog(requireActivity(), "", getString(R.string.auth_failed))
                                        .subscribe(confirmed -> {
                                            if (confirmed) {
                                                DateTimeUtils.logout(requireActivity(), true);
                                            }
                                        });
                            } else {
                                DialogHelper.showAcknowledgeDialog(requireActivity(), "", getString(R.string.session_expired_string))
                                        .subscribe(confirmed -> {
                                            if (confirmed) {
                                                DateTimeUtils.logout(requireActivity(), true);
                                            }
                                        });
                            }
                        } else {
                            DialogHelper.showToast(requireActivity(), message);
                        }
                    }
                });
    }

    @Override
    public void onItemSelected(int position, BottomSheetModel result) {
        binding.planNameText.setText(result.getTitle());
        binding.statusText.setText(result.getMembershipStatus());
        binding.statusText.setTextColor(result.getStatusColor().get("textColor"));
        binding.statusText.setBackgroundTintList(context.getResources().getColorStateList(result.getStatusColor().get("bgColor")));
        loadMembershipBenefits(memberships.get(position).getCustomerMembershipID());
        bottomSheetDialog.dismiss();
    }

    @Override
    public void onBenefitClick(BenefitItem item, int position) {
        // Unlike the other paths, the header here reads "name (status)", for example "Gold
        // (Active)", and the status chip is left as it was.
        binding.planNameText.setText(item.getMembershipName() + " (" + item.getMembershipStatus() + ")");
        loadMembershipBenefits(memberships.get(position).getCustomerMembershipID());
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Kept for later use. onCreate and onCreateOptionsMenu cast it to MainActivity, so any
        // other host throws ClassCastException.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dark mode is refreshed first, and the dark theme is applied to the activity when
        // ZentadexApplication.isLoaded() returns true.
        DateTimeUtils.updateDarkMode(requireContext());
        if (ZentadexApplication.isLoaded())
            requireActivity().setTheme(R.style.AppDarkTheme);
        if (((MainActivity) context).getSupportActionBar() != null) {
            Objects.requireNonNull(((MainActivity) context).getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        ((MainActivity) context).refreshToolbar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_membership_benefits, container, false);
        // Under the same condition, the empty-state image and the plan hint switch to their dark
        // variants.
        if (ZentadexApplication.isLoaded()) {
            binding.emptyImage.setImageDrawable(context.getDrawable(R.drawable.ic_no_data_dark));
            binding.planNameText.setHintTextColor(ContextCompat.getColor(context, R.color.white));
        }
        // The memberships load starts only when a network is available; otherwise an alert is
        // shown, and the sheet and list are never built for this view.
        if (DateTimeUtils.isNetworkAvailable(requireActivity())) {
            ProgressDialog progressDialog = DialogHelper.createProgressDialog(requireActivity(), "Please wait");
            progressDialog.show();
            loadMemberships(progressDialog);
        } else {
            DialogHelper.showOkAlert(requireActivity(), "", getString(R.string.no_internet_connection));
        }
        bottomSheetListener = (item, position) -> onBottomSheetItem(item, position);
        // Every adapter built by showBenefits receives this listener, and showBenefits runs only
        // after the memberships request succeeds.
        benefitClickListener = this::openBenefitDetails;
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A memberships answer that comes after the view is gone would need the detached activity.
        if (membershipsRequest != null) membershipsRequest.dispose();
    }

}
