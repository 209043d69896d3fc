/*
 * Parses an HLS attribute list into a name-to-value map with quotes stripped; a repeated name
 * keeps its last value.
 */
package com.bitmovin.player.core.media2

class HlsAttributeParser : HeaderProvider {

    override fun getHeaders(attributesString: String): Map<String, String> {
        return attributePattern
            .findAll(attributesString)
            .map { it.groupValues[1] to it.groupValues[2].trim('"') }
            .toMap()
    }
}
