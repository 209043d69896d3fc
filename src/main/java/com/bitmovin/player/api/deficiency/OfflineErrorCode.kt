/*
 * Offline errors, numbered 3000 to 3008 and read through ErrorCode's value.
 */
package com.bitmovin.player.api.deficiency

enum class OfflineErrorCode(override val value: Int) : ErrorCode {
    General(3000),
    DownloadFailed(3001),
    InsufficientStorage(3002),
    FileAccessDenied(3003),
    FolderLocked(3004),
    DeadLock(3005),
    NoOptionsAvailable(3006),
    DrmGeneral(3007),
    DrmUnsupported(3008),
}
