/*
 * Shows a list of companies as rows with a name, a shared subtitle and a logo, and passes the
 * tapped company to the hosting LoginCompanySelect screen. onCreateViewHolder inflates each row
 * and attaches a click listener that looks up the row's current position at tap time.
 * onBindViewHolder fills the texts and starts a Picasso logo load. getItemCount reads the same
 * companies list, which the adapter holds by reference and does not copy.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.LoginCompanySelect;
import com.zentadex.model.CompanyList;
import com.zentadex.motivationgym.R;

import app.util.ApiConfig;

import java.util.ArrayList;

public class CompanyListAdapter extends RecyclerView.Adapter<CompanyListAdapter.CompanyViewHolder> {

  private ArrayList<CompanyList> companies;
  /**
   * One text shared by every row, written into the email text view on each bind.
   */
  private String subtitle;

  public CompanyListAdapter(ArrayList<CompanyList> languageList, String subtitle) {
    this.companies = languageList;
    this.subtitle = subtitle;
  }

  static class CompanyViewHolder extends RecyclerView.ViewHolder {
    TextView nameText;
    TextView versionText;
    TextView emailText;
    ImageView logoImage;

    CompanyViewHolder(View itemView) {
      super(itemView);
      nameText = itemView.findViewById(R.id.textViewName);
      versionText = itemView.findViewById(R.id.textViewVersion);
      emailText = itemView.findViewById(R.id.textViewEmail);
      logoImage = itemView.findViewById(R.id.imageView);
    }
  }

  /**
   * The position is read when the row is tapped, not captured when it is created, because a holder
   * is reused for different rows. NO_POSITION, for example while the row is being removed, makes
   * the tap do nothing. The cast requires the row's context to be a LoginCompanySelect; any other
   * context throws a ClassCastException.
   */
  private void onCompanyClicked(CompanyViewHolder viewHolder, View view, View clicked){
    int position = viewHolder.getAdapterPosition();
    if (position != RecyclerView.NO_POSITION) {
      ((LoginCompanySelect) view.getContext()).selectCompany(companies.get(position).getCompanyCode(),
              companies.get(position).getCompanyID(), companies.get(position).getCompanyName());
    }
  }

  @Override
  public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.branch_items, parent, false);
    CompanyViewHolder viewHolder = new CompanyViewHolder(view);

    view.setOnClickListener(v-> onCompanyClicked(viewHolder, view, v));

    return viewHolder;
  }

  @Override
  public void onBindViewHolder(CompanyViewHolder holder, int position) {
    TextView txtNamer = holder.nameText;
    TextView txtVersion = holder.versionText;
    TextView txtEmail = holder.emailText;
    ImageView logo = holder.logoImage;
    txtNamer.setText(companies.get(position).getCompanyName());
    txtEmail.setText(subtitle);
    txtVersion.setText(companies.get(position).getCompanyName());

    // The company ID replaces the {CompanyID} token in the configured CDN address, and the logo
    // file name is appended to the result.
    String url = ApiConfig.imageCdnUrl.replace("{CompanyID}", String.valueOf(companies.get(position).getCompanyID()));
    String logoUrl = url + companies.get(position).getCompanyLogo();
    boolean darkMode = ZentadexApplication.isLoaded();

    // An empty combined URL loads the placeholder drawable itself. Any other URL loads the logo
    // and shows the placeholder until it arrives. The dark-variant drawables are used when
    // ZentadexApplication.isLoaded() returns true. Exceptions thrown while building the request
    // are printed, and the bind continues.
    try {
      RequestCreator request = logoUrl.equals("") ?
              Picasso.get().load( darkMode ? R.drawable.ic_place_holder_adapter_dark : R.drawable.ic_place_holder_adapter)
                      .placeholder( darkMode ? R.drawable.ic_place_holder_adapter_dark : R.drawable.ic_place_holder_adapter)
              : logoUrl.length() > 0 ?
                      Picasso.get().load(logoUrl).placeholder(darkMode ? R.drawable.ic_place_holder_adapter_dark : R.drawable.ic_place_holder_adapter)
                      : Picasso.get().load( darkMode ? R.drawable.ic_place_holder_adapter_dark : R.drawable.ic_place_holder_adapter)
                      .placeholder( darkMode ? R.drawable.ic_place_holder_adapter_dark : R.drawable.ic_place_holder_adapter);

      request.into(logo);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public int getItemCount() {
    return companies.size();
  }
}
