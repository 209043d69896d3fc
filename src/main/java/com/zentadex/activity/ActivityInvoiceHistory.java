/*
 * Shows the lines of one invoice under a header with its branch, creation date and status.
 * onCreate reads a serialized invoice list and three strings from the intent extras and fills the
 * header. It shows the list through InvoiceHistoryAdapter, or an empty-state section when the list
 * is null or empty. Back and the toolbar home button both close the screen.
 */
package com.zentadex.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.memberMembership.InvoiceList;
import com.zentadex.motivationgym.R;

import app.adapter.InvoiceHistoryAdapter;
import app.databinding.InvoiceHistoryBinding;
import app.util.DateTimeUtils;
import app.util.DialogHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ActivityInvoiceHistory extends BaseActivity {


    /**
     * Starts empty; the invoiceList extra replaces it, and a missing key makes it null, which the
     * empty-state branch covers.
     */
    private List<InvoiceList> invoices=new ArrayList<>();
    private InvoiceHistoryBinding binding;
    /**
     * Each header string stays empty when the intent has no extras or lacks its key.
     */
    private String dateCreated = "";
    private String branchName = "";
    private String invoiceStatus = "";

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        DateTimeUtils.updateDarkMode(this);
        if (ZentadexApplication.isLoaded()) {
            setTheme(R.style.AppDarkTheme);

        }
        binding = DataBindingUtil.setContentView(this, R.layout.invoice_history_activity);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            invoices = (List<InvoiceList>) b.getSerializable("invoiceList");
            branchName = b.getString("branchName", "");
            dateCreated = b.getString("dateCreated", "");
            invoiceStatus = b.getString("invoiceStatus", "");
        }

        binding.titleLabel.setText(branchName);
        // dateCreated is reformatted with the dd-MM-yyyy pattern into totalLabel, and the status
        // goes into dateLabel.
        binding.totalLabel.setText(DateTimeUtils.formatDateWithPattern(dateCreated,"dd-MM-yyyy"));
        binding.dateLabel.setText(invoiceStatus);


        binding.toolbar.setTitle(getString(R.string.title_invoice_detail));
        setSupportActionBar(binding.toolbar);

        // requireNonNull throws if no action bar exists, so setSupportActionBar must come first.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Exactly one of the empty-state section and the list is visible.
        if (invoices!=null && invoices.size()>0) {
            binding.listSection.setVisibility(View.GONE);
            binding.invoiceList.setVisibility(View.VISIBLE);
            InvoiceHistoryAdapter adapter = new InvoiceHistoryAdapter(ActivityInvoiceHistory.this, invoices);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.invoiceList.setLayoutManager(layoutManager);
            binding.invoiceList.setItemAnimator(new DefaultItemAnimator());
            binding.invoiceList.setAdapter(adapter);

        } else {
            binding.listSection.setVisibility(View.VISIBLE);
            binding.invoiceList.setVisibility(View.GONE);
        }
        if (ZentadexApplication.isLoaded()) {
            DialogHelper.tintToolbar(binding.toolbar, this);
        }

        // The activity variable is bound last, after the views are filled.
        binding.setActivity(this);
        binding.executePendingBindings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true so the home event counts as handled once the screen closes.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


}
