package helper;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentadex.model.bottomsheet.BottomSheetModel;
import com.zentadex.motivationgym.R;

import java.util.List;

import app.adapter.BottomSheetAdapter;

/**
 * A bottom sheet with a title over the rows; a tap on a row goes to the listener, which closes the
 * sheet when it is done with the choice. The sheet is returned unshown.
 */
public class BottomSheetDialogFactory {

    public BottomSheetDialog createDialog(Context context, String title, List<BottomSheetModel> items, BottomSheetListener listener) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(R.layout.page_builder_bottom_sheet);
        View sheet = dialog.getDelegate().findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.setBackgroundColor(Color.TRANSPARENT);
        }
        TextView titleText = dialog.findViewById(R.id.titleTxt);
        if (titleText != null) {
            titleText.setText(title);
        }
        RelativeLayout closeLayout = dialog.findViewById(R.id.closeLayout);
        if (closeLayout != null) {
            closeLayout.setOnClickListener(view -> dialog.dismiss());
        }
        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(new BottomSheetAdapter(context, listener, items));
        }
        return dialog;
    }
}
