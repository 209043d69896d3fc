/*
 * Declares a single transformation from one list of DateRangeMetadata to another.
 */
package com.bitmovin.player.core.daterange;

import com.bitmovin.player.api.metadata.daterange.DateRangeMetadata;

import java.util.List;

public interface DateRangeMapper {

    List<DateRangeMetadata> mapDateRanges(List<DateRangeMetadata> dateRanges);
}
