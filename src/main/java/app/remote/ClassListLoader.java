/*
 * Fetches the class schedule for the stored branch and company codes and passes a flat list of
 * class entries to the caller through a ResultSubject. loadClasses starts the request on an IO
 * thread. The callback runs on the main thread, rebuilds the two instance lists from the response
 * and emits them. A failure shows a toast and emits whatever the lists hold from the previous
 * call, or an empty list if there was none.
 */
package app.remote;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.content.Context;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.DialogHelper;
import com.zentadex.model.ClassData;
import com.zentadex.model.ClassModel;
import com.zentadex.motivationgym.R;
import subjects.ResultSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassListLoader {
    private Context context;
    /**
     * allClasses collects the entries of every group in the response, and classes holds the same
     * entries and is the list emitted. Both lists live as long as the instance and are cleared
     * only when a response carries a non-null result.
     */
    private List<ClassData> allClasses = new ArrayList<>(), classes = new ArrayList<>();

    public ClassListLoader(Context context) {
        this.context = context;
    }

    /**
     * The Disposable returned by subscribe is discarded, so the request cannot be cancelled from
     * here; the annotation silences the lint warning about that.
     */
    @SuppressLint("CheckResult")
    public ResultSubject<List<ClassData>> loadClasses(String fromDate, String toDate, Boolean includeFull,
                                            Integer page, Integer perPage, HashMap<String, Integer> map) {
        ResultSubject<List<ClassData>> subject = ResultSubject.create();
        ApiClient.getInstance().getClasses(AppPreferences.getInstance(context).getString("branch_code", ""),
                AppPreferences.getInstance(context).getString("company_code", ""),
                fromDate, toDate,
                includeFull, page, perPage, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object model) {

                        if (model != null) {
                            // A non-null response of another type ends the callback without
                            // emitting, so the subject gets no value for that call.
                            if (!(model instanceof ClassModel)) {
                                return;
                            }

                            ClassModel classModel = (ClassModel) model;
                            // A null result skips the clear, so the entries from the previous call
                            // are emitted again.
                            if (classModel.getResult() != null) {
                                allClasses.clear();
                                classes.clear();
                                if (classModel.getResult().getClassList() != null
                                        && classModel.getResult().getClassList().size() > 0) {
                                    // Each group's POS list is appended in order. For two groups
                                    // of 3 and 2 entries, allClasses ends with 5.
                                    for (int i = 0; i < classModel.getResult().getClassList().size(); i++) {
                                        allClasses.addAll(classModel.getResult().getClassList().get(i).getClassPOSList());
                                    }

                                    if (allClasses.size() > 0) {
                                        classes.addAll(allClasses);
                                        for (int i = 0; i < classes.size(); i++) {
                                            // Copies each entry's free-space count into its
                                            // current-spaces-left field. addAll copies references,
                                            // so allClasses sees the same updated objects.
                                            classes.get(i).setClassCurrentSpacesLeft(classes.get(i).getSpacesLeftFree());
                                        }
                                    }
                                }
                            }


                        }

                        // Also reached for a null response, which emits the current list, possibly
                        // stale or empty.
                        subject.emit(classes);
                    }

                    @Override
                    protected void onFailure(String error, int responseCode) {
                        if (responseCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            // A null error text falls back to the server error string, so the
                            // toast always has a message.
                            if (error == null) {
                                error = context.getString(R.string.server_error);
                            }
                            DialogHelper.showToast(context, error);
                        }

                        subject.emit(classes);
                    }
                });

        return subject;
    }

}
