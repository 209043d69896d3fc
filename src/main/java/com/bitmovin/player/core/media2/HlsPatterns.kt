package com.bitmovin.player.core.media2

// Matches a single KEY=VALUE entry of an HLS attribute list
private val attributeRegex by lazy { Regex("(?:^|,)((?:[A-Z\\-0-9]*))=((?:\"[^\"]*\"|[^,]*))") }

/**
 * Keys are limited to uppercase letters, digits and '-', and quoted values may contain commas.
 */
internal val attributePattern: Regex
    get() = attributeRegex
