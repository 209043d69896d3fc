/*
 * Wraps decoded SubRip cues as a Subtitle answered from precomputed tables. Cue and time arrays
 * are paired into TimedCues, each lasting until the next entry's time, and sorted by start; from
 * that list the constructor builds a map from each start time to the cues showing then and a
 * sorted array of every start and end time. getNextEventTimeIndex, getEventTime and
 * getEventTimeCount walk that array, and getCues finds the latest event time at or before the
 * query and filters that time's map entry by end time. Both tables are built once and only read
 * afterwards.
 */
package com.bitmovin.player.core.subtitle3;

import android.util.LongSparseArray;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CueSubtitle
implements Subtitle {
    /**
     * Keys are start times only; each list holds the cues starting there plus earlier cues still
     * showing, so one lookup is enough.
     */
    private final LongSparseArray<List<TimedCue>> cuesByTime;
    /**
     * Two entries per cue, sorted ascending with duplicates kept, so getEventTimeCount is twice
     * the cue count.
     */
    private final long[] eventTimes;

    public CueSubtitle(Subtitle subripSubtitle) {
        // Reads the parser's arrays by field name; a missing field surfaces as
        // IllegalStateException.
        this(CueSubtitle.<Cue[]>field(subripSubtitle, "cues"), CueSubtitle.<long[]>field(subripSubtitle, "cueTimesUs"));
    }

    // 2.19.1 makes SubripSubtitle package-private with private arrays; they are read by name.
    @SuppressWarnings("unchecked")
    private static <T> T field(Subtitle subtitle, String name) {
        try {
            java.lang.reflect.Field field = subtitle.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(subtitle);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Both tables are built from the same sorted list, so they agree on every start time.
     */
    public CueSubtitle(Cue[] cues, long[] cueTimesUs) {
        List<TimedCue> list = CueSubtitle.createCues(cues, cueTimesUs);
        this.cuesByTime = CueSubtitle.buildCueMap(list);
        this.eventTimes = CueSubtitle.buildEventTimes(list);
    }

    private static LongSparseArray<List<TimedCue>> buildCueMap(List<TimedCue> list) {
        LongSparseArray<List<TimedCue>> cueMap = new LongSparseArray<>();
        for (int i = 0; i < list.size(); ++i) {
            TimedCue timedCue = list.get(i);
            long startTimeUs = timedCue.getStartTimeUs();
            CueSubtitle.addCue(cueMap, startTimeUs, timedCue);
            // Carry-over runs only when the start time changes and looks one start time back; that
            // earlier list already holds its own carried cues, so a long cue is passed forward key
            // by key. E.g. A [0,10) and B [4,6) give 0:[A] and 4:[B,A].
            if (i == 0 || list.get(i - 1).getStartTimeUs() == startTimeUs) continue;
            // carry over cues of the previous start time that are still showing
            for (TimedCue previousCue : cueMap.get(list.get(i - 1).getStartTimeUs())) {
                // A cue ending exactly at the new start is not carried, because end times are
                // exclusive.
                if (previousCue.getEndTimeUs() <= startTimeUs) continue;
                CueSubtitle.addCue(cueMap, startTimeUs, previousCue);
            }
        }
        return cueMap;
    }

    private static List<TimedCue> createCues(Cue[] cues, long[] cueTimesUs) {
        long startTimeUs;
        List<TimedCue> timedCues = new ArrayList<>();
        // Empty input gives an empty event array, so getCues returns an empty list and
        // getNextEventTimeIndex returns -1 for any time.
        if (cues.length == 0) {
            return timedCues;
        }
        // A null first cue is rejected before the lengths are compared.
        if (cues[0] != null) {
            if (cues.length == cueTimesUs.length) {
                // The loop stops before the last cue because each cue ends at the next entry's
                // time; e.g. cues [A, null, B] with times [0, 5, 6] give A [0,5) and B from 6.
                for (int i = 0; i < cues.length - 1; ++i) {
                    Cue cue = cues[i];
                    // A null (or, from 2.19.1's parser, empty) entry after the first one marks a gap:
                    // no cue is made for it, but its time still ends the previous cue.
                    if (cue == null || cue == Cue.EMPTY) continue;
                    startTimeUs = cueTimesUs[i];
                    long endTimeUs = cueTimesUs[i + 1];
                    timedCues.add(new TimedCue(cue, startTimeUs, endTimeUs));
                }
                Cue lastCue = cues[cues.length - 1];
                if (lastCue != null && lastCue != Cue.EMPTY) {
                    // With no later time to end it, the last cue stays open until Long.MAX_VALUE,
                    // which also becomes the largest event time.
                    timedCues.add(new TimedCue(lastCue, cueTimesUs[cues.length - 1], Long.MAX_VALUE));
                }
                // Collections.sort is stable, so cues with an equal start keep their input order.
                Collections.sort(timedCues);
                return timedCues;
            }
            throw new IllegalArgumentException("The cue list and the cueTimes list must have the same length");
        }
        throw new IllegalArgumentException("A cue list is not allowed to start with a null entry");
    }

    private static void addCue(LongSparseArray<List<TimedCue>> cueMap, long timeUs, TimedCue timedCue) {
        List<TimedCue> list;
        // Creates the list on first use of a key; putting back a list that already exists changes
        // nothing.
        if ((list = cueMap.get(timeUs)) == null) {
            list = new ArrayList<>();
        }
        list.add(timedCue);
        cueMap.put(timeUs, list);
    }

    private static long[] buildEventTimes(List<TimedCue> list) {
        long[] times = new long[list.size() * 2];
        for (int i = 0; i < list.size(); ++i) {
            times[i * 2] = list.get(i).getStartTimeUs();
            times[i * 2 + 1] = list.get(i).getEndTimeUs();
        }
        Arrays.sort(times);
        return times;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        long[] times = this.eventTimes;
        // With inclusive false this is the first time strictly greater than timeUs, or the array
        // length if none is; e.g. times [0,5,5,9] and timeUs 5 give index 3.
        int index = Util.binarySearchCeil(times, timeUs, false, false);
        if (index < times.length) {
            return index;
        }
        return -1;
    }

    @Override
    public long getEventTime(int index) {
        long[] times = this.eventTimes;
        // Callers must pass an index from 0 to getEventTimeCount() - 1; anything else fails the
        // argument check.
        Assertions.checkArgument(index >= 0);
        Assertions.checkArgument(index < times.length);
        return times[index];
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Index of the first entry equal to the last event time not after timeUs, or -1 when
        // timeUs precedes every event.
        int index = Util.binarySearchFloor(this.eventTimes, timeUs, true, false);
        if (index == -1) {
            return Collections.emptyList();
        }
        // End times that are not also start times have no map entry. E.g. A [0,5) and B [5,9):
        // getCues(3) gives [A], getCues(5) gives [B], getCues(9) gives an empty list.
        List<TimedCue> list = this.cuesByTime.get(this.eventTimes[index]);
        if (list != null && !list.isEmpty()) {
            List<Cue> activeCues = new ArrayList<>();
            for (TimedCue timedCue : list) {
                // A cue whose end equals timeUs is already over.
                if (timedCue.getEndTimeUs() <= timeUs) continue;
                activeCues.add(timedCue.getCue());
            }
            // A new list is built on each call, so changing it leaves the stored map untouched.
            return activeCues;
        }
        return Collections.emptyList();
    }

    @Override
    public int getEventTimeCount() {
        return this.eventTimes.length;
    }
}
