/*
 * Converts ad sources into AdTag values. toAdTag maps one source with an optional type, and
 * getAdTags maps the sources that follow the current ad of an AdItemState. Both paths go through
 * createAdTag, which derives the type from the source type when none is given.
 */
package com.bitmovin.player.core.advertising;

import com.bitmovin.player.api.advertising.AdSource;
import com.bitmovin.player.api.advertising.AdSourceType;
import com.bitmovin.player.api.advertising.AdTag;
import com.bitmovin.player.api.advertising.AdTagType;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class AdTagMapper {
    public static final AdTag toAdTag(AdSource adSource, AdTagType type) {
        return createAdTag(adSource, type);
    }

    /**
     * Unknown, Ima and Progressive all map to AdTagType.Unknown; any other enum value throws
     * NoWhenBranchMatchedException.
     */
    private static AdTagType defaultTagType(AdSourceType adSourceType) {
        switch (adSourceType) {
            case Unknown:
            case Ima:
            case Progressive:
                return AdTagType.Unknown;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final AdTag[] getAdTags(AdItemState adItemState) {
        return buildAdTags(adItemState);
    }

    private static AdTag createAdTag(AdSource adSource, AdTagType giveType) {
        String url = adSource.getTag();
        // A null type means derive it from the source; buildAdTags always passes null.
        AdTagType defaultedType = giveType == null ? AdTagMapper.defaultTagType(adSource.getType()) : giveType;
        return new AdTag(url, defaultedType);
    }

    private static AdTag[] buildAdTags(AdItemState adItemState) {
        // Keeps the last adCount - adIndex - 1 sources: adCount 4 and adIndex 1 keep the last 2. A
        // count of 0 gives an empty array, and a negative count makes takeLast throw
        // IllegalArgumentException.
        Iterable adSources = ArraysKt.takeLast(adItemState.getAdItem().getSources(), adItemState.getAdCount() - adItemState.getAdIndex() - 1);
        // Capacity hint: the source count when adSources is a Collection, otherwise 10.
        Collection adTags = new ArrayList(CollectionsKt.collectionSizeOrDefault(adSources, 10));
        for (Object item : adSources) {
            adTags.add(createAdTag((AdSource) item, null));
        }
        return (AdTag[]) adTags.toArray(new AdTag[0]);
    }
}
