package com.bitmovin.player.api

/**
 * Names a device, by its device name or by its model name, for settings that apply to some
 * devices only.
 */
sealed class DeviceDescription {
    abstract val name: String

    data class DeviceName(override val name: String) : DeviceDescription()

    data class ModelName(override val name: String) : DeviceDescription()
}
