/*
 * Lists selectable pages inside a bottom sheet as RecyclerView rows, highlighting the one whose
 * checked flag is set. Tapping a row makes it the only checked page, reports it with its position
 * to the PageSelectListener, closes the bottom sheet and rebinds every row so the highlight moves.
 * The checked flags live on the PageListModel objects themselves, so the selection stays in the
 * list the caller passed in.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zentadex.model.pagebuilder.PageListModel;
import com.zentadex.motivationgym.R;

import java.util.List;

import app.listener.PageSelectListener;

public class PageBuilderAdapter extends RecyclerView.Adapter<PageBuilderAdapter.PageViewHolder> {

    List<PageListModel> pages;
    Context context;
    PageSelectListener listener;
    BottomSheetDialog bottomSheet;

    public PageBuilderAdapter(List<PageListModel> pages, Context context, PageSelectListener listener, BottomSheetDialog bottomSheet) {
        this.pages = pages;
        this.context = context;
        this.listener = listener;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {

        // The background is set in both branches because holders are reused; otherwise a stale
        // highlight would remain on a recycled row.
        if (pages.get(position).isChecked()) {
            holder.background.setBackground(context.getDrawable(R.drawable.bottom_sheet_select_opac));
        } else {
            holder.background.setBackground(context.getDrawable(R.drawable.bottom_sheet_tranparent_bg));
        }
        holder.name.setText(pages.get(position).getCustomPageName());
        // A new listener is attached on every bind and captures that bind's position.
        // notifyDataSetChanged at the end rebinds all rows, so the captured positions stay
        // current.
        holder.background.setOnClickListener(new View.OnClickListener() {
            private static void clearChecked(PageListModel pageListModel) {
                pageListModel.setChecked(false);
            }

            @Override
            public void onClick(View view) {
                // Clearing every flag before setting one keeps exactly one page checked. For
                // example, tapping row 2 after row 0 leaves only row 2 highlighted.
                pages.stream().forEach(pageListModel -> clearChecked(pageListModel));
                pages.get(position).setChecked(true);
                listener.onPageSelected(pages.get(position), position);
                bottomSheet.dismiss();
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.page_builder_item_view, parent, false));
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }

    class PageViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout background;
        TextView name;

        public PageViewHolder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.relativeBg);
            name = itemView.findViewById(R.id.nameTv);

        }
    }
}
