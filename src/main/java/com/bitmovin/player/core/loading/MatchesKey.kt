package com.bitmovin.player.core.loading

/**
 * Whether [key] names this period, by its playlist key or by its source key.
 */
internal fun matchesKey(periodId: CombinedPeriodId, key: MediaSourceKey?): Boolean =
    key == periodId.playlist || key == periodId.source
