package device

/**
 * Pairs the SDK app id with an integer version.
 */
data class AppInfo(
    val sdkAppId: String,
    val version: Int
)
