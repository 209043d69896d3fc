/*
 * Receives Firebase Cloud Messaging pushes. Every message first sends a local broadcast. A data
 * payload then either handles a membership termination or shows a notification, while a
 * notification-only payload with a body shows one built from its title, body and image. Both
 * display paths post text at once under id 0, and when Glide loads an image they change the same
 * builder and post again under id 0, so the image version replaces the text one. The static
 * helpers clear that notification and delete the push token.
 */
package com.zentadex.networking;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zentadex.ZentadexApplication;
import com.zentadex.activity.MainActivity;
import com.zentadex.motivationgym.R;

import app.util.AppConstants;
import app.util.AppPreferences;
import app.util.MembershipManager;

import java.util.Map;

public class ZentadexFCMService extends FirebaseMessagingService {

    /**
     * Reassigned from the application context on each message before it is used.
     */
    LocalBroadcastManager broadcastManager;


    private void handleNewToken(String token) {

    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Sent before any payload check, so listeners hear of every message, termination requests
        // included.
        broadcastManager = LocalBroadcastManager.getInstance(ZentadexApplication.getAppContext());
        Intent intent = new Intent("notification");
        intent.putExtra("is_notification", true);
        broadcastManager.sendBroadcast(intent);

        Log.d("ZentadexFCMService", "From: " + remoteMessage.getFrom());
        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d("ZentadexFCMService", "Message data payload: " + remoteMessage);
            Log.d("ZentadexFCMService", "Message data payload Data: " +
                    remoteMessage.getData());


            String activityTypeId = remoteMessage.getData().get("activityTypeID");
            String customerMembershipId = remoteMessage.getData().get("customerMembershipID");

            // Empty strings rather than null mark a missing image; showNotificationWithImages
            // tests them with isEmpty before starting a Glide load.
            String imageUrl = "";
            String imageUrlIcon = "";
            if (remoteMessage.getData().get("image") != null) {
                imageUrl = remoteMessage.getData().get("image");
            }
            if (remoteMessage.getData().get("imageIcon") != null) {
                imageUrlIcon = remoteMessage.getData().get("imageIcon");
            }
            // Membership termination request
            if (activityTypeId != null && activityTypeId.contains("999")) {
                if (AppConstants.isAutoRenew) {
                    new MembershipManager(getBaseContext()).terminateMembership(customerMembershipId);
                } else {
                    AppPreferences.getInstance(ZentadexApplication.getAppContext()).putString("terminate_membership_id", customerMembershipId);
                }

            } else {
                showNotificationWithImages(remoteMessage.getData(), imageUrl, imageUrlIcon);
            }

        } else if (remoteMessage.getNotification() != null && remoteMessage.getNotification().getBody() != null) {
            Uri imageUri = remoteMessage.getNotification().getImageUrl();
            String imageUrl = imageUri != null ? imageUri.toString() : "";
            showImageNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle(), imageUrl);

        }

        // Check if message contains a notification data payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("ZentadexFCMService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Title and body come from the data map's "title" and "body" keys, and a missing key leaves
     * that text null; "is_notify" is stored as true before anything is shown.
     */
    private void showNotificationWithImages(Map<String, String> data, String imageUrl, String imageUrlIcon) {
        AppPreferences.getInstance(ZentadexApplication.getAppContext()).putBoolean("is_notify", true);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("is_notification", true);
        // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task and removes the app's open
        // activities, unlike the CLEAR_TOP-only intent in showImageNotification.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // With request code 0 and no update flag, an existing matching PendingIntent is returned
        // as it is rather than rebuilt.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setLargeIcon(BitmapFactory.decodeResource(
                                ZentadexApplication.getAppContext().getResources(), R.drawable.ic_notification_large
                        ))
                        .setContentTitle(data.get("title"))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("body")))
                        .setContentText(data.get("body"))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence channelName = getString(R.string.notification_channel_name);
            String channelDescription = getString(R.string.notification_channel_description);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(channelDescription);
            notificationManager.createNotificationChannel(channel);
        }

        // Posted before any image loads, so text appears at once; id 0 replaces any earlier
        // notification from this service.
        notificationManager.notify(0, notificationBuilder.build());
        if (!imageUrl.isEmpty()) {
            // The callback can fire after this method returns. It changes the shared builder, so
            // its notify also carries the icon set by the load below if that load finished first.
            Glide.with(ZentadexApplication.getAppContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                // Nothing is re-posted on failure, so the notification posted earlier stays.
                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    // BigPictureStyle replaces the BigTextStyle set above, so the expanded view
                    // shows the picture instead of the full body; bigLargeIcon(null) hides the
                    // large icon while expanded.
                    notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource)
                            .bigLargeIcon((Bitmap) null));
                    notificationManager.notify(0, notificationBuilder.build());


                }
            });

        }

        // Runs apart from the picture load; the two loads can finish in either order, and each
        // posts again under id 0.
        if (!imageUrlIcon.isEmpty()) {
            Glide.with(ZentadexApplication.getAppContext()).asBitmap().load(imageUrlIcon).into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {

                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    notificationBuilder.setLargeIcon(resource);
                    notificationManager.notify(0, notificationBuilder.build());


                }
            });

        }


    }

    /**
     * Like the data path, this posts the notification at once, then posts it again under id 0 when
     * the image loads. When imgUrl is empty or the load fails, the text notification stays.
     */
    private void showImageNotification(String body, String title, String imgUrl) {
        AppPreferences.getInstance(ZentadexApplication.getAppContext()).putBoolean("is_notify", true);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("is_notification", true);
        // Only CLEAR_TOP, so if MainActivity is already running, the activities above it are
        // removed and its task is kept.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId).setSmallIcon(R.drawable.ic_notification).setLargeIcon(BitmapFactory.decodeResource(ZentadexApplication.getAppContext().getResources(), R.drawable.ic_notification_large)).setContentTitle(title)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                        .setContentText(body).setAutoCancel(true).setSound(defaultSoundUri).setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A fixed name, unlike the string resource the data path uses for the same channel id.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "App Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(0, notificationBuilder.build());
        Glide.with(ZentadexApplication.getAppContext())
                .asBitmap()
                .load(imgUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadCleared(Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
            }

            // The image serves both as the collapsed large icon and as the expanded big picture,
            // with the large icon hidden in the expanded view.
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                notificationBuilder.setLargeIcon(resource);
                notificationBuilder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(resource)
                        .bigLargeIcon((Bitmap) null));
                notificationManager.notify(0, notificationBuilder.build());

            }
        });
    }

    /**
     * Id 0 is the only id this service posts, so this clears whatever it last showed; exceptions
     * are printed and swallowed.
     */
    public static void cancelNotification(Context ctx) {
        try {
            NotificationManager notifManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

            notifManager.cancel(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Drops this install's push token at logout, so the signed-out device gets no more member
     * notifications. Exceptions are printed and ignored.
     */
    public static void deleteToken(Context ctx) {
        try {
            // The call returns a Task that completes asynchronously, so the try block covers only
            // exceptions thrown by the call itself.
            FirebaseMessaging.getInstance().deleteToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Firebase calls this when it issues or refreshes this install's token, and the token is
     * passed on to handleNewToken.
     */
    @Override
    public void onNewToken(String registrationId) {

        handleNewToken(registrationId);
    }
}
