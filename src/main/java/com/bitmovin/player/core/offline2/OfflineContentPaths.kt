/*
 * Derives the on-disk locations for one OfflineContent: everything sits in a folder named by
 * contentID under rootFolder, with fixed file names inside and thumbnails under a thumb subfolder.
 */
package com.bitmovin.player.core.offline2

import com.bitmovin.player.offline.OfflineContent
import java.io.File

internal fun OfflineContent.getDataFile(): File = File(this.getContentFolder(), "data")

internal fun OfflineContent.getWctnFile(): File = File(this.getContentFolder(), ".wctn")

internal fun OfflineContent.getCtnFile(): File = File(this.getContentFolder(), ".ctn")

/**
 * Unlike the others, this name embeds the contentID, for example abc-data.
 */
internal fun OfflineContent.getContentDataFile(): File = File(this.getContentFolder(), "${this.contentID}-data")

internal fun OfflineContent.getStateFile(): File = File(this.getContentFolder(), "state")

internal fun OfflineContent.getDrmFile(): File = File(this.getContentFolder(), ".drm")

/**
 * Returns a path string, not a File; rootFolder /data and contentID abc give /data/abc.
 */
internal fun OfflineContent.getContentFolder(): String = File(this.rootFolder, this.contentID).path

internal fun OfflineContent.getThumbFolder(): File = File(this.getContentFolder(), "thumb")

internal fun OfflineContent.getThumbVttFile(): File = File(this.getThumbFolder(), "thumb.vtt")
