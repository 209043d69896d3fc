/*
 * Three requests used while buying a membership: pricing with a promo code, payment info, and
 * membership type details. Each reads the company and branch codes from AppPreferences and returns
 * a ResultSubject that is filled on the main thread. getMembershipPaymentInfo keeps the payment
 * summary list in a field. On success it also passes the valid-from and valid-to dates to the
 * hosting ActivityBuyMembership, so on that path the context has to be that activity. Messages
 * appear as toasts, or as themed snackbars on the layout given to the constructor.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.RelativeLayout;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.AppPreferences;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import com.zentadex.activity.ActivityBuyMembership;
import com.zentadex.model.MembershipTypeDetailModel;
import com.zentadex.model.MembershipTypeDetailResponseModel;
import com.zentadex.model.memberMembership.MembershipPaymentInfoModel;
import com.zentadex.model.memberMembership.MembershipPaymentInfoResult;
import com.zentadex.model.memberMembership.MembershipPaymentSummaryList;
import com.zentadex.model.promocode.PromoMembershipModel;
import com.zentadex.model.promocode.PromoMembershipResponseModel;
import com.zentadex.motivationgym.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.rxjava3.schedulers.Schedulers;

import subjects.ResultSubject;

import io.reactivex.rxjava3.functions.Consumer;

public class MembershipPurchaseRepository {
    /**
     * Starts as an empty list and is replaced only by a successful payment-info response. The -224
     * and default cases check this field rather than the new response. So after a success that
     * carried a null list, those cases emit nothing until a later success sets the field to a
     * non-null list again.
     */
    private List<MembershipPaymentSummaryList> paymentSummaries=new ArrayList<>();
    private Context context;
    /**
     * Anchor view for the themed snackbars shown by getMembershipPaymentInfo.
     */
    private RelativeLayout layout;

    public MembershipPurchaseRepository(Context context, RelativeLayout relativeLayout) {
        this.context = context;
        this.layout=relativeLayout;
    }

    @SuppressLint("CheckResult")
    public ResultSubject<PromoMembershipModel> applyPromoCode(int id, String non_subscription_hours, String subscription_hours, Integer btn_use_loyality_type_id, Integer btn_use_loyality_point) {
        ResultSubject<PromoMembershipModel> resultSubject = ResultSubject.create();
        // The company code comes before the branch code here. getMembershipPaymentInfo passes them
        // the other way round.
        ApiClient.getInstance().applyMembershipPromo(AppPreferences.getInstance(context).getString("company_code", ""), AppPreferences.getInstance(context).getString("branch_code", ""), id, AppPreferences.getInstance(context).getInt("member_id", 0), non_subscription_hours, subscription_hours,btn_use_loyality_type_id,btn_use_loyality_point).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof PromoMembershipResponseModel) {
                                PromoMembershipResponseModel promoMembershipResponseModel = (PromoMembershipResponseModel) response;
                                int status = promoMembershipResponseModel.getMessageCode();
                                switch (status) {
                                    case 1:
                                    case 200:
                                        // A success code with a null result neither emits nor
                                        // fails, so the subject gets no value.
                                        if (promoMembershipResponseModel.getResult()!=null) {
                                            resultSubject.emit(promoMembershipResponseModel.getResult());
                                        }
                                        break;
                                    default:
                                        // Any other message code fails the subject without showing
                                        // a toast.
                                        resultSubject.fail(new Throwable());
                                        break;
                                }
                            }
                        } else {
                            // A null response both fails the subject and shows the generic toast.
                            // A non-null response of another type does neither.
                            resultSubject.fail(new Throwable());
                            DialogHelper.showToast(context,context.getString(R.string.some_thing_went_wrong));
                        }
                    }

                    @Override
                    protected void onError(String message, int errorCode) {
                        resultSubject.fail(new Throwable());
                        // The toast shows the server message, or the generic text when the message
                        // is null.
                        DialogHelper.showToast(context,message==null?context.getString(R.string.some_thing_went_wrong):message);
                    }
                });
        return resultSubject;
    }
    @SuppressLint("CheckResult")
    public ResultSubject<MembershipPaymentInfoResult> getMembershipPaymentInfo(int id, String non_subscription_hours, Integer btn_use_loyality_type_id, Integer btn_use_loyality_point, String membership_promo) {
        ResultSubject<MembershipPaymentInfoResult> resultSubject = ResultSubject.create();
        ApiClient.getInstance().getMembershipPaymentInfo(AppPreferences.getInstance(context).getString("branch_code", ""), AppPreferences.getInstance(context).getString("company_code", ""), id,non_subscription_hours,btn_use_loyality_type_id,btn_use_loyality_point, membership_promo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof MembershipPaymentInfoModel) {
                                MembershipPaymentInfoModel membershipPaymentInfoModel = (MembershipPaymentInfoModel) response;
                                int status = membershipPaymentInfoModel.getMessageCode();
                                switch (status) {
                                    // -224 emits the result only if the stored summary list is
                                    // non-null, and it shows the "Email not found" snackbar in
                                    // either case.
                                    case -224:
                                        if(paymentSummaries!=null){
                                            resultSubject.emit(membershipPaymentInfoModel.getResult());
                                        }
                                        DialogHelper.showThemedSnackbar(layout,"Email not found",context);
                                        break;
                                    case 1:
                                        case 200:
                                        // A null result fails the subject and leaves the switch
                                        // before the activity cast below.
                                        if (membershipPaymentInfoModel.getResult() == null) {
                                            resultSubject.fail(new Throwable());
                                            break;
                                        }
                                        ((ActivityBuyMembership)context).setDateRange(membershipPaymentInfoModel.getResult().getValidFrom(), membershipPaymentInfoModel.getResult().getValidTo());
                                        // For example, a response with two summaries stores those
                                        // two and emits the result. A response whose list is null
                                        // stores null and emits nothing.
                                        paymentSummaries=membershipPaymentInfoModel.getResult().getMembershipPaymentSummaryList();
                                        if(paymentSummaries!=null){
                                            resultSubject.emit(membershipPaymentInfoModel.getResult());
                                        }
                                        break;
                                        // Any other code shows the "No data found" snackbar.
                                        // Whether it emits depends on the list stored by an
                                        // earlier success.
                                        default:
                                            if(paymentSummaries!=null){
                                                resultSubject.emit(membershipPaymentInfoModel.getResult());
                                            }
                                            DialogHelper.showThemedSnackbar(layout,"No data found",context);
                                    break;
                                }
                            }
                        } else {
                            // A null response emits null instead of failing, so subscribers have
                            // to handle a null value.
                            resultSubject.emit(null);
                            DialogHelper.showToast(context,context.getString(R.string.some_thing_went_wrong));
                        }
                    }

                    @Override
                    protected void onError(String message, int errorCode) {
                        // There is no separate 400 branch here, so a 400 shows the raw server
                        // message like any other code.
                        if (errorCode == 401) {
                            if (message != null && !message.isEmpty()) {
                                if (message.contains("-23")) {
                                    DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.auth_failed)).subscribe((Consumer<Boolean>) this::logoutAfterAuthFailure);
                                } else {
                                    DialogHelper.showAcknowledgeDialog(context, "", context.getString(R.string.session_expired_string)).subscribe((Consumer<Boolean>) this::logoutAfterSessionExpired);
                                }
                            } else {
                                DialogHelper.showToast(context, message);
                            }
                        } else if (errorCode == 500) {
                            DialogHelper.showToast(context, context.getString(R.string.server_error));
                        } else {
                            DialogHelper.showToast(context, message);
                        }
                        // Every error fails the subject after its message, with the text
                        // "Something went wrong.".
                        resultSubject.fail(new Throwable("Something went wrong."));
                    }

                    private void logoutAfterAuthFailure(Boolean isOk) {
                        if (isOk) {
                            DateTimeUtils.logout(context, true);
                        }
                    }

                    private void logoutAfterSessionExpired(Boolean isOk) {
                        if (isOk) {
                            DateTimeUtils.logout(context, true);
                        }
                    }
                });
        return resultSubject;
    }
    @SuppressLint("CheckResult")
    public ResultSubject<MembershipTypeDetailModel> getMembershipTypeDetail(int id) {
        ResultSubject<MembershipTypeDetailModel> resultSubject = ResultSubject.create();
        // The id is not sent to the server. All types for the stored company and branch are
        // fetched, and then filtered locally by id.
        ApiClient.getInstance().getMembershipTypeDetail(AppPreferences.getInstance(context).getString("company_code", ""), AppPreferences.getInstance(context).getString("branch_code", "")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Object>() {
                    @Override
                    protected void onSuccess(Object response) {
                        if (response != null) {
                            if (response instanceof MembershipTypeDetailResponseModel) {
                                MembershipTypeDetailResponseModel membershipTypeDetailResponseModel = (MembershipTypeDetailResponseModel) response;
                                List<MembershipTypeDetailModel> membershipTypeDetailModelList = new ArrayList<>();
                                if (membershipTypeDetailResponseModel.getResult() != null) {
                                    // For example, with id 7 and results whose ids are 3, 7 and 9,
                                    // the list keeps only the type with id 7, and the success case
                                    // emits it.
                                    membershipTypeDetailModelList = membershipTypeDetailResponseModel.getResult().stream().filter(membershipTypeDetailModel -> matchesMembershipId(id, membershipTypeDetailModel)).collect(Collectors.toList());
                                }
                                int status = membershipTypeDetailResponseModel.getMessageCode();
                                switch (status) {
                                    case 1:
                                    case 200:
                                        // If no type matches, nothing is emitted and nothing
                                        // fails.
                                        if(!membershipTypeDetailModelList.isEmpty()){
                                            resultSubject.emit(membershipTypeDetailModelList.get(0));
                                        }
                                        break;
                                    default:
                                        resultSubject.fail(new Throwable());
                                        DialogHelper.showToast(context,context.getString(R.string.some_thing_went_wrong));
                                        break;
                                }
                            }
                        } else {
                            resultSubject.fail(new Throwable());
                            DialogHelper.showToast(context,context.getString(R.string.some_thing_went_wrong));
                        }
                    }

                    private static boolean matchesMembershipId(int id, MembershipTypeDetailModel membershipTypeDetailModel) {
                        // getMembershipID is unboxed with intValue, and the two ids are compared
                        // as ints.
                        return membershipTypeDetailModel.getMembershipID().intValue() == id;
                    }

                    @Override
                    protected void onError(String message, int errorCode) {
                        // Every error fails the subject and shows the generic text; the server
                        // message is ignored.
                        resultSubject.fail(new Throwable());
                        DialogHelper.showToast(context,context.getString(R.string.some_thing_went_wrong));
                    }
                });
        return resultSubject;
    }
}
