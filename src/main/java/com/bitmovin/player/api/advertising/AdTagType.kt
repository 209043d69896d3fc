package com.bitmovin.player.api.advertising

/** What kind of document an ad tag's URL returns. */
enum class AdTagType {
    Unknown,
}
