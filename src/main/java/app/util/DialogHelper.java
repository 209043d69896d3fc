/*
 * Shared UI helpers for an Android app: snackbars, confirmation and alert dialogs, progress
 * dialogs, bottom sheets, a cart badge, keyboard hiding, a list layout animation and a
 * WebView-based marketing popup. The prompt dialogs return a ResultSubject that gets a value from
 * a button handler, so callers subscribe instead of blocking. showPopup is the largest flow: it
 * wraps server HTML, shows it in a full-screen dialog, and routes every link the page tries to
 * open to handlePopupLink, handlePopupClosed or handleRequestRedirect. Those three update the
 * caller's in-memory list of handled popup ids and, for one frequency type, a SavePopUpModel
 * stored in AppPreferences under the saved company, branch and member ids. The one piece of static
 * state is currentSnackbar, which showRetrySnackbar sets and dismissCurrentSnackbar reads.
 */
package app.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.BaseActivity;
import com.zentadex.activity.MainActivity;
import com.zentadex.model.pagebuilder.PageListModel;
import com.zentadex.model.popup.PopUpModel;
import com.zentadex.model.popup.SavePopUpModel;
import com.zentadex.model.promocode.InvalidPromo;
import com.zentadex.model.promocode.PromoInterface;
import com.zentadex.motivationgym.R;
import com.zentadex.utils.webview.FormDataWebView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import org.jsoup.Jsoup;

import app.adapter.PageBuilderAdapter;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.listener.PageSelectListener;
import app.listener.PopUpListener;
import subjects.ResultSubject;

/**
 * Holds only static members, so every helper takes the Context or View it needs as a parameter.
 */
public class DialogHelper {

    /**
     * Only the most recent retry snackbar is kept here; an earlier one is overwritten and can no
     * longer be dismissed through dismissCurrentSnackbar.
     */
    private static CustomSnackbar currentSnackbar = null;

    /**
     * Creates an empty, uniquely named JPEG file in the app's external Pictures directory. The
     * name has the form "IMG_<yyyyMMdd_HHmmss>_<digits>.jpg", where File.createTempFile adds the
     * digits, so two calls in the same second still get different files. If getExternalFilesDir
     * returns null, createTempFile falls back to the system temp directory. Any failure to create
     * the file surfaces as IOException.
     */
    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Shows an indefinite snackbar with a RETRY action and returns a subject that gets true when
     * RETRY is tapped. A snackbar dismissed any other way emits nothing. The view is cast to
     * ViewGroup, so callers must pass a container, not a leaf view.
     */
    public static ResultSubject<Boolean> showRetrySnackbar(View view, String text, Context context) {
        ResultSubject<Boolean> returnSubject = ResultSubject.create();
        // LENGTH_INDEFINITE keeps the bar on screen until the action or dismissCurrentSnackbar
        // removes it.
        CustomSnackbar snackbar = CustomSnackbar.make((ViewGroup) view, Snackbar.LENGTH_INDEFINITE);
        snackbar.setText2(text);
        snackbar.setAction("RETRY", v -> {
            returnSubject.emit(true);
            snackbar.dismiss();
        });
        // Stored before show() so dismissCurrentSnackbar can reach it straight away.
        currentSnackbar = snackbar;
        snackbar.show();
        return returnSubject;
    }

    /**
     * Same look as setViewEnabled(view, false): disabled and drawn at 40% opacity.
     */
    public static void disableView(View view) {
        view.setEnabled(false);
        view.setAlpha(0.4f);
    }

