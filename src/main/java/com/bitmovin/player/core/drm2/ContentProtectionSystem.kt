/*
 * Lists three content protection systems; serialization writes each under a lowercase name and the
 * enum under a qualified name.
 */
package com.bitmovin.player.core.drm2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.bitmovin.player.drm.ContentProtectionSystem")
public enum class ContentProtectionSystem {
    @SerialName("widevine")
    Widevine,

    @SerialName("playready")
    Playready,

    @SerialName("clearkey")
    Clearkey,
}
