package com.bitmovin.player.core.impression

import com.bitmovin.player.base.internal.Disposable

/**
 * A player component that reports usage while it lives; disposing it stops the reporting.
 */
internal interface AnalyticsCollector : Disposable
