package com.bitmovin.player.api.advertising

/** What an ad's media file is: its MIME type and bitrates (kbit/s). */
interface AdData {
    val mimeType: String?
    val bitrate: Int?
    val minBitrate: Int?
    val maxBitrate: Int?
}
