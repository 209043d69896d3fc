/*
 * Helpers for lists of TimedEntry kept in ascending start order: inserting in order, selecting
 * entries whose start falls in a range, and testing whether an entry covers a position. addSorted
 * keeps the ordering that getItemsInRange depends on, because the range filter stops at the first
 * entry that starts beyond the range end.
 */
package com.bitmovin.player.core.media2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class TimeRangeKt {
    public static final List getItemsInRange(List list, long rangeStartInclusive, long rangeEndInclusive) {
        return filterRange(list, rangeStartInclusive, rangeEndInclusive);
    }

    public static final void addSorted(List list, TimedEntry timedEntry) {
        insertSorted(list, timedEntry);
    }

    public static final boolean isActiveAt(TimedEntry timedEntry, long position) {
        return containsTime(timedEntry, position);
    }

    // The list is sorted by start, so entries are taken from the first one starting
    // at or after the range start until one starts after the range end.
    private static final <E> List<TimedEntry<E>> filterRange(List<TimedEntry<E>> list, long rangeStartInclusive,
            long rangeEndInclusive) {
        ArrayList<TimedEntry<E>> arrayList = new ArrayList();
        boolean started = false;
        for (TimedEntry<E> timedEntry : list) {
            if (started) {
                arrayList.add(timedEntry);
            } else if (timedEntry.getStart() >= rangeStartInclusive) {
                arrayList.add(timedEntry);
                started = true;
            }
        }
        // Both bounds are inclusive. For example, starts 0, 5, 10 and 15 with range 5..10 give 5,
        // 10 and 15 after the first pass, and 15 then ends this loop, leaving 5 and 10.
        ArrayList<TimedEntry<E>> arrayList2 = new ArrayList<>();
        for (TimedEntry<E> timedEntry2 : arrayList) {
            if (timedEntry2.getStart() > rangeEndInclusive) {
                break;
            }
            arrayList2.add(timedEntry2);
        }
        return arrayList2;
    }

    private static final <T> void insertSorted(List<TimedEntry<T>> list, TimedEntry<T> timedEntry) {
        // The search compares starts only. If an equal start already exists, the new entry goes at
        // whichever matching index the search returns, so the order among equal starts is not
        // fixed.
        int i = CollectionsKt.binarySearch(list, timedEntry, new Comparator() {
            @Override
            public final int compare(Object obj, Object obj2) {
                return ComparisonsKt.compareValues(((TimedEntry) obj).getStart(), ((TimedEntry) obj2).getStart());
            }
        }, 0, list.size());
        if (i < 0) {
            // A miss comes back as minus the insertion point minus one. For example, inserting
            // start 5 into starts 0 and 10 returns -2, which becomes index 1, between the two.
            i = -(i + 1);
        }
        list.add(i, timedEntry);
    }

    // The start is exclusive, the end inclusive.
    private static final <T> boolean containsTime(TimedEntry<T> timedEntry, long position) {
        // For example, start 100 and end 200 cover positions 101 through 200. The +1 keeps
        // position 100 itself inactive.
        long afterStart = timedEntry.getStart() + 1;
        return position <= timedEntry.getEnd() && afterStart <= position;
    }
}
