/*
 * Shows a list of named custom filters, and tapping an enabled row opens a bottom sheet with that
 * filter's options, a select-all action and a done action. The adapter shares the caller's
 * selectedOptions list. On done, it removes the ids of the tapped filter's options from that list,
 * appends the ids of the options now checked, and passes the same list object to the callback.
 * Option checked flags and each filter's enabled flag are stored on the model objects, so they
 * persist between sheet openings and across setAllEnabled calls.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentadex.model.videos.CustomFilterOptionsModel;
import com.zentadex.model.videos.PlaylistCustomFilterModel;
import com.zentadex.motivationgym.R;

import java.util.List;

public class CustomFilterAdapter extends RecyclerView.Adapter<CustomFilterAdapter.CustomFilterViewHolder> {
    /**
     * Filter rows in display order. The caller's list is kept by reference, so setAllEnabled
     * changes the caller's models.
     */
    List<PlaylistCustomFilterModel> filters;
    Context context;

    /**
     * Selected option ids as strings. applySelection changes this list in place and returns the
     * whole list through the callback, so it holds ids from every filter, not only the one just
     * edited.
     */
    List<String> selectedOptions;

    ResultCallback callback;

    class CustomFilterViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        View divider;
        RelativeLayout layout;

        public CustomFilterViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tvCustomFilter);
            divider = view.findViewById(R.id.dividerView);
            layout = view.findViewById(R.id.customFilterLayout);
        }
    }

    public CustomFilterAdapter(List<PlaylistCustomFilterModel> modelList, Context context, List<String> selectedList, ResultCallback callback) {
        this.filters = modelList;
        this.context = context;
        this.selectedOptions = selectedList;
        this.callback = callback;
    }

    @Override
    public CustomFilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.cutom_filter_item_view, parent, false);
        return new CustomFilterViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CustomFilterViewHolder holder, int position) {
        PlaylistCustomFilterModel model = this.filters.get(holder.getAbsoluteAdapterPosition());
        holder.titleText.setText(model.getCustomFilterName());

        // Hides the divider only under the final row. With three filters, position 2 gets GONE
        // while positions 0 and 1 stay visible.
        boolean isLastItem = position == filters.size() - 1;
        holder.divider.setVisibility(isLastItem ? View.GONE : View.VISIBLE);

        // A disabled layout does not deliver clicks, so after setAllEnabled(false) rebinds the
        // rows, no row opens the options sheet.
        holder.layout.setEnabled(model.isLayoutEnable);

        holder.layout.setOnClickListener(v -> onFilterClicked(model, v));
    }

    private void onFilterClicked(PlaylistCustomFilterModel model, View v) {
        showOptionsSheet(model);
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * Writes the flag onto every model, then rebinds all rows so each layout picks up the new
     * enabled state.
     */
    public void setAllEnabled(Boolean val) {
        this.filters.forEach(
                model -> setLayoutEnabled(val, model));
        notifyDataSetChanged();
    }

    private static void setLayoutEnabled(Boolean val, PlaylistCustomFilterModel model) {
        model.isLayoutEnable = val;
    }

    /**
     * Builds a new sheet on each tap. The options adapter gets the model's own option list, which
     * selectAllOptions and applySelection later read.
     */
    private void showOptionsSheet(PlaylistCustomFilterModel filterModel) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        bottomSheetDialog.setContentView(R.layout.multi_select_bottom_sheet_view);

        TextView selectAllText = bottomSheetDialog.findViewById(R.id.tvSelectAll);
        TextView doneText = bottomSheetDialog.findViewById(R.id.tvDone);
        RecyclerView optionsList = bottomSheetDialog.findViewById(R.id.recyclerView);

        // Select-all only marks options checked and refreshes the sheet's list. selectedOptions is
        // not touched until done is tapped.
        selectAllText.setOnClickListener(v -> selectAllOptions(filterModel, optionsList, v));

        doneText.setOnClickListener(v -> applySelection(filterModel, bottomSheetDialog, v));

        MultiSelectAdapter optionsAdapter = new MultiSelectAdapter(filterModel.getCustomFilerOptions(), context);
        optionsList.setAdapter(optionsAdapter);

        bottomSheetDialog.show();
    }

    /**
     * Sets isChecked on every option of this filter. Nothing here clears a check, so tapping it
     * twice gives the same result as tapping once.
     */
    private static void selectAllOptions(PlaylistCustomFilterModel model, RecyclerView recyclerView, View v) {

        model.getCustomFilerOptions().forEach(
                option -> selectOption(option));
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private static void selectOption(CustomFilterOptionsModel option) {
        option.isChecked = true;
    }

    /**
     * Rebuilds this filter's share of selectedOptions. For example, with option ids A, B and C, a
     * list of ["A","X"] and only B checked, the removal pass leaves ["X"] and the collect pass
     * gives ["X","B"]. Ids belonging to other filters are left in place, and the sheet is
     * dismissed only after the callback returns.
     */
    private void applySelection(PlaylistCustomFilterModel model, BottomSheetDialog bottomSheetDialog, View onClickListener) {
        // Drop previously selected ids of this filter's options, then add the ones now checked
        for (int i = 0; i < model.getCustomFilerOptions().size(); i++) {
            // Copies the index into an effectively final local so the removeIf lambda can capture
            // it.
            int finalI = i;
            // Matching uses equality, so only entries equal to this filter's option ids are
            // removed.
            selectedOptions.removeIf(s -> containsOption(model, finalI, s));
        }

        // Runs after every removal pass, so ids added here are not stripped again.
        model.getCustomFilerOptions().forEach(option -> collectChecked(option));

        callback.onResult(selectedOptions);

        bottomSheetDialog.dismiss();
    }

    /**
     * Compares against the string form of the option id, so stored entries must match
     * getCustomFilterOptionID().toString() exactly.
     */
    private static boolean containsOption(PlaylistCustomFilterModel model, int i, String s) {
        return s.equals(
                model.getCustomFilerOptions().get(i).getCustomFilterOptionID().toString());
    }

    /**
     * Stores ids in the same toString() form that containsOption matches, so adding and removing
     * agree.
     */
    private void collectChecked(CustomFilterOptionsModel option) {
        if (option.isChecked) {
            selectedOptions.add(option.getCustomFilterOptionID().toString());
        }
    }
}
