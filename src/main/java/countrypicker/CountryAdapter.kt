/*
 * Holds a list of Country and one optional tap callback. setCountries replaces the whole list and
 * redraws every row. onBindViewHolder puts the country's name into the row's text1 view and ties a
 * tap on the row to that country.
 */
package countrypicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.zentadex.motivationgym.R
import phone.Country

/**
 * The rows of CountryPickerBottomSheet: each row (the layout given) shows a country's name in its
 * text1 view; a tap reports the country.
 */
class CountryAdapter(@LayoutRes private val layout: Int) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    private var countries: List<Country> = emptyList()

    private var onCountryClick: ((Country) -> Unit)? = null

    fun setCountries(countries: List<Country>) {
        this.countries = countries
        notifyDataSetChanged()
    }

    fun setOnCountryClick(listener: (Country) -> Unit) {
        onCountryClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countries[position]
        holder.name?.text = country.name
        // The lambda captures the country at this position, so each rebind installs a listener for
        // the row's current item. With no callback set, a tap does nothing.
        holder.itemView.setOnClickListener { onCountryClick?.invoke(country) }
    }

    override fun getItemCount(): Int = countries.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Null when the inflated layout has no text1 view; the row is then left blank instead of
         * failing.
         */
        val name: TextView? = view.findViewById(R.id.text1)
    }
}