    /**
     * Yes/No confirmation dialog. Yes emits true and No emits false. Dismissing with back or an
     * outside touch emits nothing, so a subscriber may never receive a value.
     */
    public static ResultSubject<Boolean> showConfirmDialog(Context context, String title, String message) {
        ResultSubject<Boolean> returnSubject = ResultSubject.create();
        MaterialAlertDialogBuilder materialAlertDialog = new MaterialAlertDialogBuilder(context, R.style.MaterialComponentsAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.yes_string), (dialog, which) -> {
                    dialog.dismiss();
                    returnSubject.emit(true);
                })
                .setNegativeButton(context.getString(R.string.no_string), (dialog, which) -> {
                    returnSubject.emit(false);
                    dialog.dismiss();
                });
        materialAlertDialog.show();
        return returnSubject;
    }

    /**
     * Only acts when a retry snackbar was stored and is still visible; calling it with none
     * showing does nothing.
     */
    public static void dismissCurrentSnackbar() {
        if (currentSnackbar != null && currentSnackbar.isShown()) {
            currentSnackbar.dismiss();
        }
    }

    /**
     * Short snackbar in the app's snackbar color. The cast to FrameLayout.LayoutParams only holds
     * when Snackbar.make attaches to a FrameLayout parent, that is, when no CoordinatorLayout lies
     * between rootView and the content view; otherwise the cast throws.
     */
    public static void showDefaultSnackbar(View rootView, String message, Context context) {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_snack_bar));
        view.setLayoutParams(layoutParams);
        snackbar.show();
    }

    /**
     * Enabled views are fully opaque and disabled ones use 0.4 alpha, so the state is visible as
     * well as enforced.
     */
    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : 0.4f);
    }

    /**
     * Green short snackbar. The layout params are cast to CoordinatorLayout.LayoutParams, so
     * rootView must sit inside a CoordinatorLayout.
     */
    public static void showGreenSnackbar(View rootView, String message, Context context) {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.app_green));
        view.setLayoutParams(layoutParams);
        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
        snackbar.show();
    }

    /**
     * Stylesheet link placed in the popup's head so popup HTML can use the app's bundled
     * styles.css asset.
     */
    private static String getStylesheetLink() {
        return "<link href=\"file:///android_asset/styles.css\" rel=\"stylesheet\" type=\"text/css\">" ;
    }

    /**
     * Long snackbar for success messages, with the text allowed up to 5 lines. Like
     * showDefaultSnackbar, it needs a FrameLayout parent for the layout-params cast.
     */
    public static void showSuccessSnackbar(View rootView, String message, Context context) {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.success_snack_green));
        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
        // Snackbar text otherwise wraps to only a few lines; 5 lets longer messages show in full.
        textView.setMaxLines(5);
        textView.setTextColor(ContextCompat.getColor(context, R.color.success_snack_text_color));
        view.setLayoutParams(layoutParams);
        snackbar.show();
    }

    /**
     * Handles a normal link tapped inside a popup: it reports the popup as shown, records the
     * click when the popup's stop-showing rule is type 3, then opens the URL outside the app. It
     * is the link-click counterpart of handlePopupClosed, which records closes under stop-showing
     * type 2.
     */
    private static void handlePopupLink(String url,
                                        PopUpListener popupListener,
                                        Integer popupId,
                                        PopUpModel popUpModel,
                                        Context context,
                                        List<Integer> clickedPopupIDList){

        // about:blank navigations are ignored entirely: no listener call, no record and no intent.
        if(url.contains("about:blank")){
            return;
        }
        popupListener.onPopUpShown(popupId);
        // Stop-showing type 3 ties suppression to a click. The id goes into the caller's session
        // list, and when the frequency type is 2 it is also stored in the persistent clicked ids.
        if (popUpModel.getPopupStopShowingTypeID() == 3){
            if(clickedPopupIDList != null){
                clickedPopupIDList.add(popupId);
            }
            if (popUpModel.getPopupFrequencyTypeID() == 2){
                // The saved model is keyed by the stored company, branch and member ids, each
                // defaulting to 0. It is read, appended to and written back under the same three
                // keys, so the key lookups must stay identical on both sides.
                SavePopUpModel savePopUpModel = AppPreferences.getInstance(context).getSavePopUpModel(AppPreferences.getInstance(context).getInt("company_id", 0),AppPreferences.getInstance(context).getInt("branch_id", 0),AppPreferences.getInstance(context).getInt("member_id", 0));
                savePopUpModel.getClickedIds().add(popupId);
                AppPreferences.getInstance(context).setSavePopUpModel(savePopUpModel,AppPreferences.getInstance(context).getInt("company_id", 0),AppPreferences.getInstance(context).getInt("branch_id", 0),AppPreferences.getInstance(context).getInt("member_id", 0));
            }
        }
        // ACTION_VIEW hands the URL to whatever app handles it. No resolvable activity makes
        // startActivity throw, and showPopup's outer try does not cover WebViewClient callbacks.
        Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
        context.startActivity(intent);
    }

    /**
     * Same as showDefaultSnackbar but for a CoordinatorLayout parent, with the dark-mode text
     * color applied.
     */
    public static void showCoordinatedSnackbar(View rootView, String message, Context context) {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_snack_bar));
        view.setLayoutParams(layoutParams);
        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
        snackbar.show();
    }

    /**
     * Flag 0 hides the keyboard whether it was opened explicitly or implicitly. The token comes
     * from the field's window, so the field must be attached.
     */
    public static void hideSoftKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as the EditText overload. It accepts any TextView, since only its window token is used.
     */
    public static void hideSoftKeyboard(Context context, TextView textEditText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(textEditText.getWindowToken(), 0);
    }

    /**
     * Password transformation whose displayed text is all '*' characters of the same length as the
     * typed text.
     */
    public static class PasswordMask extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // A fresh wrapper is created each time; it keeps a reference to the source, so the
            // length tracks the current input.
            return new MaskedSequence(source);
        }

        /**
         * Reports the source's length but answers '*' for every index, which is what the TextView
         * draws.
         */
        private class MaskedSequence implements CharSequence {
            private CharSequence mSource;

            public MaskedSequence(CharSequence source) {
                mSource = source;
            }

            @Override
            public char charAt(int index) {
                // Every position maps to '*'. For typed "abc" the view draws "***".
                return '*';
            }

            @Override
            public int length() {
                return mSource.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                // Delegates to the source, so this method returns the real characters rather than
                // stars.
                return mSource.subSequence(start, end);
            }
        }
    }

    /**
     * Writes count into the badge layer of the cart menu icon. The menu must contain
     * action_add_cart, and its icon must be a LayerDrawable with an ic_group_count layer;
     * otherwise the cast or lookup fails.
     */
    public static void updateCartBadge(Context context, String count, Menu menu) {

        LayerDrawable icon = (LayerDrawable) menu.findItem(R.id.action_add_cart).getIcon();


        // Update LayerDrawable's BadgeDrawable
        Drawable badge;

        // Reuse drawable if possible
        Drawable reuse = icon.findDrawableByLayerId(R.id.ic_group_count);
        // Reusing an existing BadgeDrawable avoids allocating a new one on every update. Any other
        // drawable in that layer is replaced.
        if (reuse != null && reuse instanceof BadgeDrawable) {
            badge = reuse;
        } else {
            badge = new BadgeDrawable(context);
        }

        ((BadgeDrawable) badge).setCount(count);
        // mutate() gives this icon its own drawable state, so the layer swap does not change other
        // places sharing the same icon resource.
        icon.mutate();
        icon.setDrawableByLayerId(R.id.ic_group_count, badge);
    }

    /**
     * Sets the support action bar title when one exists. The context is cast to MainActivity, so
     * any other context throws ClassCastException.
     */
    public static void setActionBarTitle(Context context,String title){
        AppCompatActivity activity= (MainActivity) context;
        if(activity.getSupportActionBar()!= null) {
            activity.getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Bottom sheet whose body is a WebView showing HTML built around SessionState's getLastName()
     * value. It is closed with the close icon or normal sheet cancelling.
     */
    public static void showCallToInquireSheet(Context context){
        final BottomSheetDialog bottomDialog = new BottomSheetDialog(context);
        bottomDialog.setContentView(R.layout.call_to_inquire_bottom_sheet_layout);

        TextView titleTxt = bottomDialog.findViewById(R.id.titleTxt);
        WebView descriptionTxt = bottomDialog.findViewById(R.id.descriptionTxt);
        ImageView icClose = bottomDialog.findViewById(R.id.icClose);

        // Narrow viewport with overview mode and 200% initial scale renders the snippet at a
        // readable size. The inline CSS keeps images at full width and wraps long words.
        descriptionTxt.getSettings().setUseWideViewPort(false);
        descriptionTxt.getSettings().setLoadWithOverviewMode(true);
        descriptionTxt.setInitialScale(200);
        // Uses a null base URL, so relative links and assets in the HTML do not resolve against
        // any site.
        descriptionTxt.loadDataWithBaseURL(null, "<html><head><style>img {width: 100%;height: auto;}</style><style>body {word-wrap: break-word;}</style></head><body>"+ SessionState.getInstance().getLastName() +"</body></html>", "text/html", "utf-8", null);

        icClose.setOnClickListener(v -> {
            dismissSheet(bottomDialog, v);
        });
        bottomDialog.show();
    }

    private static void dismissSheet(BottomSheetDialog bottomDialog, View v) {
        bottomDialog.dismiss();
    }

    /**
     * Same flow as showConfirmDialog but labelled "Reset password"/Cancel and using the
     * start-aligned style: true on reset, false on cancel, nothing on back or outside touch.
     */
    public static ResultSubject<Boolean> showResetPasswordDialog(Context context, String title, String message) {
        ResultSubject<Boolean> returnSubject = ResultSubject.create();
        MaterialAlertDialogBuilder materialAlertDialog = new MaterialAlertDialogBuilder(context, R.style.MaterialComponentsAlertDialogStyleStart)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("Reset password", (dialog, which) -> {
                    dialog.dismiss();
                    returnSubject.emit(true);
                })
                .setNegativeButton(context.getString(R.string.cancel_string), (dialog, which) -> {
                    returnSubject.emit(false);
                    dialog.dismiss();
                });
        materialAlertDialog.show();
        return returnSubject;
    }

    /**
     * Plain AppCompat dialog. OK runs the caller's listener, and Cancel is given a null listener,
     * so it only dismisses.
     */
    public static void showOkCancelDialog(Context context, String message, DialogInterface.OnClickListener onClickListener) {
        AlertDialog builder = new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("OK", onClickListener)
                .setNegativeButton("Cancel", null)
                .create();
        builder.show();
    }

    /**
     * Long-text snackbar that uses card_grey as the background only while
     * ZentadexApplication.isLoaded() is true. It needs a FrameLayout parent for the layout-params
     * cast.
     */
    public static void showThemedSnackbar(View rootView, String message, Context context) {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;

        // The background is changed only when ZentadexApplication.isLoaded() is true; otherwise the
        // default snackbar color stays.
        if(ZentadexApplication.isLoaded()) {
            view.setBackgroundColor(context.getResources().getColor(R.color.card_grey));
        }
        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setMaxLines(5);
        textView.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.darkModeTextColor));
        view.setLayoutParams(layoutParams);
        snackbar.show();

    }

    /**
     * CoordinatorLayout variant with up to 5 text lines. The section_dark_color background is
     * applied only when ZentadexApplication.isLoaded() is true.
     */
    public static void showThemedSnackbarWithLines(View rootView, String message, Context context)
    {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT);
        View view = snackbar.getView();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setMaxLines(5);
        textView.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.darkModeTextColor));
        if(ZentadexApplication.isLoaded())
            view.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.section_dark_color));
        view.setLayoutParams(layoutParams);
        snackbar.show();
    }

    /**
     * Takes no Context and resolves colors from rootView's own context. It shows for LENGTH_LONG
     * and needs a CoordinatorLayout parent.
     */
    public static void showThemedSnackbarShort(View rootView, String message){

        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;
        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
        if(ZentadexApplication.isLoaded())
            view.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.section_dark_color));
        textView.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.darkModeTextColor));
        view.setLayoutParams(layoutParams);
        snackbar.show();
    }
    /**
     * Warning snackbar with fixed hard-coded background and text colors, so it ignores theme and
     * load state. It needs a CoordinatorLayout parent.
     */
    public static void showWarningSnackbar(View rootView, String message, Context context)
    {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;

        // Color.parseColor accepts the #RRGGBB form used here.
        view.setBackgroundColor(Color.parseColor("#FFF3CF"));
        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setMaxLines(5);
        textView.setTextColor(Color.parseColor("#846314"));
        view.setLayoutParams(layoutParams);
        snackbar.show();
    }

    /**
     * Same as showThemedSnackbarShort but for a FrameLayout parent; the text color is always set
     * and the dark background only when loaded.
     */
    public static void showThemedTextSnackbar(View rootView, String message, Context context) {
        Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.BOTTOM;

        TextView textView = view.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(rootView.getContext(), R.color.darkModeTextColor));
        if(ZentadexApplication.isLoaded())
            view.setBackgroundColor(ContextCompat.getColor(rootView.getContext(), R.color.section_dark_color));
        view.setLayoutParams(layoutParams);
        snackbar.show();
    }

    /**
     * OK/Cancel prompt. OK emits true and Cancel emits false.
     */
    public static ResultSubject<Boolean> showOkCancelPrompt(Context context, String title, String message) {
        ResultSubject<Boolean> returnSubject = ResultSubject.create();
        MaterialAlertDialogBuilder materialAlertDialog = new MaterialAlertDialogBuilder(context, R.style.MaterialComponentsAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok_string), (dialog, which) -> {
                    dialog.dismiss();
                    returnSubject.emit(true);
                })
                .setNegativeButton(context.getString(R.string.cancel_string), (dialog, which) -> {
                    returnSubject.emit(false);
                    dialog.dismiss();
                });
        materialAlertDialog.show();
        return returnSubject;
    }

    /**
     * Same as showOkCancelPrompt but with smaller buttons. It calls show() on the builder directly
     * so the AlertDialog is returned and its buttons exist before they are resized.
     */
    public static ResultSubject<Boolean> showOkCancelPromptSmall(Context context, String title, String message) {
        ResultSubject<Boolean> returnSubject = ResultSubject.create();
        AlertDialog materialAlertDialog = new MaterialAlertDialogBuilder(context, R.style.MaterialComponentsAlertDialogStyleStart)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok_string), (dialog, which) -> {
                    dialog.dismiss();
                    returnSubject.emit(true);
                })
                .setNegativeButton(context.getString(R.string.cancel_string), (dialog, which) -> {
                    returnSubject.emit(false);
                    dialog.dismiss();
                }).show();
        // getButton only returns the buttons after the dialog is shown, which is why these lines
        // come after show().
        materialAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(13);
        materialAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(13);

        return returnSubject;
    }

    /**
     * Single-OK informational dialog. Nothing is reported back to the caller.
     */
    public static void showOkAlert(Context context, String title, String message) {

        MaterialAlertDialogBuilder materialAlertDialog = new MaterialAlertDialogBuilder(context, R.style.MaterialComponentsAlertDialogStyleStart)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok_string), (dialog, which) -> {
                    dialog.dismiss();
                })
                ;
        materialAlertDialog.show();
    }

    /**
     * Non-cancelable dialog whose OK finishes the activity, so back and outside touches cannot
     * skip it. The context must be an AppCompatActivity or the OK handler throws.
     */
    public static void showExitAlert(Context context, String title, String message) {

        // setCancelable(false) means OK is the only way to close this dialog.
        MaterialAlertDialogBuilder materialAlertDialog = new MaterialAlertDialogBuilder(context, R.style.MaterialComponentsAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.ok_string), (dialog, which) -> {
                    dialog.dismiss();
                    ((AppCompatActivity)context).finish();
                });
        materialAlertDialog.show();
    }

    /**
     * Single-OK dialog that emits true on OK. Closing it any other way emits nothing.
     */
    public static ResultSubject<Boolean> showAcknowledgeDialog(Context context, String title, String message)
    {
        ResultSubject<Boolean> returnSubject = ResultSubject.create();
        MaterialAlertDialogBuilder materialAlertDialog = new MaterialAlertDialogBuilder(context, R.style.MaterialComponentsAlertDialogStyleStart)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok_string), (dialog, which) -> {
                    dialog.dismiss();
                    returnSubject.emit(true);

                });
        materialAlertDialog.show();
        return returnSubject;
    }

    /**
     * Yes emits true. No only dismisses, so callers of this prompt never receive false.
     */
    public static ResultSubject<Boolean> showYesNoPrompt(Context context, String title, String message) {
        ResultSubject<Boolean> returnSubject = ResultSubject.create();
        MaterialAlertDialogBuilder materialAlertDialog = new MaterialAlertDialogBuilder(context, R.style.MaterialComponentsAlertDialogStyle)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.yes_string), (dialog, which) -> {
                    dialog.dismiss();
                    returnSubject.emit(true);
                })
                .setNegativeButton(context.getString(R.string.no_string), (dialog, which) -> {
                    // No emission here, unlike showConfirmDialog's No button.
                    dialog.dismiss();
                });
        materialAlertDialog.show();
        return returnSubject;
    }

    /**
     * OK-only dialog with 13sp button text, resized after show() for the same reason as in
     * showOkCancelPromptSmall.
     */
    public static void showOkAlertSmall(Context context, String title, String message) {

        AlertDialog materialAlertDialog = new MaterialAlertDialogBuilder(context, R.style.MaterialComponentsAlertDialogStyleStart)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.ok_string), (dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
        // The negative button is also resized even though none was set on the builder.
        materialAlertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(13);
        materialAlertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(13);

    }

    /**
     * Shows a bottom sheet listing the sub-pages of the page whose widgetURLID equals widgetID.
     * Selection is forwarded to pageSelectListener through PageBuilderAdapter.
     */
    public static void showPageBuilderSheet(Context context, int widgetID, PageSelectListener pageSelectListener) {
        // Filters SessionState's page list into a new list, but the models in it are the shared
        // session objects, so the changes below persist across calls.
        List<PageListModel> pageListModels = SessionState.getInstance().getPages().stream().filter(pageListModel -> Objects.equals(pageListModel.getWidgetURLID(), widgetID)).collect(Collectors.toList());
        // No page with this widget id means nothing is shown.
        if (pageListModels.isEmpty()) {
            return;
        }
        // Only the first matching page is used, and the sheet is shown only if that page has
        // sub-pages.
        if(!pageListModels.get(0).getPageList().isEmpty()){
            // Put the main page first and make it the only selected one
            if(!Objects.equals(pageListModels.get(0).getPageList().get(0).getWidgetURLID(), widgetID)){
                // The main page is inserted into its own sub-page list at index 0 and becomes the
                // sole checked entry. For pages [A(id 5)] with A.pageList [B(7), C(8)], a call
                // with 5 turns the list into [A, B, C] with only A checked. The next call sees A's
                // id 5 at index 0 and skips both steps, which stops duplicate inserts but also
                // leaves any earlier checked state as it was.
                pageListModels.get(0).getPageList().add(0, pageListModels.get(0));
                pageListModels.get(0).getPageList().stream().forEach(pageBuilderModel -> pageBuilderModel.setChecked(false));
                pageListModels.get(0).getPageList().get(0).setChecked(true);
            }
            // The sheet is built only after the list is prepared, because the adapter receives the
            // list and the dialog.
            final BottomSheetDialog bottomDialog = new BottomSheetDialog(context);
            bottomDialog.setContentView(R.layout.page_builder_bottom_sheet);
            RecyclerView recyclerView = bottomDialog.findViewById(R.id.recyclerView);
            RelativeLayout closeLayout = bottomDialog.findViewById(R.id.closeLayout);
            // Clearing the Material bottom-sheet container's background lets the layout's own
            // shape show through.
            bottomDialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet).setBackgroundColor(Color.TRANSPARENT);
            recyclerView.setAdapter(new PageBuilderAdapter(pageListModels.get(0).getPageList(), context, pageSelectListener, bottomDialog));
            closeLayout.setOnClickListener(view -> bottomDialog.dismiss());
            // Not cancelable, so back and outside touches are ignored. The close layout, and
            // possibly the adapter, which gets the dialog, must dismiss it.
            bottomDialog.setCancelable(false);
            bottomDialog.show();
        }
    }

    /**
     * Shows server-supplied popup HTML in a full-screen transparent dialog, but only on a
     * BaseActivity whose current widgetPageId matches the popup's page id. Every navigation the
     * page starts is intercepted: the close-button URL counts as a close, other links count as
     * clicks, and POST requests are treated as form submissions. Each path records the popup id
     * according to its stop-showing and frequency types and opens the URL externally.
     */
    public static void showPopup(Context context, String popupHtml, Integer popupID, PopUpListener popupListener, List<Integer> clickedPopupIDList, PopUpModel popUpModel) {
        // Any exception during setup, including a ClassCastException when context is not a
        // BaseActivity, is logged and the popup is skipped.
        try {
            // The application context has no window to host a dialog, so it is excluded before the
            // BaseActivity cast.
            if (context != ZentadexApplication.appContext) {
                // A popup belongs to one widget page; on any other page nothing is built.
                if(((BaseActivity) context).getBaseHelper().widgetPageId == popUpModel.getZentadexWidgetPageID()) {
                    String finalHtml = popupHtml;
                    String closeLink = "";
                    // The href of the first element with class u-close-button is the URL later
                    // matched as "close". If there is no such element, get(0) throws, the error is
                    // printed, and closeLink keeps its initial value.
                    try {
                        closeLink = Jsoup.parse(finalHtml).getElementsByClass("u-close-button").get(0).attr("href");
                    }catch (Exception e){
                        System.out.println(e);
                    }

                    // The fragment is wrapped in a full document with a viewport meta tag and the
                    // bundled stylesheet link.
                    finalHtml = "<html <head> <meta name=viewport content=width=device-width, initial-scale=1.0/>" + getStylesheetLink() + "</head><body>" + finalHtml + "</body></html>";
                    // Built non-cancelable, so back and outside touches do not close it. Closing
                    // goes through handlePopupClosed.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.Custom_Dialog);
                    View popupView = LayoutInflater.from(context).inflate(R.layout.pop_up_test_view, null);
                    builder.setView(popupView);
                    builder.setCancelable(false);
                    FormDataWebView popupWebView = popupView.findViewById(R.id.webView);
                    // JavaScript, auto-opened windows and autoplay without a gesture are allowed
                    // so the popup's scripts and media can run. Text zoom is pinned at 100% so
                    // system font scaling does not reflow the layout.
                    popupWebView.getSettings().setJavaScriptEnabled(true);
                    popupWebView.getSettings().setLoadWithOverviewMode(true);
                    popupWebView.getSettings().setUseWideViewPort(true);
                    popupWebView.setVerticalScrollBarEnabled(false);
                    popupWebView.setHorizontalScrollBarEnabled(false);
                    popupWebView.getSettings().setTextZoom(100);
                    // clearCache(true) also clears disk files, so earlier popup content is not
                    // reused.
                    popupWebView.clearCache(true);

                    popupWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    popupWebView.getSettings().setPluginState(WebSettings.PluginState.ON);

                    popupWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                    popupWebView.loadDataWithBaseURL(null, finalHtml, "text/html", "UTF-8", null);
                    popupWebView.setBackgroundColor(Color.TRANSPARENT);
                    // The transparent background together with software rendering lets the
                    // activity show through around the popup's content.
                    popupWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

                    AlertDialog dialog = builder.create();

                    // The dialog window is made transparent and full-screen, so the WebView
                    // content itself forms the visible popup.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    // Checks the page id again just before showing, so a popup is not shown on a
                    // page other than its own. setDialog is called only when the dialog is actually
                    // shown.
                    if (context != ZentadexApplication.appContext) {
                        if (((BaseActivity) context).getBaseHelper().widgetPageId == popUpModel.getZentadexWidgetPageID()) {
                            dialog.show();
                            popupListener.setDialog(dialog);
                        }
                    }
                    // Effectively final copy so the anonymous WebViewClient can read the close
                    // link.
                    final String finalCloseLink = closeLink;


                    // Returning true from both shouldOverrideUrlLoading overloads keeps the
                    // WebView from navigating; every link is turned into an external intent plus
                    // bookkeeping. The String overload serves older WebView versions and the
                    // request overload newer ones, so both carry the same logic.
                    popupWebView.setWebViewClient(new WebViewClient(){


                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        }


                        @Override
                        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
                            super.onReceivedClientCertRequest(view, request);
                        }



                        @Override
                        public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                            Log.d("test", "shouldOverrideKeyEvent");
                            return super.shouldOverrideKeyEvent(view, event);
                        }

                        // A close-link match opens the URL and then closes the popup. Any other
                        // URL goes to handlePopupLink, which ignores about:blank.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                            // Exact string equality: a close URL that differs in any character,
                            // such as a query string, is treated as an ordinary link.
                            if (request.getUrl().toString().equals(finalCloseLink)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(request.getUrl().toString()));
                                context.startActivity(intent);
                                handlePopupClosed(popupListener, popupID, popUpModel, clickedPopupIDList, context, dialog);
                            } else {
                                handlePopupLink(request.getUrl().toString(), popupListener, popupID, popUpModel, context, clickedPopupIDList);
                            }

                            // true tells the WebView the app has handled the URL.
                            return true;
                        }

                        // Loading exactly this fixed data URL is treated as a close, with the same
                        // bookkeeping as the close button.
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            if (url.equals("data:text/html;charset=utf-8;base64,")) {
                                handlePopupClosed(popupListener, popupID, popUpModel, clickedPopupIDList, context, dialog);
                            }
                        }

                        // WebView calls this off the UI thread, so the UI work below is posted to
                        // the WebView. Only POST requests are acted on, and returning null lets
                        // the WebView load every request itself.
                        @Override
                        public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {
                            // Form submissions arrive as POSTs, which shouldOverrideUrlLoading
                            // does not catch, so this is where they are detected.
                            if(Objects.equals(request.getMethod(), "POST")){
                                if (request.getUrl().toString().equals(finalCloseLink)) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(request.getUrl().toString()));
                                    context.startActivity(intent);
                                    // stopLoading and the dialog dismissal must run on the UI
                                    // thread, hence post(). The intent is started directly from
                                    // this background thread.
                                    popupWebView.post(() -> {
                                        popupWebView.stopLoading();
                                        handlePopupClosed(popupListener, popupID, popUpModel, clickedPopupIDList, context, dialog);
                                    });
                                } else {
                                    Log.d("test", "shouldInterceptRequest");
                                    // A POST to any other URL is handled as a form submission on
                                    // the UI thread.
                                    popupWebView.post(() -> {
                                        handleRequestRedirect(popupWebView, popupListener, popupID, popUpModel, clickedPopupIDList, context, request);
                                    });
                                }
                            }
                            // null means no custom response; the WebView continues the request
                            // normally.
                            return null;
                        }


                        // Same handling as the WebResourceRequest overload, for the String-based
                        // callback.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            if (url.equals(finalCloseLink)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url));
                                context.startActivity(intent);
                                handlePopupClosed(popupListener, popupID, popUpModel, clickedPopupIDList, context, dialog);
                            } else {
                                handlePopupLink(url, popupListener, popupID, popUpModel, context, clickedPopupIDList);
                            }

                            return true;
                        }

                        // Handles a form POST the same way handlePopupLink handles a click, with
                        // an extra step first: it logs the form fields read by readForms. It then
                        // opens the request URL externally and stops the WebView's own load.
                        private void handleRequestRedirect(FormDataWebView popupWebView, PopUpListener popupListener, Integer popupID, PopUpModel popUpModel, List<Integer> clickedPopupIDList, Context context, WebResourceRequest request) {
                            // readForms delivers the fields as a map to the callback, which only
                            // logs them and returns null.
                            popupWebView.readForms(map -> {
                                Log.d("PayLoad", map.toString());
                                return null;
                            });
                            // Same bookkeeping as handlePopupLink: report shown, record the id
                            // under stop-showing type 3, and persist it for frequency type 2.
                            popupListener.onPopUpShown(popupID);
                            if (popUpModel.getPopupStopShowingTypeID() == 3) {
                                if (clickedPopupIDList != null) {
                                    clickedPopupIDList.add(popupID);
                                }
                                if (popUpModel.getPopupFrequencyTypeID() == 2) {
                                    SavePopUpModel savePopUpModel = AppPreferences.getInstance(context).getSavePopUpModel(AppPreferences.getInstance(context).getInt("company_id", 0),AppPreferences.getInstance(context).getInt("branch_id", 0),AppPreferences.getInstance(context).getInt("member_id", 0));
                                    savePopUpModel.getClickedIds().add(popupID);
                                    AppPreferences.getInstance(context).setSavePopUpModel(savePopUpModel,AppPreferences.getInstance(context).getInt("company_id", 0),AppPreferences.getInstance(context).getInt("branch_id", 0),AppPreferences.getInstance(context).getInt("member_id", 0));
                                }
                            }
                            // The popup stays open here; only close paths dismiss the dialog.
                            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(request.getUrl().toString()));
                            context.startActivity(intent);
                            popupWebView.stopLoading();


                        }
                    });
                    // Dismissal, whatever its cause, only prints a line; closing bookkeeping
                    // happens in handlePopupClosed, not here.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            System.out.println("Lets Check");
                        }
                    });
                }
            }
        }catch (Exception e){
            // String.valueOf avoids passing a null message to Log.d.
            Log.d("popup error",String.valueOf(e.getMessage()));
        }
    }

    /**
     * Uses the dark dialog style when ZentadexApplication.isLoaded() is true. The dialog cannot be
     * cancelled by the user, so the caller must dismiss it.
     */
    public static ProgressDialog createActivityProgressDialog(Activity activity, String message) {
        ProgressDialog progressDialog;
        // Same construction as createProgressDialog, but typed to Activity so it can only be built
        // on an activity window.
        if(ZentadexApplication.isLoaded()) {
            progressDialog = new ProgressDialog(activity, R.style.AlertDialogStyleDark);
        } else {
            progressDialog = new ProgressDialog(activity);
        }
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Because this dialog cannot be cancelled, every code path that shows it must also dismiss
        // it, including error paths.
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    public static void tintToolbar(Toolbar toolbar, Context context) {
        toolbar.setBackgroundColor(
                ContextCompat.getColor(context, R.color.appBarBg)
        );
    }

    /**
     * Non-cancelable spinner dialog, dark-styled when ZentadexApplication.isLoaded() is true. The
     * caller shows it and is responsible for dismissing it.
     */
    public static ProgressDialog createProgressDialog(Context context, String message) {
        ProgressDialog progressDialog;
        if(ZentadexApplication.isLoaded()) {
            progressDialog = new ProgressDialog(context, R.style.AlertDialogStyleDark);
        } else {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * Close bookkeeping for showPopup: it reports the popup's page id to the listener, records the
     * popup id when the stop-showing type is 2, and dismisses the dialog. Note that
     * onPopUpDismissed receives the page id while onPopUpShown receives the popup id.
     */
    private static void handlePopupClosed(PopUpListener popupListener,
                                          Integer popupID,
                                          PopUpModel popUpModel,
                                          List<Integer> clickedPopupIDList,
                                          Context context,
                                          AlertDialog dialog) {
        popupListener.onPopUpDismissed(popUpModel.getZentadexWidgetPageID());
        // Stop-showing type 2 ties suppression to closing, mirroring type 3 for clicks in
        // handlePopupLink.
        if (popUpModel.getPopupStopShowingTypeID() == 2) {
            if (clickedPopupIDList != null) {
                clickedPopupIDList.add(popupID);
            }
            // Persists into closedIds, not clickedIds, using the same three preference keys as the
            // click paths.
            if (popUpModel.getPopupFrequencyTypeID() == 2) {
                SavePopUpModel savePopUpModel = AppPreferences.getInstance(context).getSavePopUpModel(AppPreferences.getInstance(context).getInt("company_id", 0),AppPreferences.getInstance(context).getInt("branch_id", 0),AppPreferences.getInstance(context).getInt("member_id", 0));
                savePopUpModel.getClosedIds().add(popupID);
                AppPreferences.getInstance(context).setSavePopUpModel(savePopUpModel,AppPreferences.getInstance(context).getInt("company_id", 0),AppPreferences.getInstance(context).getInt("branch_id", 0),AppPreferences.getInstance(context).getInt("member_id", 0));
            }
        }
        // Dismissal comes last so the listener and stored model are updated even though the dialog
        // goes away.
        dialog.dismiss();
    }

    /**
     * Same as createProgressDialog except that back and outside touches can cancel it.
     */
    public static ProgressDialog createCancellableProgressDialog(Context context, String message) {

        ProgressDialog progressDialog;
        if(ZentadexApplication.isLoaded()) {
            progressDialog = new ProgressDialog(context, R.style.AlertDialogStyleDark);
        } else {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(true);
        return progressDialog;
    }


    /**
     * Controller for list layout animation: each child fades in over 1000 ms while sliding down
     * from one own height above its place over 100 ms.
     */
    public static LayoutAnimationController createLayoutAnimation() {

        AnimationSet set = new AnimationSet(true);

        // AnimationSet(true) shares one interpolator across both animations.
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(1000);
        set.addAnimation(animation);
        // A Y offset of -1.0 relative to self starts the view one full view height above its final
        // position.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(100);
        set.addAnimation(animation);

        // The 0.5 delay is a fraction of the set's duration, which is 1000 ms because that is its
        // longest child. Children therefore start 500 ms apart: the first at 0 ms, the second at
        // 500 ms and the third at 1000 ms.
        return new LayoutAnimationController(set, 0.5f);
    }
    /**
     * Bottom sheet explaining why a promo code was not fully applied. Only the PARTIAL case shows
     * Continue/Cancel buttons, and Continue hands control back through promoInterface.
     */
    public static void showPromoAlert(Context context, InvalidPromo promoType, PromoInterface promoInterface) {

        final BottomSheetDialog bottomDialog = new BottomSheetDialog(context);
        bottomDialog.setContentView(R.layout.promo_code_alert_bottom_sheet);

        TextView titleTxt = bottomDialog.findViewById(R.id.titleTxt);
        TextView descriptionTxt = bottomDialog.findViewById(R.id.descriptionTxt);
        LinearLayout layoutButtons = bottomDialog.findViewById(R.id.layoutButtons);
        Button btnConfirm = bottomDialog.findViewById(R.id.btnConfirm);
        Button btnCancel = bottomDialog.findViewById(R.id.btnCancel);
        ImageView icClose = bottomDialog.findViewById(R.id.icClose);

        titleTxt.setText("Promo Code Alert");

        // Any enum value without a case keeps the layout's default description text.
        switch (promoType) {
            case INVALID:
                descriptionTxt.setText("This promo code could not be applied. It is either invalid or not applicable to this cart.");
                break;
            case PARTIAL:
                descriptionTxt.setText("The promo code has been applied to some items. Please note that other items were also eligible for this promo code but were not discounted as a membership benefit was already applied to them. No more than one discount ever applies to any single item in an order. Click continue to proceed without applying this promo code to items already discounted or click cancel to go back and remove the membership benefit before applying the promo again.");
                break;
            case ELIGIBLE:
                descriptionTxt.setText("The promo code is eligible but cannot be applied as the qualifying items are already discounted due to membership benefit being applied to them. No more than one discount ever applies to any single item in an order. To apply this promo code, please go back and remove the membership benefit before applying the promo again.");
                break;
        }

        // Only PARTIAL offers a choice, so the other cases show just the close icon.
        layoutButtons.setVisibility(promoType == InvalidPromo.PARTIAL ? View.VISIBLE : View.GONE);

        icClose.setOnClickListener(v -> closeSheetOnClose(bottomDialog, v));
        btnCancel.setOnClickListener(v -> closeSheetOnCancel(bottomDialog, v));
        // Confirm dismisses the sheet first and then calls back, so the callback runs with the
        // sheet already closed.
        btnConfirm.setOnClickListener(v -> onPromoConfirmClicked(bottomDialog, promoInterface, v));

        bottomDialog.show();
    }

    private static void closeSheetOnClose(BottomSheetDialog bottomDialog, View v) {
        bottomDialog.dismiss();
    }

    private static void closeSheetOnCancel(BottomSheetDialog bottomDialog, View v) {
        bottomDialog.dismiss();
    }

    /**
     * Dismiss comes before onConfirmClick, so the sheet is closed even if the callback starts
     * other UI.
     */
    private static void onPromoConfirmClicked(BottomSheetDialog bottomDialog, PromoInterface promoInterface, View v) {
        bottomDialog.dismiss();
        promoInterface.onConfirmClick();
    }
}
