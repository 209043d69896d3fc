/*
 * Keeps a clock-offset estimate fresh by polling the NTP servers listed in the player's live
 * synchronization config. The constructor copies those entries and starts a timer that runs a
 * SyncTask at once and then every ten seconds; the task asks one server at a time through the
 * shared NtpClient, moving on only after a failure. getTimeOffset turns the client's latest reply
 * into wall time minus elapsedRealtime, falling back to the device clock before any reply. dispose
 * cancels the timer.
 */
package com.bitmovin.player.core.timer;

import android.os.SystemClock;

import com.bitmovin.player.api.PlayerConfig;
import com.bitmovin.player.api.live.SynchronizationConfigEntry;
import com.bitmovin.player.core.events.EventEmitter2;
import com.bitmovin.player.core.playback.ConfigService;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SynchronizationManager
implements ClockSync {
    /**
     * Stays null when the config lists no entries, and then no task is scheduled.
     */
    private List<SynchronizationConfigEntry> syncEntries;
    private Timer timer;
    private TimerProvider timerProvider;
    private TimerTask syncTask;
    private NtpClient ntpClient;
    private ConfigService configService;
    private EventEmitter2 eventEmitter;

    public SynchronizationManager(EventEmitter2 eventEmitter2, ConfigService configService, TimerProvider timerProvider) {
        this(eventEmitter2, configService, timerProvider, new NtpClient());
    }

    public SynchronizationManager(EventEmitter2 eventEmitter2, ConfigService configService, TimerProvider timerProvider, NtpClient ntpClient) {
        this.eventEmitter = eventEmitter2;
        this.configService = configService;
        this.timerProvider = timerProvider;
        this.ntpClient = ntpClient;
        this.initialize();
    }

    private static List<SynchronizationConfigEntry> getSyncEntries(PlayerConfig playerConfig) {
        return playerConfig.getLiveConfig().getSynchronization();
    }

    private void loadSyncEntries(PlayerConfig playerConfig) {
        List<SynchronizationConfigEntry> list = SynchronizationManager.getSyncEntries(playerConfig);
        if (list == null) {
            return;
        }
        // Copied, so later changes to the config's list don't alter the list the running task
        // indexes.
        this.syncEntries = new ArrayList<>(list);
    }

    private void initialize() {
        this.loadSyncEntries(this.configService.getPlayerConfig());
        this.restartSync();
    }

    /**
     * Cancels any existing timer before taking a new one from timerProvider, so a repeated call
     * would not leave the first timer polling.
     */
    private void restartSync() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        this.timer = this.timerProvider.getTimer();
        List<SynchronizationConfigEntry> list = this.syncEntries;
        if (list != null && !list.isEmpty()) {
            SyncTask syncTask;
            this.syncTask = syncTask = new SyncTask(this.ntpClient, this.syncEntries);
            // The timer runs tasks on its own thread, so the blocking requestSync calls never run
            // on the caller's thread.
            this.timer.scheduleAtFixedRate(syncTask, 0L, 10000L);
        }
    }

    @Override
    public long getTimeOffset() {
        long responseTicks;
        long currentTime;
        // A zero offset means no reply has been recorded, so the device wall clock and tick count
        // are read together instead.
        if (this.ntpClient.getTimeOffset() == 0L) {
            currentTime = System.currentTimeMillis();
            responseTicks = SystemClock.elapsedRealtime();
        } else {
            currentTime = this.ntpClient.getTimeOffset();
            responseTicks = this.ntpClient.getLastResponseTime();
        }
        // Adding elapsedRealtime to the result gives synced wall time. E.g. a reply estimating
        // 1605000 ms at tick 500 gives 1604500, which reads as 1605300 at tick 800.
        return currentTime - responseTicks;
    }

    @Override
    public void dispose() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Holds the position in the entry list and the success count; these live only in this task,
     * which runs on the timer thread.
     */
    private static class SyncTask
    extends TimerTask {
        private List<SynchronizationConfigEntry> entries;
        private NtpClient ntpClient;
        private int currentIndex;
        private int successCount;

        SyncTask(NtpClient ntpClient, List<SynchronizationConfigEntry> list) {
            this.currentIndex = 0;
            this.successCount = 0;
            this.ntpClient = ntpClient;
            this.entries = list;
        }

        @Override
        public void run() {
            SynchronizationConfigEntry synchronizationConfigEntry = this.entries.get(this.currentIndex);
            // Each server gets 2000 ms; on success the index stays, so the same server is asked on
            // the next run.
            if (this.ntpClient.requestSync(synchronizationConfigEntry.getSource(), 2000)) {
                ++this.successCount;
                return;
            }
            // After a failure the next entry is tried on the next run, wrapping to the first after
            // the last.
            if (++this.currentIndex < this.entries.size()) {
                return;
            }
            this.currentIndex = 0;
            // successCount is never reset, so once any request has succeeded the task keeps
            // running through later failures. E.g. two entries failing from the start: the first
            // run moves to index 1, the second wraps and cancels.
            if (this.successCount != 0) {
                return;
            }
            // no server could be reached in a full round
            this.cancel();
        }
    }
}
