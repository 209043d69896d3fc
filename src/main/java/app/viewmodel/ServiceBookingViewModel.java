/*
 * Keeps the state of a service booking, including reschedule data, the selected service, time
 * slot, add-ons and prices, and loads services, a service segment and free time slots from
 * ApiClient. Each load reads branch_code and company_code from AppPreferences through the context
 * set by setContext, runs on the io scheduler and delivers on the main thread into a ResultHolder.
 * A reply is accepted only when its result is non-null and its message code is 1 or 200. Otherwise
 * the holder gets a Throwable with the server message, or an empty string. Wait-list entries live
 * in one lazily created list behind waitList.
 */
package app.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.zentadex.model.MembershipBenefitModel;
import com.zentadex.model.reschedulemodel.RescheduleClassModel;
import com.zentadex.model.services.ServiceList;
import com.zentadex.model.services.ServicesModel;
import com.zentadex.model.services.serviceSegment.ResourceGroupPostModel;
import com.zentadex.model.services.serviceSegment.ServiceAddOnModel;
import com.zentadex.model.services.serviceSegment.ServiceSegmentFundamentalResponse;
import com.zentadex.model.services.serviceSegment.TimeSlotPostModel;
import com.zentadex.model.services.serviceSegment.helper.PriceLayoutModel;
import com.zentadex.model.services.serviceSegment.helper.ServiceAddOnSaveModel;
import com.zentadex.model.services.serviceTimeSlots.ResourcesDetails;
import com.zentadex.model.services.serviceTimeSlots.ResourcesFreeTimeSlotResponse;
import com.zentadex.model.services.serviceTimeSlots.ResourcesTimeSlot;
import com.zentadex.model.waitlist.WaitListItem;
import com.zentadex.model.waitlistmodel.WaitListDetail;

