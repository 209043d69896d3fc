/*
 * Builds a bottom bar on Material's BaseTransientBottomBar from the custom_snackbar_layout layout,
 * with a message set through setText2 and an optional action button set through setAction. make
 * inflates the layout, wires a callback that fades the content in and out, clears the bar's
 * padding and sets the duration. The setters then find their views inside that layout and return
 * the same bar, so calls chain before show().
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.ContentViewCallback;
import com.zentadex.motivationgym.R;

public class CustomSnackbar extends BaseTransientBottomBar<CustomSnackbar> {

    /**
     * Private, so bars are built only through make, which supplies the inflated content and its
     * fade callback.
     */
    private CustomSnackbar(ViewGroup parent, View content, SnackbarCallback callback) {
        super(parent, content, callback);
    }

    public static CustomSnackbar make(ViewGroup vg, int duration) {
        final ViewGroup parent = vg;
        final LayoutInflater inflater =
                LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot false: the parent supplies layout parameters only, and the
        // base class places the view itself.
        final View content =
                inflater.inflate(R.layout.custom_snackbar_layout, parent, false);
        final SnackbarCallback callback = new SnackbarCallback(content);

        final CustomSnackbar customSnackbar = new CustomSnackbar(parent, content, callback);
        // Clears the default padding of the bar's outer view so the custom layout controls its own
        // spacing.
        customSnackbar.getView().setPadding(0, 0, 0, 0);
        customSnackbar.setDuration(duration);

        return customSnackbar;
    }

    public CustomSnackbar setAction(final CharSequence text,
                                    final View.OnClickListener listener) {
        // Expects a Button with id snackbar_action in the layout; it becomes visible only when an
        // action is set.
        Button actionView = (Button) this.getView().findViewById(R.id.snackbar_action);
        actionView.setText(text);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The caller's listener runs first, then the bar dismisses itself, so every tap on
                // the action closes it.
                listener.onClick(view);
                dismiss();
            }
        });
        return this;
    }

    public CustomSnackbar setText2(final CharSequence text) {
        TextView messageTextView =
                (TextView) getView().findViewById(R.id.snackbar_text);
        messageTextView.setText(text);
        return this;
    }

    private static class SnackbarCallback implements ContentViewCallback {

        private View contentView;

        public SnackbarCallback(View contentView) {
            this.contentView = contentView;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            // Alpha is set before animating so each fade starts from a known value, even if an
            // earlier animation stopped partway.
            ViewCompat.setAlpha(contentView, 0f);
            ViewCompat.animate(contentView)
                    .alpha(1f)
                    .setDuration(duration)
                    .setStartDelay(delay);
        }

        @Override
        public void animateContentOut(int delay, int duration) {

            ViewCompat.setAlpha(contentView, 1f);
            ViewCompat.animate(contentView)
                    .alpha(0f)
                    .setDuration(duration)
                    .setStartDelay(delay);
        }
    }
}
