/*
 * Lists saved payment cards, each with a brand icon, a masked number ending in the stored last
 * digits, and a radio icon marking the one selected row. selectedPosition starts at -1, so no row
 * is marked until a tap. A tap records the holder's position, passes that position and its card to
 * the listener, and rebinds every row so only the new position shows the checked radio. The brand
 * icon comes from matching the card's instrument name against the known card names, and any other
 * name gets a tinted generic icon.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.cardModel.SavedCardsResults;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.viewmodel2.CardPaymentFragment;

import java.util.List;

/**
 * This adapter class is used to display saved cards.
 */
public class SavedCardsAdapter
        extends RecyclerView.Adapter<SavedCardsAdapter.SavedCardViewHolder> {

    public interface CardSelectionListener {
        void onCardSelected(int position, SavedCardsResults card);
    }

    private List<SavedCardsResults> cards;
    /**
     * May be null. With no listener, taps neither change the selection nor notify anyone.
     */
    protected CardSelectionListener listener;

    private CardPaymentFragment cardHelper;
    /**
     * Public so the host can preset or clear the selection. The value -1 matches no position.
     */
    public int selectedPosition = -1;

    public SavedCardsAdapter(List<SavedCardsResults> cards, CardSelectionListener listener, CardPaymentFragment cardHelper) {
        this.cards = cards;
        this.listener = listener;
        this.cardHelper = cardHelper;

    }

    @Override
    public void onBindViewHolder(@NonNull SavedCardViewHolder holder, int position) {
        SavedCardsResults card = cards.get(position);
        // Keeps the holder's card current for the click handler, because holders are reused for
        // different rows.
        holder.setCard(card);

        // set icon
        int color = R.color.black;

        // When the application's isLoaded flag is set, the radio icon is tinted white and the
        // unknown-brand tint changes from black to white.
        if (ZentadexApplication.isLoaded()) {
            color = R.color.white;
            holder.checkIcon.setImageTintList(ContextCompat.getColorStateList(holder.checkIcon.getContext(), R.color.white));
        }

        // Clears any tint left from an earlier bind, so known brand logos show their own colours.
        // Only the unknown branch applies a tint again.
        ImageViewCompat.setImageTintList(holder.brandIcon, null);
        // Matches the instrument name exactly, including case, against each AppConstants card name
        // in order, and the first match wins.
        if (card.getInstrumentName().equals(AppConstants.cardVisaName)) {
            holder.brandIcon.setImageResource(com.stripe.android.R.drawable.ic_visa);
        } else if (card.getInstrumentName().equals(AppConstants.cardMasterCardName)) {
            holder.brandIcon.setImageResource(R.drawable.ic_master_card);
        } else if (card.getInstrumentName().equals(AppConstants.cardAmexName)) {
            holder.brandIcon.setImageResource(R.drawable.ic_american_express);
        } else if (card.getInstrumentName().equals(AppConstants.cardDiscoverName)) {
            holder.brandIcon.setImageResource(com.stripe.android.R.drawable.ic_discover);
        } else if (card.getInstrumentName().equals(AppConstants.cardDinersName)) {
            holder.brandIcon.setImageResource(R.drawable.ic_dinner_club);
        } else if (card.getInstrumentName().equals(AppConstants.cardJcbName)) {
            holder.brandIcon.setImageResource(R.drawable.ic_jcb_card);
        } else if (card.getInstrumentName().equals(AppConstants.cardUnionPayName)) {
            holder.brandIcon.setImageResource(R.drawable.ic_unionpay);
        } else {
            holder.brandIcon.setImageResource(R.drawable.ic_unknown); // Unknown
            int finalColor = color;
            // getColor turns the resource id held in color into an actual colour value before the
            // tint list is built.
            ImageViewCompat.setImageTintList(holder.brandIcon, ColorStateList.valueOf(ZentadexApplication.getAppContext().getResources().getColor(finalColor)));
        }
        holder.defaultLabel.setVisibility(View.GONE);

        // Shows the instrument name, then the masked groups, then the stored last digits.
        holder.last4Text.setText(card.getInstrumentName() + " **** **** **** **** " + card.getInstrumentLastDigit());
        // The radio state is worked out from selectedPosition on every bind instead of being
        // stored on the card.
        holder.checkIcon.setImageResource(
                position == selectedPosition ? R.drawable.ic_radio_button_checked_blue_24dp : R.drawable.ic_radio_button_unchecked_blue_24dp
        );
    }

    @Override
    public SavedCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.saved_cards_items, parent, false);
        return new SavedCardViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public class SavedCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        SavedCardsResults card;
        private ImageView brandIcon, checkIcon;
        TextView last4Text, defaultLabel;

        public SavedCardViewHolder(View itemView) {
            super(itemView);
            // The holder is its own click listener, so the whole row can be tapped.
            itemView.setOnClickListener(this);
            brandIcon = itemView.findViewById(R.id.name);
            last4Text = itemView.findViewById(R.id.last4);
            checkIcon = itemView.findViewById(R.id.check);

            defaultLabel = itemView.findViewById(R.id.tvIsDefault);
        }

        public void setCard(SavedCardsResults card) {
            this.card = card;
        }

        @Override
        public void onClick(View v) {
            if (SavedCardsAdapter.this.listener != null) {
                // Records the position first, so the rebind below draws this row as checked and
                // the previous row as unchecked.
                selectedPosition = getAdapterPosition();
                SavedCardsAdapter.this.listener.onCardSelected(getAdapterPosition(), card);
                SavedCardsAdapter.this.notifyDataSetChanged();
            }
        }
    }
}
