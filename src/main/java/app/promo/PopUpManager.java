/*
 * Shows HTML pop-ups for one page at a time from a single process-wide instance. loadPopUps resets
 * all state, stores the page id and fetches pop-ups on the IO scheduler; a success code of 1 or
 * 200 copies the list in and schedules stage 1. setStage selects pop-ups whose trigger id equals
 * the stage and posts each on the main-looper handler after its delay. When a task runs, it queues
 * its pop-up and opens one if no dialog is showing. showPopUp records each attempted id and checks
 * the stop rules before opening the dialog, and each dismissal tries the next queued pop-up.
 */
package app.promo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiClient;
import app.api.ApiObserver;
import app.listener.PopUpListener;
import app.util.AppPreferences;
import app.util.DialogHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentadex.ZentadexApplication;
import com.zentadex.model.popup.PopUpModel;
import com.zentadex.model.popup.PopUpResponseModel;
import com.zentadex.model.popup.SavePopUpModel;
import com.zentadex.motivationgym.R;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Passed as the listener to DialogHelper.showPopup; setDialog and onPopUpDismissed are the
 * callbacks this class acts on.
 */
public class PopUpManager implements PopUpListener {
    public AlertDialog dialog;
    /**
     * Deep copy of the last loaded list; every lookup and trigger filter reads from it.
     */
    public List<PopUpModel> allPopUps = new ArrayList<>();
    public List<PopUpModel> triggeredPopUps = new ArrayList<>();
    public MutableLiveData<List<PopUpModel>> popUpLiveData = new MutableLiveData<>();
    /**
     * Pop-ups whose delay has elapsed, kept in arrival order until nextQueued drops shown ones and
     * sorts the rest.
     */
    public List<PopUpModel> queuedPopUps = new ArrayList<>();
    /**
     * Ids already attempted, added even when the stop rule then blocks display; cleared when the
     * queue runs dry.
     */
    public List<Integer> shownIds = new ArrayList<>();
    /**
     * Closed and clicked ids for the session; stopIdsFor hands one of these live lists to the
     * dialog helper, and shouldShow reads copies of them.
     */
    public List<Integer> closedIds = new ArrayList<>();
    public List<Integer> clickedIds = new ArrayList<>();
    /**
     * Ids already scheduled by a stage, which matchesTrigger excludes so a repeated setStage does
     * not post them twice; showPopUp removes an id once it is handled.
     */
    public HashSet<Integer> skippedIds = new HashSet<>();

    /**
     * Stays null until the first reset creates it on the main looper, so reset must run before any
     * scheduling, as scheduleFrom posts to it directly.
     */
    public Handler handler;
    public boolean pendingReset;
    public int widgetPageId;
    /**
     * Current stage, also used as the trigger id that selects pop-ups; applyStageFlags reads it
     * when a dialog opens.
     */
    private int stage;
    /**
     * Set when a dialog opens during stage 2 or 3 respectively; only reset clears them.
     */
    public boolean finishedAtStageTwo;
    public boolean finishedAtStageThree;

    /**
     * Holds only the latest runnable; reset also clears all callbacks, so earlier posts are
     * dropped too.
     */
    private Runnable pendingTask;
    /**
     * True from the moment a dialog opens until onPopUpDismissed, so delayed tasks only queue
     * their pop-up while a dialog is showing.
     */
    private boolean popupShown;
    /**
     * getInstance creates this without locking; the first context given is kept until setContext
     * replaces it.
     */
    private static PopUpManager instance;
    private Context context;

    private PopUpManager(Context context) {
        this.context = context;
        setup();
    }

    public static PopUpManager getInstance(Context context) {
        if (instance == null) {
            instance = new PopUpManager(context);
        }
        return instance;
    }

    private boolean notShown(PopUpModel model) {
        return !shownIds.contains(model.getWidgetPopupID());
    }

