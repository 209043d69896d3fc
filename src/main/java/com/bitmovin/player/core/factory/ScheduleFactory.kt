/*
 * Creates separate TimedEventScheduler instances for SCTE, date-range and event-stream metadata.
 * It then merges them into one CompositeSchedule that acts as the timeline controller.
 */
package com.bitmovin.player.core.factory

import com.bitmovin.player.core.media2.CompositeSchedule
import com.bitmovin.player.core.media2.TimedEventQueue
import com.bitmovin.player.core.media2.TimedEventScheduler
import com.bitmovin.player.core.media2.TimelineController
import com.bitmovin.player.core.metadata.MediaStream

internal abstract class ScheduleFactory {

    companion object {
        /**
         * Each call returns a new scheduler, so the three schedules share no state with each
         * other.
         */
        fun createScteSchedule(): TimedEventQueue<MediaStream> = TimedEventScheduler()

        fun createDateRangeSchedule(): TimedEventQueue<MediaStream> = TimedEventScheduler()

        fun createEventStreamSchedule(): TimedEventQueue<MediaStream> = TimedEventScheduler()

        fun createScheduleMerger(
            scteSchedule: TimedEventQueue<MediaStream>,
            dateRangeSchedule: TimedEventQueue<MediaStream>,
            eventStreamSchedule: TimedEventQueue<MediaStream>,
        ): TimelineController<MediaStream> {
            // The schedules are passed in SCTE, date-range, event-stream order.
            return CompositeSchedule(
                listOf(
                    scteSchedule,
                    dateRangeSchedule,
                    eventStreamSchedule,
                ),
            )
        }
    }
}
