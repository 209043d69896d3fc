/*
 * Holds gift-card screen state and loads a gift-card list and one card's detail from ApiClient.
 * Both loads read company_code and branch_code from AppPreferences through the context given by
 * setContext, run the request on the io scheduler and deliver on the main thread into a
 * ResultHolder. A reply counts as success only when its result is non-null and its message code is
 * 200 or 1. Otherwise, or on a transport failure, the holder gets a Throwable carrying the server
 * or failure message, with a generic text when that message is null.
 */
package app.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.zentadex.model.GiftCardCartModel;
import com.zentadex.model.MembershipBenefitModel;
import com.zentadex.model.giftcard.GiftCardDetailResponseModel;
import com.zentadex.model.giftcard.GiftCardListingPostModel;
import com.zentadex.model.giftcard.GiftCardModel;
import com.zentadex.model.giftcard.GiftCardResponseModel;
import com.zentadex.model.promocode.PromoDetailModel;

import app.util.AppPreferences;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiCallback;
import app.api.ResultHolder;
import app.api.ApiClient;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GiftCardViewModel extends ViewModel {
    public ResultHolder<GiftCardModel> giftCardLiveData = new ResultHolder<>();
    public ResultHolder<List<GiftCardModel>> giftCardListLiveData = new ResultHolder<>();
    /**
     * These public fields are screen state read and written by the screens that share this
     * ViewModel; no method in this class touches them.
     */
    public int pageNumber = 1;
    public int totalCount = 0;
    public int selectedIndex = 0;
    public boolean applied = false;
    public BigDecimal appliedAmount = new BigDecimal("0.00");
    public ArrayList<GiftCardCartModel> cartItems = new ArrayList<>();
    public List<GiftCardModel> giftCards = new ArrayList<>();

    public boolean hasMore = false;
    public String searchText = "";

    private Context context;

    public PromoDetailModel promoDetail;

    /**
     * Must be set before loadGiftCardDetail, which reads its id without a null check.
     */
    public GiftCardModel selectedGiftCard;

    public MembershipBenefitModel membershipBenefit;



    /**
     * The callback returned by subscribeWith is not kept, hence the CheckResult suppression.
     */
    @SuppressLint("CheckResult")
    public void loadGiftCardDetail() {

        ApiClient.getInstance().getGiftCardDetail(

                        AppPreferences.getInstance(context).getString("company_code", ""),
                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        selectedGiftCard.getGiftCardID()
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<GiftCardDetailResponseModel>() {
                    @Override
                    protected void onSuccess(GiftCardDetailResponseModel result) {
                        // A reply with a non-null result but any other message code is still
                        // treated as an error.
                        if (result.getResult() != null &&
                                (result.getMessageCode() == 200 || result.getMessageCode() == 1)) {
                            giftCardLiveData.setSuccess(result.getResult());
                        } else {
                            giftCardLiveData.setError(
                                    new Throwable(result.getMessageText() != null ? result.getMessageText() : "Something went wrong.")
                            );
                        }
                    }

                    @Override
                    protected void onFailure(String message, int statusCode) {
                        giftCardLiveData.setError(
                                new Throwable(message != null ? message : "Something went wrong.")
                        );
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void loadGiftCards() {

        // The listing arguments are fixed, so repeated calls request the same listing and
        // pageNumber is never consulted.
        ApiClient.getInstance().getGiftCards(

                        AppPreferences.getInstance(context).getString("company_code", ""),
                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        new GiftCardListingPostModel(1,1000)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<GiftCardResponseModel>() {
                    @Override
                    protected void onSuccess(GiftCardResponseModel result) {
                        if (result.getResult() != null &&
                                (result.getMessageCode() == 200 || result.getMessageCode() == 1)) {
                            // Only the inner gift-card list is published; the response's other
                            // fields are not kept.
                            giftCardListLiveData.setSuccess(result.getResult().getGiftCardModelList());
                        } else {
                            giftCardListLiveData.setError(
                                    new Throwable(result.getMessageText() != null ? result.getMessageText() : "Something went wrong.")
                            );
                        }
                    }

                    @Override
                    protected void onFailure(String message, int statusCode) {
                        giftCardListLiveData.setError(
                                new Throwable(message != null ? message : "Something went wrong.")
                        );
                    }
                });
    }

    /**
     * Call this before either load; the context is only stored, then read on each request to look
     * up the codes.
     */
    public void setContext(Context context) {
        this.context = context;
    }
}