    private static boolean hasWidgetId(int widgetPageId, PopUpModel model) {
        return model.getWidgetPopupID() == widgetPageId;
    }

    private void markSkipped(PopUpModel model) {
        skippedIds.add(model.getWidgetPopupID());
    }

    private boolean isNullOrEmpty(List<PopUpModel> list) {
        return list == null || list.isEmpty();
    }

    /**
     * The copy is made before the empty check, so an empty response still clears allPopUps; only a
     * non-empty list starts stage 1.
     */
    private void onPopUpsLoaded(List<PopUpModel> popUps) {
        allPopUps = popUps == null ? new ArrayList<>() : copyPopUps(popUps);
        if (isNullOrEmpty(popUps)) return;
        stage = 1;
        setStage(1);
    }

    /**
     * Returns the first pop-up whose widget pop-up id matches, or null; later duplicates are
     * ignored.
     */
    private PopUpModel findWidgetPopUp(int widgetPopupId) {
        List<PopUpModel> popUps = allPopUps.stream().filter(o -> hasWidgetId(widgetPopupId, o)).collect(Collectors.toList());
        return popUps.isEmpty() ? null : popUps.get(0);
    }

    private void applyStageFlags() {
        if (stage == 3) finishedAtStageThree = true;
        else if (stage == 2) finishedAtStageTwo = true;
    }

    /**
     * A direct match is tried first; if it is missing, already shown or blocked by its stop rule,
     * the head of the cleaned queue is tried. The argument is compared with widget pop-up ids.
     */
    public void showForPage(int widgetPageId) {
        if (showPopUp(findWidgetPopUp(widgetPageId))) return;
        showPopUp(nextQueued(widgetPageId));
    }

    /**
     * Order matters: the id leaves skippedIds and joins shownIds before the stop rule runs, so a
     * blocked pop-up still counts as shown until shownIds is cleared. popupShown is set before the
     * dialog opens.
     */
    private boolean showPopUp(PopUpModel model) {
        if (model == null) return false;
        skippedIds.remove(model.getWidgetPopupID());
        if (shownIds.contains(model.getWidgetPopupID())) return false;
        shownIds.add(model.getWidgetPopupID());
        if (!isShowable(model)) return false;
        popupShown = true;
        DialogHelper.showPopup(context, model.getPopupHTML(), model.getWidgetPopupID(), this, stopIdsFor(model), model);
        applyStageFlags();
        return true;
    }


    /**
     * Type 2 returns closedIds and type 3 returns clickedIds, the field lists themselves; any
     * other type gets null.
     */
    private List<Integer> stopIdsFor(PopUpModel model) {
        if (model.getPopupStopShowingTypeID() == 2) return closedIds;
        else if (model.getPopupStopShowingTypeID() == 3) return clickedIds;
        return null;
    }

    private boolean matchesTrigger(int trigger, PopUpModel model) {
        return model.getPopupTriggerID() == trigger && !skippedIds.contains(model.getWidgetPopupID());
    }


    private List<PopUpModel> filterByTrigger(int trigger) {
        return copyPopUps(allPopUps.stream().filter(o -> matchesTrigger(trigger, o)).collect(Collectors.toList()));
    }

    /**
     * Deep copy through a Gson JSON round trip, so edits to the copy leave the source models
     * alone; a null list comes back null, which is why onPopUpsLoaded checks for null first.
     */
    private List<PopUpModel> copyPopUps(List<PopUpModel> list) {
        String json = new Gson().toJson(list);
        return (List) new Gson().fromJson(json, new TypeToken<List<PopUpModel>>() {
        }.getType());
    }

    /**
     * Same round trip for id lists, which gives shouldShow local lists detached from the session
     * fields.
     */
    private List<Integer> copyIds(List<Integer> list) {
        String json = new Gson().toJson(list);
        return (List) new Gson().fromJson(json, new TypeToken<List<Integer>>() {
        }.getType());
    }

