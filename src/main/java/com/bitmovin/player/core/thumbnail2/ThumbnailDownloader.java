/*
 * Downloads a thumbnail track for offline use. prepareDownload loads the thumbnail list, maps each
 * distinct image URL to a local file named with a thn- prefix and an index, and leaves out images
 * already on disk. download writes a VTT file pointing at those local files, then copies each
 * remaining image from the download data source into the file sink, reporting progress. cancel
 * sets a flag checked between files and reads, and remove deletes the images, the VTT and the
 * cached list.
 */
package com.bitmovin.player.core.thumbnail2;

import android.net.Uri;
import android.util.Pair;

import com.bitmovin.player.api.media.thumbnail.Thumbnail;
import com.bitmovin.player.core.internal.ThumbnailHelper;
import com.bitmovin.player.core.media2.MediaUtils;

import com.google.android.exoplayer2.offline.Downloader;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;

import com.google.android.exoplayer2.util.PriorityTaskManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ThumbnailDownloader implements Downloader {
    /**
     * Priority registered with the task manager for the whole of download and removed in its
     * finally block.
     */
    private static final int DOWNLOAD_PRIORITY = -1000;
    private static Logger LOGGER = LoggerFactory.getLogger(ThumbnailDownloader.class.getSimpleName());
    /**
     * Address of the thumbnail list to download.
     */
    protected final Uri uri;
    /**
     * Local path of the VTT file that download writes; its parent directory also holds the images.
     */
    protected final File file;
    protected final PriorityTaskManager priorityController;
    protected final CacheDataSource session;
    protected final DataSource dataSource;
    protected final FileDataSink fileSink;
    /**
     * Set by cancel, possibly from another thread, and checked before each file and after each
     * read.
     */
    private final AtomicBoolean cancelled;
    private final File directory;
    private final String thumbnailPrefix;
    /**
     * Set by prepareDownload and read by download to write the VTT, so download needs
     * prepareDownload to run first, which it does itself.
     */
    private List<Thumbnail> thumbnails;
    /**
     * Number of distinct image files, or -1 until prepareDownload counts them.
     */
    private volatile int totalCount;
    private volatile int completedCount;
    private volatile long bytesDownloaded;

    public ThumbnailDownloader(Uri uri, File file, CacheDataSource.Factory dependencies) {
        this.uri = uri;
        this.file = file;

        directory = file.getParentFile();
        // Image paths are this prefix plus an index, e.g. dir/thn-0, dir/thn-1, in the same
        // directory as the VTT file.
        thumbnailPrefix = new File(directory, "thn-").toString();

        // The removing data source is used only by remove; downloads read through the downloading
        // data source.
        session = dependencies.createDataSourceForRemovingDownload();
        dataSource = dependencies.createDataSourceForDownloading();
        fileSink = new FileDataSink();
        priorityController = dependencies.getUpstreamPriorityTaskManager();

        totalCount = -1;
        cancelled = new AtomicBoolean();
    }

    /**
     * The same request builds the list load and the cache key in remove, so remove targets the
     * cached list entry.
     */
    private static DataSpec buildRequest(Uri uri) {
        return new DataSpec.Builder()
                .setUri(uri)
                .setFlags(1)
                .build();
    }

    /**
     * Builds its own URL-to-file map from the same list and in the same order as buildFileNameMap,
     * so the VTT points at exactly the names the download writes. Example: URLs A, B, A map to
     * thn-0, thn-1 and thn-0 again.
     */
    private List<Thumbnail> toThumbnailsWithFiles(List<Thumbnail> thumbnails) {
        List<Thumbnail> newThumbnails = new ArrayList<>();
        // To track which file represents which thumbnail
        Map<String, String> fileNameMap = new HashMap<>();

        for (Thumbnail thumbnail : thumbnails) {
            assignFileName(fileNameMap, thumbnail);
            Thumbnail newThumbnail = ThumbnailHelper.copyWithUri(
                    thumbnail,
                    Uri.parse("file://" + fileNameMap.get(thumbnail.getUrl().toString())));
            newThumbnails.add(newThumbnail);
        }
        return newThumbnails;
    }

    private void assignFileName(Map<String, String> fileNameMap, Thumbnail thumbnail) {
        if (fileNameMap.containsKey(thumbnail.getUrl().toString())) {
            return;
        }
        // The index is the map size before insertion, so distinct URLs get 0, 1, 2 in first-seen
        // order and a repeated URL keeps its first name.
        String fileName = thumbnailPrefix + fileNameMap.size();
        fileNameMap.put(thumbnail.getUrl().toString(), fileName);
    }

    private static void checkInterrupted(AtomicBoolean cancelled) throws InterruptedException {
        // Thread.interrupted also clears the thread's interrupt flag; either an interrupt or
        // cancel ends the download with InterruptedException.
        if (Thread.interrupted() || cancelled != null && cancelled.get()) {
            throw new InterruptedException();
        }
    }

    /**
     * Percentage of distinct files done, or -1 while the total is unknown; an empty list counts as
     * 100. Example: 3 of 4 files gives 75.0.
     */
    private float computeProgress() {
        int total = totalCount;
        int completed = completedCount;
        if (total == -1 || completed == -1) {
            return -1;
        }
        // totalCount and completedCount both count distinct files, so shared uris are counted once.
        return total != 0 ? (completed * 100.0f) / total : 100;
    }

    private Map<String, String> buildFileNameMap(List<Thumbnail> thumbnails) {
        Map<String, String> fileNameMap = new HashMap<>();
        for (Thumbnail thumbnail : thumbnails) {
            assignFileName(fileNameMap, thumbnail);
        }
        return fileNameMap;
    }

    @Override
    public void download(Downloader.ProgressListener listener) throws IOException, InterruptedException {
        if (priorityController != null) {
            // Registers this download with the priority manager; the finally block below removes
            // it on every exit.
            priorityController.add(DOWNLOAD_PRIORITY);
        }
        try {
            // Loads the list, resets the counters and returns only the (URL, file) pairs still
            // missing.
            List<Pair<String, String>> uriThumbnailPairs = prepareDownload();
            // One 128 KiB buffer is reused for every file.
            byte[] buffer = new byte[128 * 1024];

            file.getParentFile().mkdirs();
            file.createNewFile();
            // The VTT lists every thumbnail, including images already on disk, and is written
            // before any image, overwriting an earlier VTT.
            ThumbnailVttWriter.writeThumbnailVtt(new FileOutputStream(file, false), toThumbnailsWithFiles(thumbnails));

            for (int i = 0; i < uriThumbnailPairs.size(); i++) {
                ThumbnailDownloader.checkInterrupted(cancelled);
                boolean fileComplete = false;
                try {
                    // first is the remote image URL, second the local file path.
                    DataSpec dataSpec = new DataSpec(Uri.parse(uriThumbnailPairs.get(i).first));
                    DataSpec newFileSpec = new DataSpec(Uri.parse(uriThumbnailPairs.get(i).second));
                    dataSource.open(dataSpec);
                    fileSink.open(newFileSpec);

                    int bytesRead;
                    while ((bytesRead = dataSource.read(buffer, 0, buffer.length)) != -1) {
                        ThumbnailDownloader.checkInterrupted(cancelled);
                        fileSink.write(buffer, 0, bytesRead);
                        // Progress updates are synchronized so bytesDownloaded and completedCount
                        // change together with the report; the -1 length tells the listener the
                        // total byte count is unknown.
                        synchronized (this) {
                            bytesDownloaded += bytesRead;
                            if (listener != null) {
                                listener.onProgress(-1, bytesDownloaded, computeProgress());
                            }
                        }
                    }
                    // Set only after the read loop reaches the end of the input, so an exception
                    // or interruption leaves it false.
                    fileComplete = true;
                    synchronized (this) {
                        completedCount++;
                        if (listener != null) {
                            listener.onProgress(-1, bytesDownloaded, computeProgress());
                        }
                    }
                } finally {
                    fileSink.close();
                    dataSource.close();
                    // A partly written image is deleted before the exception propagates, so the
                    // next prepareDownload downloads it again.
                    if (!fileComplete) {
                        new File(uriThumbnailPairs.get(i).second).delete();
                    }
                }
            }
        } finally {
            if (priorityController != null) {
                priorityController.remove(DOWNLOAD_PRIORITY);
            }
        }
    }

    @Override
    public void cancel() {
        cancelled.set(true);
    }

    protected List<Thumbnail> loadThumbnails(DataSource source, Uri uri) throws IOException {
        // Fetches and parses the thumbnail list through the given data source.
        return ParsingLoadable.load(source, new ThumbnailListParser(), buildRequest(uri), 10004);
    }

    // returns List<pair<from, to>>
    public List<Pair<String, String>> prepareDownload() throws IOException {
        thumbnails = loadThumbnails(dataSource, uri);

        // Counters restart on every prepare, so progress reflects only this run's view of the
        // disk.
        completedCount = 0;
        bytesDownloaded = 0;

        // Gives: Map<URL, file>
        Map<String, String> uriThumbnailMap = buildFileNameMap(thumbnails);
        // The total is the count of distinct URLs before existing files are removed, so
        // completedCount starts at the number already on disk. Example: 5 distinct images with 2
        // present give 40 percent before anything downloads.
        totalCount = uriThumbnailMap.size();

        // Remove already downloaded thumbnails, from the list of thumbnails that should be downloaded
        Set<Map.Entry<String, String>> entrySet = uriThumbnailMap.entrySet();
        Iterator<Map.Entry<String, String>> it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            // Only existence is checked; download() deletes a file that was cancelled or failed
            // mid-transfer, so an existing file is counted as done.
            if (new File(entry.getValue()).exists()) {
                synchronized (this) {
                    completedCount++;
                }
                it.remove();
            }
        }

        // Converts the remaining entries into (URL, file path) pairs for download.
        return MediaUtils.toPairList(uriThumbnailMap);
    }

    @Override
    public void remove() {
        try {
            // The list is reloaded through the removing data source, so file names are rebuilt in
            // the same order as when they were downloaded.
            Map<String, String> uriThumbnailMap = buildFileNameMap(loadThumbnails(session, uri));
            for (Map.Entry<String, String> entry : uriThumbnailMap.entrySet()) {
                new File(entry.getValue()).delete();
            }
            file.delete();
            // Deleting the parent directory succeeds only when it is empty, so other files in it
            // keep it in place.
            file.getParentFile().delete();
        } catch (IOException e) {
            // Removal is best effort, the cached resource is removed below regardless
        } finally {
            // Runs even when loading or deleting fails, and removes the cache entry keyed by the
            // same request used to load the list.
            session.getCache().removeResource(session.getCacheKeyFactory().buildCacheKey(buildRequest(uri)));
        }
    }
}
