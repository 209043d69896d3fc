/*
 * Shows the member's forms in a list that reloads each time the screen resumes, and opens the web
 * form screen for the form tapped. The context stored in onAttach serves the loader, the adapter
 * and the preferences read when a form opens.
 */
package app.viewmodel2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.activity.CustomerFormWebActivity;
import com.zentadex.model.customerForm.UnSubmittedForm;
import com.zentadex.model.customerForm.UnSubmittedFormData;
import com.zentadex.motivationgym.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.UnSubmittedFormAdapter;
import app.databinding.CurrencyConverterBinding;
import app.remote.UnSubmittedFormLoader;
import app.util.AppPreferences;

/**
 * The drawer's "My Forms": the member's forms with their status; an unsubmitted one opens to be
 * filled in, a submitted one opens to be viewed.
 */
@SuppressLint("CheckResult")
public class FormsFragment extends Fragment implements UnSubmittedFormAdapter.OnFormActionListener {
    private Context context;
    CurrencyConverterBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the loader, the adapter and the intent extras used by later callbacks.
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_forms, container, false);
        binding.listView.setLayoutManager(new LinearLayoutManager(context));
        return binding.getRoot();
    }

    /**
     * Loads on every return, so a form just filled in shows as submitted.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreateView means a form just filled in on the web screen
        // shows its new status on return.
        new UnSubmittedFormLoader(context).loadUnSubmittedForms(1).subscribe(this::showForms);
    }

    private void showForms(UnSubmittedFormData data) {
        // A null result is treated as no forms.
        List<UnSubmittedForm> forms = data.getResult() == null ? new ArrayList<>() : data.getResult();
        // With no forms the three empty-state views show and the list hides; a non-empty list
        // reverses this.
        int empty = forms.isEmpty() ? View.VISIBLE : View.GONE;
        binding.bottomLayout.setVisibility(empty);
        binding.logoImage.setVisibility(empty);
        binding.countText.setVisibility(empty);
        binding.listView.setVisibility(forms.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter is set on each load, replacing the previous one.
        binding.listView.setAdapter(new UnSubmittedFormAdapter(context, forms, this));
    }

    @Override
    public void onFormAction(UnSubmittedForm form, Boolean isFormClickAction) {
        // Branch and company IDs come from preferences, with 0 when unset; isView carries the
        // adapter's flag so the web screen knows whether to show the form or have it filled in.
        startActivity(new Intent(context, CustomerFormWebActivity.class)
                .putExtra("branchId", AppPreferences.getInstance(context).getInt("branch_id", 0))
                .putExtra("companyId", AppPreferences.getInstance(context).getInt("company_id", 0))
                .putExtra("queryId", form.getFormQueryID())
                .putExtra("formQueryTypeID", form.getFormQueryTypeID())
                .putExtra("isView", isFormClickAction));
    }
}
