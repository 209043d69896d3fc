/*
 * Wires three spinners (state, county and city) to text fields. Each selection copies the chosen
 * entry's code into a static field and its name into the matching EditText. Each listener skips
 * its first onItemSelected call, which Android fires when a spinner first lays out, so the initial
 * default item does not overwrite the fields. All three listeners index the same stateCountyList,
 * so it must hold the entries the active spinner shows. Only the county listener tells the
 * checkout activity to update its submit button.
 */
package app.util;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.zentadex.activity.CheckOutPersonInfoMembershipActivity;
import com.zentadex.model.CountryListModel;
import com.zentadex.model.StateCountyListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class StateCountySpinners {
    public CheckOutPersonInfoMembershipActivity activity; 
    public EditText stateField; 
    public EditText countyField; 
    public EditText cityField;
     
    /**
     * Dereferences activity without a null check; the county listener guards the call.
     */
    private void refreshCheckout() {
        activity.updateSubmitVisibility();
    }

    public String pendingValue = "";
    public List<StateCountyListModel> stateCountyList = new ArrayList<>();
    /**
     * Each flag starts true and is cleared by the first event, so exactly one event per listener
     * is ignored; it is never set again after that.
     */
    private boolean skipStateSelection = true;
    private boolean skipCountySelection = true;
    private boolean skipCitySelection = true;

    /**
     * Static, so the selected codes are shared by all instances and outlive them; a new instance
     * starts with whatever the last selection left.
     */
    public static String selectedStateCode = "";
    public static String selectedCountyCode = "";
    public static String selectedCityCode = "";

    public AdapterView.OnItemSelectedListener stateListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (skipStateSelection) {
                skipStateSelection = false;
                return;
            }

            // position indexes stateCountyList directly and must be in range, or get throws
            // IndexOutOfBoundsException.
            selectedStateCode = stateCountyList.get(position).getStateCountyCode();
            stateField.setText(stateCountyList.get(position).getStateCountyName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    public AdapterView.OnItemSelectedListener countyListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (skipCountySelection) {
                skipCountySelection = false;
                return;
            }

            selectedCountyCode = stateCountyList.get(position).getStateCountyCode();
            countyField.setText(stateCountyList.get(position).getStateCountyName());
            if (activity != null) refreshCheckout();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };
    public AdapterView.OnItemSelectedListener cityListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (skipCitySelection) {
                skipCitySelection = false;
                return;
            }

            selectedCityCode = stateCountyList.get(position).getStateCountyCode();
            cityField.setText(stateCountyList.get(position).getStateCountyName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    /**
     * The ISO code is lower-cased with Locale.ROOT so locale-specific casing rules cannot change
     * the comparison with "us"; the result also requires DateTimeUtils.isUsCountry() to be true.
     */
    public boolean isUsCountry(ArrayList<CountryListModel> listOfCountries, int position) {
        return listOfCountries.get(position).getISOCode().toLowerCase(Locale.ROOT).equals("us") && DateTimeUtils.isUsCountry();
    }

}
