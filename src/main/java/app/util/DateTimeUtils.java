/*
 * Static helpers for a booking and shop app: date and time parsing, formatting and deadline
 * arithmetic, BigDecimal money and percentage maths, view animations and small UI builders,
 * network checks, and session teardown. Most date helpers read a zone ID from AppPreferences under
 * "time_zone" and give it to SimpleDateFormat, so results depend on that preference as well as on
 * the device's default zone. The deadline helpers chain together: getAdjustedDate or
 * getAdjustedDateWithDirection builds a target instant, and getMinutesRemaining,
 * isWithinCheckInWindow and updateMinutesAndFlags compare it with getCurrentTimeInZone. Several
 * methods write process-wide state rather than returning it: setters on the application class,
 * static flags in AppConstants, and the stored preferences that logout and clearSessionAndRestart
 * wipe before starting a fresh activity task.
 */
package app.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.text.HtmlCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.installations.FirebaseInstallations;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.InitialScreenActivity;
import com.zentadex.activity.MainActivity;
import com.zentadex.activity.SplashScreenActivity;
import com.zentadex.model.ClassData;
import com.zentadex.model.ShoppingCartModel;
import com.zentadex.model.membershiplist.MembershipListResult;
import com.zentadex.model.products.ProductList;
import com.zentadex.motivationgym.R;
import com.zentadex.networking.ZentadexFCMService;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.json.JSONObject;

import subjects.ResultSubject;

import okhttp3.ResponseBody;

import app.api.ApiClient;

public class DateTimeUtils {

    /**
     * Static fields, so each subject is one instance shared across the whole process for as long
     * as the class is loaded; whoever emits on them and whoever listens must agree on what they
     * carry.
     */
    public static ResultSubject<List<Integer>> firstIntListSubject = ResultSubject.create();
    public static ResultSubject<List<Integer>> secondIntListSubject = ResultSubject.create();
    public static ResultSubject<List<Integer>> thirdIntListSubject = ResultSubject.create();
    public static ResultSubject<ClassData> classDataSubject = ResultSubject.create();
    public static ResultSubject<Boolean> booleanSubject = ResultSubject.create();

