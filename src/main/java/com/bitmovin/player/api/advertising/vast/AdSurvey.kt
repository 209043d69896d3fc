package com.bitmovin.player.api.advertising.vast

/** A survey a VAST ad points to, with its MIME type. */
data class AdSurvey(val uri: String?, val type: String?)
