/*
 * Orders ad item states by their start offset, resolved against a content time that can be
 * changed, and sorts null states first.
 */
package com.bitmovin.player.core.advertising;

import java.util.Comparator;

class AdItemOffsetComparator implements Comparator<AdItemState> {
    private double offset;

    public AdItemOffsetComparator(double contentTime) {
        this.offset = contentTime;
    }

    public double getOffset() {
        return offset;
    }

    @Override
    public int compare(AdItemState o1, AdItemState o2) {
        if (o1 == null && o2 == null) {
            return 0;
        }

        if (o1 == null) {
            return -1;
        }

        if (o2 == null) {
            return 1;
        }

        double offset1 = o1.getOffsetFor(offset);
        double offset2 = o2.getOffsetFor(offset);

        // The difference is scaled to milliseconds and truncated: 12.5 against 10 gives 2500,
        // while 10.0005 against 10 gives 0, so the two count as equal.
        return (int) ((offset1 - offset2) * 1000);
    }

    public void setOffset(double contentTime) {
        this.offset = contentTime;
    }
}
