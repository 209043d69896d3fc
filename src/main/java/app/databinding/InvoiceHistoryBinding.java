/*
 * Declares the base binding for a screen with a toolbar, a RecyclerView, an image and three
 * labels. A subclass passes the views to the protected constructor, which stores each in a public
 * final field. The single variable, an ActivityInvoiceHistory, is set through the abstract
 * setActivity.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.activity.ActivityInvoiceHistory;

public abstract class InvoiceHistoryBinding extends ViewDataBinding {

    public final com.google.android.material.appbar.AppBarLayout appBar;

    public final LinearLayout contentSection;

    public final LinearLayout filterSection;

    public final CardView summaryCard;

    public final LinearLayout listSection;

    public final ImageView emptyImage;

    /**
     * This class sets no adapter or layout manager on the RecyclerView.
     */
    public final RecyclerView invoiceList;

    public final LinearLayout footerSection;

    public final Toolbar toolbar;

    public final TextView titleLabel;

    public final TextView totalLabel;

    public final TextView dateLabel;

    /**
     * The subclass must pass views in this parameter order. The three TextViews and the four
     * LinearLayouts share types, so a swapped pair would compile and point each field at the other
     * view.
     */
    protected InvoiceHistoryBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            com.google.android.material.appbar.AppBarLayout appBar,
            LinearLayout contentSection,
            LinearLayout filterSection,
            CardView summaryCard,
            LinearLayout listSection,
            ImageView emptyImage,
            RecyclerView invoiceList,
            LinearLayout footerSection,
            Toolbar toolbar,
            TextView titleLabel,
            TextView totalLabel,
            TextView dateLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentSection = contentSection;
        this.filterSection = filterSection;
        this.summaryCard = summaryCard;
        this.listSection = listSection;
        this.emptyImage = emptyImage;
        this.invoiceList = invoiceList;
        this.footerSection = footerSection;
        this.toolbar = toolbar;
        this.titleLabel = titleLabel;
        this.totalLabel = totalLabel;
        this.dateLabel = dateLabel;
    }

    /**
     * Null by default and written by the subclass's setActivity.
     */
    protected ActivityInvoiceHistory activity;

    /**
     * Left abstract so the subclass controls whether setting the activity schedules a rebind.
     */
    public abstract void setActivity(ActivityInvoiceHistory activity);
}
