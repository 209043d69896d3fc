/*
 * Two read requests, a gift card listing and a membership search, both using the company and
 * branch codes stored in AppPreferences. Each keeps its last result in a field and returns a
 * ResultSubject that is filled on the main thread. The gift card request logs the JSON of its post
 * model before sending. Errors show a toast: server_error for a 500, otherwise the server message,
 * or "Something Went Wrong" when the message is null or empty.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.DialogHelper;

import com.zentadex.model.MemberShipSearchInfo;
import com.zentadex.model.MemberShipSearchResult;
import com.zentadex.model.MembershipSearchList;
import com.zentadex.model.giftcard.GiftCardListingPostModel;
import com.zentadex.model.giftcard.GiftCardResponseModel;
import com.zentadex.model.giftcard.GiftCardResultModel;
import com.zentadex.motivationgym.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.google.gson.Gson;

import io.reactivex.rxjava3.schedulers.Schedulers;

import subjects.ResultSubject;

import java.util.ArrayList;
import java.util.List;

public class MembershipSearchRepository {
    private Context context;
    private List<MembershipSearchList> memberships=new ArrayList<>();
    /**
     * Replaced by every MemberShipSearchInfo response, including by null when the response has no
     * result.
     */
    private MemberShipSearchResult memberSearchResult=new MemberShipSearchResult();
    /**
     * Replaced by every GiftCardResponseModel response, including by null, before its message code
     * is checked.
     */
    private GiftCardResultModel giftCardResult=new GiftCardResultModel();
    public MembershipSearchRepository(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<GiftCardResultModel> listGiftCards(GiftCardListingPostModel giftCardListingPostModel) {
        ResultSubject<GiftCardResultModel> result = ResultSubject.create();
        Gson jsonSerializer=new Gson();
        // Logs Gson's serialization of the post model under the tag "PAYLOAD".
        Log.d("PAYLOAD", jsonSerializer.toJson(giftCardListingPostModel));
        // The company code is sent first and the branch code second, followed by the post model.
        ApiClient.getInstance().getGiftCards(AppPreferences.getInstance(context).getString("company_code", ""), AppPreferences.getInstance(context).getString("branch_code", ""), giftCardListingPostModel).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof GiftCardResponseModel) {
                                GiftCardResponseModel memberAppInfo = (GiftCardResponseModel) response;
                                // The field is assigned before the null check, so a null result
                                // overwrites the previous value.
                                giftCardResult=memberAppInfo.getResult();
                                // A null result fails the subject without a toast, whatever the
                                // message code says.
                                if (giftCardResult==null) {
                                    result.fail(new Throwable());
                                    return;
                                }
                                int code = memberAppInfo.getMessageCode();
                                // Codes 1 and 200 emit the result; any other code fails with
                                // "Something Went Wrong.".
                                switch (code) {
                                    case 1:
                                    case 200:
                                        result.emit(memberAppInfo.getResult());
                                        break;
                                    default:
                                        result.fail(new Throwable("Something Went Wrong."));
                                        break;
                                }
                            }
                        } else {
                            // A null response fails the subject without a toast. A non-null
                            // response of another type neither emits nor fails.
                            result.fail(new Throwable("Something Went Wrong."));
                        }
                    }

                    @Override
                    protected void onError(String message, int errorCode) {
                        if (errorCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context,message == null || message.isEmpty() ? "Something Went Wrong" : message);
                        }
                        // The subject fails with a Throwable that has no message; the text is only
                        // shown in the toast.
                        result.fail(new Throwable());
                    }
                });
        return result;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<MemberShipSearchResult> searchMemberships(boolean val) {
        ResultSubject<MemberShipSearchResult> result = ResultSubject.create();
        ApiClient.getInstance().searchMembership(AppPreferences.getInstance(context).getString("branch_code", ""),AppPreferences.getInstance(context).getString("company_code", ""),val).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof MemberShipSearchInfo) {
                                MemberShipSearchInfo memberAppInfo = (MemberShipSearchInfo) response;
                                // No message code is checked here, so any non-null result is
                                // emitted, whatever its code.
                                memberSearchResult=memberAppInfo.getResult();
                                if (memberSearchResult==null) {
                                    result.fail(new Throwable());
                                    return;
                                }
                                result.emit(memberSearchResult);
                            }
                        } else {
                            // A null response fails the subject. A non-null response of another
                            // type leaves it without any value.
                            result.fail(new Throwable());
                        }
                    }

                    @Override
                    protected void onError(String message, int errorCode) {
                        if (errorCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context,message == null || message.isEmpty() ? "Something Went Wrong" : message);
                        }
                        result.fail(new Throwable());
                    }
                });
        return result;
    }
}
