/*
 * Shows a bottom sheet listing CountryList.countries in a RecyclerView, and reports a tapped
 * country through onCountrySelected before closing. A caller gets an instance from create(), sets
 * onCountrySelected, and calls showCountries with a row layout and a search flag before the view
 * is created, because onViewCreated reads the adapter and the flag only once. Submitting a search
 * query filters the full list in a coroutine on the main dispatcher and posts the result to the
 * adapter. Typing without submitting leaves the list as it is.
 */
package countrypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zentadex.motivationgym.R
import phone.Country
import phone.CountryList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import util.BluetoothHelper

class CountryPickerBottomSheet : BottomSheetDialogFragment() {

    /**
     * With a SupervisorJob, one failed search coroutine does not cancel the scope, so later
     * submits can still launch.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private val countries = CountryList.countries

    var onCountrySelected: ((Country) -> Unit)? = null

    private var adapter: CountryAdapter? = null

    private var searchEnabled = false

    /**
     * Matching is a case-sensitive substring test on each name's string form. For example, the
     * query "an" keeps "Japan" but "AN" keeps nothing. A null query returns early and changes
     * nothing.
     */
    private fun searchCountries(query: String?) {
        scope.launch {
            if (query == null) return@launch

            val filtered = countries.filter { it.name.toString().contains(query) }

            // requireView throws if no view exists, so this must run only while the view is alive.
            // post queues the adapter update on the view's message queue.
            ViewCompat.requireViewById<RecyclerView>(requireView(), R.id.recyclerView).post {
                adapter?.setCountries(filtered)
            }
        }
    }

    /**
     * Only the field is replaced. If onViewCreated has already bound an adapter, the RecyclerView
     * keeps showing that earlier one.
     */
    fun showCountries(@LayoutRes layout: Int, enabled: Boolean){
        val newAdapter = CountryAdapter(layout).apply {
            setCountries(countries)
        }
        searchEnabled = enabled

        // The callback runs before dismiss, so the listener gets the selection while the sheet is
        // still showing.
        newAdapter.setOnCountryClick { country ->
            onCountrySelected?.invoke(country)
            dismiss()
        }

        adapter = newAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which happens after onCreate. That is why
        // it is called here.
        setStyle(STYLE_NORMAL, R.style.BottomSheet)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.country_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val searchView  = ViewCompat.requireViewById<SearchView>(requireView(), R.id.searchView)
        // Passes the flag set by showCountries, which is still false if showCountries was never
        // called.
        BluetoothHelper.setSearchEnabled(searchView, searchEnabled)

        val recyclerView = ViewCompat.requireViewById<RecyclerView>(requireView(), R.id.recyclerView)
        recyclerView.addItemDecoration(
            DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        )
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Binds whatever adapter showCountries stored. The field is null if showCountries was not
        // called first, and then no rows appear.
        recyclerView.adapter = adapter

        val closeButton = ViewCompat.requireViewById<ImageButton>(requireView(), R.id.closeButton)
        closeButton.setOnClickListener {
            dismiss()
        }

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchCountries(query)
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return true
            }
        })
    }

    companion object {
        fun create(): CountryPickerBottomSheet {
            return CountryPickerBottomSheet()
        }
    }

}
