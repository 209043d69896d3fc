/*
 * Fetches one company's settings by code and, on success, stores that company and the first branch
 * of its branch list in AppPreferences as the current selection. It then replaces the current
 * activity with MainActivity in a new task. The request passes "0" as its first argument, and its
 * callbacks run on the main thread. The success switch and the error handler both dismiss the
 * progress dialog before they show a toast or leave the screen.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.DialogHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.zentadex.activity.MainActivity;
import com.zentadex.model.settings.SettingsCompanyModel;
import com.zentadex.motivationgym.R;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class CompanySelectRepository {
    /**
     * The success path casts this context to AppCompatActivity to finish it, so it has to be an
     * activity of that kind.
     */
    private Context context;

    public CompanySelectRepository(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public void loadCompanySettings(final ProgressDialog progressHUD, final String companyCode, final int companyId) {
        ApiClient.getInstance().getCompanySettings("0", companyCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof SettingsCompanyModel) {
                                SettingsCompanyModel companyResult = (SettingsCompanyModel) response;
                                int code = companyResult.getMessageCode();
                                // Message codes 1 and 200 both count as success. Code 204 and
                                // every other code end in the no-data toast.
                                switch (code) {
                                    case 1:
                                        case 200:
                                        // Every branch value below comes from element 0 of the
                                        // branch list, which becomes both the current branch and
                                        // the default branch. For example, with three branches,
                                        // branch 0's id and code are stored and branch_size is
                                        // stored as 3.
                                        if (companyResult.getResult() != null) {
                                              AppPreferences.getInstance(context).putString("company_name", companyResult.getResult().getCompanyName());
                                               AppPreferences.getInstance(context).putInt("company_id", companyId);
                                               AppPreferences.getInstance(context).putString("company_code", companyCode);
                                               AppPreferences.getInstance(context).putInt("branch_id", companyResult.getResult().getBranchList().get(0).getBranchID());
                                               AppPreferences.getInstance(context).putString("branch_code", companyResult.getResult().getBranchList().get(0).getBranchCode());
                                            // Store the default branch selected when choose company
                                            AppPreferences.getInstance(context).putString("default_branch_code", companyResult.getResult().getBranchList().get(0).getBranchCode());
                                               AppPreferences.getInstance(context).putString("currency", companyResult.getResult().getBranchList().get(0).getCurrency());
                                               // de_branch_id receives the same id as branch_id, so
                                               // at this point the default branch and the current
                                               // branch match.
                                               AppPreferences.getInstance(context).putInt("de_branch_id", companyResult.getResult().getBranchList().get(0).getBranchID());
                                             AppPreferences.getInstance(context).putString("branch_name", companyResult.getResult().getBranchList().get(0).getBranchName());
                                             AppPreferences.getInstance(context).putString("currency_symbol", companyResult.getResult().getBranchList().get(0).getCurrencySymbol());
                                             AppPreferences.getInstance(context).putString("time_zone", companyResult.getResult().getBranchList().get(0).getTimeZone());
                                            // This is the only value taken from the list as a
                                            // whole rather than from branch 0: its size, stored
                                            // through putCount.
                                            AppPreferences.getInstance(context).putCount("branch_size", companyResult.getResult().getBranchList().size());

                                            // The dialog is dismissed before the activity
                                            // finishes, while its window still exists.
                                            progressHUD.dismiss();
                                            final Intent myIntent = new Intent(context, MainActivity.class);
                                            // NEW_TASK together with CLEAR_TASK starts
                                            // MainActivity as the root of a fresh task and removes
                                            // the existing activities. NO_ANIMATION, along with
                                            // overridePendingTransition(0, 0), turns off the
                                            // transition.
                                            myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            ((AppCompatActivity) context).finish();
                                            ((AppCompatActivity) context).overridePendingTransition(0, 0);
                                            // startActivity is called on the same context right
                                            // after finish() has been requested for it.
                                            context.startActivity(myIntent);
                                        } else {
                                            progressHUD.dismiss();
                                            DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                        }
                                        break;
                                    case 204:
                                        progressHUD.dismiss();
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                        // falls through: the no-data handling below runs as well
                                    default:
                                        progressHUD.dismiss();
                                        DialogHelper.showToast(context, context.getResources().getString(R.string.no_data));
                                        break;
                                }
                            }
                        } else {
                            // A null response shows the literal "Login Error" rather than a string
                            // resource.
                            progressHUD.dismiss();
                            DialogHelper.showToast(context, "Login Error");
                        }
                    }

                    @Override
                    protected void onError(String message, int errorCode) {
                        // A 500 shows the server_error resource, and any other code shows the
                        // server message unchanged.
                        if (errorCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, message);
                        }
                        progressHUD.dismiss();
                    }
                });
    }
}
