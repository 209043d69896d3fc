package com.bitmovin.player.core.media2

import java.net.URL

object UriUtil {
    /** The string as a [URL]; throws MalformedURLException (an IOException) when it is none. */
    @JvmStatic
    fun toUrl(url: String): URL = URL(url)
}
