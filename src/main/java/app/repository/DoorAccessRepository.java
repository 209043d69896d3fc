package app.repository;

import android.content.Context;

import com.zentadex.model.dooraccess.DoorAccessAuthenticationModel;
import com.zentadex.model.dooraccess.DoorAccessAuthenticationResponse;
import com.zentadex.model.dooraccess.DoorAccessMemberAttendanceModel;

import app.api.ApiClient;
import app.util.AppPreferences;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The door access calls of the stored company and branch: online authentication at a door and the
 * attendance mark after it opens. Results arrive on the main thread.
 */
public class DoorAccessRepository {

    private final Context context;

    public DoorAccessRepository(Context context) {
        this.context = context;
    }

    public Observable<DoorAccessAuthenticationResponse> authenticate(DoorAccessAuthenticationModel requestModel) {
        return ApiClient.getInstance()
                .authenticateDoorAccess(branchCode(), companyCode(), requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DoorAccessAuthenticationResponse> recordAttendance(DoorAccessMemberAttendanceModel requestModel) {
        return ApiClient.getInstance()
                .markDoorAttendance(branchCode(), companyCode(), requestModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private String branchCode() {
        return AppPreferences.getInstance(context).getString("branch_code", "");
    }

    private String companyCode() {
        return AppPreferences.getInstance(context).getString("company_code", "");
    }
}
