// Stand-in for androidx.mediarouter, which no registry here serves.
// The dialog that controls the selected route; it shows the route's name.
package androidx.mediarouter.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.mediarouter.media.MediaRouter;

public class MediaRouteControllerDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(MediaRouter.getInstance(requireContext()).getSelectedRoute().getName())
                .create();
    }
}
