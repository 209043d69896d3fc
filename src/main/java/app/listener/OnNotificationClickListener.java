package app.listener;

import com.zentadex.model.notification.NotificationNewModelResult;

/**
 * Told which notification in the list was tapped.
 */
public interface OnNotificationClickListener {
    void onNotificationClick(NotificationNewModelResult result);
}
