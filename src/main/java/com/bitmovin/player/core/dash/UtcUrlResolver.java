package com.bitmovin.player.core.dash;

import java.util.List;

/**
 * Picks a UTC timing URL from a list of elements.
 */
public interface UtcUrlResolver {
    String getUtcUrl(List<m6.b_2> list);
}
