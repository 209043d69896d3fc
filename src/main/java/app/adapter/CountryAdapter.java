/*
 * Feeds country names into a Spinner, inflating the dark or light layout variants depending on
 * ZentadexApplication.isLoaded(). getView builds the closed spinner's view, and getDropDownView
 * builds each open list row through buildView. Both put the country name into the TextView with id
 * text1.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.CountryListModel;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;

/**
 * Using this adapter we are set the country spinner
 **/

public class CountryAdapter extends BaseAdapter {

    Context context;
    private ArrayList<CountryListModel> countries;
    private LayoutInflater inflater;

    public CountryAdapter(Context context, ArrayList<CountryListModel> countries) {
        this.context = context;
        this.countries = countries;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Inflates a fresh drop-down row without a parent on every call, so a recycled view passed to
     * getDropDownView is not reused.
     */
    private View buildView(int position) {
        View itemView;
        if (ZentadexApplication.isLoaded()){
            itemView = this.inflater.inflate(R.layout.spinner_drop_down_dark, null);
        }else {
            itemView = this.inflater.inflate(R.layout.spinner_drop_down, null);
        }
        ((TextView) itemView.findViewById(R.id.text1)).setText(this.countries.get(position).getCountryName());
        return itemView;
    }

    public int getCount() {
        return this.countries.size();
    }

    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        return this.buildView(i);
    }

    /**
     * Returns null for every position, and getItemId returns 0, so callers must take the selected
     * country from their own list by the selected position.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    /**
     * Like buildView, this inflates a new view each time instead of reusing the convertView
     * argument; the lint warnings for that and for the null parent are suppressed.
     */
    @SuppressLint({"ViewHolder", "InflateParams"})
    public View getView(int i, View view, ViewGroup viewGroup) {

        View itemView;
        if (ZentadexApplication.isLoaded()){
            itemView = this.inflater.inflate(R.layout.spinner_item2_dark, null);
        }else {
            itemView = this.inflater.inflate(R.layout.spinner_item2, null);
        }

        ((TextView) itemView.findViewById(R.id.text1)).setText(this.countries.get(i).getCountryName());
        return itemView;
    }
}
