/*
 * Resolves a deficiency code to a localized message with its placeholders filled in. The code's
 * integer value is looked up in one of two tables, picked by whether the code is an ErrorCode or a
 * WarningCode, to get an Android string resource id. That string is then read from the given
 * Context, and each {{n}} placeholder is replaced by the n-th replacement.
 */
package com.bitmovin.player.core.errors

import android.content.Context
import com.bitmovin.player.api.deficiency.DeficiencyCode
import com.bitmovin.player.api.deficiency.ErrorCode
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.OfflineWarningCode
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.deficiency.PlayerWarningCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.deficiency.WarningCode
import com.bitmovin.player.core.R

/**
 * Human messages for [DeficiencyCode]s.
 */
object DeficiencyMessages {
    /**
     * Keyed by the codes' integer values, and several codes share one resource:
     * SourceErrorCode.DrmGeneral and OfflineErrorCode.DrmGeneral both map to R.string.c. Because
     * errors and warnings are kept in separate tables, an error and a warning with the same
     * numeric value resolve independently.
     */
    private val errorMessageIds: Map<Int, Int> = mapOf(
        PlayerErrorCode.General.value to R.string.s,
        PlayerErrorCode.LicenseKeyNotFound.value to R.string.k,
        PlayerErrorCode.LicenseAuthenticationFailed.value to R.string.j,
        SourceErrorCode.General.value to R.string.u,
        SourceErrorCode.DrmGeneral.value to R.string.c,
        SourceErrorCode.DrmUnsupported.value to R.string.g,
        SourceErrorCode.DrmRequestFailed.value to R.string.e,
        SourceErrorCode.DrmKeyExpired.value to R.string.d,
        OfflineErrorCode.General.value to R.string.p,
        OfflineErrorCode.DownloadFailed.value to R.string.o,
        OfflineErrorCode.InsufficientStorage.value to R.string.r,
        OfflineErrorCode.FileAccessDenied.value to R.string.h,
        OfflineErrorCode.FolderLocked.value to R.string.i,
        OfflineErrorCode.DeadLock.value to R.string.b,
        OfflineErrorCode.NoOptionsAvailable.value to R.string.m,
        OfflineErrorCode.DrmGeneral.value to R.string.c,
        OfflineErrorCode.DrmUnsupported.value to R.string.g
    )

    /**
     * Subtitle loading failures and subtitle parsing failures both map to the same resource,
     * R.string.v.
     */
    private val warningMessageIds: Map<Int, Int> = mapOf(
        PlayerWarningCode.General.value to R.string.t,
        SourceWarningCode.UnsupportedCodecOrFormat.value to R.string.y,
        SourceWarningCode.ThumbnailLoadingFailed.value to R.string.w,
        SourceWarningCode.ThumbnailParsingFailed.value to R.string.x,
        SourceWarningCode.SubtitleLoadingFailed.value to R.string.v,
        SourceWarningCode.SubtitleParsingFailed.value to R.string.v,
        SourceWarningCode.MetadataParsingFailed.value to R.string.l,
        SourceWarningCode.DrmSecurityLevelEnforcementFailed.value to R.string.f,
        OfflineWarningCode.General.value to R.string.q
    )

    private fun formatMessage(context: Context, resourceId: Int, replacements: List<String>): String {
        var message = context.getString(resourceId)

        // Placeholders are zero-based: with replacements ["a", "b"], the text "{{0}} and {{1}}"
        // becomes "a and b". Placeholders without a matching replacement stay as written, and
        // extra replacements are ignored.
        replacements.forEachIndexed { index, it ->
            message = message.replace("{{$index}}", it)
        }

        return message
    }

    /**
     * Gets a human message for the given [DeficiencyCode]. Returns an empty string for codes without a message.
     */
    fun getMessage(context: Context, deficiencyCode: DeficiencyCode, vararg replacements: String): String {
        // A code that is neither an ErrorCode nor a WarningCode, or whose value is missing from
        // its table, gives null here, so the method returns the empty string.
        val resourceId = when (deficiencyCode) {
            is ErrorCode -> errorMessageIds[deficiencyCode.value]
            is WarningCode -> warningMessageIds[deficiencyCode.value]
            else -> null
        }
        if (resourceId != null) {
            return formatMessage(context, resourceId, replacements.toList())
        }
        return ""
    }
}
