/*
 * Shows a list of product attribute values as plain text rows, one per entry, reading position,
 * count and id straight from the list passed in.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zentadex.model.productdetail.ProductAttributeValuesModel;

import java.util.List;

public class AttributeValueAdapter extends ArrayAdapter<ProductAttributeValuesModel> {
    Context context;
    int resource;
    List<ProductAttributeValuesModel> data;
    public AttributeValueAdapter(Context context, int resource, List<ProductAttributeValuesModel> data) {
        // No list is passed to the superclass, so ArrayAdapter's own storage stays empty and the
        // overrides below read from data instead.
        super(context, resource);
        this.context=context;
        this.resource=resource;
        this.data=data;
    }

    @Override
    public ProductAttributeValuesModel getItem(int position) {
        return this.data.get(position);
    }

    @Override
    public int getCount() {
        return this.data.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is the attribute ID, not the position.
        return this.data.get(position).getAttributeID();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView = LayoutInflater.from(this.context).inflate(this.resource,parent,false);
        }

        // The cast requires the layout given as resource to have a TextView as its root.
        TextView tv = (TextView)convertView;

        // Concatenating with an empty string turns any value into text, and a null value shows as
        // null.
        tv.setText(""+this.data.get(position).getAttributeValue());
        return convertView;
    }
}
