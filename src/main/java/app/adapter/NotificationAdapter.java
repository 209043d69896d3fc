/*
 * Lists notifications, each row showing a title, a date, a time and an HTML description, and
 * forwards a tap on the row's click area to an OnNotificationClickListener. onBindViewHolder fills
 * the row from the shared list, installs a fresh click handler that captures that row's
 * notification, and plays a bounce animation. The holder only finds its views and keeps the last
 * bound item. The list and listener are public fields read on every bind and tap, so both must be
 * non-null by then.
 */
package app.adapter;

import android.content.res.ColorStateList;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zentadex.ZentadexApplication;
import com.zentadex.model.notification.NotificationNewModelResult;
import com.zentadex.motivationgym.R;

import app.util.DateTimeUtils;
import app.util.ListTagHandler;

import java.util.List;

import app.listener.OnNotificationClickListener;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    public List<NotificationNewModelResult> notifications;
    public OnNotificationClickListener listener;
    private int lastAnimatedPosition = 1;

    public NotificationAdapter(List<NotificationNewModelResult> notifications, OnNotificationClickListener theNewClickListener) {
        this.notifications = notifications;
        this.listener = theNewClickListener;
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {

        final NotificationNewModelResult currentNotification = notifications.get(position);
        holder.bind(currentNotification);
        // When isLoaded() is true, all three icons are tinted white, each color resolved through
        // clockIcon's context; otherwise no tint is set here, so any earlier tint stays.
        if (ZentadexApplication.isLoaded()) {
            ImageViewCompat.setImageTintList(holder.clockIcon, ColorStateList.valueOf(ContextCompat.getColor(holder.clockIcon.getContext(), R.color.white)));
            ImageViewCompat.setImageTintList(holder.calendarIcon, ColorStateList.valueOf(ContextCompat.getColor(holder.clockIcon.getContext(), R.color.white)));
            ImageViewCompat.setImageTintList(holder.bellIcon, ColorStateList.valueOf(ContextCompat.getColor(holder.clockIcon.getContext(), R.color.white)));
        }
        holder.dateText.setText(DateTimeUtils.formatDateWithWeekdayAny(currentNotification.getNotificationDate()));
        holder.timeText.setText(DateTimeUtils.formatTimeWithAmPm(currentNotification.getNotificationTime(), holder.timeText.getContext()));
        // Falls back to the push-notification title only when getTitle() is null; an empty title
        // is shown as is.
        if (currentNotification.getTitle() != null)
            holder.titleText.setText(currentNotification.getTitle());
        else
            holder.titleText.setText(currentNotification.getPushNotificationTitle());
        // Parsed as HTML with no image getter, and with ListTagHandler receiving the tags Html
        // does not handle itself; a null description clears the text so a recycled row shows
        // nothing stale.
        if (currentNotification.getDescription() != null)
            holder.descriptionText.setText(Html.fromHtml(currentNotification.getDescription(), null, new ListTagHandler()));
        else
            holder.descriptionText.setText("");

        // A new listener is set on every bind and captures this bind's notification, so a recycled
        // row reports the item it currently shows.
        holder.clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNotificationClick(currentNotification);
            }
        });
        // The bounce animation starts on every bind, including when rows scroll back into view.
        startItemAnimation(holder.itemView, position);
    }

    private void startItemAnimation(View viewToAnimate, int position) {

        Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.bounce);
        viewToAnimate.startAnimation(animation);
        lastAnimatedPosition = position;

    }

    /**
     * Static, so it holds no adapter reference; clicks are wired in onBindViewHolder instead.
     */
    public static class NotificationViewHolder extends RecyclerView.ViewHolder {

        NotificationNewModelResult notification;
        TextView titleText, dateText, descriptionText, timeText;
        AppCompatImageView clockIcon, calendarIcon, bellIcon;
        CardView cardView;
        ImageView arrowImage;
        View clickView;

        public NotificationViewHolder(View itemView) {
            super(itemView);

            titleText = (TextView) itemView.findViewById(R.id.notificationTitle);
            dateText = (TextView) itemView.findViewById(R.id.notificationDate);
            descriptionText = (TextView) itemView.findViewById(R.id.notificationDesc);
            timeText = (TextView) itemView.findViewById(R.id.notificationTime);

            clockIcon = (AppCompatImageView) itemView.findViewById(R.id.imgClock);
            calendarIcon = (AppCompatImageView) itemView.findViewById(R.id.imgCalender);
            bellIcon = (AppCompatImageView) itemView.findViewById(R.id.imageBell);
            cardView = (CardView) itemView.findViewById(R.id.card_view);
            arrowImage = (ImageView) itemView.findViewById(R.id.next_arrow_imageview);

            clickView = itemView.findViewById(R.id.clickView);
        }

        public void bind(NotificationNewModelResult item) {
            notification = item;
        }

    }


}
