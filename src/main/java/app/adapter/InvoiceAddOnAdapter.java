/*
 * Lists invoice add-ons with their names and currency-formatted prices, playing a fall-down
 * animation on a row the first time a position further down than any before it is bound.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.memberMembership.ServiceAddOnsInvoiceModel;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.util.List;

public class InvoiceAddOnAdapter extends RecyclerView.Adapter<InvoiceAddOnAdapter.AddOnViewHolder> {

    private List<ServiceAddOnsInvoiceModel> addOns;
    private Context context;

    // Animation tracking
    private int lastAnimatedPosition = -1;

    public InvoiceAddOnAdapter(Context context, List<ServiceAddOnsInvoiceModel> addOns) {
        this.addOns = addOns;
        this.context = context;
    }

    public class AddOnViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, priceText;

        public AddOnViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.addOnNameTxt);
            priceText = itemView.findViewById(R.id.addOnPriceTxt);
        }
    }

    @Override
    public AddOnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.invoive_add_on_item_view, parent, false);
        return new AddOnViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AddOnViewHolder holder, int position) {
        ServiceAddOnsInvoiceModel addOn = addOns.get(position);
        holder.nameText.setText(addOn.getAddonName());
        String val = DateTimeUtils.formatCurrencyPrecise(addOn.getPrice(),context);
        holder.priceText.setText(val);

        // The animation runs after both texts are set, so the row animates with its content.
        animateItem(holder.itemView, position);
    }

    private void animateItem(View view, int position) {
        // Only positions beyond the highest so far animate: after rows 0 to 5, scrolling back to 3
        // plays nothing and row 6 plays. The value is never lowered, so rows at already-passed
        // positions stay static after the data changes.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return addOns.size();
    }
}
