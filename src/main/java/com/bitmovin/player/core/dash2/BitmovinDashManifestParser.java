/*
 * Extends the ExoPlayer DASH parser so that each representation carries the availabilityTimeOffset
 * in effect for it. It also builds DRM data from key ids and PlayReady objects, and recognises a
 * forced-subtitle role. A stack of offsets gets one level for each open Period, AdaptationSet,
 * Representation and segment element, pushed on entry to the overridden parse method and popped on
 * return. BaseURL and segment elements write their own attribute, or the inherited value, into the
 * current level. buildSingleSegmentBase and buildRepresentation read the current level and wrap
 * the engine's results in types that hold the offset. parse resets the stack, so each manifest
 * starts from an unset offset.
 */
package com.bitmovin.player.core.dash2;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.core.errors.SourceWarningListener;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.extractor.mp4.PsshAtomUtil;
import com.google.android.exoplayer2.source.dash.manifest.AdaptationSet;
import com.google.android.exoplayer2.source.dash.manifest.BaseUrl;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Descriptor;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.source.dash.manifest.SegmentBase;
import com.google.android.exoplayer2.source.dash.manifest.UrlTemplate;

import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.XmlPullParserUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;


import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import com.google.common.base.Ascii;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BitmovinDashManifestParser extends DashManifestParser {
    /**
     * Marks an offset that no element has set; its value is the same as ExoPlayer's C.TIME_UNSET.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static Logger LOGGER = LoggerFactory.getLogger(BitmovinDashManifestParser.class);
    /**
     * Lengths of the hexadecimal groups of a dashed UUID, which toDashedUuid uses to place the
     * four dashes.
     */
    private static int[] GROUP_SIZES = {8, 4, 4, 4, 12};
    /**
     * Per-parse state shared by all the overridden methods; it is replaced at the start of every
     * parse call and changed by push, set and pop as elements are entered and left.
     */
    private AvailabilityOffsetStack offsets = new AvailabilityOffsetStack();
    /**
     * Gets a general warning for pssh data whose UUID can't be read and for representations of a
     * type that buildRepresentation does not wrap.
     */
    private final SourceWarningListener warningListener;

    public BitmovinDashManifestParser(SourceWarningListener warningListener) {
        super();
        this.warningListener = warningListener;
    }

    // Keeps the availability time offset of each nesting level of the manifest
    private static class AvailabilityOffsetStack extends AvailabilityOffset {
        /**
         * The next deeper level, or null when this node is the innermost one.
         */
        private AvailabilityOffset child = null;

        @Override
        public long get() {
            return child != null ? child.get() : value;
        }

        @Override
        public void set(long value) {
            if (child != null) {
                child.set(value);
            } else {
                this.value = value;
            }
        }

        @Override
        public void push() {
            if (child != null) {
                child.push();
            } else {
                // A new level starts with the enclosing level's value, which is how an element
                // without its own attribute inherits its parent's offset.
                child = new AvailabilityOffsetStack();
                child.value = value;
            }
        }

        @Override
        public boolean pop() {
            // Returns false only on a node without a child, which tells the parent to drop that
            // innermost node; popping a lone root changes nothing and returns false.
            if (child == null) {
                return false;
            } else if (!child.pop()) {
                child = null;
            }
            return true;
        }
    }

    /**
     * Base type of the stack nodes: value is the node's own offset and starts unset.
     */
    private static abstract class AvailabilityOffset {
        protected long value = TIME_UNSET;

        public abstract long get();

        public abstract void set(long value);
        public abstract void push();
        public abstract boolean pop();
    }

    /**
     * Returns the element's availabilityTimeOffset in microseconds, or the inherited value when
     * the attribute is absent. For example, "2.5" gives 2500000 whatever is inherited, and a
     * missing attribute with 1000000 inherited gives 1000000.
     */
    private static long getAvailabilityTimeOffset(XmlPullParser xpp, long inherited) {
        long availabilityTimeOffset = readMicrosAttribute(
                xpp,
                "availabilityTimeOffset",
                TIME_UNSET
        );
        if (availabilityTimeOffset == TIME_UNSET) {
            availabilityTimeOffset = inherited;
        }
        return availabilityTimeOffset;
    }

    /**
     * Converts a seconds attribute to microseconds, e.g. "1.5" gives 1500000; the fraction is
     * truncated, "INF" gives Long.MAX_VALUE and any other non-number throws.
     */
    protected static long readMicrosAttribute(XmlPullParser xpp, String name, long defaultValue) {
        String valueString = xpp.getAttributeValue(null, name);
        if (valueString != null) {
            if ("INF".equals(valueString)) {
                return Long.MAX_VALUE;
            }
            double doubleValue = Double.parseDouble(valueString);
            return (long) (doubleValue * 1E06);
        } else {
            return defaultValue;
        }
    }

    /**
     * Inserts a dash after each group of GROUP_SIZES, e.g. 0123456789abcdef0123456789abcdef
     * becomes 01234567-89ab-cdef-0123-456789abcdef. Null, and strings that already hold a dash,
     * come back unchanged, and a string too short for a dash position makes insert throw.
     */
    private String toDashedUuid(String input) {
        if (input == null) {
            return input;
        }
        if (input.contains("-")) {
            // Already contains dashes, return it as is
            return input;
        }
        StringBuilder sb = new StringBuilder(input);
        // Dashes go at 8, 13, 18 and 23; each step skips the next group plus the dash just
        // inserted, and the position computed after the last group is not used.
        int position = GROUP_SIZES[0];
        for (int i = 1; i < GROUP_SIZES.length; i++) {
            sb.insert(position, '-');
            position = position + GROUP_SIZES[i] + 1;
        }
        return sb.toString();
    }

    @Override
    protected List<BaseUrl> parseBaseUrl(XmlPullParser xpp, List<BaseUrl> parentBaseUrls, boolean segmentBased) throws IOException, XmlPullParserException {
        // BaseURL opens no level of its own: its offset, or the inherited one, overwrites the
        // enclosing element's level, and later children of that element inherit it from there.
        long availabilityTimeOffset = getAvailabilityTimeOffset(xpp, offsets.get());
        offsets.set(availabilityTimeOffset);
        return super.parseBaseUrl(xpp, parentBaseUrls, segmentBased);
    }

    @Override
    protected Pair<String, DrmInitData.SchemeData> parseContentProtection(XmlPullParser xpp) throws IOException, XmlPullParserException {
        UUID uuid = null;
        DrmInitData.SchemeData drmInitData = null;
        byte[] initData;
        String schemeType = null;
        String licenseUrl = null;
        String contentProtectionSchemeIdUri = xpp.getAttributeValue(null /* namespace */, "schemeIdUri");
        if (contentProtectionSchemeIdUri != null) {
            // Lower-casing lets the scheme id match the cases below however the manifest writes
            // its letters.
            contentProtectionSchemeIdUri = Ascii.toLowerCase(contentProtectionSchemeIdUri);
            switch (contentProtectionSchemeIdUri) {
                // The Widevine and PlayReady ids fix the system UUID but carry no init data yet;
                // that may come from a pssh or mspr:pro child.
                case "urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed":
                    uuid = C.WIDEVINE_UUID;
                    initData = null;
                    break;
                case "urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95":
                    uuid = C.PLAYREADY_UUID;
                    initData = null;
                    break;
                case "urn:mpeg:dash:mp4protection:2011":
                    schemeType = xpp.getAttributeValue(null, "value");
                    String defaultKidAttribute = XmlPullParserUtil.getAttributeValueIgnorePrefix(xpp, "default_KID");
                    if (!TextUtils.isEmpty(defaultKidAttribute)) {
                        UUID[] defaultKids = null;
                        // Several key ids are separated by whitespace.
                        String[] defaultKidStrings = defaultKidAttribute.split("\\s+");
                        // A single key id may be given without dashes
                        if (defaultKidStrings.length == 1) {
                            defaultKidAttribute = toDashedUuid(defaultKidAttribute);
                        }
                        if (defaultKidAttribute != null && !"00000000-0000-0000-0000-000000000000".equals(defaultKidAttribute)) {
                            defaultKids = new UUID[defaultKidStrings.length];
                            for (int j2 = 0; j2 < defaultKidStrings.length; j2++) {
                                // Each id is dashed on its own, so lists of undashed ids parse
                                // too; UUID.fromString throws on an id that is still malformed.
                                defaultKids[j2] = UUID.fromString(toDashedUuid(defaultKidStrings[j2]));
                            }
                            // Key ids yield a common-system pssh atom that lists every id with no
                            // extra data. This init data takes priority, because the pssh branch
                            // below runs only while initData is null.
                            uuid = C.COMMON_PSSH_UUID;
                            initData = PsshAtomUtil.buildPsshAtom(uuid, defaultKids, null);
                            break;
                        }
                    }
                    // Otherwise the mp4protection scheme yields no UUID or init data here, which
                    // leaves both to a pssh child.
                    initData = null;
                    break;
                default: initData = null; break;
            }
        } else {
            initData = null;
        }
        do {
            // Each pass advances one parser event, and the loop stops at the closing
            // ContentProtection tag, so the element's whole content is consumed.
            xpp.next();
            // The license URL comes from the licenseUrl attribute of ms:laurl; a later ms:laurl
            // replaces an earlier one.
            if (XmlPullParserUtil.isStartTag(xpp, "ms:laurl")) {
                licenseUrl = xpp.getAttributeValue(null, "licenseUrl");

            } else if (initData == null && XmlPullParserUtil.isStartTagIgnorePrefix(xpp, "pssh")
                    && xpp.next() == XmlPullParser.TEXT) {
                // The existing initData is null and a pssh element was found.
                initData = Base64.decode(xpp.getText(), Base64.DEFAULT);
                // The system UUID is read from the pssh atom and replaces any UUID chosen from the
                // scheme id.
                uuid = PsshAtomUtil.parseUuid(initData);
                // A pssh without a readable UUID is dropped with a warning. Because uuid is now
                // null as well, no scheme data results unless a later pssh child parses.
                if (uuid == null) {
                    warningListener.onWarning(SourceWarningCode.General, "");
                    Log.w("BitmovinDashManifestParser", "Skipping malformed cenc:pssh data");
                    initData = null;
                }
            } else if (initData == null && C.PLAYREADY_UUID.equals(uuid)
                    && XmlPullParserUtil.isStartTag(xpp, "mspr:pro")
                    && xpp.next() == XmlPullParser.TEXT) {
                // We found a PlayReady mspr:pro element inside a ContentProtection element
                initData = PsshAtomUtil.buildPsshAtom(
                        C.PLAYREADY_UUID, Base64.decode(xpp.getText(), Base64.DEFAULT));
            } else {
                // Skips the subtree of any start tag this loop doesn't handle, so that its
                // children are not read as ContentProtection content.
                maybeSkipTag(xpp);
            }
        } while (!XmlPullParserUtil.isEndTag(xpp, "ContentProtection"));
        // Scheme data is created only once a UUID is known; the init data and license URL may
        // still be null, and the mime type is always video/mp4.
        if (uuid != null) {
            drmInitData = new DrmInitData.SchemeData(uuid, licenseUrl, "video/mp4", initData);
        }
        return Pair.create(schemeType, drmInitData);
    }

    @Override
    protected Pair<Period, Long> parsePeriod(XmlPullParser xpp, List<BaseUrl> parentBaseUrls, long segmentDurationUs, long segmentIndexRangeOffset, long indexRangeEnd, long indexRangeStart, boolean segmentBased) throws IOException, XmlPullParserException {
        // Each Period gets its own level, so an offset set by a BaseURL inside it is dropped when
        // the period ends instead of reaching the next period.
        offsets.push();
        Pair<Period, Long> result = super.parsePeriod(
                xpp,
                parentBaseUrls,
                segmentDurationUs,
                segmentIndexRangeOffset,
                indexRangeEnd,
                indexRangeStart,
                segmentBased);
        offsets.pop();
        return result;
    }

    @Override
    protected DashManifestParser.RepresentationInfo parseRepresentation(XmlPullParser xpp, List<BaseUrl> parentBaseUrls, String id, String codecs, int width, int height, float frameRate, int audioChannels, int audioSamplingRate, String language, List<Descriptor> accessibilityDescriptors, List<Descriptor> roleDescriptors, List<Descriptor> inbandEventStreams, List<Descriptor> supplementalProperties, SegmentBase parentSegmentBase, long startMs, long durationMs, long segmentBaseTimescale, long availabilityStartTimeUs, long elementOffset, boolean segmentBased) throws IOException, XmlPullParserException {
        // Representation level: offsets set by the representation's own BaseURL or segment
        // elements are visible inside it and are gone after pop.
        offsets.push();
        DashManifestParser.RepresentationInfo base = super.parseRepresentation(
                xpp,
                parentBaseUrls,
                id,
                codecs,
                width,
                height,
                frameRate,
                audioChannels,
                audioSamplingRate,
                language,
                accessibilityDescriptors,
                roleDescriptors,
                inbandEventStreams,
                supplementalProperties,
                parentSegmentBase,
                startMs,
                durationMs,
                segmentBaseTimescale,
                availabilityStartTimeUs,
                elementOffset,
                segmentBased);
        offsets.pop();
        return base;
    }

    @Override
    protected int parseRoleFlagsFromDashRoleScheme(String role) {
        // A null role goes straight to the superclass, which keeps the equals calls below from
        // throwing.
        if (role == null) {
            return super.parseRoleFlagsFromDashRoleScheme(role);
        }
        // Both spellings of the forced subtitle role map to the fixed flag value 1048576 without
        // consulting the superclass.
        if (role.equals("forced_subtitle") || role.equals("forced-subtitle")) {
            return 1048576;
        }
        return super.parseRoleFlagsFromDashRoleScheme(role);
    }

    @Override
    protected Representation buildRepresentation(DashManifestParser.RepresentationInfo adaptationSet, String contentId, String offset, ArrayList<DrmInitData.SchemeData> drmInitData, ArrayList<Descriptor> essentialProperties) {
        // The engine's representation is built first and then rewrapped, with its fields copied
        // into the new object.
        Representation representation = super.buildRepresentation(adaptationSet, contentId, offset, drmInitData, essentialProperties);
        long avto = TIME_UNSET;
        // An offset stored on the segment base wins. A base that does not provide one, or holds
        // the unset sentinel, falls back to the level that is open when this method runs.
        if (adaptationSet.segmentBase instanceof AvailabilityTimeOffsetProvider) {
            avto = ((AvailabilityTimeOffsetProvider) adaptationSet.segmentBase).getAvailabilityTimeOffset();
        }
        if (avto == TIME_UNSET) {
            // Fall back to the inherited availability time offset
            avto = offsets.get();
        }
        // Single-segment results become TimedManifest, which also receives the cache key and
        // content length. The cast of the segment base relies on the engine choosing the
        // representation type from the segment base's type.
        if (representation instanceof Representation.SingleSegmentRepresentation) {
            Representation.SingleSegmentRepresentation segmentRepresentation = ((Representation.SingleSegmentRepresentation) representation);
            representation = new TimedManifest(
                    representation.revisionId,
                    representation.format,
                    representation.baseUrls,
                    (SegmentBase.SingleSegmentBase) adaptationSet.segmentBase,
                    representation.inbandEventStreams,
                    representation.essentialProperties,
                    representation.supplementalProperties,
                    representation.getCacheKey(),
                    segmentRepresentation.contentLength,
                    avto
            );
        } else if (representation instanceof Representation.MultiSegmentRepresentation) {
            // Multi-segment results become BitmovinRepresentation, with the same fields plus the
            // offset.
            representation = new BitmovinRepresentation(
                    representation.revisionId,
                    representation.format,
                    representation.baseUrls,
                    (SegmentBase.MultiSegmentBase) adaptationSet.segmentBase,
                    representation.inbandEventStreams,
                    representation.essentialProperties,
                    representation.supplementalProperties,
                    avto
            );
        } else {
            // Any other type is returned as the engine built it, without the offset, after a
            // warning to both the listener and the log.
            warningListener.onWarning(SourceWarningCode.General, "Unknown Representation type. Some features may not work properly.");
            LOGGER.warn("Unknown Representation type. Some features may not work properly.");
        }
        return representation;
    }

    @Override
    protected SegmentBase.SingleSegmentBase parseSegmentBase(XmlPullParser xpp, SegmentBase.SingleSegmentBase parent) throws IOException, XmlPullParserException {
        // SegmentBase opens a level and writes its own or the inherited offset there before super
        // runs, so a buildSingleSegmentBase call made during super reads that value.
        offsets.push();
        long avto = getAvailabilityTimeOffset(xpp, offsets.get());
        offsets.set(avto);
        SegmentBase.SingleSegmentBase segmentList = super.parseSegmentBase(xpp, parent);
        offsets.pop();
        return segmentList;
    }

    /**
     * Builds the engine's own SegmentList from the values as given, except the last two, which
     * C.msToUs converts from milliseconds to microseconds.
     */
    @Override
    protected SegmentBase.SegmentList buildSegmentList(RangedUri representation, long sidxLastAtomPosition, long presentationTimeOffset,
                        long sidxOffsetBytes, long sidxLength, List<SegmentBase.SegmentTimelineElement> initializationStart, long initializationEnd,
                        List<RangedUri> timescaleBytes, long timestampOffset, long sidx) {
        // SegmentList is final in the engine, so the list keeps its offset only inside the engine.
        return new SegmentBase.SegmentList(
                representation,
                sidxLastAtomPosition,
                presentationTimeOffset,
                sidxOffsetBytes,
                sidxLength,
                initializationStart,
                initializationEnd,
                timescaleBytes,
                C.msToUs(timestampOffset),
                C.msToUs(sidx));
    }

    @Override
    protected SegmentBase.SegmentList parseSegmentList(
            XmlPullParser xpp,
            SegmentBase.SegmentList parent,
            long presentationTimeOffset,
            long startNumber,
            long endNumber,
            long timeOffset,
            long segmentDurationS
    ) throws IOException, XmlPullParserException {
        // Same pattern as parseSegmentBase: the list's offset sits on its own level only while
        // super parses the element's content.
        offsets.push();
        long avto = getAvailabilityTimeOffset(xpp, offsets.get());
        offsets.set(avto);
        parent = super.parseSegmentList(xpp, parent, presentationTimeOffset, startNumber, endNumber, timeOffset, segmentDurationS);
        offsets.pop();
        return parent;
    }

    /**
     * Passes every value to the engine's SegmentTemplate unchanged, except the last two, which go
     * through C.msToUs.
     */
    @Override
    protected SegmentBase.SegmentTemplate buildSegmentTemplate(
            RangedUri representation,
            long periodStartUnixTimeUs,
            long startNumber,
            long mediaTemplate,
            long initializationEnd,
            long mediaSegment,
            List<SegmentBase.SegmentTimelineElement> timeOffset,
            long timescale,
            UrlTemplate initialization,
            UrlTemplate availabilityStartTimeUs,
            long durationMs,
            long endMap
    ) {
        // SegmentTemplate is final in the engine, so the template keeps its offset only inside the engine.
        return new SegmentBase.SegmentTemplate(
                representation,
                periodStartUnixTimeUs,
                startNumber,
                mediaTemplate,
                initializationEnd,
                mediaSegment,
                timeOffset,
                timescale,
                initialization,
                availabilityStartTimeUs,
                C.msToUs(durationMs),
                C.msToUs(endMap));
    }

    @Override
    protected SegmentBase.SegmentTemplate parseSegmentTemplate(
            XmlPullParser xpp,
            SegmentBase.SegmentTemplate parent,
            List<Descriptor> baseUrls,
            long periodDurationUs,
            long segmentDurationUs,
            long availabilityTimeOffset,
            long startNumber,
            long timeline
    ) throws IOException, XmlPullParserException {
        // The template's offset goes on a new level, so code run inside super sees it and it is
        // discarded afterwards; the availabilityTimeOffset argument reaches super untouched.
        offsets.push();
        long avto = getAvailabilityTimeOffset(xpp, offsets.get());
        offsets.set(avto);
        parent = super.parseSegmentTemplate(
                xpp,
                parent,
                baseUrls,
                periodDurationUs,
                segmentDurationUs,
                availabilityTimeOffset,
                startNumber,
                timeline
        );
        offsets.pop();
        return parent;
    }

    /**
     * Single-segment bases become TimedSegment, carrying the offset of the level open at this
     * moment, which buildRepresentation can read back through AvailabilityTimeOffsetProvider.
     */
    @Override
    protected SegmentBase.SingleSegmentBase buildSingleSegmentBase(RangedUri representation, long initialization, long timescale, long presentationTimeOffset, long timeline) {
        return new TimedSegment(
                representation,
                initialization,
                timescale,
                presentationTimeOffset,
                timeline,
                offsets.get());
    }

    @Override
    public DashManifest parse(Uri uri, InputStream inputStream) throws IOException {
        // A fresh stack per manifest keeps offsets from an earlier parse from carrying over. The
        // root is set to the unset sentinel, so elements without the attribute stay unset.
        offsets = new AvailabilityOffsetStack();
        offsets.set(TIME_UNSET);
        return super.parse(uri, inputStream);
    }

    @Override
    protected AdaptationSet parseAdaptationSet(XmlPullParser xpp, List<BaseUrl> parentBaseUrls, SegmentBase parentSegmentBase, long startMs, long durationMs, long contentId, long offset, long availabilityStartTimeUs, boolean segmentBased) throws IOException, XmlPullParserException {
        // AdaptationSet level: an offset set by its BaseURL is inherited through push by its
        // representations and segment elements, then dropped on pop.
        offsets.push();
        AdaptationSet period = super.parseAdaptationSet(xpp, parentBaseUrls, parentSegmentBase, startMs, durationMs, contentId, offset, availabilityStartTimeUs, segmentBased);
        offsets.pop();
        return period;
    }
}
