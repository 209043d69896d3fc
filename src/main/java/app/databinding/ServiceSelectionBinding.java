/*
 * Abstract binding base with ten view references, among them a card, two lists (one a
 * CustomRecyclerView), a progress bar and header texts. It also keeps a protected viewModel typed
 * ClassScheduleFragment, which a concrete subclass stores through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.utils.CustomRecyclerView;

import app.viewmodel2.ClassScheduleFragment;

public abstract class ServiceSelectionBinding extends ViewDataBinding {
    public final CardView card;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout headerLayout;
    public final ImageView iconImage;
    public final LinearLayout contentLayout;
    public final TextView messageText;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerList;
    public final CustomRecyclerView customList;
    /**
     * Not assigned in this class, so it is null until the subclass setter runs.
     */
    protected ClassScheduleFragment viewModel;

    /**
     * Three TextView and two LinearLayout parameters share types, so their positions must match
     * the subclass's slot mapping.
     */
    protected ServiceSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView card, TextView titleText, TextView subtitleText, LinearLayout headerLayout, ImageView iconImage, LinearLayout contentLayout, TextView messageText, ProgressBar progressBar, RecyclerView recyclerList, CustomRecyclerView customList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.recyclerList = recyclerList;
        this.customList = customList;
    }

    /**
     * Abstract; whether a new view model triggers a rebind depends on the subclass.
     */
    public abstract void setViewModel(ClassScheduleFragment viewModel);
}
