/*
 * Sends door-access authentication and attendance requests through DoorAccessRepository and
 * exposes the outcomes as LiveData. A successful call of either kind writes into the same
 * authResponse stream, so an observer cannot tell an attendance reply from an authentication reply
 * by its source. Only authentication failures reach error, as the Throwable's message text.
 */
package app.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.repository.DoorAccessRepository;

import com.zentadex.model.dooraccess.DoorAccessAuthenticationModel;
import com.zentadex.model.dooraccess.DoorAccessAuthenticationResponse;
import com.zentadex.model.dooraccess.DoorAccessMemberAttendanceModel;

public class DoorAccessViewModel extends ViewModel {
    private DoorAccessRepository repository;
    private Context context;

    private MutableLiveData<DoorAccessAuthenticationResponse> authResponseData = new MutableLiveData<>();
    public LiveData<DoorAccessAuthenticationResponse> authResponse = authResponseData;

    private MutableLiveData<String> errorData = new MutableLiveData<>();
    public LiveData<String> error = errorData;

    public DoorAccessViewModel(Context context, DoorAccessRepository repository) {
        this.context = context;
        this.repository = repository;
    }

    private void postAuthResponse(DoorAccessAuthenticationResponse response) {
        // setValue must run on the main thread, so the repository's streams are expected to
        // deliver there; no observeOn is applied in this class.
        authResponseData.setValue(response);
    }

    private void postAuthError(Throwable error) {
        errorData.setValue(error.getMessage());
    }

    private void postAttendanceResponse(DoorAccessAuthenticationResponse response) {
        authResponseData.setValue(response);
    }

    private static void ignoreError(Throwable error) {
        // Attendance errors are not reported
    }

    /**
     * The Disposable returned by subscribe is not kept, hence the CheckResult suppression; the
     * request cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    public void authenticate(DoorAccessAuthenticationModel requestModel) {
        repository.authenticate(requestModel)
                .subscribe(response -> postAuthResponse(response),
                        error -> postAuthError(error));
    }

    /**
     * Failures go to ignoreError, so a failed attendance call leaves both LiveData streams
     * unchanged.
     */
    @SuppressLint("CheckResult")
    public void recordAttendance(DoorAccessMemberAttendanceModel requestModel) {
        repository.recordAttendance(requestModel)
                .subscribe(response -> postAttendanceResponse(response),
                        DoorAccessViewModel::ignoreError);
    }
}
