/*
 * Shows a QR code for one membership and lets the user switch to another. A fragment-scoped
 * MembershipViewModel carries the data: the fragment starts a membership load, and three LiveData
 * observers take the replies (memberships, QR code, error). Each membership list rebuilds the
 * memberships field and the bottom sheet in the same order, so a sheet position can index straight
 * into the list. showMembership asks for the chosen membership's code, and showQrCode draws it.
 * The progress bar that showMembership turns on is hidden either by the QR reply or by an error.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zentadex.model.BenefitItem;
import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.model.membershiplist.MembershipListResult;
import com.zentadex.model.qrcodemodel.QrCodeModel;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.MembershipSelectBinding;
import app.util.AppPreferences;
import app.util.BottomSheetType;
import app.util.DialogHelper;
import app.viewmodel.MembershipViewModel;
import helper.BottomSheetBuilder;
import helper.BottomSheetDialogFactory;
import helper.BottomSheetListener;
import helper.StatusColorHelper;

/**
 * The drawer's "QR Access": the QR code of one of the member's memberships, to show at the door.
 * It opens on the member's current membership; the membership line picks another from a sheet.
 */
@SuppressLint("CheckResult")
public class QRAccessControlFragment extends Fragment implements BottomSheetListener {
    MembershipSelectBinding binding;
    private MembershipViewModel viewModel;
    /**
     * Replaced as a whole on every memberships update; its order matches the sheet's items, which
     * lets showMembership index it by sheet position.
     */
    private List<MembershipListResult> memberships = new ArrayList<>();
    /**
     * Null until the first membership list arrives, so the title-row click guarded below does
     * nothing before then.
     */
    private BottomSheetDialog membershipSheet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_q_r_access_control, container, false);
        // Scoped to this fragment, not the activity, so this page's membership and QR state is its
        // own.
        viewModel = new ViewModelProvider(this).get(MembershipViewModel.class);
        viewModel.createRepository();
        // Observed with the view's lifecycle, so updates stop once the view is destroyed and
        // resume for a new view.
        viewModel.memberships.observe(getViewLifecycleOwner(), this::showMemberships);
        viewModel.qrCode.observe(getViewLifecycleOwner(), this::showQrCode);
        // An error also hides the spinner that showMembership turned on, so the page does not stay
        // in loading.
        viewModel.errorMessage.observe(getViewLifecycleOwner(), message -> {
            binding.progressBar.setVisibility(View.GONE);
            DialogHelper.showToast(requireContext(), message);
        });
        // relativeSpinner opens the sheet of memberships; btnClose leaves the page
        binding.containerLayout.setOnClickListener(v -> {
            if (membershipSheet != null) {
                membershipSheet.show();
            }
        });
        binding.actionButton.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());

        // The dialog goes to the view model along with the request; this fragment keeps no
        // reference to it and never dismisses it.
        ProgressDialog progressDialog = DialogHelper.createProgressDialog(requireContext(), getString(R.string.please_wait));
        progressDialog.show();
        viewModel.loadMemberships(requireContext(), progressDialog);
        return binding.getRoot();
    }

    private void showMemberships(List<MembershipListResult> list) {
        memberships = list;
        List<BenefitItem> items = new ArrayList<>();
        // Stays 0, the first membership, when none matches the saved id.
        int current = 0;
        for (MembershipListResult membership : list) {
            BenefitItem item = new BenefitItem();
            item.setMembershipName(membership.getMembershipName());
            item.setMembershipStatus(membership.getMembershipStatusName());
            item.setMembershipStatusTypeID(membership.getMembershipStatusTypeID());
            // The match's index is items.size() before the add, which is its position in the list;
            // for example, a saved id found on the third membership gives current = 2.
            if (membership.getCustomerMembershipID() == AppPreferences.getInstance(requireContext()).getInt("membership_id", 0)) {
                current = items.size();
            }
            items.add(item);
        }
        // Built anew on every update, replacing the earlier sheet; this fragment is the listener,
        // so taps reach onItemSelected with the item's position.
        membershipSheet = new BottomSheetDialogFactory().createDialog(requireActivity(), "Memberships",
                new BottomSheetBuilder().build(BottomSheetType.QR_CODE_MEMBERSHIP_BENEFIT, items, new StatusColorHelper()), this);
        // An empty list still gets a sheet, but no code is requested and the title keeps its
        // layout text.
        if (!list.isEmpty()) {
            showMembership(current);
        }
    }

    /**
     * Shows the membership's name and asks for its QR code.
     */
    private void showMembership(int position) {
        // position must be valid in memberships; both callers pass an index into the same list the
        // sheet was built from.
        MembershipListResult membership = memberships.get(position);
        binding.titleLabel.setText(membership.getMembershipName());
        binding.progressBar.setVisibility(View.VISIBLE);
        AppPreferences preferences = AppPreferences.getInstance(requireContext());
        // Company and branch codes fall back to empty strings, and the member id to 0, when they
        // are not saved; the reply arrives through the qrCode observer.
        viewModel.loadQrCode(preferences.getString("company_code", ""), preferences.getString("branch_code", ""),
                membership.getCustomerMembershipID(), preferences.getInt("member_id", 0));
    }

    @Override
    public void onItemSelected(int position, BottomSheetModel item) {
        // Dismissed first, so the sheet is closed before the new code is requested.
        membershipSheet.dismiss();
        showMembership(position);
    }

    private void showQrCode(QrCodeModel model) {
        binding.progressBar.setVisibility(View.GONE);
        // The payload text is shown beside the image as well.
        binding.messageLabel.setText(model.getResult());
        try {
            // ZXing is asked for a 512 by 512 matrix; the bitmap below takes the matrix's own
            // width and height, not these constants.
            BitMatrix matrix = new QRCodeWriter().encode(model.getResult(), BarcodeFormat.QR_CODE, 512, 512);
            // RGB_565 has no alpha channel, which is enough for pure black and white.
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            // The finished image goes into the closeIcon view.
            binding.closeIcon.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding failure the previous image stays and only a toast appears; the
            // spinner was already hidden above.
            DialogHelper.showToast(requireContext(), e.getMessage());
        }
    }
}
