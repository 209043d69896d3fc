package device

/**
 * Wraps the raw id string in its own type.
 */
data class HardwareId(val value: String)
