/*
 * Loads a membership QR code through MembershipRepository and the membership list through
 * ApiClient, publishing each as LiveData. QR loading needs createRepository to run first, because
 * membershipRepository starts unset. The list load fetches on the io scheduler, delivers on the
 * main thread, refills one shared ArrayList and dismisses the caller's progress dialog in most
 * outcomes. Failures from either path end up as text in errorMessage.
 */
package app.viewmodel;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.MembershipRepository;

import com.zentadex.model.membershiplist.MembershipListModel;
import com.zentadex.model.membershiplist.MembershipListResult;
import com.zentadex.model.qrcodemodel.QrCodeModel;

import app.util.AppPreferences;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiClient;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MembershipViewModel extends ViewModel {
    /**
     * Null until createRepository runs; loadQrCode dereferences it directly.
     */
    MembershipRepository membershipRepository;

    private MutableLiveData<QrCodeModel> qrCodeData = new MutableLiveData<>();
    public  LiveData<QrCodeModel> qrCode = qrCodeData;

    public MutableLiveData<ArrayList<MembershipListResult>> memberships = new MutableLiveData<>();
    /**
     * This same instance is cleared, refilled and re-posted on every successful load, so the value
     * held by memberships is this list and changes in place.
     */
    ArrayList<MembershipListResult> membershipResults = new ArrayList<>();

    private MutableLiveData<String> errorData = new MutableLiveData<>();
    public  LiveData<String> errorMessage = errorData;

    private void setQrCode(QrCodeModel qrCodeModel){

        qrCodeData.setValue(qrCodeModel);

    }

    /**
     * Only the Throwable's message is kept, so the exception type is lost, and a Throwable without
     * a message posts null.
     */
    private void postError(Throwable error) {
        errorData.setValue(error.getMessage());
    }
    @SuppressLint("CheckResult")

    public void loadQrCode(String companyCode, String branchCode, Integer membershipId,
                           Integer customerId){

        // No observeOn is applied here; both handlers call setValue, which needs the main thread,
        // so the repository stream must deliver there.
        membershipRepository.loadQrCode(companyCode, branchCode, membershipId, customerId)
                .subscribe(qrCodeModel -> setQrCode(qrCodeModel),
                        error -> postError(error));

    }


    public void createRepository() {
        membershipRepository = new MembershipRepository();
    }

    @SuppressLint("CheckResult")
    public void loadMemberships(Context context, ProgressDialog progressDialog) {
        ApiClient.getInstance().getMembershipList(
                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        AppPreferences.getInstance(context).getString("company_code", "")
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<Object>() {
                    @Override
                    @SuppressLint("CheckResult")
                    protected void onSuccess(Object result) {
                        if (result != null) {
                            // Any other result type leaves the dialog open
                            if (!(result instanceof MembershipListModel)) {
                                return;
                            }
                            MembershipListModel membershipListModel = (MembershipListModel) result;
                            int code = membershipListModel.getMessageCode();
                            // Message codes 1 or 200 with a non-null result replace the list; any
                            // other code leaves memberships unchanged, yet the dialog is still
                            // dismissed below.
                            if ((code == 1 || code == 200) && membershipListModel.getResult() != null) {
                                // Update the list
                                membershipResults.clear();
                                membershipResults.addAll(membershipListModel.getResult());
                                memberships.setValue(membershipResults);
                            }
                        }
                        // Reached for a null result and for every MembershipListModel reply,
                        // whatever its code.
                        progressDialog.dismiss();
                    }

                    // Failures report the message and dismiss the progress dialog.
                    @Override
                    protected void onFailure(String message, int statusCode) {
                        errorData.setValue(message);
                        progressDialog.dismiss();
                    }
                });
    }

}
