/*
 * Shows a fixed list of cart add-ons, one row each with the add-on name and its price formatted by
 * DateTimeUtils.formatCurrencyPrecise. The adapter keeps the list it is given by reference, so
 * later changes to that list show only after the owning RecyclerView is told to refresh.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.services.serviceSegment.helper.ServiceAddOnSaveModel;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;

import java.util.ArrayList;

public class AddOnAdapter extends RecyclerView.Adapter<AddOnAdapter.AddOnViewHolder> {

    private ArrayList<ServiceAddOnSaveModel> addOns;
    private Context context;

    static class AddOnViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView priceView;

        AddOnViewHolder(View v) {
            super(v);
            nameView = (TextView) v.findViewById(R.id.addOnNameTv);
            priceView = (TextView) v.findViewById(R.id.addOnPriceTv);
        }
    }

    /**
     * The context is kept for currency formatting during binding, not for inflation, which uses
     * the parent's context.
     */
    public AddOnAdapter(ArrayList<ServiceAddOnSaveModel> addOns, Context context) {
        this.addOns = addOns;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(AddOnViewHolder holder, int position) {
        // Both views are set on every bind, so a recycled row never keeps a previous add-on's
        // text.
        holder.nameView.setText(this.addOns.get(position).getAddOnName());
        holder.priceView.setText(DateTimeUtils.formatCurrencyPrecise(this.addOns.get(position).getAddOnPrice(), this.context));
    }

    @Override
    public AddOnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_add_on_item_view, parent, false);
        return new AddOnViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return this.addOns.size();
    }
}
