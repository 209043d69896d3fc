/*
 * Keeps the membership state stored in AppPreferences in step with the server's membership list.
 * refreshMemberships fetches the list and records its size and the member customer type, plus the
 * ID, name and playlist flag when there is exactly one membership. terminateMembership fetches the
 * same list after a membership may have ended and compares it with the stored membership_id.
 * Depending on how many memberships remain, it clears or replaces the stored selection, empties
 * the cart and restarts at MainActivity or SwitchMembershipActivity. Both requests run on the io
 * scheduler and deliver their callbacks on the main thread, so preference writes, toasts and
 * activity starts happen there.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.api.ApiCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import app.api.ApiClient;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.MainActivity;
import com.zentadex.activity.SwitchMembershipActivity;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.membershiplist.MembershipListModel;
import com.zentadex.model.membershiplist.MembershipListResult;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;
import java.util.List;

public class MembershipManager {

    private Context context;
    /**
     * When true, terminateMembership first checks whether the given ID is still in the server list
     * and, if it is, stops after emitting true.
     */
    private boolean checkCurrentMembership = false;

    public MembershipManager(Context context) {
        this.context = context;
    }

    public MembershipManager(Context context, boolean checkCurrentMembership) {
        this.context = context;
        this.checkCurrentMembership = checkCurrentMembership;
    }

    private void showToast(String message) {
        // Uses the stored context, so it is meant to be called from the main-thread callbacks
        // below.
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Refresh memberships from server
     */
    @SuppressLint("CheckResult")
    public void refreshMemberships() {
        // branch_code and company_code default to empty strings when they are absent.
        ApiClient.getInstance()
                .getMemberships(AppPreferences.getInstance(context).getString("branch_code", ""), 
                   AppPreferences.getInstance(context).getString("company_code", ""))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object result) {
                        try {
                            // Any other result type is ignored, leaving all stored values
                            // unchanged.
                            if (result instanceof MembershipListModel) {
                                MembershipListModel membershopListModel = (MembershipListModel) result;
                                AppPreferences.getInstance(context).putInt("membership_size",
                                        membershopListModel.getResult().size());

                                // Nothing lowers customer_type_id here, so an empty list leaves
                                // the previous type in place.
                                if (membershopListModel.getResult().size() > 0) {
                                    AppPreferences.getInstance(context).putInt("customer_type_id", AppConstants.CUSTOMER_TYPE_MEMBER);
                                }

                                // With zero or several memberships, has_membership, membership_id
                                // and membership_name keep their earlier values; only
                                // membership_size is updated.
                                if (membershopListModel.getResult().size() == 1) {
                                    AppPreferences.getInstance(context).putBoolean("has_membership", true);
                                    AppPreferences.getInstance(context).putInt("membership_id",
                                            membershopListModel.getResult().get(0).getCustomerMembershipID());

                                    //check play list flag
                                    AppPreferences.getInstance(context).putBoolean("allow_playlist",
                                            membershopListModel.getResult()
                                                    .stream().anyMatch(MembershipListResult::isPlayListAllowed));
                                    AppPreferences.getInstance(context).putString("membership_name",
                                            membershopListModel.getResult().get(0)
                                                    .getMembershipName());
                                }
                            }
                        } catch (Exception e) {
                            // Exceptions thrown while reading the result are printed and
                            // swallowed, so some keys may already be written while others are not.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Error handling - silent mode for refresh operation
                    }
                });
    }

    /**
     * The subject is returned before the request completes. A PublishSubject does not replay, so
     * only observers subscribed by the time the callback runs receive the single true value. In
     * every other path the subject never emits and never completes.
     */
    @SuppressLint("CheckResult")
    public PublishSubject<Boolean> terminateMembership(String membershipId) {
        PublishSubject<Boolean> result = PublishSubject.create();

        ApiClient.getInstance().getMemberships
                (AppPreferences.getInstance(context).getString("branch_code", ""),
                        AppPreferences.getInstance(context).getString("company_code", ""))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {

                    @Override
                    protected void onSuccess(Object memberships) {
                        // Read only to decide whether the toasts below are shown; cart clearing
                        // does not depend on it.
                        List<ShoppingCartModel> cartModelList =
                                AppPreferences.getInstance(context).getCartItems();
                        if (memberships != null) {
                            if (memberships instanceof MembershipListModel) {
                                MembershipListModel membershopListModel = (MembershipListModel) memberships;

                                // Cleared through the application context as soon as a list model
                                // arrives, whatever the message code.
                                AppPreferences.getInstance(ZentadexApplication.getAppContext()).putString(
                                        "terminate_membership_id", "");

                                // A message code of zero or below ends the handling here, after
                                // only the clear above.
                                if (membershopListModel.getMessageCode() > 0) {
                                    if (checkCurrentMembership){
                                        // membershipId must be a decimal integer string, since
                                        // Integer.parseInt throws NumberFormatException otherwise;
                                        // the same parse is repeated in the branches below.
                                        int currentMembershipId = Integer.parseInt(membershipId);
                                        if (membershopListModel.getResult() != null && membershopListModel.getResult().size() > 0) {
                                            for (MembershipListResult item : membershopListModel.getResult()) {
                                                if (item.getCustomerMembershipID() == currentMembershipId) {
                                                    // Emits true and returns when the membership still
                                                    // exists, so no preference is changed and no screen
                                                    // is started.
                                                    result.onNext(true);
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    // Assigned only in the branches that fall through to the
                                    // shared launch below; every other branch returns first.
                                    Intent membership;
                                    // With no memberships left, state is reset only if the ended
                                    // membership is the stored selection. A stored membership_id
                                    // of 0, the default, matches only an ID of "0".
                                    if (membershopListModel.getResult() == null || membershopListModel.getResult().size() == 0) {

                                        if (Integer.parseInt(membershipId) == AppPreferences.getInstance(context).getInt("membership_id", 0)) {
                                            if (cartModelList != null && cartModelList.size() > 0) {
                                                // The toast is shown only for a non-empty cart, but
                                                // the cart is replaced with an empty list either
                                                // way.
                                                showToast("Current Membership has been expired or terminated. " +
                                                        "Removing cart items and redirecting to Home Screen");
                                            }
                                            // clear stored membership
                                            AppPreferences.getInstance(context).
                                                    putBoolean("has_membership", false);
                                            AppPreferences.getInstance(context).putInt("membership_size", 0);
                                            AppPreferences.getInstance(context).
                                                    putInt("membership_id", 0);
                                            AppPreferences.getInstance(context).putBoolean("allow_playlist", false);
                                            AppPreferences.getInstance(context)
                                                    .putString("membership_name", "");
                                            //Remove cart
                                            ArrayList<ShoppingCartModel> shoppingCartModels =
                                                    new ArrayList<>();
                                            // Saving an empty list empties the persisted cart, so
                                            // later AppPreferences.getCartItems reads see no
                                            // items.
                                            AppPreferences.getInstance(context).
                                                    saveCartItems(shoppingCartModels);

                                            membership = new Intent(context,
                                                    MainActivity.class);
                                        } else {
                                            return;
                                        }
                                    } else if (membershopListModel.getResult().size() > 1) {
                                        if (Integer.parseInt(membershipId) == AppPreferences.getInstance(context).getInt("membership_id", 0)) {
                                            // redirect to switchMemberShip
                                            membership = new Intent(context,
                                                    SwitchMembershipActivity.class);
                                            // This branch starts its own activity and returns,
                                            // writing no preferences before it leaves.
                                            membership.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            context.startActivity(membership);

                                            if (cartModelList != null && cartModelList.size() > 0) {
                                                showToast("Current Membership has been expired or terminated. " +
                                                        "Removing cart items and redirecting to Switch Membership Screen");
                                            }
                                            return;
                                        } else {
                                            // A different membership ended, so only the stored
                                            // count is refreshed and the user stays where they
                                            // are.
                                            AppPreferences.getInstance(context).putInt("membership_size",
                                                    membershopListModel.getResult().size());
                                            return;
                                        }
                                    } else if (membershopListModel.getResult() != null &&
                                            membershopListModel.getResult().size() == 1) {
                                        if (Integer.parseInt(membershipId) == AppPreferences.getInstance(context).getInt("membership_id", 0)) {
                                            if (cartModelList != null && cartModelList.size() > 0) {
                                                showToast("Current Membership has been expired or terminated. " +
                                                        "Removing cart items and redirecting to Home Screen");
                                            }
                                            //Remove cart
                                            ArrayList<ShoppingCartModel> shoppingCartModels =
                                                    new ArrayList<>();
                                            AppPreferences.getInstance(context).
                                                    saveCartItems(shoppingCartModels);

                                            // one membership left, select it and go to the home screen
                                            AppPreferences.getInstance(context).putBoolean("has_membership", true);
                                            // This branch writes the fixed value 2 to
                                            // membership_size.
                                            AppPreferences.getInstance(context).putInt("membership_size", 2);
                                            AppPreferences.getInstance(context).putInt("membership_id",
                                                    membershopListModel.getResult().get(0).getCustomerMembershipID());

                                            //check play list flag
                                            AppPreferences.getInstance(context).putBoolean("allow_playlist",
                                                    membershopListModel.getResult()
                                                            .stream().anyMatch(MembershipListResult::isPlayListAllowed));

                                            AppPreferences.getInstance(context)
                                                    .putString("membership_name", membershopListModel.getResult().get(0)
                                                            .getMembershipName());

                                            membership = new Intent(context,
                                                    MainActivity.class);
                                        } else {
                                            // A non-selected membership ended, so only the stored
                                            // count changes.
                                            AppPreferences.getInstance(context).putInt("membership_size",
                                                    membershopListModel.getResult().size());
                                            return;
                                        }
                                    } else {
                                        // clear the selected membership
                                        AppPreferences.getInstance(context).
                                                putInt("membership_id", 0);
                                        AppPreferences.getInstance(context).
                                                putBoolean("allow_playlist", false);

                                        return;
                                    }
                                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a
                                    // non-Activity context, and FLAG_ACTIVITY_CLEAR_TASK drops the
                                    // existing back stack so the target starts as the only
                                    // activity.
                                    membership.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    context.startActivity(membership);
                                }
                            }
                        } else {
                            // A null response body is reported as a login error and changes
                            // nothing.
                            DialogHelper.showToast(context, "Login Error");
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A 500 status shows the app's generic server error string; any other
                        // failure shows the message passed to the callback.
                        if (code == 500) {

                            DialogHelper.showToast(context, context.getString(R.string.server_error));

                        } else {

                            DialogHelper.showToast(context, message);
                        }

                    }
                });
        return result;
    }
}
