/*
 * A bottom sheet that offers to add a billing address. The close icon and the cancel button only
 * dismiss the sheet. The next button opens PaytabsBillingActivity and then dismisses the sheet.
 * onCreateView inflates the popup layout and wires all three controls to the private handlers.
 */
package app.viewmodel2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.zentadex.activity.PaytabsBillingActivity;
import com.zentadex.motivationgym.R;

public class AddBillingAddressSheet extends BottomSheetDialogFragment
{

    private void onFinishClicked(View v)
    {
        dismiss();
    }

    private void onCancelClicked(View v)
    {
        dismiss();
    }

    private void onNextClicked(View v)
    {
        // The intent is built from requireActivity(), so this throws if the sheet is no longer
        // attached. The sheet is dismissed after the activity starts, so it is not still showing
        // when the user comes back.
        startActivity(new Intent(requireActivity(), PaytabsBillingActivity.class));
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.lay_add_billing_address_popup, container);

        ImageView closeButton  = view.findViewById(R.id.iv_finish);
        // The view with id btn_cancel is cast to MaterialButton, so it must be one in the layout
        // or inflation fails here with a ClassCastException.
        Button cancelButton = (MaterialButton) view.findViewById(R.id.btn_cancel);
        Button nextButton = view.findViewById(R.id.btn_next);

        closeButton.setOnClickListener(this::onFinishClicked);
        cancelButton.setOnClickListener(this::onCancelClicked);

        nextButton.setOnClickListener(this::onNextClicked);

        return view;
    }
}
