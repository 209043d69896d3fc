package com.bitmovin.player.base.logging

import java.util.regex.Pattern

/**
 * Matches the "$1", "$2$1" ... suffix of anonymous classes, which log tags leave out.
 */
internal object LogTagPattern {
    private val pattern: Pattern = Pattern.compile("(\\$\\d+)+$")

    fun getPattern(): Pattern = pattern
}
