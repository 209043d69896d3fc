/*
 * Picks from a DrmInitData the scheme entries that match a given scheme UUID and carry payload
 * data. The public method hands off to a private helper, which first copies every entry by index
 * into a list and then keeps only the matching entries.
 */
package com.bitmovin.player.core.drm2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import com.google.android.exoplayer2.drm.DrmInitData;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

public final class DrmInfoFinder {
    public static final List<DrmInitData.SchemeData> getDrmInfos(DrmInitData drmInitData, UUID uuid) {
        return collectDrmInfos(drmInitData, uuid);
    }

    private static final List<DrmInitData.SchemeData> collectDrmInfos(DrmInitData drmInitData, UUID uuid) {
        Iterable indices = RangesKt.until(0, drmInitData.schemeDataCount);
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator iterator = indices.iterator();
        while (iterator.hasNext()) {
            // The range iterator hands out primitive indices
            arrayList.add(drmInitData.get(((IntIterator) iterator).nextInt()));
        }
        Collection arrayList2 = new ArrayList();
        for (Object next : arrayList) {
            DrmInitData.SchemeData schemeData = (DrmInitData.SchemeData) next;
            // An entry with a matching UUID but null data is dropped, so an empty result can mean
            // either no match or no payload.
            if (schemeData.matches(uuid) && schemeData.data != null) {
                arrayList2.add(next);
            }
        }
        return CollectionsKt.toList(arrayList2);
    }
}
