package com.bitmovin.player.core.playback

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [HttpClient] over HttpURLConnection. Any answer, whatever its status, comes back as a
 * [SourceError.MessageSourceError] with the response body; a failure to reach the server or read
 * its answer comes back as a [SourceError.IoSourceError].
 */
internal class DefaultHttpClient : HttpClient {
    override suspend fun post(
        url: URL,
        contentType: ContentType,
        headers: Map<String, String>,
        body: String,
        timeoutMs: Long?,
    ): SourceError = withContext(Dispatchers.IO) {
        try {
            val connection = url.openConnection() as HttpURLConnection
            try {
                connection.requestMethod = "POST"
                connection.doOutput = true
                timeoutMs?.let {
                    connection.connectTimeout = it.toInt()
                    connection.readTimeout = it.toInt()
                }
                connection.setRequestProperty("Content-Type", contentType.mimeType)
                headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
                connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
                val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
                SourceError.MessageSourceError(stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() })
            } finally {
                connection.disconnect()
            }
        } catch (e: IOException) {
            SourceError.IoSourceError(e.message, e)
        }
    }
}
