package com.bitmovin.player.api.offline.options

/**
 * One downloadable video, audio or text track of an offline content.
 */
interface OfflineOptionEntry

/** A video track that can be downloaded. */
interface VideoOfflineOptionEntry : OfflineOptionEntry

/** An audio track that can be downloaded. */
interface AudioOfflineOptionEntry : OfflineOptionEntry

/** A text track that can be downloaded. */
interface TextOfflineOptionEntry : OfflineOptionEntry