import app.util.AppPreferences;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.api.ApiCallback;
import app.api.ResultHolder;
import app.api.ApiClient;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ServiceBookingViewModel extends ViewModel {
    /**
     * isRescheduling, rescheduleClass and rescheduleIndex are plain screen state;
     * loadServiceSegment takes its own flag instead of reading this field.
     */
    public boolean isRescheduling;
    public RescheduleClassModel rescheduleClass;
    public int rescheduleIndex;

    public ResultHolder<ServiceSegmentFundamentalResponse> serviceSegment = new ResultHolder<>();
    /**
     * Filled instead of serviceSegment when loadServiceSegment is called with isRescheduling true.
     */
    public ResultHolder<ServiceSegmentFundamentalResponse> rescheduleServiceSegment = new ResultHolder<>();

    /**
     * Replaced with the segment's add-on list on every successful segment load, whether
     * rescheduling or not.
     */
    public MutableLiveData<List<ServiceAddOnModel>> addOnList = new MutableLiveData<>();

    public ServiceList selectedService;
    public ResourcesTimeSlot selectedTimeSlot;
    public BigDecimal addOnTotal;
    public BigDecimal totalPrice;
    public MembershipBenefitModel membershipBenefit;

    public String selectedTime;
    /** part screens B: the day ("MMM dd, yyyy") the time slots were shown for; the waitlist step asks for that day. */
    public String serviceDate;

    /**
     * Holds the whole response rather than only its result, so observers read the slots through
     * getResult themselves.
     */
    public ResultHolder<ResourcesFreeTimeSlotResponse> freeTimeSlots = new ResultHolder<>();

    public ResultHolder<List<ServiceList>> services = new ResultHolder<>();

    public PriceLayoutModel priceLayout;
    /**
     * Source list for buildAddOnIds; selectedAddOnCount is kept separately and is not derived from
     * this list here.
     */
    public ArrayList<ServiceAddOnSaveModel> selectedAddOns = new ArrayList<>();
    public int selectedAddOnCount = 0;

    public boolean addOnsEnabled = false;
    public String notes = "";
    public String remarks = "";
    public BigDecimal basePrice;

    /**
     * The resource lists are plain state set by the screens; nothing in this class reads them.
     */
    public List<ResourcesDetails> resourcesDetails;
    public List<ResourceGroupPostModel> resourceGroups;
    public List<ResourceGroupPostModel> selectedResourceGroups;

    public MutableLiveData<List<WaitListDetail>> waitList = new MutableLiveData<>();

    /**
     * These flags and waitListItem are booking-screen state; no method in this class reads or
     * writes them.
     */
    public boolean isAllDay = false;
    public boolean isRecurring = false;
    public boolean isPaid = false;
    public boolean isConfirmed = false;
    public boolean isWaitListed = false;
    public WaitListItem waitListItem;
    private int defaultDuration = 8;
    /**
     * Must be set through setContext before any load, because every load reads the branch and
     * company codes through it.
     */
    private Context context;

    @SuppressLint("CheckResult")
    public void loadFreeTimeSlots(TimeSlotPostModel postModel) {

        ApiClient.getInstance().getFreeTimeSlots(

                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        AppPreferences.getInstance(context).getString("company_code", ""),
                        postModel
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<ResourcesFreeTimeSlotResponse>() {
                    @Override
                    protected void onSuccess(ResourcesFreeTimeSlotResponse result) {
                        // The failure text falls back to an empty string, so observers get a
                        // Throwable whose message is empty rather than null.
                        if (result.getResult() != null &&
                                (result.getMessageCode() == 200 || result.getMessageCode() == 1)) {
                            freeTimeSlots.setSuccess(result);
                        } else {
                            freeTimeSlots.setError(
                                    new Throwable(result.getMessageText() != null ? result.getMessageText() : "")
                            );
                        }
                    }

                    @Override
                    protected void onFailure(String message, int statusCode) {
                        freeTimeSlots.setError(
                                new Throwable(message != null ? message : "")
                        );
                    }
                });
    }

    /**
     * Joins the add-on ids in list order with commas; for example, ids 3 and 7 give 3,7, and a
     * null or empty list gives an empty string. Each id is turned into text with toString, so a
     * null id throws.
     */
    public String buildAddOnIds() {
        if (selectedAddOns == null || selectedAddOns.isEmpty()) return "";

        return selectedAddOns.stream()
                .map(ServiceAddOnSaveModel::getAddOnId)
                .map(Object::toString)
                .collect(Collectors.joining(","));
    }

    @SuppressLint("CheckResult")
    public void loadServiceSegment(int id, boolean isRescheduling) {

        ApiClient.getInstance().getServiceSegment(

                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        AppPreferences.getInstance(context).getString("company_code", ""),
                        id
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<ServiceSegmentFundamentalResponse>() {
                    @Override
                    protected void onSuccess(ServiceSegmentFundamentalResponse result) {
                        if (result.getResult() != null &&
                                (result.getMessageCode() == 1 || result.getMessageCode() == 200)) {
                            if (isRescheduling)
                                rescheduleServiceSegment.setSuccess(result);
                            else serviceSegment.setSuccess(result);
                            // Runs after either holder is set, so a reschedule load also replaces
                            // addOnList; on an error, addOnList keeps its old value.
                            addOnList.setValue(result.getResult().getServicePackageAddOnList());
                        } else {
                            if (isRescheduling)
                                rescheduleServiceSegment.setError(
                                        new Throwable(result.getMessageText() != null ? result.getMessageText() : "")
                                );
                            else serviceSegment.setError(
                                    new Throwable(result.getMessageText() != null ? result.getMessageText() : "")
                            );
                        }
                    }

                    @Override
                    protected void onFailure(String message, int statusCode) {
                        if (isRescheduling)
                            rescheduleServiceSegment.setError(
                                    new Throwable(message != null ? message : "")
                            );
                        else serviceSegment.setError(
                                new Throwable(message != null ? message : "")
                        );
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void loadServices() {

        // This call also reads membership_id, which defaults to 0 when absent, and passes null as
        // its final argument.
        ApiClient.getInstance().getServices(

                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        AppPreferences.getInstance(context).getString("company_code", ""),
                        AppPreferences.getInstance(context).getInt("membership_id", 0),
                        null
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<ServicesModel>() {
                    @Override
                    protected void onSuccess(ServicesModel result) {
                        if (result.getResult() != null &&
                                (result.getMessageCode() == 200 || result.getMessageCode() == 1)) {
                            // Only the service list is published; a reply whose inner list is null
                            // still counts as success, because only getResult is checked.
                            services.setSuccess(result.getResult().getServiceList());
                        } else {
                            services.setError(
                                    new Throwable(result.getMessageText() != null ? result.getMessageText() : "")
                            );
                        }
                    }

                    @Override
                    protected void onFailure(String message, int statusCode) {
                        services.setError(
                                new Throwable(message != null ? message : "")
                        );
                    }
                });
    }

    /**
     * Creates an empty list on first use and returns the list held by waitList itself, so callers
     * that change it change the LiveData's value in place.
     */
    public List<WaitListDetail> getWaitList() {
        if (waitList.getValue() == null) waitList.setValue(new ArrayList<>());
        return waitList.getValue();
    }

    /**
     * Removes the first entry equal to detail but calls no setValue, so observers are not told
     * until the next setValue.
     */
    public void removeFromWaitList(WaitListDetail detail) {
        getWaitList().remove(detail);
    }

    /**
     * Only stores the context; call this before any load method.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Adds in place, then sets the same list again so that observers are notified; like any
     * setValue, it must run on the main thread.
     */
    public void addToWaitList(WaitListDetail detail) {
        getWaitList().add(detail);
        waitList.setValue(getWaitList());
    }
}
