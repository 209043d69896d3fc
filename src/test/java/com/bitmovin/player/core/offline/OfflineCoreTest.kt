/*
 * Tests the offline core on the engine's offline types: mapping engine download states to option
 * states, storing option states per track, reading back stored OfflineContent and track states,
 * the persisted download-manager state, a cache keyed through an app key mapper, notification
 * progress, error forwarding, and a download that must stay queued. The last two tests build real
 * download managers against an OkHttp MockWebServer. withoutRequirements clears the device
 * requirements so that only the licence restriction can hold a download back, and
 * assertQueuedWithoutARequest then checks that no byte was fetched. Background work is waited on
 * by idling the main looper, with idleUntil polling for a condition.
 */
package com.bitmovin.player.core.offline

import com.bitmovin.player.api.deficiency.ErrorEvent
import com.bitmovin.player.api.deficiency.OfflineErrorCode
import com.bitmovin.player.api.deficiency.SourceErrorCode
import com.bitmovin.player.api.event.OfflineEvent
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.offline.OfflineContentManager
import com.bitmovin.player.api.offline.OfflineContentManagerListener
import com.bitmovin.player.api.offline.OfflineErrorEvent
import com.bitmovin.player.api.offline.options.OfflineOptionEntryState
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.core.offline2.NotificationFactory
import com.bitmovin.player.core.offline2.SourceTypes
import com.bitmovin.player.core.offline2.createKeyMapper
import com.bitmovin.player.core.offline2.getDataFile
import com.bitmovin.player.core.offline3.DownloadProgressTracker
import com.bitmovin.player.core.offline3.OfflineDownloadRegistry
import com.bitmovin.player.core.offline3.SimpleCacheProvider
import com.bitmovin.player.core.offline2.getContentFolder
import com.bitmovin.player.core.offline2.getCtnFile
import com.bitmovin.player.core.offline2.getStateFile
import com.bitmovin.player.core.offline2.getWctnFile
import com.bitmovin.player.core.download2.PausableDownloadTask
import com.bitmovin.player.core.offline6.EscapedTableDatabaseStorage
import com.bitmovin.player.core.offline6.OfflineDownloadManager
import com.bitmovin.player.core.offline6.createOfflineDownloadManager
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloaderFactory
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import android.content.Context
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.bitmovin.player.core.offline2.getContentDataFile
import com.bitmovin.player.core.offline3.OfflineOptionStateStore
import com.bitmovin.player.core.offline3.resolveNextState
import com.bitmovin.player.core.offline5.DefaultOfflineContentManager
import com.bitmovin.player.core.offline5.OfflineErrorForwarder
import com.bitmovin.player.core.offlinepersistence.deserialize
import com.bitmovin.player.core.streamkey.DashStreamKey
import com.bitmovin.player.core.streamkey.HlsStreamKey
import com.bitmovin.player.core.trackstate.ResumeState
import com.bitmovin.player.core.trackstate.TrackState
import com.bitmovin.player.core.trackstate.TrackStateStore
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offline.service.BitmovinDownloadState
import com.bitmovin.player.util.ParcelUtil
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.StreamKey
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.DataSourceUtil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import android.app.Notification
import android.net.Uri
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The offline core's rules and stores on the served engine's offline types: option states from the
 * engine's download states, the content as it is stored and read back, the stream keys of a
 * download's track states and the download manager's persisted state.
 */
