/*
 * Shows one row per product attribute, with a "Select <name>" title and the value currently shown
 * for that attribute. Taps on the value are reported to the AttributeClickListener along with the
 * attribute's value list. On the first pass of binding, each attribute's first value is recorded
 * as its default in three parallel lists exposed through getters, and onAttributesBound is called
 * once the last row is bound. setSelectedValue2 writes a chosen value into an attribute's first
 * value model and rebinds every row, which is how a selection reaches the screen.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.model.productdetail.ProductAttributeValuesModel;
import com.zentadex.model.productdetail.ProductAttributesModel;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;
import java.util.List;

public class ProductAttributeAdapter extends RecyclerView.Adapter<ProductAttributeAdapter.AttributeViewHolder> {
    private List<ProductAttributesModel> attributes;
    /**
     * The three lists are filled on the first bind, one entry per attribute, in attribute order.
     */
    ArrayList<Integer> selectedValueIds = new ArrayList<>();
    ArrayList<String> selectedValues = new ArrayList<>();
    ArrayList<String> selectedValueNames = new ArrayList<>();
    AttributeClickListener listener;
    private Context context;
    /**
     * Set only when the last position is bound; until then onAttributesBound has not fired and
     * defaults may still be recorded.
     */
    private boolean initialized;
    private int selectedPosition = -1;

    public interface AttributeClickListener {
        void onAttributeClicked(int position, List<ProductAttributeValuesModel> productAttributeValues);

        void onAttributesBound();
    }

    public ProductAttributeAdapter(List<ProductAttributesModel> attributes,
                                   Context context, AttributeClickListener listener) {
        this.attributes = attributes;
        this.context = context;
        this.listener = listener;
        this.initialized = false;
    }

    public ArrayList<String> getSelectedValueNames() {
        return selectedValueNames;
    }

    public ArrayList<Integer> getSelectedValueIds() {
        return selectedValueIds;
    }

    @NonNull
    @Override
    public AttributeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_attributes, parent, false);
        return new AttributeViewHolder(view);

    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull AttributeViewHolder holder, int position) {
        ProductAttributesModel attribute = attributes.get(position);

        holder.titleText.setText("Select " + attribute.getAttributeName());
        // Defaults for every attribute are recorded together on the first bind, so the lists
        // hold exactly one entry per attribute, in attribute order.
        if (!initialized) {
            // The isEmpty check keeps the defaults from being added twice when several rows bind
            // before the last one. Each attribute needs at least one value, or get(0) throws.
            if (selectedValueIds.isEmpty()) {
                for (ProductAttributesModel each : attributes) {
                    ProductAttributeValuesModel first = each.getProductAttributeValues().get(0);
                    selectedValueIds.add(first.getAttributeValueID());
                    selectedValues.add(first.getAttributeValue());
                    selectedValueNames.add(first.getAttributeValue());
                }
            }
            // Example: with three attributes, binding position 2 fires onAttributesBound once and
            // sets initialized. With an empty attribute list no row binds, so it never fires.
            if (position == attributes.size() - 1) {
                listener.onAttributesBound();
                initialized = true;
            }
        }
        // The row shows the selectedValue stored on the first value model, falling back to that
        // model's attributeValue when it is empty; getSelectedValue must not return null here.
        if (!attribute.getProductAttributeValues().get(0).getSelectedValue().isEmpty()) {
            holder.valueText.setText(attribute.getProductAttributeValues().get(0).getSelectedValue());
        } else {
            holder.valueText.setText(attribute.getProductAttributeValues().get(0).getAttributeValue());
        }

        // Only the value text reports taps; the row's own click handler from the view holder is
        // empty.
        holder.valueText.setOnClickListener(v -> {
            onAttributeClick(position, attribute, v);
        });
    }

    private void onAttributeClick(int position, ProductAttributesModel attribute, View v) {
        listener.onAttributeClicked(position, attribute.getProductAttributeValues());
    }

    @Override
    public int getItemCount() {
        return attributes.size();
    }

    public static class AttributeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView valueText, titleText;

        public AttributeViewHolder(@NonNull View itemView) {
            super(itemView);

            // Registering the empty handler makes the whole row clickable, so taps outside the
            // value text are taken by the row and do nothing.
            itemView.setOnClickListener(this);
            valueText = itemView.findViewById(R.id.attributeTxt);
            titleText = itemView.findViewById(R.id.titleTxt);
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Stores the choice on the first value model of attribute pos, which is what binding displays.
     * The three selection lists are not changed here, and every row is rebound, not only pos.
     */
    public void setSelectedValue2(String selectedValue, int pos) {

        selectedPosition = pos;
        // Update the selected value in the data model
        attributes.get(pos).getProductAttributeValues().get(0).setSelectedValue(selectedValue);



        // Notify the adapter to refresh the view
        notifyDataSetChanged();
    }


}
