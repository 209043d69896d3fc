/*
 * Returns a new list with a copy of each DateRangeMetadata whose start date is reduced by offset.
 * shiftDateRanges only forwards to applyOffset, and the input list is only read.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class DateRangeShifter {
    public static final List<DateRangeMetadata> shiftDateRanges(List<DateRangeMetadata> list, double offset) {
        return applyOffset(list, offset);
    }

    private static final List<DateRangeMetadata> applyOffset(List<DateRangeMetadata> list, double offset) {
        // Every List is a Collection, so collectionSizeOrDefault yields the input's size, and the
        // result starts at that capacity.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<DateRangeMetadata> it = list.iterator();
        while (it.hasNext()) {
            // Example: a startDate of 30.0 with offset 10.0 becomes 20.0, and a negative offset
            // moves the start later. An empty input gives an empty list.
            DateRangeMetadata dateRangeMetadata = it.next();
            // Copy each entry with only its start time moved back by the offset
            arrayList.add(dateRangeMetadata.copy(dateRangeMetadata.getId(), dateRangeMetadata.getClassLabel(), dateRangeMetadata.getStartDate() - offset, dateRangeMetadata.getDuration(), dateRangeMetadata.getPlannedDuration(), dateRangeMetadata.getEndOnNext(), dateRangeMetadata.getClientAttributes()));
        }
        return arrayList;
    }
}