@RunWith(RobolectricTestRunner::class)
class OfflineCoreTest {
    /**
     * A fresh folder per test keeps content files, caches and state files from one test out of the
     * next, so each test can create its own "offline" folder.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun optionStatesFollowTheDownloadAndAFailedTrackStaysFailedWhenQueuedAgain() {
        // resolveNextState takes the option's current state and the engine's Download state; a
        // suspended track that the engine downloads again becomes Downloading.
        assertEquals(OfflineOptionEntryState.Downloading, resolveNextState(OfflineOptionEntryState.Suspended, Download.STATE_DOWNLOADING))
        assertEquals(OfflineOptionEntryState.Suspended, resolveNextState(OfflineOptionEntryState.Downloading, Download.STATE_QUEUED))
        // Failed is kept on STATE_QUEUED, so queueing the track again does not hide the earlier
        // failure, while removal on the next line still moves it to Deleting.
        assertEquals(OfflineOptionEntryState.Failed, resolveNextState(OfflineOptionEntryState.Failed, Download.STATE_QUEUED))
        assertEquals(OfflineOptionEntryState.Deleting, resolveNextState(OfflineOptionEntryState.Failed, Download.STATE_REMOVING))
        // A downloaded track whose download is stopped is shown as NotDownloaded, not Suspended.
        assertEquals(OfflineOptionEntryState.NotDownloaded, resolveNextState(OfflineOptionEntryState.Downloaded, Download.STATE_STOPPED))

        // The store keys a state by the track's indices, not by the key instance.
        val store = OfflineOptionStateStore()
        store.setState(StreamKey(0, 1, 2), OfflineOptionEntryState.Downloaded)
        assertEquals(OfflineOptionEntryState.Downloaded, store.getState(StreamKey(0, 1, 2)))
        // A key that was never set reads back as NotDownloaded, not null.
        assertEquals(OfflineOptionEntryState.NotDownloaded, store.getState(StreamKey(0, 1, 3)))
        store.setState(StreamKey(0, 1, 2), OfflineOptionEntryState.NotDownloaded)
        // Setting the same indices again overwrites the state instead of adding a second entry.
        assertEquals(OfflineOptionEntryState.NotDownloaded, store.getState(StreamKey(0, 1, 2)))
    }

    @Test
    fun offlineContentIsStoredAndReadBack() {
        val root = folder.newFolder("offline").path
        val sourceConfig = SourceConfig("http://127.0.0.1:8080/media/clip.mp4", SourceType.Progressive)
        sourceConfig.u("http://127.0.0.1:8080/media/poster.png", true)
        // marshall turns the content into the byte form that deserialize reads back on the next
        // line.
        val stored = ParcelUtil.marshall(OfflineContent.create("clip", root, sourceConfig))

        val content = stored.deserialize()

        assertEquals("clip", content.contentID)
        assertEquals(root, content.rootFolder)
        assertEquals(sourceConfig.url, content.sourceConfig.url)
        assertEquals(SourceType.Progressive, content.sourceConfig.type)
        assertEquals("http://127.0.0.1:8080/media/poster.png", content.sourceConfig.posterSource)
        assertTrue(content.sourceConfig.isPosterPersistent)
        // The data file lies under root/contentID and is named after the ID with a -data suffix,
        // for example root/clip/clip-data.
        assertEquals(File(File(root, "clip"), "clip-data"), content.getContentDataFile())
    }

    @Test
    fun streamKeysOfTrackStatesAreWrittenAndReadBack() {
        val store = TrackStateStore(folder.newFile("clip-data"))
        // Two kinds of key go into the same file, each with its download state.
        store.write(TrackState(DashStreamKey(1, 2, 3, 4), Download.STATE_COMPLETED), TrackState(HlsStreamKey(5, 6, 7), Download.STATE_FAILED))

        // DEFAULT_HANDLERS lets read turn each stored entry back into the key type it was written
        // as, so the casts below hold.
        val states = store.read(*SourceTypes.DEFAULT_HANDLERS)

        assertEquals(2, states.size)
        // A result of 0 means the stored key has the same indices as StreamKey(1, 2, 3).
        assertEquals(0, (states[0].serializer as DashStreamKey).compareTo(StreamKey(1, 2, 3)))
        // The download state comes back through the field named version.
        assertEquals(Download.STATE_COMPLETED, states[0].version)
        assertEquals(0, (states[1].serializer as HlsStreamKey).compareTo(StreamKey(5, 6)))
        assertEquals(Download.STATE_FAILED, states[1].version)
    }

    @Test
    fun downloadManagerStateAndCompletedTasksSurviveARestartAndAReloadClearsThem() {
        // The three files hold the task count, the task weight and the resume state, and a second
        // store on the same files reads what the first wrote.
        val files = listOf("tasks", "weight", "state").map { File(folder.root, it) }
        DownloadStateStore(files[0], files[1], files[2]).apply {
            setState(ResumeState.Suspended)
            incrementCompletedTaskCount()
            // The first store is never closed or flushed before the restarted store reads, so each
            // write must reach its file at once.
            addCompletedTaskWeight(5)
        }

        val restarted = DownloadStateStore(files[0], files[1], files[2])
        assertEquals(ResumeState.Suspended, restarted.getState())
        assertEquals(1, restarted.getCompletedTaskCount())
        assertEquals(5, restarted.getCompletedTaskWeight())

        // reload resets the state to Resumable and the completed count to 0; the weight is not
        // checked after it.
        restarted.reload()
        assertEquals(ResumeState.Resumable, restarted.getState())
        assertEquals(0, restarted.getCompletedTaskCount())
    }

    @Test
    fun mediaReadThroughTheContentCacheIsKeptUnderTheAppsIdentifier() {
        // A varying byte pattern makes a short, shifted or reordered read fail the array
        // comparison.
        val media = ByteArray(2048) { (it % 251).toByte() }
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(media)))
            val content = OfflineContent.create("clip", folder.newFolder("offline").path, SourceConfig(server.url("/clip.mp4").toString(), SourceType.Progressive))
            val cache = SimpleCacheProvider.getCache(content.getDataFile())
            // The mapper turns a URL into "app-" followed by its last path segment, so /clip.mp4
            // is cached under app-clip.mp4, as asserted below.
            val keyMapper = createKeyMapper { id -> "app-" + Uri.parse(id).lastPathSegment }
            val dataSource = CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
                .setCacheKeyFactory { keyMapper(it) }
                .createDataSource()

            // Opening through CacheDataSource fetches from the server and writes into the cache as
            // the data is read.
            dataSource.open(DataSpec(Uri.parse(content.sourceConfig.url)))
            val read = DataSourceUtil.readToEnd(dataSource)
            dataSource.close()

            assertArrayEquals(media, read)
            assertEquals(setOf("app-clip.mp4"), cache.keys)
            // A length of -1 asks for every cached byte from position 0, so a count of 2048 means
            // the whole body is stored under the mapped key.
            assertEquals(media.size.toLong(), cache.getCachedBytes("app-clip.mp4", 0, -1))
            // The cache folder stays locked by the cache made for it, so the content gets that one again.
            assertSame(cache, SimpleCacheProvider.getCache(content.getDataFile()))
            // Releasing unlocks the cache folder; until then, no second cache for that folder
            // could be made in this process.
            cache.release()
        }
    }

    @Test
    fun downloadNotificationCountsCompletedTasksInTheProgressAndShowsPausedWhenAllAreSuspended() {
        val context = RuntimeEnvironment.getApplication()
        val active = arrayOf(
            BitmovinDownloadState("video", OfflineOptionEntryState.Downloading, 50f, 1024L),
            BitmovinDownloadState("audio", OfflineOptionEntryState.Downloaded, 100f, 2048L),
        )

        // The finished track is left out; the one completed task counts as 100%: (50 + 100) / 2.
        val downloading = NotificationFactory.buildDownloadNotification(context, 1, "downloads", null, null, active, 1)
        assertEquals(75, downloading.extras.getInt(Notification.EXTRA_PROGRESS))
        // The expected text comes from the library's own string resource through the context, so
        // the check does not depend on the wording or locale.
        assertEquals(context.getString(com.google.android.exoplayer2.core.R.string.exo_download_downloading), downloading.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        val suspended = arrayOf(BitmovinDownloadState("video", OfflineOptionEntryState.Suspended, 50f, 1024L))
        // With every task suspended, no progress bar is shown: the max is 0 and the text is the
        // library's paused string.
        val paused = NotificationFactory.buildDownloadNotification(context, 1, "downloads", null, null, suspended, 0)
        assertEquals(0, paused.extras.getInt(Notification.EXTRA_PROGRESS_MAX))
        assertEquals(context.getString(com.google.android.exoplayer2.core.R.string.exo_download_paused), paused.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }

    @Test
    fun offlineDrmErrorsReachTheListenerAsSourceErrorsAndOthersAsOfflineErrors() {
        val received = mutableListOf<ErrorEvent>()
        val sourceConfig = SourceConfig("http://127.0.0.1:8080/media/clip.mpd", SourceType.Dash)
        // The forwarder passes each offline error to the listener together with the source config
        // it was made for.
        val forwarder = OfflineErrorForwarder(object : OfflineContentManagerListener {
            override fun onError(sourceConfig: SourceConfig, event: ErrorEvent) {
                received += event
            }
        }, sourceConfig)

        // DRM codes arrive as SourceEvent.Error with the matching SourceErrorCode and the same
        // message and data, while other codes arrive as OfflineErrorEvent.
        forwarder(OfflineEvent.Error(OfflineErrorCode.DrmUnsupported, "no widevine", "cause"))
        forwarder(OfflineEvent.Error(OfflineErrorCode.DrmGeneral, "licence expired"))
        forwarder(OfflineEvent.Error(OfflineErrorCode.InsufficientStorage, "disk full"))

        // received is in call order, so its indices match the three calls above.
        val unsupported = received[0] as SourceEvent.Error
        assertEquals(SourceErrorCode.DrmUnsupported, unsupported.code)
        assertEquals("no widevine", unsupported.message)
        assertEquals("cause", unsupported.data)
        assertEquals(SourceErrorCode.DrmGeneral, (received[1] as SourceEvent.Error).code)
        assertEquals(OfflineErrorCode.InsufficientStorage, (received[2] as OfflineErrorEvent).code)
    }

    @Test
    fun aProgressiveDownloadStaysQueuedWhileTheLicenceHasNotEnabledDownloads() {
        val context = RuntimeEnvironment.getApplication()
        val media = ByteArray(4096) { (it % 241).toByte() }
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(media)))
            val url = server.url("/clip.mp4").toString()
            val content = OfflineContent.create("clip", folder.newFolder("offline").path, SourceConfig(url, SourceType.Progressive))
            // This is set before the manager is built, so that only the licence restriction is
            // left to hold the download back.
            withoutRequirements()
            // The downloader writes into the cache of the content's data file; the provider hands
            // that same cache out again when it is released at the end.
            val cacheDataSourceFactory = CacheDataSource.Factory()
                .setCache(SimpleCacheProvider.getCache(content.getDataFile()))
                .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())
            // Storage, downloader and the three state files all come from this content's folder.
            // Runnable::run makes the downloader factory run its work on the thread that hands it
            // over.
            val manager = createOfflineDownloadManager(
                context,
                EscapedTableDatabaseStorage(StandaloneDatabaseProvider(context), content.getContentFolder()),
                DefaultDownloaderFactory(cacheDataSourceFactory, Runnable::run),
                content.getStateFile(),
                content.getCtnFile(),
                content.getWctnFile(),
            )

            // No licence check runs in this test, so the download must stay queued and the server
            // must get no request.
            assertQueuedWithoutARequest(manager, server, url)
            // Fetches the content's cache from the provider again and releases it, unlocking the
            // folder for later tests.
            SimpleCacheProvider.getCache(content.getDataFile()).release()
        }
    }

    @Test
    fun aManagerMadeForASourceTellsItsErrorsAndItsDownloadStaysQueuedWhileTheLicenceHasNotEnabledDownloads() {
        val context = RuntimeEnvironment.getApplication()
        MockWebServer().use { server ->
            val url = server.url("/clip.mp4").toString()
            val root = folder.newFolder("offline").path
            val sourceConfig = SourceConfig(url, SourceType.Progressive)
            val told = mutableListOf<ErrorEvent>()
            val heard = mutableListOf<OfflineEvent.Error>()
            withoutRequirements()

            // told collects the errors passed to the listener, and heard collects those delivered
            // through next.
            val manager = OfflineContentManager.create(context, sourceConfig, root, "clip", object : OfflineContentManagerListener {
                override fun onError(sourceConfig: SourceConfig, event: ErrorEvent) {
                    told += event
                }
            })
            // next registers a one-shot handler: it hears only the first of the two emits below,
            // while the listener gets both.
            manager.next(OfflineEvent.Error::class) { heard += it }
            val error = OfflineEvent.Error(OfflineErrorCode.InsufficientStorage, "disk full")
            (manager as DefaultOfflineContentManager).dispatcher.emit(error)
            manager.dispatcher.emit(error)

            assertEquals(listOf(error), heard)
            assertEquals(listOf(OfflineErrorCode.InsufficientStorage, OfflineErrorCode.InsufficientStorage), told.map { (it as OfflineErrorEvent).code })
            // A content with the same ID, root and source makes the registry return the manager
            // for this download, which is checked the same way as in the test above.
            val content = OfflineContent.create("clip", root, sourceConfig)
            assertQueuedWithoutARequest(OfflineDownloadRegistry.getDownloadManager(content, context, "not made here"), server, url)
            SimpleCacheProvider.getCache(content.getDataFile()).release()
        }
    }

    /** The registry is the managers' licence provider (only the licence check enables it); no other requirement. */
    private fun withoutRequirements() {
        // The tests expect isRestricted to report false before any manager is made.
        assertFalse(OfflineDownloadRegistry.isRestricted())
        // This replaces the requirements for every manager made afterwards. Requirements(0) sets
        // no requirement flags, so network, charging or idle state cannot hold a download back.
        OfflineDownloadManager.bitmovinRequirementsProvider = object : NetworkClientFactory {
            override fun getClient() = Requirements(0)
            // The watcher reports requirement changes to the manager's listener and is built from
            // the same empty requirements.
            override fun createClient(context: Context, listener: RequirementsWatcher.Listener) = PausableDownloadTask(context, listener, getClient())
        }
    }

