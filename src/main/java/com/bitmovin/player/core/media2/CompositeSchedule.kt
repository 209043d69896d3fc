/*
 * Forwards every TimelineController call to each wrapped schedule in list order, so one object can
 * drive several timelines together. With an empty list, every call does nothing.
 */
package com.bitmovin.player.core.media2

/**
 * Delegates to a collection of [TimelineController] objects.
 */
internal class CompositeSchedule<T>(
    private val schedules: List<TimelineController<T>>,
) : TimelineController<T> {

    private var listener: Function2<Long, T, Unit>? = null

    override fun reset() {
        for (schedule in schedules) {
            schedule.reset()
        }
    }

    override fun advanceTo(position: Long) {
        for (schedule in schedules) {
            schedule.advanceTo(position)
        }
    }

    override fun pause() {
        for (schedule in schedules) {
            schedule.pause()
        }
    }

    override fun resume() {
        for (schedule in schedules) {
            schedule.resume()
        }
    }

    override fun seekTo(target: Long) {
        for (schedule in schedules) {
            schedule.seekTo(target)
        }
    }

    /**
     * The same listener, or null to clear it, is handed to every child. Callbacks therefore come
     * from each schedule directly rather than through this object.
     */
    override fun setListener(listener: Function2<Long, T, Unit>?) {
        this.listener = listener
        for (schedule in schedules) {
            schedule.setListener(listener)
        }
    }
}
