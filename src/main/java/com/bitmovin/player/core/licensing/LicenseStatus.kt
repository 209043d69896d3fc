/*
 * Granted only when status equals "granted" exactly; null or any other value means not granted.
 */
package com.bitmovin.player.core.licensing

internal fun LicenseCallResponse.isGranted() = "granted" == status