    /**
     * Returns true when today in the preference zone falls on or before expiryDate, so a date that
     * has not yet passed gives true. Empty or null input and unparseable text all give false.
     */
    public static boolean isPastDate(String expiryDate, Context context) {
        if (expiryDate == null || expiryDate.isEmpty()) {
            return false;
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date expirationDate = simpleDateFormat.parse(expiryDate);
            // getTodayDate formats today in the preference zone; parsing it back here uses the
            // device zone, as expiryDate does, so both sides are midnights in the same zone and
            // compare as whole days.
            Date currentDate = simpleDateFormat.parse(getTodayDate(context));

            return currentDate.before(expirationDate) || currentDate.equals(expirationDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * True when selectDate is a later day than today, or is today and time is still at or after
     * the current HH:mm; a parse failure gives false. A null selectDate makes parse throw a
     * NullPointerException, which this catch does not handle.
     */
    public static boolean isPastOrCurrentTime(String selectDate, String time, Context context) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(
                    AppPreferences.getInstance(context).getString("time_zone", "")));
            Date expirationDate = simpleDateFormat.parse(selectDate);
            Date currentDate = simpleDateFormat.parse(getTodayDate(context));

            // && binds tighter than ||, so the time check is only consulted when the two dates are
            // equal.
            return currentDate.before(expirationDate)
                    || currentDate.equals(expirationDate) && isTimeAfterNow(time, context);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Milliseconds from the current moment in the preference zone until selectDate; negative once
     * selectDate has passed. Any failure, including a wrong format, returns 0, which callers
     * cannot tell apart from exactly now.
     */
    public static long getMillisFromNow(String selectDate, Context context) {
        long millis = 0;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            Date expirationDate = dateFormat.parse(selectDate);
            Date currentDate = dateFormat.parse(getCurrentDateTimeIso(context));

            // Both strings are parsed by the same device-zone formatter, so the difference
            // reflects the preference zone's wall-clock time without a zone offset being applied
            // twice.
            return expirationDate.getTime() - currentDate.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * Compares two HH:mm values on the formatter's base day, so only the clock time matters; a
     * start equal to the current minute still counts as after now. Null or empty input returns
     * false.
     */
    public static boolean isTimeAfterNow(String timeString, Context context) {
        if (timeString == null || timeString.isEmpty()) {
            return false;
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferences.getInstance(context).getString(
                    "time_zone", "")));
            Date startTime = simpleDateFormat.parse(timeString);
            Date currentTime = simpleDateFormat.parse(getCurrentTimeHHmm(context));

            return currentTime.before(startTime) || currentTime.equals(startTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Tests whether two same-day time ranges intersect, treating each range as half-open. Any
     * unparseable time returns false.
     */
    public static boolean isTimeOverlapping(String startTime, String endTime, String otherStartTime,
                                            String otherEndTime, Context context) {
        boolean overlapping = false;
        try {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferences.getInstance(context).getString(
                        "time_zone", "")));
                Date start = simpleDateFormat.parse(startTime);
                Date end = simpleDateFormat.parse(endTime);
                Date otherStart = simpleDateFormat.parse(otherStartTime);
                Date otherEnd = simpleDateFormat.parse(otherEndTime);
                // Ranges that only touch do not overlap: 09:00–10:00 against 10:00–11:00 fails
                // because 10:00 is not before 10:00, while 09:00–10:30 against 10:00–11:00
                // overlaps.
                if (otherStart.before(end) && start.before(otherEnd)) {
                    overlapping = true;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return overlapping;
    }

    /**
     * Finds the first membership flagged as the customer default and copies its values into the
     * application class; it returns whether one was found. An empty list, or one with no default,
     * leaves that state untouched and returns false.
     */
    public static boolean applyDefaultMembership(Context context, List<MembershipListResult> data) {
        boolean assigned = false;
        for (MembershipListResult value : data) {
            if (value.isDefaultCustomerMembership()) {
                assigned = true;
                ZentadexApplication.setUserId(value.getCustomerMembershipID());
                // The payment flag is computed over the whole list, not just the default entry, so
                // any entry allowing play lists enables it.
                ZentadexApplication.setPaymentEnabled(data.stream()
                        .anyMatch(MembershipListResult::isPlayListAllowed));
                ZentadexApplication.setToken(value.getMembershipName());
                // The stored value is the list size, not the position of the default entry.
                ZentadexApplication.setSelectedIndex(data.size());
                break;
            }
        }
        return assigned;
    }

    /**
     * Current clock time as HH:mm in the preference zone; if the stored ID is not a recognised
     * zone, TimeZone.getTimeZone falls back to GMT.
     */
    private static String getCurrentTimeHHmm(Context context) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferences.getInstance(context).getString(
                "time_zone", "")));
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Current date-time in the preference zone with no zone marker, matching the pattern
     * getMillisFromNow parses.
     */
    private static String getCurrentDateTimeIso(Context context) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(
                AppPreferences.getInstance(context).getString("time_zone", "")));
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Today as MM/dd/yyyy in the preference zone; it differs from getCurrentDateUs only in using
     * the device's default locale instead of Locale.US for the formatter.
     */
    public static String getCurrentDateSlashed(Context context) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy");
        dateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferences.getInstance(context).getString("time_zone", "")));
        return dateFormat.format(calendar.getTime());
    }

    public static String getCurrentDateUs(Context context) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone(AppPreferences.getInstance(context).getString("time_zone", "")));
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Uses the device's default zone, not the preference zone, so near midnight it can name a
     * different day than getTodayDate.
     */
    public static String getTodayFormatted() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * A pattern letter count below four gives the abbreviated weekday in Locale.US, so EE prints
     * the same three-letter name as EEE.
     */
    public static String getTodayWeekdayFormatted() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("EE, MMM dd, yyyy", Locale.US);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Only views whose layout params support margins are changed; for any other params the call
     * does nothing. requestLayout makes the new margins take effect.
     */
    public static void setMargins(View v, int left, int top, int right, int bottom) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p =
                    (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }

    /**
     * Today as yyyy-MM-dd in the preference zone, with Locale.US so the digits stay ASCII;
     * isPastDate and isPastOrCurrentTime parse this string back.
     */
    public static String getTodayDate(Context context) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone(
                AppPreferences.getInstance(context).getString("time_zone", "")));
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Converts a "MMM dd, yyyy" string to MM/dd/yyyy. Both formatters share one zone, so the
     * calendar day never shifts between input and output.
     */
    public static String formatDateToSlashed(String inputDateStr, Context context) {
        if (inputDateStr == null || inputDateStr.isEmpty()) {
            return "";
        }
        SimpleDateFormat inputFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        SimpleDateFormat outputFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

        // Set time zone
        TimeZone timeZone = TimeZone.getTimeZone(AppPreferences.getInstance(context).getString("time_zone", ""));
        inputFormat.setTimeZone(timeZone);
        outputFormat.setTimeZone(timeZone);

        Date parsedDate = null;
        try {
            parsedDate = inputFormat.parse(inputDateStr);
        } catch (ParseException e) {
            // Handle the exception if parsing fails
        }

        // Unparseable input is returned unchanged rather than blanked, unlike most converters
        // below, which return an empty string.
        return parsedDate != null ? outputFormat.format(parsedDate) : inputDateStr;
    }

    /**
     * Builds a Date whose instant, when read in the device zone, shows the preference zone's
     * wall-clock time: now is printed as text in the preference zone and that text is parsed back
     * without a zone.
     */
    public static Date getCurrentTimeInZone(Context context) {
        Date oneWayTripDate = new Date();
        TimeZone timeZone = TimeZone.getTimeZone(AppPreferences.getInstance(context).getString("time_zone", ""));
        Locale locale = new Locale(timeZone.getID());
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);

        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
            fmt.setTimeZone(TimeZone.getDefault());
            Date date = Calendar.getInstance().getTime();
            SimpleDateFormat formatter2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale);
            formatter2.setTimeZone(timeZone);
            String s = formatter2.format(date);
            // formatter has no zone set, so it parses in the device default; if parsing fails the
            // method returns the real current instant created at the start.
            oneWayTripDate = formatter.parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return oneWayTripDate;
    }

    public static boolean isKeyboardShown(View rootView) {
        // A gap of more than 128 dp between the root view's bottom and the visible frame is taken
        // as the keyboard; at density 2.0 that means more than 256 pixels.
        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 128;

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        /* heightDiff = rootView height - status bar height (r.top) - visible frame height (r.bottom - r.top) */
        int heightDiff = rootView.getBottom() - r.bottom;
        /* Threshold size: dp to pixels, multiply with display density */
        boolean isKeyboardShown = heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;

        Log.d("tag", "isKeyboardShown ? " + isKeyboardShown + ", heightDiff:" + heightDiff + ", density:" + dm.density
                + "root view height:" + rootView.getHeight() + ", rect:" + r);

        return isKeyboardShown;
    }

    /**
     * Tries Wi-Fi first, then mobile, then whatever network is active; any connected one returns
     * true. These NetworkInfo calls are deprecated on newer Android levels but still answer.
     */
    public static boolean isConnectedToNetwork(Context context) {

        ConnectivityManager connectionManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectionManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobile = connectionManager
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        if ((wifi != null && wifi.isAvailable() && wifi.isConnected())
                || (mobile != null && mobile.isAvailable() && mobile.isConnected())) {
            Log.i("Is Net work?", "isNetWork:in 'isNetWork_if' is N/W Connected:" + NetworkInfo.State.CONNECTED);
            return true;
        } else {
            // Reached only when neither Wi-Fi nor mobile reported a connection, so other
            // transports such as Ethernet are caught here.
            if (connectionManager.getActiveNetworkInfo() != null
                    && connectionManager.getActiveNetworkInfo()
                    .isAvailable()
                    && connectionManager.getActiveNetworkInfo().isConnected())
                return true;
            else
                return false;
        }
    }

    /**
     * Checks in order and stops at the first success: an active network that is connected or
     * connecting, then isConnectedToNetwork, then a real ping. Only the last step touches the
     * network, and it blocks the calling thread.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) || (isConnectedToNetwork(context) || isInternetReachable());
    }

    /**
     * Runs the system ping binary once and waits for it to exit, so it must not run on the main
     * thread. Exit code 0 means a reply came back; I/O failure or interruption returns false.
     */
    public static boolean isInternetReachable() {
        Runtime runtime = Runtime.getRuntime();
        try {
            Process ipProcess = runtime.exec("/system/bin/ping -c 1 8.8.8.8");
            int exitValue = ipProcess.waitFor();
            return (exitValue == 0);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reparses a date string from inputFormat into outputFormat using Locale.US. Null or empty
     * input comes back as is, and on parse failure the input is returned unchanged.
     */
    public static String reformatDate(String inputDateStr, String inputFormat, String outputFormat) {
        if (inputDateStr == null || inputDateStr.isEmpty()) {
            return inputDateStr;
        }
        SimpleDateFormat inputFormatter = new SimpleDateFormat(inputFormat, Locale.US);

        try {
            Date date = inputFormatter.parse(inputDateStr);
            SimpleDateFormat outputFormatter = new SimpleDateFormat(outputFormat, Locale.US);
            inputDateStr = outputFormatter.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            // A string in the millisecond format that fails to parse gets one more attempt with
            // the ISO format; any other format just returns the input.
            if (inputFormat.equals(AppConstants.dateTimeMillisFormat)) {
                inputDateStr = reformatDate(inputDateStr, AppConstants.dateTimeIsoFormat, outputFormat);
            }
        }
        return inputDateStr;
    }

    /**
     * Compares a "MMM dd, yyyy"-style date with a yyyy-MM-dd date as instants; both parse at
     * midnight in the device zone, so equal days compare equal. Any exception, null included,
     * returns false.
     */
    public static boolean areDatesEqualMonthFormat(String inputDateStr, String otherDateStr) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat("MMM ddd, yyyy");
            Date date1 = formatter.parse(inputDateStr);
            SimpleDateFormat oldFormatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date2 = oldFormatter.parse(otherDateStr);

            return date1.compareTo(date2) == 0;

        } catch (Exception e) {
            Log.d("TAG", "compareStringDates: " + e);
        }
        return false;

    }

    /**
     * Same comparison with both patterns supplied by the caller; times are compared too when the
     * patterns include them.
     */
    public static boolean areDateStringsEqual(String inputDateStr, String otherDateStr, String inputFormat, String followupFormat) {
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(inputFormat);
            Date date1 = formatter.parse(inputDateStr);
            SimpleDateFormat oldFormatter = new SimpleDateFormat(followupFormat);
            Date date2 = oldFormatter.parse(otherDateStr);

            return date1.compareTo(date2) == 0;

        } catch (Exception e) {
            Log.d("TAG", "compareStringDates: " + e);
        }
        return false;
    }

    /**
     * Inclusive range check on ISO date-times. Start and end must be non-null, since isEmpty is
     * called before the try.
     */
    public static boolean isDateInRange(String startDateStr, String endDateStr, String checkDateStr) {
        // If start and end dates are both empty, return true
        if (startDateStr.isEmpty() && endDateStr.isEmpty()) {
            return true;
        }

        try {
            SimpleDateFormat formatter = new SimpleDateFormat(AppConstants.dateTimeIsoFormat);

            // Parse start, end, and check dates
            Date startDate = formatter.parse(startDateStr);
            // If only one bound is empty, its parse fails and the catch below lets the date pass.
            Date endDate = formatter.parse(endDateStr);
            Date checkDate = formatter.parse(checkDateStr);

            // Check if checkDate is between startDate and endDate
            return checkDate.compareTo(startDate) >= 0 && checkDate.compareTo(endDate) <= 0;

        } catch (Exception e) {
            Log.d("TAG", "compareStringDates: " + e);
        }
        // Any parse failure counts as in range, so bad data never filters an item out.
        return true;
    }

    /**
     * Null or empty input is rejected before the Android email pattern runs.
     */
    public static boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Measures the view at its parent's exact width with unbounded height to learn its full
     * height, then grows it from one pixel to that height. The parent must already be laid out, or
     * its width is 0.
     */
    public static void expandView(final View v, NestedScrollView nestedScrollView) {
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int initialHeight = v.getMeasuredHeight();

        // Starts at one pixel so the first frame does not briefly show the view at full height.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the last frame the height becomes WRAP_CONTENT instead of the measured
                // pixels, so later content changes can still resize the view.
                v.getLayoutParams().height =
                        interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int)
                                (initialHeight *
                                        interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // 1dp/ms
        a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics()
                .density));
        v.startAnimation(a);
        // The scroll is posted, so it runs on a later main-thread pass rather than when the
        // animation ends.
        nestedScrollView.post(() -> scrollToBottom(nestedScrollView));
    }

    private static void scrollToBottom(NestedScrollView scrollView) {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Shrinks the view from its current measured height to zero, then hides it with GONE at the
     * final frame. Duration is one millisecond per dp, as in expandView: 300 px at density 2.0
     * gives 150 ms.
     */
    public static void collapseView(final View view) {
        final int initialHeight = view.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // At the end the height param is left at its last shrunk value, so showing the
                // view again needs expandView or a reset of its height.
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        // Set duration based on the height of the view
        a.setDuration((int) (initialHeight / view.getContext().getResources().getDisplayMetrics()
                .density));
        view.startAnimation(a);
    }

    public static boolean isValidDate(String inDate) {
        if (inDate == null) {
            return false;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        // Strict parsing rejects values lenient mode would roll over, such as day 31 in a 30-day
        // month. Null returns false.
        dateFormat.setLenient(false);
        try {
            Date date = dateFormat.parse(inDate);
            System.out.println(date);
        } catch (ParseException pe) {
            pe.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Reformats a yyyy-MM-dd string into any caller pattern in Locale.US; null, empty or
     * unparseable input gives an empty string.
     */
    public static String formatDateWithPattern(@Nullable String date, @NonNull String pattern) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        String formattedDate = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date theDate = simpleDateFormat.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
            formattedDate = formatter.format(theDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Same conversion to AppConstants.monthDateFormat, but accepts MM/dd/yyyy input as a second
     * try; if both fail the result is empty.
     */
    public static String formatDateWithAppPattern(@Nullable String date) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        String formattedDate = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date theDate = simpleDateFormat.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat(AppConstants.monthDateFormat, Locale.US);
            formattedDate = formatter.format(theDate);
        } catch (ParseException e) {
            try {
                SimpleDateFormat slashFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Date theDate = slashFormat.parse(date);
                SimpleDateFormat formatter = new SimpleDateFormat(AppConstants.monthDateFormat, Locale.US);
                formattedDate = formatter.format(theDate);
            } catch (ParseException ee) {
                ee.printStackTrace();
            }
        }
        return formattedDate;
    }

    /**
     * Strips the first currency token found and returns straight away, so only that one token is
     * removed and separators such as commas remain. "$1,234.50" hits the final "$" test and
     * becomes "1,234.50".
     */
    public static String removeCurrencySymbol(String amount) {
        if (amount.isEmpty()) {
            return "0.0";
        }
        // Order matters: multi-character tokens containing "$" or "A" must be tested before the
        // bare "A" and "$" checks, or a leftover letter or sign would remain.
        if (amount.contains("A$")) {
            return amount.replace("A$", "");
        }
        if (amount.contains("BZ$")) {
            return amount.replace("BZ$", "");
        }
        if (amount.contains("$b")) {
            return amount.replace("$b", "");
        }
        if (amount.contains("R$")) {
            return amount.replace("R$", "");
        }
        if (amount.contains("RD$")) {
            return amount.replace("RD$", "");
        }
        if (amount.contains("J$")) {
            return amount.replace("J$", "");
        }
        if (amount.contains("C$")) {
            return amount.replace("C$", "");
        }
        if (amount.contains("NT$")) {
            return amount.replace("NT$", "");
        }
        if (amount.contains("TT$")) {
            return amount.replace("TT$", "");
        }
        if (amount.contains("$U")) {
            return amount.replace("$U", "");
        }
        if (amount.contains("Z$")) {
            return amount.replace("Z$", "");
        }
        if (amount.contains("Kr")) {
            return amount.replace("Kr", "");
        }
        if (amount.contains("Fr")) {
            return amount.replace("Fr", "");
        }
        if (amount.contains("\u20b3")) {
            return amount.replace("\u20b3", "");
        }
        if (amount.contains("A")) {
            return amount.replace("A", "");
        }
        if (amount.contains("\u20ac")) {
            return amount.replace("\u20ac", "");
        }
        if (amount.contains("\u00a3")) {
            return amount.replace("\u00a3", "");
        }
        if (amount.contains("\u00a2")) {
            return amount.replace("\u00a2", "");
        }
        if (amount.contains("\u00a5")) {
            return amount.replace("\u00a5", "");
        }
        if (amount.contains("\u20a3")) {
            return amount.replace("\u20a3", "");
        }
        if (amount.contains("\u20b9")) {
            return amount.replace("\u20b9", "");
        }
        if (amount.contains("\u062f.\u0643")) {
            return amount.replace("\u062f.\u0643", "");
        }
        if (amount.contains("\ufdfc")) {
            return amount.replace("\ufdfc", "");
        }
        if (amount.contains("\u20b0")) {
            return amount.replace("\u20b0", "");
        }
        if (amount.contains("\u20aa")) {
            return amount.replace("\u20aa", "");
        }
        if (amount.contains("\u20a9")) {
            return amount.replace("\u20a9", "");
        }
        if (amount.contains("\u20ba")) {
            return amount.replace("\u20ba", "");
        }
        if (amount.contains("\u062f.\u0625")) {
            return amount.replace("\u062f.\u0625", "");
        }
        if (amount.contains("\u0414\u0438\u043d.")) {
            return amount.replace("\u0414\u0438\u043d.", "");
        }
        if (amount.contains("S/.")) {
            return amount.replace("S/.", "");
        }
        if (amount.contains("B/.")) {
            return amount.replace("B/.", "");
        }
        if (amount.contains("$")) {
            return amount.replace("$", "");
        }
        // No known symbol: keep only the digits, plus the fraction after the first dot
        String[] parts = amount.split("\\.");
        // With no known token, digits are kept from the integer part and the text after the first
        // dot is kept as is: "1,234.50" becomes "1234.50". Text after a second dot is dropped.
        if (parts.length > 1) {
            return parts[0].replaceAll("[^0-9]", "") + "." + parts[1];
        }
        return amount.replaceAll("[^0-9]", "");
    }

    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Formats with exactly two decimals, HALF_UP, and a point separator whatever the device
     * locale, prefixed by the stored currency symbol. Null gives the symbol plus "0.00".
     */
    public static String formatCurrencyPrecise(BigDecimal amount, Context context) {
        String pattern = "#.###";
        if (amount != null) {

            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);

            DecimalFormat decimalFormat = new DecimalFormat(pattern, symbols);
            decimalFormat.setMaximumFractionDigits(2);
            decimalFormat.setMinimumFractionDigits(2);
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            // Negative amounts put the minus before the symbol and format the absolute value, so
            // -12.345 becomes "-" + symbol + "12.35".
            if (amount.compareTo(new BigDecimal("0")) == -1) {
                BigDecimal actualAmount = amount.subtract(new BigDecimal("0.00"));
                return "-" + AppPreferences.getInstance(context).getString("currency_symbol", "") + decimalFormat.format(actualAmount.abs());
            }
            return AppPreferences.getInstance(context).getString("currency_symbol", "") + decimalFormat.format(amount);
        }
        return AppPreferences.getInstance(context).getString("currency_symbol", "") + "0.00";
    }

    /**
     * No rounding or padding: BigDecimal.toString keeps the stored scale, so 5 prints as "5" and
     * 5.500 as "5.500".
     */
    public static String formatCurrency(BigDecimal amount, Context context) {
        if (amount != null) {
            return AppPreferences.getInstance(context).getString("currency_symbol", "") + amount;
        }
        return AppPreferences.getInstance(context).getString("currency_symbol", "") + "0.00";
    }

    /**
     * Formats with a point as the decimal separator whatever the locale, so parseDouble reads it.
     */
    public static double roundToTwoDecimals(BigDecimal number) {
        if (number != null) {
            // DecimalFormat rounds HALF_EVEN by default, so an exact 2.345 becomes 2.34 and 2.355
            // becomes 2.36. Null returns 0.
            DecimalFormat formatter = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)); // Format for two decimal places
            String roundedString = formatter.format(number); // Format the value
            return Double.parseDouble(roundedString); // Convert the formatted string back to a double
        }
        return 0;
    }

    /**
     * Uses the device locale, so the separator may be a comma, and drops trailing zeros: 3.10
     * gives "3.1" and 4.0 gives "4". Passing anything that is not a Number throws
     * IllegalArgumentException.
     */
    public static String formatDecimal(Object number) {
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        return decimalFormat.format(number); // Format to at most two decimal places
    }

    /**
     * Converts "MMM dd, yyyy" to yyyy-MM-dd; null, empty or unparseable input gives an empty
     * string. toDirectDate below performs the same conversion.
     */
    public static String toIsoDate(String inputDateStr) {
        if (inputDateStr == null || inputDateStr.isEmpty()) {
            return "";
        }
        String formattedDate = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        try {
            Date theDate = simpleDateFormat.parse(inputDateStr);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            formattedDate = formatter.format(theDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * The Z in the output is quoted literal text and both formatters use the device zone, so the
     * result is the parsed local midnight written as 00:00:00.000 followed by Z.
     */
    public static String toIsoUtcDate(String inputDateStr) {
        if (inputDateStr == null || inputDateStr.isEmpty()) {
            return "";
        }
        String formattedDate = "";
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        try {
            Date theDate = simpleDateFormat.parse(inputDateStr);
            SimpleDateFormat formatter =
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            formattedDate = formatter.format(theDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Turns yyyy-MM-dd into dd-MM-yyyy. When that parse fails the string is reparsed as dd-MM-yyyy
     * and printed in the same pattern, so input already in the target form passes through;
     * otherwise the result is empty.
     */
    public static String toDayMonthYear(@Nullable String date) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        String formattedDate = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date theDate = simpleDateFormat.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            formattedDate = formatter.format(theDate);
        } catch (ParseException e) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                Date theDate = formatter.parse(date);
                formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                formattedDate = formatter.format(theDate);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        return formattedDate;
    }

    /**
     * Converts "MMM dd, yyyy" to MM/dd/yyyy, but unlike toIsoDate it returns the input unchanged
     * when parsing fails.
     */
    public static String toSlashDate(String date) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        String formattedDate = date;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        try {
            Date theDate = simpleDateFormat.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            formattedDate = formatter.format(theDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    public static String toDirectDate(String date) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        String formattedDate = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        try {
            Date theDate = simpleDateFormat.parse(date);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            formattedDate = formatter.format(theDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }


    /**
     * Any value containing "N/A" is treated as absent. yyyy-MM-dd input gains a weekday, while
     * MM/dd/yyyy input is printed as "MMM dd, yyyy" without one.
     */
    public static String formatDateMonthDayYear(@Nullable String date) {
        if (date == null || date.isEmpty() || date.contains("N/A")) {
            return "";
        }
        String formattedDate = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date theDate = simpleDateFormat.parse(date);
            SimpleDateFormat formatter =
                    new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
            formattedDate = formatter.format(theDate);
        } catch (ParseException e) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Date theDate = formatter.parse(date);

                formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                formattedDate = formatter.format(theDate);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        return formattedDate;
    }

    /**
     * Adds a weekday to a "MMM dd, yyyy" string; input that does not parse is returned unchanged.
     */
    public static String formatDateWithWeekday(String inputDateStr) {
        if (inputDateStr == null || inputDateStr.isEmpty()) {
            return "";
        }
        SimpleDateFormat inputFormat = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        try {
            Date date = inputFormat.parse(inputDateStr);
            SimpleDateFormat outputFormat = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return inputDateStr;
    }

    /**
     * Accepts yyyy-MM-dd or MM/dd/yyyy and prints both with the weekday, unlike
     * formatDateMonthDayYear, which drops it on the fallback path.
     */
    public static String formatDateWithWeekdayAny(@Nullable String date) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        String formattedDate = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date theDate = simpleDateFormat.parse(date);
            SimpleDateFormat formatter =
                    new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
            formattedDate = formatter.format(theDate);
        } catch (ParseException e) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
                Date theDate = formatter.parse(date);

                formatter = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
                formattedDate = formatter.format(theDate);
            } catch (ParseException ex) {
                ex.printStackTrace();
            }
        }
        return formattedDate;
    }

    /**
     * Only yyyy-MM-dd is accepted; EE prints the same abbreviated weekday as EEE in Locale.US.
     */
    public static String formatDateWithShortWeekday(@Nullable String date) {
        if (date == null || date.isEmpty()) {
            return "";
        }
        String formattedDate = "";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date theDate = simpleDateFormat.parse(date);
            SimpleDateFormat formatter =
                    new SimpleDateFormat("EE, MMM dd, yyyy", Locale.US);
            formattedDate = formatter.format(theDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Drops the seconds from an HH:mm:ss time. Both formatters share one zone, so the hour never
     * shifts: "14:05:00" becomes "14:05".
     */
    public static String formatTimeHHmm(@Nullable String time, Context context) {
        if (time == null || time.isEmpty()) {
            return "";
        }
        String formattedDate = "";
        DateFormat formatDate = new SimpleDateFormat("HH:mm:ss", Locale.US);
        DateFormat formatOut = new SimpleDateFormat("HH:mm", Locale.US);
        TimeZone timeZone = TimeZone.getTimeZone(AppPreferences.getInstance(context).getString("time_zone", ""));

        formatDate.setTimeZone(timeZone);
        formatOut.setTimeZone(timeZone);

        Date date = null;
        try {
            date = formatDate.parse(time);
        } catch (ParseException ignored) {

        }
        // Input that does not parse, such as one already lacking seconds, is returned unchanged.
        if (date != null)
            formattedDate = formatOut.format(date);
        else
            formattedDate = time;

        return formattedDate;
    }

    /**
     * Same parse as formatTimeHHmm plus an "N/A" guard; the output clock depends on a global flag.
     */
    public static String formatTimeWithAmPm(@Nullable String time, Context context) {
        if (time == null || time.isEmpty() || time.contains("N/A")) {
            return "";
        }
        String formattedDate = "";
        DateFormat formatDate = new SimpleDateFormat("HH:mm:ss", Locale.US);
        // With the flag set, "14:05:00" prints as "02:05 PM"; otherwise it prints as "14:05".
        DateFormat formatOut = new SimpleDateFormat(AppConstants.isPromoApplied ? "hh:mm a" : "HH:mm", Locale.US);
        TimeZone timeZone = TimeZone.getTimeZone(AppPreferences.getInstance(context).getString("time_zone", ""));
        formatDate.setTimeZone(timeZone);
        formatOut.setTimeZone(timeZone);
        Date date = null;
        try {
            date = formatDate.parse(time);
        } catch (ParseException ignored) {

        }
        if (date != null)
            formattedDate = formatOut.format(date);
        else
            formattedDate = time;

        return formattedDate;
    }

    public static long parseSampleDateMillis(String inputDateStr) {
        String OLD_FORMAT = "EEE MMM dd HH:mm:ss z yyyy"; // for sample date
        // The pattern includes the zone field z, so the parsed instant follows the offset written
        // in the text, not the device zone. A parse failure returns 0.
        SimpleDateFormat sdf1 = new SimpleDateFormat(OLD_FORMAT);
        long longTime = 0;
        try {
            Date oldDate = sdf1.parse("Tue Apr 23 16:08:28 GMT+05:30 2013");
            longTime = oldDate.getTime();
            System.out.println("Date in milli :: " + longTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return longTime;
    }

    /**
     * Horizontal layout manager whose smooth scrolls run slower than the default.
     */
    public static LinearLayoutManager createSlowScrollLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // Milliseconds per pixel: 300 per inch of screen instead of
                        // LinearSmoothScroller's default of 25, so scrolls take twelve times as
                        // long; at 480 dpi each pixel takes 0.625 ms.
                        return 300.0F / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
    }

    /**
     * Loads the animation resource on every call and starts it on the given view;
     * playUpFromBottomAnimation works the same way with its own resource.
     */
    public static void playFallDownAnimation(View recyclerView, Context context) {
        int resId = R.anim.item_animation_fall_down;
        Animation animation = AnimationUtils.loadAnimation(context, resId);
        recyclerView.startAnimation(animation);
    }

    public static void playUpFromBottomAnimation(View recyclerView, Context context) {
        int resId = R.anim.up_from_bottom;
        Animation animation = AnimationUtils.loadAnimation(context, resId);
        recyclerView.startAnimation(animation);
    }

    /**
     * Loads the URL with Picasso, showing the placeholder while it loads; null or empty URLs load
     * the placeholder itself, so the view never keeps a previous image. Exceptions from Picasso
     * are logged and ignored.
     */
    public static void loadImage(String imageUrl, ImageView ivListImage) {
        try {
            RequestCreator builder;
            if (imageUrl != null && !imageUrl.equals("")) {
                if (imageUrl.length() > 0) {
                    builder = Picasso.get()
                            .load(imageUrl)
                            .placeholder(R.drawable.ic_place_holder);
                } else {
                    builder = Picasso.get()
                            .load(R.drawable.ic_place_holder)
                            .placeholder(R.drawable.ic_place_holder);
                }
            } else {
                builder = Picasso.get().load(R.drawable.ic_place_holder)
                        .placeholder(R.drawable.ic_place_holder);
            }
            builder.into(ivListImage);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Percentage of an amount with no rounding: 15 percent of 80 gives 80 × 0.15 = 12.00. The
     * divide uses DECIMAL32, 7 significant digits, so a rate with many decimals is cut short. A
     * null argument returns 0.
     */
    public static BigDecimal calculatePercentageValue(BigDecimal percentage, BigDecimal amount) {
        if (percentage != null && amount != null) {
            return amount.multiply(percentage.divide(new BigDecimal(100), MathContext.DECIMAL32));
        }
        return new BigDecimal(0.0);
    }

    /**
     * Adds a percentage of a positive amount, rounding the added part HALF_UP to cents: 19.99 at
     * 7.5 percent adds 1.49925, rounded to 1.50, giving 21.49. A zero, negative or null amount
     * returns 0; a missing or non-positive rate returns the amount unchanged.
     */
    public static BigDecimal addPercentage(BigDecimal percentage, BigDecimal amount) {
        if (amount != null && amount.compareTo(BigDecimal.ZERO) > 0) {
            if (percentage != null && percentage.compareTo(BigDecimal.ZERO) > 0) {
                return amount.add(amount.multiply(percentage.divide(new BigDecimal(100), MathContext.DECIMAL32))
                        .setScale(2, RoundingMode.HALF_UP));
            }
            return amount;
        }
        return new BigDecimal(0.0);
    }

    /**
     * Subtracts a percentage with the removed part rounded down to cents: 19.99 less 7.5 percent
     * removes 1.49, giving 18.50. Both arguments must be non-null.
     */
    public static BigDecimal subtractPercentage(BigDecimal value, BigDecimal percentage) {
        return value.subtract(value.multiply(percentage.divide(new BigDecimal(100), MathContext.DECIMAL32))
                .setScale(2, RoundingMode.FLOOR));
    }


    /**
     * Percentage of a value rounded HALF_UP to two places; 0 unless both the rate and the value
     * are positive.
     */
    public static BigDecimal calculatePercentage(BigDecimal percentage, BigDecimal mainValue) {
        if (mainValue != null && mainValue.compareTo(BigDecimal.ZERO) > 0 &&
                percentage != null && percentage.compareTo(BigDecimal.ZERO) > 0) {
            BigDecimal perc = mainValue.multiply(percentage.divide(new BigDecimal(100),
                    MathContext.DECIMAL32));
            return perc.setScale(2, RoundingMode.HALF_UP);
        }
        return new BigDecimal(0);
    }

    /**
     * Tax carried by one cart line, scaled to its current price. The price must be positive and
     * either the base tax rate or the add-on tax must be positive; otherwise the result is 0.
     */
    public static BigDecimal calculateItemTax(ShoppingCartModel model) {
        if (model.getPrice() != null && model.getPrice().compareTo(BigDecimal.ZERO) > 0) {
            // && binds tighter than ||, so a positive add-on tax alone is enough even when the
            // base rate is null; calculatePercentage then returns 0 for the base part.
            if (model.getInitialTaxPercentage() != null
                    && model.getInitialTaxPercentage().compareTo(BigDecimal.ZERO) > 0
                    || model.getAddOnTotalTax().compareTo(BigDecimal.ZERO) > 0) {
                // Tax share of the original price: base tax on the original price minus add-ons,
                // plus the add-on tax, all divided by the original. Original 110, add-ons 10 at
                // tax 1, base rate 10 percent gives (10 + 1) / 110 = 0.1. A zero original price
                // makes divide throw ArithmeticException.
                BigDecimal originalPriceForPromo = model.getOriginalPriceForPromo();
                // Share of the original price that is tax, applied to the current price
                BigDecimal taxRatio = calculatePercentage(model.getInitialTaxPercentage(),
                        originalPriceForPromo.subtract(model.getAddOnTotalPrice())).add(model.getAddOnTotalTax())
                        .divide(originalPriceForPromo, MathContext.DECIMAL32);
                // The share is applied to the current price, so a price of 55 carries 5.5 of tax;
                // the result is not rounded.
                return model.getPrice().multiply(taxRatio);
            }
            return new BigDecimal(0.0);
        }
        return new BigDecimal(0.0);
    }

    /**
     * Whole minutes from now in the preference zone until the adjusted booking deadline; the flags
     * are passed straight to getAdjustedDate with adjustment turned on. getMinutesUntil below does
     * the same calculation.
     */
    public static int getMinutesRemaining(Context context, int expiration, String bookedDate,
                                          String startTime, boolean isCancellation,
                                          boolean isCancelCurrentDate, boolean isCancelCurDt) {
        long minutesRemaining = 0;
        try {
            Date currentDate = getCurrentTimeInZone(context);
            Date targetDate = getAdjustedDate(bookedDate, expiration, startTime,
                    isCancellation, isCancelCurrentDate, isCancelCurDt, true, context);

            long timeDifferenceMillis = targetDate.getTime() - currentDate.getTime();
            minutesRemaining = TimeUnit.MILLISECONDS.toMinutes(timeDifferenceMillis);
            Log.e("date", "" + minutesRemaining);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // toMinutes truncates toward zero, so 90 seconds gives 1 and -90 seconds gives -1; any
        // exception leaves 0. A value outside int range makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(minutesRemaining + "");
    }

    /**
     * Builds a deadline from the booking date and an HH:mm:ss start time. When addAdjustment is
     * true, each flag independently subtracts adjustment from the day, the hour or the minute;
     * when false, the booking date simply gets the start time. mContext is not read.
     */
    public static Date getAdjustedDate(String bookedDate, int adjustment, String startTime,
                                       boolean isCancellation, boolean isCancelCurrentDate,
                                       boolean isCancelCurDt, boolean addAdjustment,
                                       Context mContext) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        try {
            // Only the date part of bookedDate survives; hour, minute and second are overwritten
            // below. The parse uses the device zone.
            Date hiredate = formatter.parse(bookedDate);
            cal.setTime(hiredate);
            // startTime needs three colon-separated parts, or time[2] throws
            // ArrayIndexOutOfBoundsException, which the catch does not handle.
            String[] time = startTime.split(":", 3);
            if (addAdjustment) {
                if (isCancellation) {
                    // Calendar is lenient by default, so values below range roll back: day 1 minus
                    // 2 lands on a day of the previous month.
                    cal.set(Calendar.DAY_OF_MONTH,
                            cal.get(Calendar.DAY_OF_MONTH) - adjustment);
                }
                if (isCancelCurrentDate) {
                    // The hour is set from the start time minus adjustment, so 08:30:00 less 10
                    // gives hour -2, which rolls over to 22:30 on the previous day.
                    cal.set(Calendar.HOUR_OF_DAY,
                            Integer.parseInt(time[0]) - adjustment);
                } else {
                    cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
                }
                if (isCancelCurDt) {
                    cal.set(Calendar.MINUTE, Integer.parseInt(time[1]) - adjustment);
                } else {
                    cal.set(Calendar.MINUTE, Integer.parseInt(time[1]));
                }
            } else {
                cal.set(Calendar.DAY_OF_MONTH,
                        cal.get(Calendar.DAY_OF_MONTH));
                cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
                cal.set(Calendar.MINUTE, Integer.parseInt(time[1]));
            }
            // If bookedDate fails to parse, these sets are skipped and the method returns the
            // current time, because the calendar was created from now.
            cal.set(Calendar.SECOND, Integer.parseInt(time[2]));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal.getTime();
    }

    /**
     * Like getAdjustedDate, but subtract chooses the direction: true moves the chosen field back
     * by adjustment, false moves it forward. With start 08:30:00 and hours shifted forward by 20,
     * the hour becomes 28 and rolls to 04:30 the next day.
     */
    public static Date getAdjustedDateWithDirection(String bookedDate, int adjustment, String startTime,
                                                    boolean adjustDays, boolean adjustHours,
                                                    boolean adjustMinutes, Context mContext,
                                                    boolean subtract) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        try {
            Date hiredate = formatter.parse(bookedDate);
            cal.setTime(hiredate);
            String[] time = startTime.split(":", 3);
            // Each flag is independent, so several fields can shift in one call.
            if (subtract) {
                if (adjustDays) {
                    cal.set(Calendar.DAY_OF_MONTH,
                            cal.get(Calendar.DAY_OF_MONTH) - adjustment);
                }
                if (adjustHours) {
                    cal.set(Calendar.HOUR_OF_DAY,
                            Integer.parseInt(time[0]) - adjustment);
                } else {
                    cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
                }
                if (adjustMinutes) {
                    cal.set(Calendar.MINUTE,
                            Integer.parseInt(time[1]) - adjustment);
                } else {
                    cal.set(Calendar.MINUTE, Integer.parseInt(time[1]));
                }
            } else {
                if (adjustDays) {
                    cal.set(Calendar.DAY_OF_MONTH,
                            cal.get(Calendar.DAY_OF_MONTH) + adjustment);
                }
                if (adjustHours) {
                    cal.set(Calendar.HOUR_OF_DAY,
                            Integer.parseInt(time[0]) + adjustment);
                } else {
                    cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(time[0]));
                }
                if (adjustMinutes) {
                    cal.set(Calendar.MINUTE,
                            Integer.parseInt(time[1]) + adjustment);
                } else {
                    cal.set(Calendar.MINUTE, Integer.parseInt(time[1]));
                }
            }
            cal.set(Calendar.SECOND, Integer.parseInt(time[2]));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return cal.getTime();
    }

    public static int getMinutesUntil(Context context, int expiration, String bookedDate,
                                      String startTime, boolean isCancellation,
                                      boolean isCancelCurrentDate, boolean isCancelCurDt) {
        long minutesUntil = 0;
        try {
            Date currentDate = getCurrentTimeInZone(context);
            Date targetDate = getAdjustedDate(bookedDate, expiration, startTime,
                    isCancellation, isCancelCurrentDate, isCancelCurDt, true, context);

            long timeDifferenceMillis = targetDate.getTime() - currentDate.getTime();
            minutesUntil = TimeUnit.MILLISECONDS.toMinutes(timeDifferenceMillis);
            Log.e("date", "" + minutesUntil);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Integer.parseInt(minutesUntil + "");
    }

    /**
     * True when the current zone time is after currentTime and before a deadline built from the
     * booking. Any status in the list below excludes the booking first; status must be non-null.
     */
    public static Boolean isWithinCheckInWindow(String bookedDate,
                                                int cancellation, String startTime, boolean adjustDays,
                                                int appointmentStatus, Context mContext,
                                                Date currentTime, String status) {
        if (status.equalsIgnoreCase("Cancelled") || status.equalsIgnoreCase("No Show")
                || status.equalsIgnoreCase("In Progress") || status.equalsIgnoreCase("Checked-In by Staff")
                || status.equalsIgnoreCase("Completed")) {
            return Boolean.FALSE;
        }
        // The mode selects whether the days, the hours or the minutes get shifted
        Date cancellationDate = null;
        // Modes 9 and 21 shift days, 10 and 20 hours, 11 and 19 minutes; the caller's adjustDays
        // is passed as the direction flag, so true moves the deadline earlier.
        switch (appointmentStatus) {
            case 9:
                cancellationDate = getAdjustedDateWithDirection(bookedDate, cancellation, startTime,
                        true, false, false, mContext, adjustDays);
                break;
            case 10:
                cancellationDate = getAdjustedDateWithDirection(bookedDate, cancellation, startTime,
                        false, true, false, mContext, adjustDays);
                break;
            case 11:
                cancellationDate = getAdjustedDateWithDirection(bookedDate, cancellation, startTime,
                        false, false, true, mContext, adjustDays);
                break;
            case 19:
                cancellationDate = getAdjustedDateWithDirection(bookedDate, cancellation, startTime,
                        false, false, true, mContext, adjustDays);
                break;
            case 20:
                cancellationDate = getAdjustedDateWithDirection(bookedDate, cancellation, startTime,
                        false, true, false, mContext, adjustDays);
                break;
            case 21:
                cancellationDate = getAdjustedDateWithDirection(bookedDate, cancellation, startTime,
                        true, false, false, mContext, adjustDays);
                break;
        }
        // An unknown mode leaves no deadline and yields false rather than an exception.
        if (cancellationDate == null) {
            return Boolean.FALSE;
        }
        // Both bounds are exclusive, and getCurrentTimeInZone is read twice, so each comparison
        // sees its own clock reading.
        return getCurrentTimeInZone(mContext).after(currentTime) && getCurrentTimeInZone(mContext).before(cancellationDate);
    }

    /**
     * Same mode mapping as isWithinCheckInWindow, but through getAdjustedDate, where adjustDays
     * becomes addAdjustment: false ignores the mode's field and returns the plain booking time,
     * and true always subtracts.
     */
    public static Date getAdjustedDateByMode(String bookedDate, int adjustment, String startTime,
                                             boolean adjustDays, int mode,
                                             Context mContext) {
        switch (mode) {
            case 9:
                return getAdjustedDate(bookedDate, adjustment, startTime,
                        true, false, false, adjustDays, mContext);
            case 10:
                return getAdjustedDate(bookedDate, adjustment, startTime,
                        false, true, false, adjustDays, mContext);
            case 11:
                return getAdjustedDate(bookedDate, adjustment, startTime,
                        false, false, true, adjustDays, mContext);
            case 19:
                return getAdjustedDate(bookedDate, adjustment, startTime,
                        false, false, true, adjustDays, mContext);
            case 20:
                return getAdjustedDate(bookedDate, adjustment, startTime,
                        false, true, false, adjustDays, mContext);
            case 21:
                return getAdjustedDate(bookedDate, adjustment, startTime,
                        true, false, false, adjustDays, mContext);
        }
        // Modes other than the six listed return null, so callers must check before comparing.
        return null;
    }

    /**
     * With the stored setting off, prices show only when showPrice is true. With it on, an online
     * item never shows a price, and other items show it only when showPrice is true. onlineFlag
     * must be non-null when the setting is on.
     */
    public static boolean shouldShowPrice(Context context, Boolean showPrice, Boolean onlineFlag) {
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        if (appPreferences.getBoolean("MembershipItemsShowPriceOnlineForWidgetAndApp", false)) {
            if (onlineFlag) {
                return false;
            } else {
                if (showPrice != null) {
                    return showPrice;
                }
            }
        }
        return showPrice != null && showPrice;
    }

    /**
     * Tints the drawable white in dark mode, as recorded by updateDarkMode, otherwise in the
     * primary colour, and places it at the end of the text with its intrinsic size.
     */
    public static void setTintedDrawable(Context context, TextView targetView, int resourceId) {
        Drawable drawable = ContextCompat.getDrawable(context, resourceId);
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable,
                ContextCompat.getColor(context, ZentadexApplication.isLoaded() ? R.color.white : R.color.colorPrimary));
        targetView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * Swaps the service container's content with a fade and no back-stack entry, so Back does not
     * return to the previous fragment.
     */
    public static void replaceServiceFragment(AppCompatActivity activity, Fragment fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out)
                .replace(R.id.service_container, fragment)
                .commit();
    }

    /**
     * Adds the fragment on top of what the container already holds and records a back-stack entry,
     * so Back removes it again with the pop animations.
     */
    public static void replaceFragmentWithAnimation(AppCompatActivity activity, Fragment fragment) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.slide_out_left, R.anim.slide_out_right,
                        R.anim.slide_out_left, R.anim.slide_out_right)
                .add(R.id.service_container, fragment)
                .addToBackStack(fragment.getTag())
                .commit();
    }

    /**
     * Logs the user out in three phases: a progress dialog on the main thread, clearing of stored
     * data in the background, then navigation on the main thread once the background work has
     * finished.
     */
    @SuppressLint("StaticFieldLeak")
    public static void logout(Context context, boolean sessionExpired) {
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
                try {
                    // The cast assumes an activity; a non-activity context throws
                    // ClassCastException, which the generic catch swallows, so no dialog appears.
                    if (context != null && !((AppCompatActivity) context).isFinishing()) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // The deletion completes asynchronously; its listener only logs, and logout
                    // carries on without waiting for it.
                    FirebaseInstallations.getInstance().delete().addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Log.d("Installations", "Installation deleted");
                        } else {
                            Log.e("Installations", "Unable to delete Installation");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An expired session keeps the cart, so items survive a forced logout; a manual
                // logout drops them.
                if (sessionExpired) {
                    // Keep the cart and the branch count across the reset
                    List<ShoppingCartModel> cartItems = AppPreferences.getInstance(context).getCartItems();
                    int branchSize = AppPreferences.getInstance(context).getStoredInt("branch_size", 0);
                    AppPreferences.getInstance(context).getString("image_path", "");
                    // clear wipes every stored value, so anything to keep must be read before and
                    // written back after, as the cart and branch count are here.
                    AppPreferences.getInstance(context).clear();
                    AppPreferences.getInstance(context).setLoggedIn(false);
                    AppPreferences.getInstance(context).saveCartItems(cartItems);
                    // The branch count is restored only when it exceeds one, which later steers
                    // onPostExecute toward the splash screen.
                    if (branchSize > 1) {
                        AppPreferences.getInstance(context).putInt("branch_size", branchSize);
                    }
                } else {
                    int branchSize = AppPreferences.getInstance(context).getStoredInt("branch_size", 0);
                    AppPreferences.getInstance(context).getString("image_path", "");
                    AppPreferences.getInstance(context).clear();
                    AppPreferences.getInstance(context).setLoggedIn(false);
                    if (branchSize > 1) {
                        AppPreferences.getInstance(context).putInt("branch_size", branchSize);
                    }
                }
                // Also deletes the stored push-messaging token through the messaging service
                // class, which only the session-expired logout path does.
                ZentadexFCMService.deleteToken(context);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                ApiClient.getInstance().setAuthToken(AppPreferences.getInstance(context).getString(null, ""));
                Intent intent;
                // A global 404 response code sends the user to the initial screen and resets the
                // code to 200, so the next logout takes the normal route; otherwise more than one
                // branch leads to the splash screen and one branch or none to the main screen.
                if (AppConstants.responseCode != 404) {
                    if (AppPreferences.getInstance(context).getStoredInt("branch_size", 0) > 1) {
                        intent = new Intent(context, SplashScreenActivity.class);
                    } else {
                        intent = new Intent(context, MainActivity.class);
                    }
                } else {
                    AppConstants.responseCode = 200;
                    intent = new Intent(context, InitialScreenActivity.class);
                    if (sessionExpired) {
                        intent.putExtra("sessionExpired", true);
                    }
                }
                // NEW_TASK with CLEAR_TASK drops every existing activity, so Back cannot return to
                // a logged-in screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                try {
                    if (context != null && !((Activity) context).isFinishing()) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                } catch (WindowManager.BadTokenException e) {
                    e.printStackTrace();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The finish call assumes an activity context; a cast failure is caught and only
                // logged.
                try {
                    ((Activity) context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.execute();
    }

    /**
     * Same background wipe as logout but always restarts on the main screen and leaves the push
     * token alone; keepCart saves the cart across the clear. The final finish is not guarded, so a
     * non-activity context throws there.
     */
    @SuppressLint("StaticFieldLeak")
    public static void clearSessionAndRestart(Context context, boolean keepCart) {
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = DialogHelper.createProgressDialog(context, "Please wait");
                try {
                    if (context != null && !((AppCompatActivity) context).isFinishing()) {
                        if (progressDialog != null) {
                            progressDialog.show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    FirebaseInstallations.getInstance().delete().addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            Log.d("Installations", "Installation deleted");
                        } else {
                            Log.e("Installations", "Unable to delete Installation");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (keepCart) {
                    List<ShoppingCartModel> cartItems = AppPreferences.getInstance(context).getCartItems();
                    AppPreferences.getInstance(context).clear();
                    AppPreferences.getInstance(context).setLoggedIn(false);
                    AppPreferences.getInstance(context).saveCartItems(cartItems);
                } else {
                    AppPreferences.getInstance(context).clear();
                    AppPreferences.getInstance(context).setLoggedIn(false);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                try {
                    if (context != null && !((AppCompatActivity) context).isFinishing()) {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ApiClient.getInstance().setAuthToken(AppPreferences.getInstance(context).getString(null, ""));
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(intent);
                ((AppCompatActivity) context).finish();
            }
        }.execute();
    }

    public static void openUrl(Context context, String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            try {

                if (url.startsWith("www")) {
                    url = "https://" + url;
                }
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(i);
            } catch (ActivityNotFoundException anfee) {
                DialogHelper.showOkAlert(context, "", "Invalid Url");
            }
        } catch (Exception anfe) {
            DialogHelper.showOkAlert(context, "", "Invalid Url");
        }
    }

    /**
     * Resolves a theme attribute, following references, to its resource ID; an attribute that is
     * missing or holds a plain value gives 0.
     */
    public static int getThemeAttributeResourceId(Context mContext, int resId) {
        TypedValue value = new TypedValue();
        mContext.getTheme().resolveAttribute(resId, value, true);
        return value.resourceId;
    }

    /**
     * Scales the ratio step / start by divisor and rounds: start 4, step 1, divisor 100 gives 25.
     * A step of 0 or below returns 0; a start of 0 makes the ratio infinite and Math.round returns
     * Long.MAX_VALUE.
     */
    public static long calculateRoundedValue(double start, double step, double divisor) {
        if (step > 0) {
            double numIncrements = step / start;
            return Math.round(numIncrements * divisor);
        }
        return 0;
    }

    public static String ensureHttp(String url) {
        if (!url.contains("http")) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * Builds a 150 by 70 pixel badge, red when urgent and orange otherwise, showing the count
     * centred, and attaches it as the action view of the forms menu item. isUrgent must be
     * non-null.
     */
    public static void setNavBadge(int total, Boolean isUrgent, Context context, NavigationView navigationView) {
        RelativeLayout relativeLayout = new RelativeLayout(context);

        // Set layout parameters for the RelativeLayout
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(150, 70);
        relativeLayout.setLayoutParams(relativeLayoutParams);

        // Set background drawable

        int backgroundResId = isUrgent ? R.drawable.btn_red : R.drawable.btn_orange;
        relativeLayout.setBackgroundResource(backgroundResId);

        // Create TextView
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams textViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE, the value addRule expects to switch a verb rule on.
        textViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        textView.setLayoutParams(textViewParams);
        textView.setText(String.valueOf(total));
        textView.setTextSize(12);

        int textColorResId = context.getResources().getColor(R.color.darkModeTextColor);
        textView.setTextColor(textColorResId);

        // 17 is Gravity.CENTER, centring the text both ways inside its own bounds.
        textView.setGravity(17);

        // Add TextView to RelativeLayout
        relativeLayout.addView(textView);

        // Set margins

        DateTimeUtils.setMargins(relativeLayout, 0, 20, 0, 0);

        // Set action view for menu item
        Menu menu = navigationView.getMenu();
        MenuItem messagesMenuItem = menu.findItem(R.id.nav_forms);
        messagesMenuItem.setActionView(relativeLayout);
    }

    /**
     * Sorts by lower-cased name when byName is true, otherwise by discounted price ascending;
     * sorted is stable on this ordered stream, so ties keep their input order. Null names or
     * prices throw.
     */
    public static ArrayList<ProductList> sortProducts(List<ProductList> postsFetched, boolean byName) {
        return (ArrayList<ProductList>) postsFetched
                .stream()
                .sorted(byName ? Comparator.comparing(DateTimeUtils::getLowerCaseName)
                        : Comparator.comparing(DateTimeUtils::getDiscountedPrice))
                .collect(Collectors.toList());
    }

    private static String getLowerCaseName(ProductList p) {
        return p.getName().toLowerCase();
    }

    /**
     * A null discount counts as 0 percent, so the sort key is the price rounded to two places.
     */
    public static BigDecimal getDiscountedPrice(ProductList p) {
        return applyDiscount(p.getPrice(), p.getDiscountPercentage() == null ? new BigDecimal(0) :
                p.getDiscountPercentage());
    }

    /**
     * Fills the CDN template's {CompanyID} placeholder with the stored company ID and, when asked,
     * appends "BR" plus the stored branch ID and a slash: company 12 and branch 3 give the company
     * URL followed by "BR3/". Missing IDs default to 0.
     */
    public static String getCompanyUrl(Context context, boolean needBranchUrl) {
        if (needBranchUrl) {
            return ApiConfig.imageCdnUrl.replace("{CompanyID}",
                    String.valueOf(AppPreferences.getInstance(context).getInt("company_id", 0))) +
                    "BR" + AppPreferences.getInstance(context).getInt("branch_id", 0) + "/";
        }
        return ApiConfig.imageCdnUrl.replace("{CompanyID}",
                String.valueOf(AppPreferences.getInstance(context).getInt("company_id", 0)));
    }

    /**
     * As getCompanyUrl, but the company ID comes from the caller while the branch ID is still read
     * from preferences.
     */
    public static String getCompanyUrlForId(Context context, boolean needBranchUrl, int companyId) {
        if (needBranchUrl) {
            return ApiConfig.imageCdnUrl.replace("{CompanyID}",
                    String.valueOf(companyId)) +
                    "BR" + AppPreferences.getInstance(context).getInt("branch_id", 0) + "/";
        }
        return ApiConfig.imageCdnUrl.replace("{CompanyID}",
                String.valueOf(companyId));
    }

    /**
     * As getCompanyUrl, with both IDs supplied by the caller and no preference reads.
     */
    public static String getBranchUrl(Context context, boolean needBranchUrl, int companyId, int branchId) {
        if (needBranchUrl) {
            return ApiConfig.imageCdnUrl.replace("{CompanyID}",
                    String.valueOf(companyId)) +
                    "BR" + branchId + "/";
        }
        return ApiConfig.imageCdnUrl.replace("{CompanyID}",
                String.valueOf(companyId));
    }

    /**
     * Case-insensitive check against "us"; a null country code throws.
     */
    public static Boolean isUsCountry() {
        return SessionState.getInstance().getCountryCode().toLowerCase(Locale.ROOT)
                .equals("us");
    }

    /**
     * Parses the HTML in compact mode and keeps only the visible text, dropping tags and decoding
     * entities.
     */
    public static String stripHtml(String htmlString) {
        return Html.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_COMPACT).toString();
    }

    /**
     * Percentage of mainValue rounded down to cents: 12.5 percent of 9.99 is 1.24875, which
     * becomes 1.24. A null argument returns 0.
     */
    public static BigDecimal getPercentageAmount(BigDecimal value, BigDecimal mainValue) {
        if (value != null && mainValue != null) {
            BigDecimal ticketValue = mainValue.multiply(value.divide(new BigDecimal(100),
                    MathContext.DECIMAL32));
            return ticketValue.setScale(2, RoundingMode.FLOOR);
        }
        return new BigDecimal(0.0);
    }

    /**
     * Android 13 (API 33) and later use the media-images permission; earlier versions use write
     * access to external storage.
     */
    public static String getStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return Manifest.permission.READ_MEDIA_IMAGES;
        }
        return Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    /**
     * Asks Dexter for the storage permission above plus READ_EXTERNAL_STORAGE; the user's answers
     * are not acted on here.
     */
    public static void requestStoragePermission(Context context) {
        Dexter.withContext(context).withPermissions(getStoragePermission(), Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {

                    }
                }).check();

    }

    /**
     * Writes raw bytes to the characteristic found under the service and characteristic UUIDs held
     * in AppConstants. A missing service or characteristic throws NullPointerException, which is
     * caught and logged.
     */
    @SuppressLint("MissingPermission")
    public static void writeGattCharacteristic(byte[] printData, BluetoothGatt mBluetoothGatt) {
        try {

            BluetoothGattCharacteristic characteristic = mBluetoothGatt.getService(AppConstants.clientId).getCharacteristic(AppConstants.deviceId);
            characteristic.setValue(printData);
            // The write is queued; its outcome arrives later through the connection's callback,
            // not as a return value here.
            mBluetoothGatt.writeCharacteristic(characteristic);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Adds seven days per week minus one, so 2 weeks gives 13 days ahead and 0 gives yesterday;
     * the result is in the device zone.
     */
    public static String getDateWeeksAhead(int noOfWeeks) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 7 * noOfWeeks - 1);
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return dateformat.format(calendar.getTime());
    }

    /**
     * Returns the date seven days before now in the device zone as yyyy-MM-dd.
     */
    public static String getDateWeekAgo(int weekAgo) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return dateformat.format(calendar.getTime());
    }

    /**
     * Every date from startDate up to but not including endDate: three days apart gives start,
     * start + 1 and start + 2. An end before the start gives a negative limit, and limit then
     * throws IllegalArgumentException.
     */
    public static List<LocalDate> getDatesBetween(
            LocalDate startDate, LocalDate endDate) {

        long numOfDaysBetween = ChronoUnit.DAYS.between(startDate, endDate);
        return IntStream.iterate(0, i -> increment(i))
                .limit(numOfDaysBetween)
                .mapToObj(startDate::plusDays)
                .collect(Collectors.toList());
    }

    private static int increment(int i) {
        return i + 1;
    }

    /**
     * Collects every remaining date this year, from today, whose weekday matches one of the given
     * names, as calendars at local midnight. Names must match DayOfWeek constants such as MONDAY,
     * ignoring case.
     */
    public static Calendar[] getDatesForWeekdays(String daysOfWeek[]) {

        ZoneId defaultZoneId = ZoneId.systemDefault();
        LocalDate today = LocalDate.now();
        LocalDate nextOne = today.with(today);
        // The end bound is exclusive, so the year's last day is never included, and on that day
        // the list is empty.
        List<LocalDate> dates = getDatesBetween(nextOne, nextOne.with(TemporalAdjusters.lastDayOfYear()));

        Log.d("TAG", dates.toArray().toString());


        String dayOfWeek = nextOne.getDayOfWeek().toString();

        List<Calendar> calendar = new ArrayList<>();
        for (int i = 0; i < dates.size(); i++) {
            LocalDate newDate = dates.get(i);
            for (String day : daysOfWeek) {
                // Each matching name adds its own entry, so a repeated name in daysOfWeek yields
                // duplicate dates.
                if ((day).equalsIgnoreCase((newDate.getDayOfWeek().toString()))) {
                    Date date =
                            Date.from(newDate.atStartOfDay(defaultZoneId).toInstant());
                    Calendar c = Calendar.getInstance();
                    c.setTime(date);
                    calendar.add(c);
                }
            }
        }

        Log.e("TAG", calendar.toString());


        Calendar[] calendarList = new Calendar[calendar.size()];
        return calendar.toArray(calendarList);

    }

    /**
     * When isTaxRate is true, taxAmount is treated as a percentage rate of
     * amountToCompanyFromDefaultBranch. The rate is divided by 100 at 7 significant digits
     * (DECIMAL32), so 7.5 becomes 0.075 before multiplying. A locationOptions of zero returns the
     * tax unchanged.
     */
    public static BigDecimal calculateNetAmount(BigDecimal purchaseAmount, BigDecimal locationOptions,
                                                BigDecimal limitOfTax, BigDecimal taxAmount,
                                                BigDecimal amountToCompanyFromDefaultBranch, boolean isTaxRate) {
        if (isTaxRate) {
            taxAmount = taxAmount.divide(new BigDecimal(100), MathContext.DECIMAL32).multiply(amountToCompanyFromDefaultBranch);
        }
        // A locationOptions of zero skips the adjustment. Otherwise remainingAmount =
        // locationOptions - purchaseAmount + taxAmount: with options 50, purchase 100 and tax 20
        // it is -30.
        if (locationOptions.compareTo(BigDecimal.ZERO) != 0) {
            BigDecimal remainingAmount = locationOptions.subtract(purchaseAmount).add(taxAmount);
            BigDecimal adjustedAmount;
            // If the remainder is below the options and the tax exceeds the limit, the tax minus
            // the limit is used, so 20 - 10 = 10 in the example; otherwise the remainder minus the
            // limit.
            if (remainingAmount.compareTo(locationOptions) < 0 && taxAmount.compareTo(limitOfTax) > 0) {
                adjustedAmount = taxAmount.subtract(limitOfTax);
            } else {
                adjustedAmount = remainingAmount.subtract(limitOfTax);
            }
            // The adjusted figure replaces the tax when the limit covers the remainder or it would
            // not raise the tax: 10 >= -30 holds, so the example returns 10. With options 100,
            // purchase 30, tax 5 and limit 10, the remainder is 75, the adjusted value 65, and the
            // tax stays 5.
            if (limitOfTax.compareTo(remainingAmount) >= 0 || adjustedAmount.compareTo(taxAmount) <= 0) {
                taxAmount = adjustedAmount;
            }
        }
        return taxAmount;
    }

    /**
     * Records dark mode on the application class; setTintedDrawable reads it. In dark mode it also
     * blackens the status bar, which needs an activity context. Any other mode value leaves the
     * flag as it was.
     */
    public static void updateDarkMode(Context context) {
        int nightModeFlags = context.getResources().getConfiguration().uiMode &
                Configuration.UI_MODE_NIGHT_MASK;
        switch (nightModeFlags) {
            case Configuration.UI_MODE_NIGHT_YES:
                ZentadexApplication.setLoaded(true);
                ((Activity) context).getWindow().setStatusBarColor(context.getResources().getColor(R.color.black));
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                ZentadexApplication.setLoaded(false);
                break;

            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                ZentadexApplication.setLoaded(false);
                break;
        }
    }

    public static String getErrorMessage(ResponseBody response) {
        try {
            // string() reads and closes the body, so it can be read only once. "Message" wins over
            // "MessageText"; if neither key exists, or the body is not JSON, the exception's
            // message is returned instead, and that can be null.
            JSONObject jObjError = new JSONObject(response.string());
            if (jObjError.has("Message")) {
                return jObjError.getString("Message");
            } else {
                return jObjError.getString("MessageText");
            }

        } catch (Exception e) {
            return e.getMessage();
        }
    }

    /**
     * Moves the view 1000 pixels down over 500 ms. fillAfter keeps it drawn at the end position,
     * but its layout bounds and touch area stay where they were.
     */
    public static void slideDownOut(View view) {
        Animation slideDown = new TranslateAnimation(0, 0, 0, 1000);
        slideDown.setDuration(500);
        slideDown.setFillAfter(true);
        view.startAnimation(slideDown);
    }

    /**
     * The reverse of slideDownOut: the view starts 1000 pixels below its place and slides back in
     * 500 ms.
     */
    public static void slideUpFromBottom(View view) {
        Animation slideUp = new TranslateAnimation(
                0, 0, 1000, 0
        );
        slideUp.setDuration(500);
        slideUp.setFillAfter(true);
        view.startAnimation(slideUp);
    }

    /**
     * Shorter rise: 500 pixels below its place, over 1000 ms, ending at its laid-out position.
     */
    public static void slideUpToPosition(View view) {
        Animation slideUp = new TranslateAnimation(
                0, 0, 500, 0
        );
        slideUp.setDuration(1000);
        slideUp.setFillAfter(true);
        view.startAnimation(slideUp);
    }

    /**
     * Combines each date with its time, then compares only the resulting calendar days as printed
     * in the preference zone, so the times matter only when they push a moment across midnight
     * there. A parse failure returns false.
     */
    public static boolean areSameDateTime(String inputDateStr, String inputTimeStr, String otherDateStr, String otherTimeStr, Context context) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        TimeZone zoneId = TimeZone.getTimeZone(AppPreferences.getInstance(context).getString("time_zone", ""));
        formatter.setTimeZone(zoneId);
        boolean sameDate = false;
        try {
            Date date1 = combineDateAndTime(inputDateStr, inputTimeStr, zoneId);
            String dt1 = formatter.format(date1);

            Date date2 = combineDateAndTime(otherDateStr, otherTimeStr, zoneId);
            String dt2 = formatter.format(date2);

            // Printing and reparsing through the yyyy-MM-dd formatter drops the time, turning each
            // moment into midnight of its day before the compare.
            Date formatDate1 = formatter.parse(dt1);
            Date formatDate2 = formatter.parse(dt2);
            if (formatDate1.compareTo(formatDate2) == 0) {
                sameDate = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return sameDate;

    }

    /**
     * Same computation as subtractPercentage: the removed part is rounded down to cents before it
     * is subtracted.
     */
    public static BigDecimal subtractPercentageTruncated(BigDecimal value, BigDecimal percentage) {
        return value.subtract(value.multiply(percentage.divide(new BigDecimal(100), MathContext.DECIMAL32))
                .setScale(2, RoundingMode.FLOOR));
    }

    /**
     * Parses the date in the given zone, then copies the parsed time's HOUR (the 12-hour field),
     * MINUTE and SECOND onto it. Both calendars use the device zone when reading and writing
     * fields. On failure the result keeps whatever was set before the exception, starting from the
     * current time.
     */
    private static Date combineDateAndTime(String inputDateStr, String inputTimeStr, TimeZone timeZone) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        SimpleDateFormat formatter2 = new SimpleDateFormat("HH:mm:ss");
        Calendar combinedTime = Calendar.getInstance();
        Calendar headerTimeCalendar = Calendar.getInstance();
        formatter.setTimeZone(timeZone);
        formatter2.setTimeZone(timeZone);
        try {
            combinedTime.setTime(formatter.parse(inputDateStr));
            headerTimeCalendar.setTime(formatter2.parse(inputTimeStr));
            combinedTime.set(Calendar.HOUR, headerTimeCalendar.get(Calendar.HOUR));
            combinedTime.set(Calendar.MINUTE, headerTimeCalendar.get(Calendar.MINUTE));
            combinedTime.set(Calendar.SECOND, headerTimeCalendar.get(Calendar.SECOND));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return combinedTime.getTime();

    }

    /**
     * Double-precision percentage: 80 at 15 gives 12.0. Anything but two positive inputs returns
     * 0; null inputs throw.
     */
    public static double calculatePercentageDouble(BigDecimal price, BigDecimal value) {
        if (value.doubleValue() > 0 && price.doubleValue() > 0) {
            return (price.doubleValue() * value.doubleValue()) / 100;
        }
        return 0;
    }

    /**
     * The trailing Z is matched as literal text, so the instant is read in the device zone and the
     * printed day is the same one written in the input. formatUtcDateWithWeekday below is
     * identical.
     */
    public static String formatIsoWeekdayUtc(@Nullable String dateTimeObject) {
        if (dateTimeObject == null || dateTimeObject.isEmpty()) {
            return "";
        }
        String formattedDate = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

        try {
            Date theDate = simpleDateFormat.parse(dateTimeObject);
            SimpleDateFormat formatter =
                    new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
            formattedDate = formatter.format(theDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    public static String formatUtcDateWithWeekday(@Nullable String dateTimeObject) {
        if (dateTimeObject == null || dateTimeObject.isEmpty()) {
            return "";
        }
        String formattedDate = "";

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

        try {
            Date theDate = simpleDateFormat.parse(dateTimeObject);
            SimpleDateFormat formatter =
                    new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US);
            formattedDate = formatter.format(theDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    /**
     * Minutes until the deadline from getAdjustedDate, and two global flags describing which side
     * of it now lies on.
     */
    public static int updateMinutesAndFlags(String bookedDate, int refundDuration, String startTime, boolean isCancellation, boolean isRefundCurrentDate, boolean isRefundCurDt, boolean isRefund, Context mContext) {
        Date cancellationDate = getAdjustedDate(bookedDate, refundDuration, startTime,
                isCancellation, isRefundCurrentDate, isRefundCurDt, isRefund, mContext);
        Date currentDate = getCurrentTimeInZone(mContext);
        long minutesRemaining = 0;
        // Before the deadline: positive minutes, isOffline true and isPaymentPending false.
        if (currentDate.before(cancellationDate)) {
            minutesRemaining = TimeUnit.MILLISECONDS.toMinutes(cancellationDate.getTime() - currentDate.getTime());
            AppConstants.isOffline = true;
            AppConstants.isPaymentPending = false;
        } else {
            // At or past the deadline the difference is zero or negative, so the minutes are zero
            // or negative and the flags become isOffline false, isPaymentPending true.
            long timeDifferenceMillis = cancellationDate.getTime() - currentDate.getTime();
            minutesRemaining = TimeUnit.MILLISECONDS.toMinutes(timeDifferenceMillis);
            if (timeDifferenceMillis >= 1) {
                AppConstants.isOffline = true;
                AppConstants.isPaymentPending = false;
            } else {
                AppConstants.isOffline = false;
                AppConstants.isPaymentPending = true;
            }
        }
        return Integer.parseInt(String.valueOf(minutesRemaining));
    }

    /**
     * A null percentage returns the value untouched, with no scaling. Otherwise the discount is
     * truncated to cents first: 19.99 at 15 percent removes 2.9985, cut to 2.99, giving 17.00.
     */
    public static BigDecimal applyDiscount(BigDecimal value, BigDecimal percentage) {
        if (percentage == null) {
            return value;
        }
        BigDecimal valueAfterDiscount = value.subtract(value.
                multiply(percentage.divide(new BigDecimal(100),
                        MathContext.DECIMAL32))
                .setScale(2, RoundingMode.DOWN));
        // The final HALF_UP only changes a value that had more than two decimal places to begin
        // with.
        return valueAfterDiscount.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Subtracts the exact discount and truncates the result instead: 19.99 at 15 percent gives
     * 16.9915, cut to 16.99, one cent below applyDiscount. The HALF_UP after the two-place DOWN
     * changes nothing; the percentage must be non-null.
     */
    public static BigDecimal applyDiscountRoundDown(BigDecimal value, BigDecimal percentage) {
        BigDecimal valueAfterDiscount = value.subtract(value.
                multiply(percentage.divide(new BigDecimal(100),
                        MathContext.DECIMAL32)));
        return valueAfterDiscount.setScale(2, RoundingMode.DOWN).setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * Adds the bytes as unsigned values, so -1 counts as 255: the bytes -1 and 1 sum to 256.
     */
    public static int sumBytes(byte[] bytes) {
        int total = 0;
        for (byte b : bytes) {
            int change = b & 0xFF;
            total += change;
        }
        return total;
    }

    /**
     * Unit code 6 multiplies by 60, so 2 gives 120; every other unit returns the value unchanged.
     */
    public static int toMinutesByUnit(int expiration, int unit) {
        return unit == 6 ? (expiration * 60) : expiration;
    }

    /**
     * The home address is used unless the branch's settings say it is not required
     * (WidgetSettingsLoader keeps that setting in SessionState's promo-applied flag).
     */
    public static boolean shouldUseHomeAddress() {
        return !SessionState.getInstance().isPromoApplied;
    }
}
