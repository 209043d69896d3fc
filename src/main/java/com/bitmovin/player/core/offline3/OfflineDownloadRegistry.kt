/*
 * Keeps one OfflineDownloadManager per absolute content folder; each is created on its first
 * request and shared afterwards. All managers share one download thread pool and receive every
 * registered DownloadManager.Listener, including this object, which is added at init. A single
 * PausableDownloadTask holds the active Requirements. createClient builds it lazily, and
 * setRequirements replaces it when the requirements change and tells each manager to reload them.
 * The downloadManagers map is guarded by its own monitor, while the task holder is guarded by
 * lock.
 */
package com.bitmovin.player.core.offline3

import android.annotation.SuppressLint
import android.content.Context
import com.bitmovin.player.api.deficiency.SourceWarningCode
import com.bitmovin.player.api.offline.OfflineContentManager
import com.bitmovin.player.core.application.ApplicationInfoProvider
import com.bitmovin.player.core.datasource.HttpsFallbackDataSourceFactory
import com.bitmovin.player.core.errors.SourceWarningListener
import com.bitmovin.player.core.offline.NetworkClientFactory
import com.bitmovin.player.core.offline.Restrictable
import com.bitmovin.player.core.offline2.getContentFolder
import com.bitmovin.player.core.offline2.getCtnFile
import com.bitmovin.player.core.offline2.getDataFile
import com.bitmovin.player.core.offline2.getStateFile
import com.bitmovin.player.core.offline2.getWctnFile
import com.bitmovin.player.core.offline5.DownloadRequirementsController
import com.bitmovin.player.core.offline6.CachedOfflineDownloaderFactory
import com.bitmovin.player.core.offline6.EscapedTableDatabaseStorage
import com.bitmovin.player.core.offline6.OfflineDownloadManager
import com.bitmovin.player.core.offline6.createOfflineDownloadManager
import com.bitmovin.player.core.download2.PausableDownloadTask
import com.bitmovin.player.offline.OfflineContent
import com.bitmovin.player.offline.service.BitmovinDownloadService
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.scheduler.RequirementsWatcher
import java.io.File
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A singleton class handling all [OfflineDownloadManager]s.
 *
 * This class also updates the download managers when the download [Requirements] change.
 *
 * It should be used when fetching a download manager for an [OfflineContent].
 */
