/*
 * Loads a whole HTTP response body, passes it through the preprocess callback and serves the
 * resulting bytes from memory. available() performs the load: it blocks the caller, reads from the
 * base source, builds an HttpResponse and stores the preprocessed body in inputStream, which
 * read() then copies from. read() therefore returns data only after available() has run, and
 * before that it reports end of input.
 */
package com.bitmovin.player.core.datasource

import com.bitmovin.player.api.network.HttpRequest
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.network.HttpResponse
import com.bitmovin.player.api.network.PreprocessHttpResponseCallback
import com.bitmovin.player.base.internal.util.ScopeProvider
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.io.ByteArrayInputStream

internal class PreprocessHttpResponseLoader(
    private val httpRequest: HttpRequest,
    private val preprocessHttpResponseCallback: PreprocessHttpResponseCallback,
    private val dataSourceType: HttpRequestType,
    private val baseDataSource: HttpDataSource,
    private val scopeProvider: ScopeProvider,
    overallBytesToRead: Long,
) {
    /**
     * C.LENGTH_UNSET (-1) fits in an Int and later means read to the end, while the fallback
     * OverallBytesToReadOverflow throws instead of giving a value.
     */
    private val bytesToRead = overallBytesToRead.toIntOrElse(OverallBytesToReadOverflow)
    private var inputStream: ByteArrayInputStream? = null

    /**
     * Runs on the context of a freshly created scope. A known length reads exactly that many
     * bytes; otherwise the source is read to its end.
     */
    private suspend fun readAllData(dataSource: DataSource): ByteArray = withContext(scopeProvider.createScope().coroutineContext) {
        if (bytesToRead != C.LENGTH_UNSET) {
            dataSource.readExactly(bytesToRead)
        } else {
            dataSource.readToEnd()
        }
    }

    private fun createHttpResponse(blob: ByteArray): HttpResponse {
        val uri = baseDataSource.uri?.toString() ?: throw IllegalStateException("Uri in DataSource must not be null")

        return HttpResponse(
            request = httpRequest,
            url = uri,
            status = baseDataSource.responseCode,
            headers = baseDataSource.responseHeaders.joinHeaderValues(),
            blob = blob,
        )
    }

    private fun applyPreprocessor(response: HttpResponse): HttpResponse {
        val preProcessedResponse = preprocessHttpResponseCallback.preprocessHttpResponse(dataSourceType, response)
        // A null result, or a null value from it, keeps the unprocessed response.
        return preProcessedResponse?.get() ?: response
    }

    // Reads the whole response, runs it through the preprocessor and keeps the result for read()
    private fun createInputStream(): ByteArrayInputStream {
        return runBlocking {
            val byteArray = readAllData(baseDataSource)
            val response = createHttpResponse(byteArray)
            val preprocessedHttpResponse = applyPreprocessor(response)

            ByteArrayInputStream(preprocessedHttpResponse.blob).also {
                inputStream = it
            }
        }
    }

    fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val stream: ByteArrayInputStream? = inputStream
        return stream?.read(buffer, offset, length) ?: C.RESULT_END_OF_INPUT
    }

    fun close() {
        inputStream?.close()
    }

    fun available(): Int {
        // Every call repeats the whole load and replaces inputStream, and the count returned is
        // the size of the preprocessed body.
        return createInputStream().available()
    }
}
