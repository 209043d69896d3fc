/*
 * Declares one method that maps a list of BaseUrl entries to a single String.
 */
package com.bitmovin.player.core.dash;

import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;

import java.util.List;

public interface UtcUrlResolver {
    String getUtcUrl(List<BaseUrl> list);
}
