/*
 * Shows the companies an account can switch to as RecyclerView rows, each with its name, a logo
 * fetched with Picasso and a label marking the company whose ID matches the saved "company_id"
 * preference. onCreateViewHolder attaches one click listener per row. A tap hands the row's
 * company code and ID to the hosting SwitchAccountActivity through switchCompany. Rows are bound
 * from the list passed to the constructor, which is kept as given rather than copied.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppPreferences;
import app.util.DateTimeUtils;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.SwitchAccountActivity;
import com.zentadex.model.CompaniesModelResult;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;

public class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.CompanyViewHolder> {

    private ArrayList<CompaniesModelResult> companies;
    private Context context;

    public CompanyAdapter(Context context, ArrayList<CompaniesModelResult> companies) {
        this.companies = companies;
        this.context = context;
    }

    /**
     * Looks up the position at click time, so a recycled holder maps to its current row. A value
     * of -1 (RecyclerView.NO_POSITION) means the row is being removed or is not laid out yet, and
     * the tap is ignored. The cast needs the item view's context to be a SwitchAccountActivity, or
     * it throws ClassCastException.
     */
    private void onItemClick(CompanyViewHolder viewHolder, View view) {
        int adapterPosition = viewHolder.getAdapterPosition();
        if (adapterPosition != -1) {
            ((SwitchAccountActivity) view.getContext()).switchCompany(companies.get(adapterPosition).getCompanyCode(),companies.get(adapterPosition).getCompanyID());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CompanyViewHolder holder, int position) {

        // The dark-mode text color is applied to the name and the label only when
        // ZentadexApplication.isLoaded() is true.
        if (ZentadexApplication.isLoaded()){
            holder.nameText.setTextColor(ContextCompat.getColor(holder.nameText.getContext(),R.color.darkModeTextColor));
            holder.currentLoginText.setTextColor(ContextCompat.getColor(holder.nameText.getContext(),R.color.darkModeTextColor));

        }
        ImageView imageView = holder.logoImage;

        holder.nameText.setText(companies.get(position).getCompanyName());
        // Both branches set visibility because holders are reused. For example, with the
        // preference at 12 only the row whose company ID is 12 shows the label, and with no saved
        // value the default 0 matches only a company ID of 0.
        if (AppPreferences.getInstance(imageView.getContext()).getInt("company_id", 0) == (companies.get(position).getCompanyID())) {
            holder.currentLoginText.setVisibility(View.VISIBLE);
        } else {
            holder.currentLoginText.setVisibility(View.GONE);
        }

        int placeHolder = R.drawable.ic_place_holder;

        if (ZentadexApplication.isLoaded()){
            placeHolder = R.drawable.ic_place_holder_dark;
        }

        // The logo URL is the company's base URL from DateTimeUtils followed by the logo path, and
        // the placeholder chosen above is shown while it loads.
        String url = DateTimeUtils.getCompanyUrlForId(context,false,companies.get(position).getCompanyID()) + companies.get(position).getCompanyLogo();

        RequestCreator load;
        try {
            if (url.equals("")) {
                load = Picasso.get().load(placeHolder).placeholder(placeHolder);
            } else if (url.length() > 0) {
                load = Picasso.get().load(url).placeholder(placeHolder);
            } else {
                load = Picasso.get().load(placeHolder).placeholder(placeHolder);
            }
            load.into(imageView);

        } catch (Exception e) {
            // Any failure while building or starting the Picasso request is printed, and the view
            // keeps whatever image it already had.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public CompanyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_item, parent, false);
        CompanyViewHolder viewHolder = new CompanyViewHolder(view);
        // The listener is set once per created holder rather than on each bind, and it reads the
        // row position only when tapped.
        view.setOnClickListener(view1 -> this.onItemClick(viewHolder, view));
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    static class CompanyViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView currentLoginText;
        ImageView logoImage;

        CompanyViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.textViewName);
            currentLoginText = itemView.findViewById(R.id.textViewCurrentLogin);
            logoImage = itemView.findViewById(R.id.imageView);
        }
    }
}
