/*
 * Declares a lookup that returns a TagParseResult for a String key.
 */
package com.bitmovin.player.core.daterange;

public interface ProviderFactory {

    TagParseResult createByKey(String key);
}
