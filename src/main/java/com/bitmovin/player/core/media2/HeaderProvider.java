/*
 * Contract that supplies a map of header names to values for a given URL.
 */
package com.bitmovin.player.core.media2;

import java.util.Map;

public interface HeaderProvider {
    Map<String, String> getHeaders(String url);
}
