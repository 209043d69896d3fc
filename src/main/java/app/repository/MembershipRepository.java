package app.repository;

import com.zentadex.model.qrcodemodel.QrCodeModel;

import app.api.ApiClient;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The member's membership QR code (CustomerMembership/GetMembeQrCode); the result arrives on the
 * main thread.
 */
public class MembershipRepository {

    public Observable<QrCodeModel> loadQrCode(String companyCode, String branchCode, Integer membershipId,
                                              Integer customerId) {
        return ApiClient.getInstance()
                .getMembershipQrCode(branchCode, companyCode, membershipId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