@Suppress("TooManyFunctions")
internal object OfflineDownloadRegistry
    : DownloadManager.Listener,
    NetworkClientFactory,
    Restrictable {

    // Created by createClient or replaced by setRequirements, each time under lock. While it is
    // null, getClient falls back to the default requirements.
    @SuppressLint("StaticFieldLeak")
    private var downloadExecutorHolder: PausableDownloadTask? = null
    @SuppressLint("StaticFieldLeak")
    var externalRequirementsListener: DownloadRequirementsController? = null
    // Returned unchanged by isRestricted.
    private var isEnabled = false
    // Keyed by the absolute content folder, so relative and absolute paths for the same content
    // resolve to one manager.
    private val downloadManagers: HashMap<File, OfflineDownloadManager> = HashMap()
    private val downloadManagerListeners = HashSet<DownloadManager.Listener>()

    // Fixed-size pool: both core and maximum size come from the configured thread count when this
    // object is first accessed. The unbounded deque queues extra tasks until a thread frees up,
    // and the 5 second keep-alive applies only to threads above the core size.
    private val downloadExecutor = run {
        val numberOfDownloadingThreads = OfflineContentManager.offlineConfig.downloadThreadCount
        ThreadPoolExecutor(
            numberOfDownloadingThreads, numberOfDownloadingThreads,
            5, TimeUnit.SECONDS, LinkedBlockingDeque()
        )
    }
    private val lock = ReentrantLock()
    private val requirementsWatchers = HashSet<RequirementsWatcher.Listener>()

    // Forwards each requirements state change to every listener collected by createClient, then to
    // externalRequirementsListener if one is set.
    private val requirementsWatcherListener = RequirementsWatcher.Listener { requirementsWatcher: RequirementsWatcher, newRequirementsState: Int ->
        requirementsWatchers.forEach { listener ->
            listener.onRequirementsStateChanged(requirementsWatcher, newRequirementsState)
        }
        externalRequirementsListener?.onRequirementsStateChanged(requirementsWatcher, newRequirementsState)
    }

    // Registers this object as a listener for every manager created later, and as the static
    // license and requirements provider of OfflineDownloadManager.
    init {
        downloadManagerListeners.add(this)
        OfflineDownloadManager.bitmovinLicenseProvider = this
        OfflineDownloadManager.bitmovinRequirementsProvider = this
    }

    private fun getContentFolder(content: OfflineContent): File = File(content.getContentFolder()).absoluteFile

    private fun createContentManager(
        content: OfflineContent,
        context: Context,
        pipUserAgent: String,
        onSourceWarningCallback: SourceWarningListener
    ) {
        val applicationInfoProvider = ApplicationInfoProvider(context)
        val cacheDataSource = SimpleCacheProvider.getCache(content.getDataFile())
        val upstreamDataSourceFactory = HttpsFallbackDataSourceFactory(pipUserAgent, null, onSourceWarningCallback)
        // The manager gets its own database storage and state files in the content folder.
        // Downloads go through the cache for the content's data file and run on the shared
        // downloadExecutor.
        val offlineDownloadManager = createOfflineDownloadManager(
            context,
            EscapedTableDatabaseStorage(applicationInfoProvider, content.getContentFolder()),
            CachedOfflineDownloaderFactory(content, cacheDataSource, upstreamDataSourceFactory, downloadExecutor),
            content.getStateFile(),
            content.getCtnFile(),
            content.getWctnFile()
        )
        downloadManagers[getContentFolder(content)] = offlineDownloadManager
        // Managers created after a listener was added still receive that listener here.
        synchronized(downloadManagerListeners) {
            downloadManagerListeners.forEach { offlineDownloadManager.addListener(it) }
        }
    }

    val stopReasons: Int
        get() = synchronized(downloadManagers) {
            // Bitwise OR of each manager's stop reasons; for example, 1 and 2 give 3. With no
            // managers the result is 0.
            downloadManagers.values.fold(0) { sum: Int, downloadManager: OfflineDownloadManager ->
                sum or downloadManager.stopReasons
            }
        }

    val isIdle: Boolean
        get() = synchronized(downloadManagers) {
            // True when there are no managers.
            downloadManagers.values.all { it.isIdle }
        }
    val hasRunningManager: Boolean
        get() = synchronized(downloadManagers) {
            // False when there are no managers.
            downloadManagers.values.any { it.hasRunningManager() }
        }

    fun pauseAll() {
        synchronized(downloadManagers) { for ((_, value) in downloadManagers) value.scheduleUpdate() }
    }

    fun resumeAll() {
        synchronized(downloadManagers) { for ((_, value) in downloadManagers) value.resetState() }
    }

    override fun getClient(): Requirements {
        // Returns the requirements of the current task holder, or the service defaults before
        // createClient or setRequirements has created one.
        return downloadExecutorHolder?.requirements ?: BitmovinDownloadService.DEFAULT_REQUIREMENTS
    }

    override fun onDownloadRemoved(downloadManager: DownloadManager, download: Download) {
        // nothing is needed here
    }

    override fun createClient(context: Context, requirementsWatcherListener: RequirementsWatcher.Listener): PausableDownloadTask {
        // Each caller's listener is kept, so repeated calls add more receivers of state changes,
        // while the task itself is created only once.
        requirementsWatchers.add(requirementsWatcherListener)
        lock.withLock {
            if (downloadExecutorHolder == null) {
                // Passes the application context and this object's forwarding listener, so that
                // every collected listener and the external one receive changes.
                downloadExecutorHolder = PausableDownloadTask(context.applicationContext, this.requirementsWatcherListener, getClient())
            }
            return downloadExecutorHolder!!
        }
    }

    override fun isRestricted(): Boolean {
        return isEnabled
    }

    override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, exception: Exception?) {
        // nothing is needed here
    }

    override fun onIdle(downloadManager: DownloadManager) {
        // nothing is needed here
    }

    fun addDownloadManagerListener(listener: DownloadManager.Listener) {
        synchronized(downloadManagers) {
            downloadManagerListeners.add(listener)
            downloadManagers.forEach {
                it.value.addListener(listener)
            }
        }
    }

    fun setRequirements(newRequirements: Requirements, context: Context) {
        lock.withLock {
            // A task is rebuilt only when the requirements differ. The old task is stopped first,
            // and each manager is then told to reload its requirements.
            if (newRequirements != downloadExecutorHolder?.requirements) {
                downloadExecutorHolder?.stop()
                downloadExecutorHolder = PausableDownloadTask(context.applicationContext, requirementsWatcherListener, newRequirements)
                downloadManagers.values.forEach { it.reloadRequirements() }
            }
            // The pool is resized on every call, even when the requirements are unchanged, so it
            // follows the current configured thread count.
            val numberOfAvailableDownloadingThreads = OfflineContentManager.offlineConfig.downloadThreadCount
            // the core pool size must never exceed the maximum pool size
            if (numberOfAvailableDownloadingThreads < downloadExecutor.corePoolSize) {
                // Shrinking, for example from 4 to 2 threads, lowers the core size first, because
                // ThreadPoolExecutor rejects a maximum below the current core size.
                downloadExecutor.corePoolSize = numberOfAvailableDownloadingThreads
                downloadExecutor.maximumPoolSize = numberOfAvailableDownloadingThreads
            } else {
                // Growing, for example from 2 to 4 threads, raises the maximum first, because a
                // core size above the maximum is rejected.
                downloadExecutor.maximumPoolSize = numberOfAvailableDownloadingThreads
                downloadExecutor.corePoolSize = numberOfAvailableDownloadingThreads
            }
        }
    }

    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun getDownloadManager(content: OfflineContent, context: Context, pipUserAgent: String, onSourceWarningCallback: SourceWarningListener = SourceWarningListener { _: SourceWarningCode, _: String -> }): OfflineDownloadManager {
        // Lookup and creation happen under the same monitor, so concurrent callers for one folder
        // get the same manager. Later calls for that folder ignore their user agent and warning
        // callback.
        val contentFolder = getContentFolder(content)
        synchronized(downloadManagers) {
            if (!downloadManagers.containsKey(contentFolder)) {
                createContentManager(content, context.applicationContext, pipUserAgent, onSourceWarningCallback)
            }
            return downloadManagers[contentFolder]!!
        }
    }

    fun removeDownloadManagerListener(listener: DownloadManager.Listener) {
        synchronized(downloadManagers) {
            downloadManagerListeners.remove(listener)
            downloadManagers.forEach {
                it.value.removeListener(listener)
            }
        }
    }

    val downloadCount: Int
        get() = synchronized(downloadManagers) {
            // Sums the completed task counts over all managers; the result is 0 when there are
            // none.
            downloadManagers.values.map { it.getCompletedTaskCount() }.sum()
        }

    val currentDownloads: List<Download>
        get() = synchronized(downloadManagers) {
            // A new list is built under the monitor, so later additions to the managers' downloads
            // do not change what the caller receives.
            val currentDownloads = ArrayList<Download>()
            downloadManagers.forEach {
                currentDownloads.addAll(it.value.currentDownloads)
            }
            currentDownloads
        }

    fun hasPendingDownloads(): Boolean {
        synchronized(downloadManagers) {
            // Returns true as soon as any manager reports a current download, and false when there
            // are no managers or every list is empty.
            if (downloadManagers.isEmpty()) {
                return false
            }
            downloadManagers.forEach {
                if (it.value.currentDownloads.isNotEmpty()) {
                    return true
                }
            }
            return false
        }
    }
}
