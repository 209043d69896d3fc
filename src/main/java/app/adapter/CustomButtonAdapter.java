/*
 * Renders action buttons whose title, text colour, background, icon and icon tint come from
 * CustomButtonModel resource IDs, with a few cases picked by case-insensitive title match. A tap
 * on a row's buttonLayout reaches OnButtonClickListener with the adapter position, the model's
 * button id and its item position. The holder also registers itself on the whole item view and
 * shows a toast with its layout position and title. Exceptions thrown while binding or clicking
 * are caught and printed, so a bad model leaves that row partly styled instead of crashing.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.CustomButtonModel;
import com.zentadex.motivationgym.R;

import java.util.List;

public class CustomButtonAdapter extends RecyclerView.Adapter<CustomButtonAdapter.ButtonViewHolder> {

    private List<CustomButtonModel> buttons;
    private Context context;
    OnButtonClickListener listener;

    public CustomButtonAdapter(List<CustomButtonModel> buttons, Context context, OnButtonClickListener listener) {
        this.buttons = buttons;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(final ButtonViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        try {
            holder.titleView.setText(buttons.get(position).getTitle());
            // While ZentadexApplication.isLoaded() holds, the fill-form, Check-In and Reschedule
            // titles use the dark-mode text colour in place of the model's colour.
            if (ZentadexApplication.isLoaded() && (
                    buttons.get(position).getTitle().equalsIgnoreCase(context.getString(R.string.fill_form)) ||
                            buttons.get(position).getTitle().equalsIgnoreCase("Check-In") ||
                            buttons.get(position).getTitle().equalsIgnoreCase("Reschedule")
            )) {
                holder.titleView.setTextColor(ContextCompat.getColor(context, R.color.darkModeTextColor));
            } else {
                // getTextColor, getButtonDrawable, getButtonImageIcon and getTint must return
                // resource IDs, since each goes through ContextCompat.
                holder.titleView.setTextColor(ContextCompat.getColor(context, buttons.get(position).getTextColor()));
            }
            holder.buttonLayout.setBackground(ContextCompat.getDrawable(context, buttons.get(position).getButtonDrawable()));
            holder.iconView.setImageDrawable(ContextCompat.getDrawable(context, buttons.get(position).getButtonImageIcon()));
            // Only Cancel and Checked-In get an icon tint; other titles clear it so a recycled
            // view does not keep the previous row's tint.
            if (buttons.get(position).getTitle().equalsIgnoreCase("Cancel") ||
                    buttons.get(position).getTitle().equalsIgnoreCase("Checked-In")) {
                holder.iconView.setColorFilter(ContextCompat.getColor(context, buttons.get(position).getTint()));
                } else {
                holder.iconView.clearColorFilter();
            }
            // The streaming-link title is underlined by replacing the plain text set earlier with
            // a SpannableString spanning all of it.
            if (buttons.get(position).getTitle().equalsIgnoreCase(context.getString(R.string.streaming_link))) {
                SpannableString content = new SpannableString(buttons.get(position).getTitle());
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                holder.titleView.setText(content);
            }
            holder.buttonLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // A null listener or a list shrunk since binding throws here and is only
                        // printed.
                        listener.onButtonClick(position, buttons.get(position).getId(),
                                buttons.get(position).getItemPosition());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ButtonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_buttons, parent, false);
        return new ButtonViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    /**
     * position is the adapter position at bind time; btnId and itemPosition come from the model.
     */
    public interface OnButtonClickListener {
        void onButtonClick(int position, int btnId, int itemPosition);
    }

    public static class ButtonViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;
        RelativeLayout buttonLayout;
        ImageView iconView;


        public ButtonViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            titleView = itemView.findViewById(R.id.tv_title);
            buttonLayout = itemView.findViewById(R.id.buttonLayout);
            iconView = itemView.findViewById(R.id.iv_Icon);

        }

        /**
         * Uses getLayoutPosition, which can differ from the adapter position while updates are
         * pending.
         */
        @Override
        public void onClick(View view) {
            Toast.makeText(view.getContext(), "position : " + getLayoutPosition()
                    + " text : " + titleView.getText(), Toast.LENGTH_SHORT).show();
        }

    }
}
