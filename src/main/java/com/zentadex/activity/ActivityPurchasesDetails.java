package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.PurchaseDetailAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.databinding.PurchaseDetailsBinding;
import app.files.DownloadFiles;
import app.util.AppPreferences;

import com.zentadex.model.downloadpdfmodel.DownloadPdfModel;
import com.zentadex.model.memberMembership.SaleHisDetailModel;
import com.zentadex.model.memberMembership.SaleHisDetailResult;
import com.zentadex.model.memberMembership.SaleHistoryDetailList;
import com.zentadex.motivationgym.R;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * One purchase from the purchases list ("saleID", "isPartial"): its reference, date, lines and
 * total from Sale/InvoiceDetail; the download button saves the invoice PDF.
 */
public class ActivityPurchasesDetails extends BaseActivity {

    PurchaseDetailsBinding binding;
    private int saleId;
    /** Where the last downloaded invoice was written. */
    File invoiceFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        attachLocaleContext(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchases_details);
        binding.setActivity(this);
        setSupportActionBar(binding.toolbar);

        saleId = getIntent().getIntExtra("saleID", 0);
        binding.statusCard.setVisibility(getIntent().getBooleanExtra("isPartial", false) ? View.VISIBLE : View.GONE);
        binding.backImage.setOnClickListener(v -> finish());
        binding.confirmButton.setOnClickListener(v -> downloadInvoice());
        loadDetail();
    }

    @SuppressLint("CheckResult")
    private void loadDetail() {
        ApiClient.getInstance().getSaleInvoiceDetail(branchCode(), companyCode(), saleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<SaleHisDetailModel>() {
                    @Override
                    protected void onSuccess(SaleHisDetailModel model) {
                        if (model.getResult() != null) showDetail(model.getResult());
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        Toast.makeText(ActivityPurchasesDetails.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void showDetail(SaleHisDetailResult sale) {
        binding.titleText.setText(sale.getReferenceNumber());
        binding.dateText.setText(sale.getCreationDate());
        BigDecimal total = BigDecimal.ZERO;
        if (sale.getSaleDetailList() != null) {
            for (SaleHistoryDetailList line : sale.getSaleDetailList())
                if (line.getItemTotalPrice() != null) total = total.add(line.getItemTotalPrice());
            binding.itemsRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.itemsRecycler.setAdapter(new PurchaseDetailAdapter(this, sale.getSaleDetailList(), item -> { }));
        }
        binding.totalText.setText(total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
    }

    /** Sale/DownloadSaleDetailPDF (format 1, PDF) answers the file as base64; it is saved locally. */
    @SuppressLint("CheckResult")
    private void downloadInvoice() {
        ApiClient.getInstance().downloadSaleDetailPdf(branchCode(), companyCode(), saleId, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new ApiCallback<DownloadPdfModel>() {
                    @Override
                    protected void onSuccess(DownloadPdfModel model) {
                        if (model.getResult() == null || model.getResult().getFileContent() == null) return;
                        File file = DownloadFiles.getFile(ActivityPurchasesDetails.this, "", model.getResult().getFileName(), saleId);
                        try (FileOutputStream out = new FileOutputStream(file)) {
                            out.write(Base64.decode(model.getResult().getFileContent(), Base64.DEFAULT));
                            invoiceFile = file;
                            Toast.makeText(ActivityPurchasesDetails.this, "Invoice saved: " + file.getName(), Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(ActivityPurchasesDetails.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        Toast.makeText(ActivityPurchasesDetails.this, message, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private String branchCode() {
        return AppPreferences.getInstance(this).getString("branch_code", "");
    }

    private String companyCode() {
        return AppPreferences.getInstance(this).getString("company_code", "");
    }
}
