/*
 * Shows gift card designs as images and leaves at most one marked as chosen after any tap. A tap
 * clears hasSelected on every item, sets it on the tapped one, passes its image path to
 * OnImageSelectedListener and rebinds all rows. onBindViewHolder then draws the highlight
 * background only where hasSelected is true.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zentadex.model.giftcard.GiftCardMediaModel;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.util.List;

public class GiftCardMediaAdapter extends RecyclerView.Adapter<GiftCardMediaAdapter.GiftCardViewHolder> {

    private Context context;

    private List<GiftCardMediaModel> items;
    private OnImageSelectedListener listener;
    class GiftCardViewHolder extends RecyclerView.ViewHolder {

        ImageView cardImage;
        LinearLayout parentLayout;

        public GiftCardViewHolder(View itemView) {
            super(itemView);
            cardImage = itemView.findViewById(R.id.cardImg);
            parentLayout = itemView.findViewById(R.id.parentLayout);
        }
    }

    public interface OnImageSelectedListener {
        void onImageSelected(String imagePath);
    }

    public GiftCardMediaAdapter(Context context, List<GiftCardMediaModel> items, OnImageSelectedListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }


    private static void clearSelection(GiftCardMediaModel item) {
        item.setHasSelected(false);

    }

    private void onItemClicked(GiftCardViewHolder holder, GiftCardMediaModel item, View view) {
        // Highlights the tapped card right away; the rebind triggered at the end repaints every
        // row from the hasSelected flags anyway.
        holder.parentLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.gift_card_design_bg));

        items.stream().forEach(other -> clearSelection(other));

        item.setHasSelected(true);

        listener.onImageSelected(item.getImagePath());
        // A full refresh is needed because the previous selection may be in any other row.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GiftCardViewHolder holder, int position) {
        final GiftCardMediaModel item = items.get(position);

        // Clearing first matters because a recycled holder may still carry the highlight of an
        // earlier row.
        holder.parentLayout.setBackground(null);

        if (item.isHasSelected()) {
            holder.parentLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.gift_card_design_bg));
        }

         // The image path is appended to the company base URL, and the theme's ic_place_holder
         // drawable shows while it loads.
         Picasso
                 .get()
                 .load(DateTimeUtils.getCompanyUrl(context, false) + item.getImageFile())
                 .placeholder(DateTimeUtils.getThemeAttributeResourceId(context, R.attr.ic_place_holder))
                 .into(holder.cardImage);


         // The click closure captures this holder and item, so a tap affects the item last bound
         // here.
         holder.parentLayout.setOnClickListener(view -> onItemClicked(holder, item, view));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public GiftCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View giftCardView = LayoutInflater.from(context).inflate(R.layout.gift_card_design_item_view, parent, false);

        return new GiftCardViewHolder(giftCardView);
    }


}
