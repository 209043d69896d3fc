/*
 * Returns the URL to use for UTC timing from a list of DASH base URLs, letting the exclusion list
 * choose first.
 */
package com.bitmovin.player.core.dash

import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl

internal class BaseUrlSelector(
    private val baseUrlExclusionList: BaseUrlExclusionList
) : UtcUrlResolver {

    override fun getUtcUrl(urls: MutableList<BaseUrl>): String {
        // Falls back to the first URL when the exclusion list selects none; an empty list makes
        // first() throw.
        return (baseUrlExclusionList.selectBaseUrl(urls) ?: urls.first()).url
    }
}
