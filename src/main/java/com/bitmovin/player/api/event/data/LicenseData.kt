package com.bitmovin.player.api.event.data

/**
 * What a granted licence call returned.
 */
data class LicenseData(val analytics: AnalyticsLicenseData)

/**
 * The analytics key from the licence response; null when the response carried none.
 */
data class AnalyticsLicenseData(val key: String?)