    /**
     * triggeredPopUps is assigned inside the check, and an empty match schedules nothing. After
     * grouping by the delay string, groups are flattened in the map's iteration order, not by
     * delay value. Every matched id is marked skipped before posting.
     */
    private void scheduleForTrigger(int trigger) {
        if (isNullOrEmpty(triggeredPopUps = filterByTrigger(trigger))) return;
        Map<String, List<PopUpModel>> m = triggeredPopUps.stream().collect(Collectors.groupingBy(PopUpModel::getDelayInSeconds));
        m.values().stream().flatMap(Collection::stream).forEach(this::markSkipped);
        List<PopUpModel> c = new ArrayList<>();
        m.values().stream().forEach(c::addAll);
        scheduleFrom(c, 0);
    }

    /**
     * Drops queued pop-ups already shown, sorts the rest by sort order and returns the head
     * without removing it; an empty result clears shownIds so earlier pop-ups can show again. For
     * example, queue [A sort 2, B sort 1] with A shown leaves [B] and returns B.
     */
    private PopUpModel nextQueued(int newPageId) {
        List<PopUpModel> filtered = queuedPopUps.stream().filter(o -> notShown(o)).collect(Collectors.toList());
        Collections.sort(queuedPopUps = filtered, Comparator.comparing(PopUpModel::getSortOrder));
        if (!queuedPopUps.isEmpty()) return queuedPopUps.get(0); shownIds.clear(); return null;
    }

    // Frequency type 2 checks the ids saved for this company, branch and member instead of the session lists.
    private boolean shouldShow(PopUpModel model) {
        // The copies leave the session lists untouched even when the locals are replaced by the
        // saved lists below.
        List<Integer> closedIds = copyIds(this.closedIds);
        List<Integer> clickedIds = copyIds(this.clickedIds);
        if (model.getPopupFrequencyTypeID() == 2) {
            // The saved lists are looked up by three integers from preferences, each defaulting to
            // 0.
            SavePopUpModel savePopUpModel = AppPreferences.getInstance(context).getPopUp(AppPreferences.getInstance(context).getInt("company_id", 0), AppPreferences.getInstance(context).getInt("branch_id", 0), AppPreferences.getInstance(context).getInt("member_id", 0));
            closedIds = savePopUpModel.getClosedIds();
            clickedIds = savePopUpModel.getClickedIds();
        }
        // Stop type 1 always passes, types 2 and 3 pass only while the id is absent from their
        // list, and any other type fails; for example, type 3 with id 7 in clickedIds returns
        // false.
        return ((model.getPopupStopShowingTypeID() == 2 && !closedIds.contains(model.getWidgetPopupID())) || (model.getPopupStopShowingTypeID() == 3 && !clickedIds.contains(model.getWidgetPopupID())) || (model.getPopupStopShowingTypeID() == 1));
    }

    private boolean isShowable(PopUpModel model) {
        return shouldShow(model);
    }

    private void setup() {

    }


    // Posts each pop-up after its delay; stops at the first one that belongs to another page.
    private void scheduleFrom(List<PopUpModel> list, int index) {
        // Each call posts its element and then recurses at once, so every delay counts from this
        // call, not from the previous pop-up.
        if (index < list.size()) {
            if (list.get(index).getZentadexWidgetPageID() != widgetPageId) {
                // Reaching another page also empties the queue; runnables already posted stay
                // scheduled.
                queuedPopUps.clear(); return;
            }
            pendingTask = new Runnable() {
                @Override
                public void run() {
                    // The runnable queues its own pop-up and then shows the queue head, which may
                    // be an earlier arrival.
                    queuedPopUps.add(list.get(index));
                    if (!popupShown && list.get(index).getZentadexWidgetPageID() == widgetPageId) {
                        showForPage(queuedPopUps.get(0).getWidgetPopupID());
                    }
                    // widgetPageId can change while the task waits, so it is checked again here;
                    // on a mismatch the queue is emptied after the add.
                    if (list.get(index).getZentadexWidgetPageID() != widgetPageId) queuedPopUps.clear();
                }
            };
            // The delay string is parsed as whole seconds and scaled to milliseconds, so "5" posts
            // after 5000 ms; a non-numeric string throws NumberFormatException.
            handler.postDelayed(pendingTask, Long.parseLong(list.get(index).getDelayInSeconds()) * 1000);
            scheduleFrom(list, index + 1);
        }
    }


