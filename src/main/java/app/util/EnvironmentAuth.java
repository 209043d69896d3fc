package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.zentadex.motivationgym.R;

import app.viewmodel2.EnvironmentBottomSheet;

/**
 * Gates access to the environment switch sheet behind a PIN dialog.
 */
public class EnvironmentAuth  {

    // =========================================================
    // show2(Activity, FragmentManager)
    //
    // When ApiConfig.isEnvAuthRequired is true, shows a PIN dialog;
    // on the correct PIN the environment bottom sheet is opened.
    //
    // Dialog behaviour:
    //   - Touch outside does NOT dismiss
    //   - Two buttons: CANCEL and ENTER
    //   - Auto-dismisses after 10 seconds
    // =========================================================

    public boolean show2(@NonNull Activity activity,
                         @NonNull FragmentManager fragmentManager) {

        // When no PIN is required nothing is shown, and true is still returned.
        if (ApiConfig.isEnvAuthRequired) {
            // Show PIN dialog — user must enter correct PIN to proceed
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            LayoutInflater    inflater = activity.getLayoutInflater();
            View              view     = inflater.inflate(R.layout.lay_environment_auth_dialog, null);

            EditText pinEditText = view.findViewById(R.id.pinEditText);
            Button   btnCancel   = view.findViewById(R.id.btnCancel);
            Button   btnEnter    = view.findViewById(R.id.btnEnter);

            builder.setView(view);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);

            // CANCEL — dismiss dialog only, stay on current page
            btnCancel.setOnClickListener(v -> dismissDialog(dialog, v));

            // ENTER — validate PIN
            btnEnter.setOnClickListener(v -> verifyPin(pinEditText, fragmentManager, dialog, activity, v));

            dialog.show();

            // Auto-dismiss after 10 seconds
            Handler  autoDismissHandler = new Handler();
            Runnable autoDismiss        = () -> dialog.dismiss();
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    autoDismissHandler.removeCallbacks(autoDismiss);
                }
            });
            autoDismissHandler.postDelayed(autoDismiss, 10000);
        }
        // Always returns true, whatever the outcome of the PIN check.
        return true;
    }




    private void dismissDialog(@NonNull AlertDialog dialog, @NonNull View view) {
        dialog.dismiss();
    }

    private void verifyPin(@NonNull EditText pinEditText, @NonNull FragmentManager fragmentManager, @NonNull AlertDialog dialog, @NonNull Activity activity, @NonNull View view) {

        String enteredPin = pinEditText.getText().toString();

        // The comparison ignores case.
        if (enteredPin.equalsIgnoreCase("ENV_PIN_PLACEHOLDER")) {
            // Correct PIN — dismiss dialog and open env bottom sheet
            EnvironmentBottomSheet sheet = new EnvironmentBottomSheet();
            // The sheet is opened before the dialog is dismissed.
            sheet.show(fragmentManager, sheet.getTag());
            dialog.dismiss();
        } else {
            // Wrong PIN — show toast
            Toast.makeText(activity, "Incorrect Pin", Toast.LENGTH_SHORT).show();
        }
    }





}
