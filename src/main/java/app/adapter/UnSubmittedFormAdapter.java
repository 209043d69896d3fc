/*
 * Lists customer forms with a name, mandatory flag, creation time, activities, purchased item and
 * submission status, and reports taps to an OnFormActionListener. A form whose status ID equals
 * AppConstants.resultOk counts as submitted; its whole row is clickable and is reported with true.
 * Any other form hides the detail image and shows a button that reports the form with false. Rows
 * fall in the first time their position is reached, which lastAnimatedPosition tracks across
 * binds.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.customerForm.UnSubmittedForm;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.DateTimeUtils;

import java.util.List;

public class UnSubmittedFormAdapter extends RecyclerView.Adapter<UnSubmittedFormAdapter.FormViewHolder> {

    public List<UnSubmittedForm> forms;
    private OnFormActionListener listener;
    private int lastAnimatedPosition = -1;
    /**
     * Used for the fall-down animation and for colours and drawables, so it must stay valid for as
     * long as the adapter binds rows.
     */
    private Context context;

    public interface OnFormActionListener {
        /**
         * isFormClickAction is true for a row tap on a submitted form and false for the submit
         * button of a form not yet submitted.
         */
        void onFormAction(UnSubmittedForm form, Boolean isFormClickAction);
    }

    public UnSubmittedFormAdapter(Context context, List<UnSubmittedForm> forms, OnFormActionListener listener) {
        this.forms = forms;
        this.context = context;
        this.listener = listener;
    }

    public class FormViewHolder extends RecyclerView.ViewHolder{
        TextView nameText;
        TextView mandatoryText;
        TextView createdText;
        TextView activitiesText;
        TextView itemPurchasedText;
        TextView statusText;
        RelativeLayout buttonLayout;
        ImageView detailImage;
        View divider;

        public FormViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_form_name);
            mandatoryText = itemView.findViewById(R.id.tv_mandatory);
            createdText = itemView.findViewById(R.id.tvDateCreated);
            activitiesText = itemView.findViewById(R.id.tvActivities);
            itemPurchasedText = itemView.findViewById(R.id.tvItemPurchased);
            statusText = itemView.findViewById(R.id.tvStatus);
            buttonLayout = itemView.findViewById(R.id.formButtonLayout);
            detailImage = itemView.findViewById(R.id.detailImg);
            divider = itemView.findViewById(R.id.formDivider);
        }
    }

    /**
     * The listener is called without a null check, so the adapter needs a non-null one.
     */
    private void onFormClicked(UnSubmittedForm form, View view){
     listener.onFormAction(form, true);
    }

    private void onSubmitButtonClicked(UnSubmittedForm form, View view){
     listener.onFormAction(form, false);
    }

    @Override
    public FormViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_form, parent, false);
        return new FormViewHolder(view);
    }

    private void animateItem(View view, int position) {
        // Starting at -1 means position 0 animates first. A row at or below the furthest animated
        // position, such as one scrolled back into view, does not animate again.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.item_animation_fall_down);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(FormViewHolder holder, int position) {
        final UnSubmittedForm form = forms.get(position);
        holder.nameText.setText(form.getFormName());
        // getMandatory is shown as Yes or No. These texts are fixed English strings, which is what
        // the SetTextI18n suppression covers.
        holder.mandatoryText.setText(form.getMandatory() ? "Yes" : "No");
        // The creation date and time arrive as separate fields, each reformatted with its own
        // pattern pair and joined with a dash. With these patterns, a time of 14:05 would read
        // 02:05 PM.
        holder.createdText.setText(DateTimeUtils.reformatDate(form.getCreatedOn(), "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd MMM, yyyy") + " - " + DateTimeUtils.reformatDate(form.getCreatedOnTime(), "HH:mm", "hh:mm a"));
        // Concatenating with an empty string turns each value into a String, so a null prints as
        // the word null.
        holder.activitiesText.setText(form.getConfigurationsName()+"");
        holder.itemPurchasedText.setText(form.getItemPurchased()+"");

        animateItem(holder.itemView, position);

        // Dark-mode colours and the night background are applied only when
        // ZentadexApplication.isLoaded() returns true, and no other branch sets them.
        if(ZentadexApplication.isLoaded()){
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            holder.mandatoryText.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            holder.createdText.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            holder.activitiesText.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            holder.itemPurchasedText.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            holder.itemView.setBackground(ContextCompat.getDrawable(context, R.drawable.view_bg_night_mode));
        }

        holder.statusText.setText(form.getFormStatusId() == AppConstants.resultOk ? "Submitted" : "Not Submitted");

        if(form.getFormStatusId() == AppConstants.resultOk){
            // The row listener set here is cleared in the else branch, so a recycled holder does
            // not keep an earlier form's row-click handler.
            holder.itemView.setOnClickListener(v -> onFormClicked(form, v));
            holder.detailImage.setVisibility(View.VISIBLE);
            holder.buttonLayout.setVisibility(View.GONE);
            holder.divider.setVisibility(View.GONE);
        }else {
            holder.itemView.setOnClickListener(null);
            // The submit button gets a new listener on each bind, which replaces the one from any
            // earlier form this holder showed.
            holder.buttonLayout.setOnClickListener(v -> onSubmitButtonClicked(form, v));
            holder.detailImage.setVisibility(View.GONE);
            holder.buttonLayout.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }
}
