/*
 * Builds download service notifications with NotificationCompat, and all three public builders go
 * through newNotificationBuilder. That helper sets the icon and channel, plus content text, tap
 * intent and expanded text when given. buildDownloadNotification first folds the download states
 * into flags and a summed percentage, then picks a content string and a progress bar from them.
 */
package com.bitmovin.player.core.offline2

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.offline.service.BitmovinDownloadState
import com.google.android.exoplayer2.core.R

/**
 * Helper to create [Notification] objects.
 */
internal object NotificationFactory {
    /**
     * A content text of 0 means no string resource, so newNotificationBuilder leaves the content
     * text unset.
     */
    private const val noResourceId = 0

    @JvmStatic
    fun buildDefaultNotification(
        context: Context,
        smallIcon: Int,
        channelId: String,
        intent: PendingIntent?,
        bigText: String?,
    ): Notification = newNotificationBuilder(
        context = context,
        smallIcon = smallIcon,
        channelId = channelId,
        intent = intent,
        bigText = bigText,
        contentText = R.string.exo_download_description,
    )
        .build()

    @JvmStatic
    fun buildDownloadNotification(
        context: Context,
        smallIcon: Int,
        channelId: String,
        intent: PendingIntent?,
        bigText: String?,
        downloadStates: Array<BitmovinDownloadState>,
        completedCount: Int,
    ): Notification {
        var allPercentagesUnset = true
        var isInProgress = false
        var isDeleting = false
        var progress = 0f
        var activeCount = 0
        var totalDownloaded = false
        for (state in downloadStates) {
            // Finished and failed entries count neither as active nor toward progress; completed
            // downloads enter only through completedCount.
            if (state.entryState == OfflineOptionEntryState.Downloaded || state.entryState == OfflineOptionEntryState.Failed) {
                continue
            }

            // Deleting entries set the removing flag but add nothing to progress or activeCount.
            if (state.entryState == OfflineOptionEntryState.Deleting) {
                isDeleting = true
                continue
            }

            // -1 marks an unknown percentage
            if (state.percentDownloaded != -1f) {
                progress += state.percentDownloaded
                allPercentagesUnset = false
            }

            // Records whether any active entry has received bytes, used with allPercentagesUnset
            // to choose an indeterminate bar.
            totalDownloaded = totalDownloaded || state.bytesDownloaded > 0L
            activeCount++
            isInProgress = true
        }
        // all is true for an empty array, so an empty array gives the paused text and no progress
        // bar.
        val isAllSuspended = downloadStates.all { it.entryState == OfflineOptionEntryState.Suspended }
        val contentText =
            when {
                // Suspended wins over downloading, which wins over removing.
                isAllSuspended -> R.string.exo_download_paused
                isInProgress -> R.string.exo_download_downloading
                isDeleting -> R.string.exo_download_removing
                else -> noResourceId
            }
        val builder = newNotificationBuilder(context, smallIcon, channelId, intent, bigText, contentText)
        if (!isAllSuspended) {
            if (isInProgress) {
                // Example: two active entries at 50 and 30 percent with one completed give (80 +
                // 100) / 3 = 60; unknown percentages add 0 but still count in activeCount, and
                // isInProgress means activeCount is at least 1.
                val currentProgress = ((progress + completedCount * 100) / (activeCount + completedCount)).toInt()
                // The bar is indeterminate only when no active entry reported a percentage yet
                // some bytes have arrived.
                builder.setProgress(
                    100,
                    currentProgress,
                    (allPercentagesUnset && totalDownloaded),
                )
            } else {
                // Reached when only deleting entries remain, shown as an indeterminate bar at 0.
                builder.setProgress(100, 0, true)
            }
        }
        // Ongoing stops the user from swiping the notification away, and the timestamp is hidden.
        builder.setOngoing(true)
        builder.setShowWhen(false)
        return builder.build()
    }

    private fun newNotificationBuilder(
        context: Context,
        smallIcon: Int,
        channelId: String,
        intent: PendingIntent?,
        bigText: String?,
        contentText: Int,
    ): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, channelId).setSmallIcon(smallIcon)
        if (contentText != noResourceId) {
            builder.setContentText(context.resources.getString(contentText))
        }
        if (intent != null) {
            builder.setContentIntent(intent)
        }
        if (bigText != null) {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(bigText))
        }
        return builder
    }

    @JvmStatic
    fun buildPlaceholderNotification(
        context: Context,
        smallIcon: Int,
        channelId: String,
        intent: PendingIntent?,
        bigText: String?,
    ): Notification = newNotificationBuilder(
        context = context,
        smallIcon = smallIcon,
        channelId = channelId,
        intent = intent,
        bigText = bigText,
        contentText = R.string.exo_download_notification_channel_name,
    )
        .build()
}
