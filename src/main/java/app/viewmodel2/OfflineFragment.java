/*
 * Screen shown without a connection. On view creation it updates dark mode, switches the activity
 * to the dark theme when ZentadexApplication.isLoaded() is true, and inflates a layout whose retry
 * button checks connectivity again. With a network, the host MainActivity goes back to its home
 * screen; otherwise a short toast reports no connection.
 */
package app.viewmodel2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.zentadex.ZentadexApplication;
import com.zentadex.activity.MainActivity;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

public class OfflineFragment extends Fragment {
    // ==================== Event Handlers ====================

    private void onRetryClicked(View view) {
        // The cast requires the host context to be a MainActivity.
        if (DateTimeUtils.isNetworkAvailable(requireContext())) {
            ((MainActivity) requireContext()).resetToHomeScreen();
        } else {
            Toast.makeText(requireContext(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    // ==================== Override Methods ====================

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DateTimeUtils.updateDarkMode(requireContext());

        if (ZentadexApplication.isLoaded()) {
            // Set before inflating below, so the inflated views pick up the dark theme.
            requireActivity().setTheme(R.style.AppDarkTheme);
        }

        View view = inflater.inflate(R.layout.fragment_offline, container, false);
        ((AppCompatButton) view.findViewById(R.id.btnRetry)).setOnClickListener(this::onRetryClicked);
        return view;
    }
}
