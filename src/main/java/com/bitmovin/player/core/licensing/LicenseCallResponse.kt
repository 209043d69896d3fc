/*
 * Models the licensing call's JSON reply; every field may be absent and then stays null, and JSON
 * key analytics fills analyticsKey.
 */
package com.bitmovin.player.core.licensing

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LicenseCallResponse(
    val status: String? = null,
    val message: String? = null,
    @SerialName("analytics")
    val analyticsKey: String? = null,
)