    private fun assertQueuedWithoutARequest(manager: OfflineDownloadManager, server: MockWebServer, url: String) {
        manager.addDownload(DownloadRequest.Builder("clip", Uri.parse(url)).build())
        // addDownload is handled off the test thread, so polling until currentDownloads lists the
        // download shows the request was taken in.
        idleUntil { manager.currentDownloads.isNotEmpty() }
        // The extra wait gives a download that had started time to reach the server, so a request
        // count of 0 means something.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        // The index holds the download's persisted state, and !! fails the test if no entry was
        // ever written.
        assertEquals(Download.STATE_QUEUED, manager.downloadIndex.getDownload("clip")!!.state)
        assertEquals(0, server.requestCount)

        // A tracker of the queued download holds it as a task that is not active and reports no progress.
        val heard = mutableListOf<Float>()
        // The callback collects each progress value the tracker reports.
        val tracker = DownloadProgressTracker(manager, 1000L) { heard += it }
        tracker.addTask("clip")
        assertTrue(tracker.hasTasks())
        assertFalse(tracker.hasActiveTasks())
        // A queued task reports 0, and heard being exactly [0f] shows that no other value was
        // reported.
        tracker.updateProgress()
        idleUntil { heard.isNotEmpty() }
        assertEquals(listOf(0f), heard)

        // Releasing the manager and then idling lets its shutdown run before the next test.
        manager.release()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleUntil(condition: () -> Boolean) {
        // Polls for up to 10 seconds and idles the main looper between checks, so work posted
        // there can make the condition true.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
