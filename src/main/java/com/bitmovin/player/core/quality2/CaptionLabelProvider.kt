package com.bitmovin.player.core.quality2

import com.google.android.exoplayer2.Format

/**
 * Uses the language of a format as its label and creates caption labels (CC #) if the format has no language.
 * Also stores the labels in a map based on the format id so that an existing label is reused if a format with
 * the same id is encountered multiple times.
 */
internal class CaptionLabelProvider : TrackLabelFormatter {
    /**
     * Keyed by format id, not by language, so each id keeps the label it was first given.
     */
    private val labelsByLanguage = mutableMapOf<String, String>()
    private var ccCounter = 1

    private fun createCaptionLabel(): String {
        // Numbers rise with each id that has no language: the first gets CC1, the next CC2.
        return "Captions (CC%d)".format(ccCounter++)
    }

    override fun format(format: Format): String {
        // Formats without an id all share the empty key and therefore one label.
        val languageTag = format.id ?: ""
        return labelsByLanguage[languageTag] ?: (format.language ?: createCaptionLabel())
            .also { labelsByLanguage[languageTag] = it }
    }
}