    /**
     * Later stages enter here; for example, setStage(2) posts the trigger-2 pop-ups that are not
     * already in skippedIds.
     */
    public void setStage(int stage) {
        this.stage = stage;
        scheduleForTrigger(stage);
    }

    @Override
    public void setDialog(AlertDialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public void onPopUpShown(int widgetPopupId) {

    }

    /**
     * popupShown is cleared first so another dialog can open; the same id is already in shownIds,
     * so the call falls through to the queue head.
     */
    @Override
    public void onPopUpDismissed(int widgetPageId) {
        popupShown = false; showForPage(widgetPageId);
    }

    /**
     * Callbacks are removed before the handler is replaced by a fresh main-looper one, so tasks
     * from the previous page do not run. stage is left as is. Any exception from dismiss is
     * swallowed so the dialog reference is cleared either way.
     */
    public void reset() {
        if (handler != null) {
            handler.removeCallbacks(pendingTask);
            handler.removeCallbacksAndMessages(null);
            handler.removeMessages(0);
            handler = null;
            pendingTask = null;
        }
        widgetPageId = 0;
        shownIds = new ArrayList<>();
        allPopUps = new ArrayList<>();
        queuedPopUps = new ArrayList<>();
        triggeredPopUps = new ArrayList<>();
        clickedIds = new ArrayList<>();
        closedIds = new ArrayList<>();
        skippedIds = new HashSet<>();
        finishedAtStageTwo = false;
        finishedAtStageThree = false;
        popupShown = false;
        pendingReset = false;
        handler = new Handler(Looper.getMainLooper());
        if (dialog != null) {
            try {
                dialog.dismiss();
                dialog = null;
            } catch (Exception e) {
                dialog = null;
            }
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @SuppressLint("CheckResult")
    public void loadPopUps(Integer widgetId, LinearLayout pb_main) {
        // Nothing loads while the application-wide context is held; any other context must be an
        // AppCompatActivity because of the cast below.
        if (context == ZentadexApplication.appContext) return;
        if (!((androidx.appcompat.app.AppCompatActivity) context).isFinishing()) pb_main.setVisibility(View.VISIBLE);
        // reset zeroes widgetPageId, so the new id is stored after it.
        reset();
        widgetPageId = widgetId;
        // The request runs on the IO scheduler and results are observed on the main thread, where
        // views, the handler and the dialog are touched.
        ApiClient.getInstance()
                .getPopUps(
                        AppPreferences.getInstance(context).getString("company_code", "0"),
                        AppPreferences.getInstance(context).getString("branch_code", ""),
                        widgetId,
                        AppPreferences.getInstance(context).getIntValue("member_id", 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new ApiObserver<PopUpResponseModel>() {

                    @Override
                    protected void onError(String message, int code) {
                        // A null message falls back to a generic string resource.
                        DialogHelper.showToast(context, message == null ? context.getString(R.string.some_thing_went_wrong) : message);
                        pb_main.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(PopUpResponseModel model) {

                        if (model != null) {
                            // Only message codes 1 and 200 load pop-ups; any other code, or a null
                            // model, just hides the progress view.
                            switch (model.getMessageCode()) {
                                case 1:
                                case 200:
                                    onPopUpsLoaded(model.getResult());
                                    break;
                            }
                        }
                        pb_main.setVisibility(View.GONE);
                    }
                });
    }

}
