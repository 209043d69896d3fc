package com.bitmovin.player.core.dash2;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.bitmovin.player.api.deficiency.SourceWarningCode;
import com.bitmovin.player.core.errors.SourceWarningListener;
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.n1_2;

import i7.y_2;
import i7.z0_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import m6.j_2;
import m6.k_2;
import m6.n_2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import s5.l_2;
import com.google.common.base.Ascii;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DASH manifest parser that carries availabilityTimeOffset through nested elements and adds extra
 * DRM and role handling.
 */
public class BitmovinDashManifestParser extends m6.d_2 {
    /**
     * Marks an unset offset; inheriting code compares against it to fall back to the parent level.
     */
    private static final long TIME_UNSET = -9223372036854775807L;
    private static Logger LOGGER = LoggerFactory.getLogger(BitmovinDashManifestParser.class);
    /**
     * Lengths of the five hex groups of a UUID, used to insert dashes.
     */
    private static int[] GROUP_SIZES = {8, 4, 4, 4, 12};
    /**
     * Replaced with a fresh stack for every manifest parsed.
     */
    private AvailabilityOffsetStack offsets = new AvailabilityOffsetStack();
    private final SourceWarningListener warningListener;

    public BitmovinDashManifestParser(SourceWarningListener warningListener) {
        super();
        this.warningListener = warningListener;
    }

    // Keeps the availability time offset of each nesting level of the manifest
    private static class AvailabilityOffsetStack extends AvailabilityOffset {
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
                child = new AvailabilityOffsetStack();
                child.value = value;
            }
        }

        /**
         * Removes the deepest level; returns false only on the root, which is never removed.
         */
        @Override
        public boolean pop() {
            if (child == null) {
                return false;
            } else if (!child.pop()) {
                child = null;
            }
            return true;
        }
    }

    private static abstract class AvailabilityOffset {
        protected long value = TIME_UNSET;

        public abstract long get();

        public abstract void set(long value);
        public abstract void push();
        public abstract boolean pop();
    }

    private static class AdaptationSetWithOffset extends m6.d_2.a_2 {
        public final long availabilityTimeOffset;

        public AdaptationSetWithOffset(
                n1_2 format,
                List<m6.b_2> baseUrls,
                k_2 segmentBase,
                String drmSchemeType,
                ArrayList<j5.m_2.b_2> drmSchemeDatas,
                ArrayList<m6.e_2> inbandEventStreams,
                List<m6.e_2> essentialProperties,
                List<m6.e_2> supplementalProperties,
                long revisionId,
                long availabilityTimeOffset
        ) {
            super(format, baseUrls, segmentBase, drmSchemeType, drmSchemeDatas, inbandEventStreams, essentialProperties, supplementalProperties, revisionId);
            this.availabilityTimeOffset = availabilityTimeOffset;
        }

        public AdaptationSetWithOffset(m6.d_2.a_2 adaptationSet, long availabilityTimeOffset) {
            this(
                    adaptationSet.a,
                    adaptationSet.b,
                    adaptationSet.c,
                    adaptationSet.d,
                    adaptationSet.e,
                    adaptationSet.f,
                    adaptationSet.h,
                    adaptationSet.i,
                    adaptationSet.g,
                    availabilityTimeOffset
            );
        }
    }

    /**
     * Uses the element's own attribute if present, otherwise the inherited value.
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
     * truncated and a non-number throws.
     */
    protected static long readMicrosAttribute(XmlPullParser xpp, String name, long defaultValue) {
        String valueString = xpp.getAttributeValue(null, name);
        if (valueString != null) {
            double doubleValue = Double.parseDouble(valueString);
            return (long) (doubleValue * 1E06);
        } else {
            return defaultValue;
        }
    }

    /**
     * Inserts dashes into a 32-character hex key id, giving 8-4-4-4-12 groups; input already
     * containing a dash is returned unchanged.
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
        int position = GROUP_SIZES[0];
        for (int i = 1; i < GROUP_SIZES.length; i++) {
            sb.insert(position, '-');
            position = position + GROUP_SIZES[i] + 1;
        }
        return sb.toString();
    }

    @Override
    protected List<m6.b_2> C(XmlPullParser xpp, List<m6.b_2> parentBaseUrls, boolean segmentBased) throws IOException, XmlPullParserException {
        // A base url's offset replaces the value at the current level, so later siblings at this
        // level inherit it.
        long availabilityTimeOffset = getAvailabilityTimeOffset(xpp, offsets.get());
        offsets.set(availabilityTimeOffset);
        return super.C(xpp, parentBaseUrls, segmentBased);
    }

    @Override
    protected Pair<String, j5.m_2.b_2> F(XmlPullParser xpp) throws IOException, XmlPullParserException {
        UUID uuid = null;
        j5.m_2.b_2 drmInitData = null;
        byte[] initData;
        String schemeType = null;
        String licenseUrl = null;
        String contentProtectionSchemeIdUri = xpp.getAttributeValue(null /* namespace */, "schemeIdUri");
        if (contentProtectionSchemeIdUri != null) {
            contentProtectionSchemeIdUri = Ascii.toLowerCase(contentProtectionSchemeIdUri);
            switch (contentProtectionSchemeIdUri) {
                case "urn:uuid:edef8ba9-79d6-4ace-a3c8-27dcd51d21ed":
                    uuid = i_2.d;
                    initData = null;
                    break;
                case "urn:uuid:9a04f079-9840-4286-ab92-e65be0885f95":
                    uuid = i_2.e;
                    initData = null;
                    break;
                case "urn:mpeg:dash:mp4protection:2011":
                    schemeType = xpp.getAttributeValue(null, "value");
                    String defaultKidAttribute = z0_2.b(xpp, "default_KID");
                    if (!TextUtils.isEmpty(defaultKidAttribute)) {
                        UUID[] defaultKids = null;
                        // Several key ids may be listed separated by whitespace.
                        String[] defaultKidStrings = defaultKidAttribute.split("\\s+");
                        // A single key id may be given without dashes
                        if (defaultKidStrings.length == 1) {
                            defaultKidAttribute = toDashedUuid(defaultKidAttribute);
                        }
                        // An all-zero key id is ignored and leaves initData null so a pssh box can
                        // supply it.
                        if (defaultKidAttribute != null && !"00000000-0000-0000-0000-000000000000".equals(defaultKidAttribute)) {
                            defaultKids = new UUID[defaultKidStrings.length];
                            for (int j2 = 0; j2 < defaultKidStrings.length; j2++) {
                                defaultKids[j2] = UUID.fromString(toDashedUuid(defaultKidStrings[j2]));
                            }
                            uuid = i_2.b;
                            initData = l_2.b(uuid, defaultKids, null);
                            break;
                        }
                    }
                    initData = null;
                    break;
                default: initData = null; break;
            }
        } else {
            initData = null;
        }
        // Reads children until the ContentProtection end tag; unknown children are skipped whole.
        do {
            xpp.next();
            if (z0_2.f(xpp, "ms:laurl")) {
                licenseUrl = xpp.getAttributeValue(null, "licenseUrl");

            } else if (initData == null && z0_2.g(xpp, "pssh")
                    && xpp.next() == XmlPullParser.TEXT) {
                // The existing initData is null and a pssh element was found.
                initData = Base64.decode(xpp.getText(), Base64.DEFAULT);
                uuid = l_2.f(initData);
                // Malformed pssh data is dropped with a warning instead of failing the parse.
                if (uuid == null) {
                    warningListener.onWarning(SourceWarningCode.General, "");
                    y_2.i("BitmovinDashManifestParser", "Skipping malformed cenc:pssh data");
                    initData = null;
                }
            } else if (initData == null && i_2.e.equals(uuid)
                    && z0_2.f(xpp, "mspr:pro")
                    && xpp.next() == XmlPullParser.TEXT) {
                // We found a PlayReady mspr:pro element inside a ContentProtection element
                initData = l_2.a(
                        i_2.e, Base64.decode(xpp.getText(), Base64.DEFAULT));
            } else {
                w(xpp);
            }
        } while (!z0_2.d(xpp, "ContentProtection"));
        // Without a known scheme uuid no DRM entry is returned, only the scheme type.
        if (uuid != null) {
            drmInitData = new j5.m_2.b_2(uuid, licenseUrl, "video/mp4", initData);
        }
        return Pair.create(schemeType, drmInitData);
    }

    @Override
    protected Pair<m6.g_2, Long> a0(XmlPullParser xpp, List<m6.b_2> parentBaseUrls, long segmentDurationUs, long segmentIndexRangeOffset, long indexRangeEnd, long indexRangeStart, boolean segmentBased) throws IOException, XmlPullParserException {
        // Each push is paired with a pop after the super call so offsets set inside this element
        // do not leak to siblings.
        offsets.push();
        Pair<m6.g_2, Long> result = super.a0(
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
    protected m6.d_2.a_2 e0(XmlPullParser xpp, List<m6.b_2> parentBaseUrls, String id, String codecs, int width, int height, float frameRate, int audioChannels, int audioSamplingRate, String language, List<m6.e_2> accessibilityDescriptors, List<m6.e_2> roleDescriptors, List<m6.e_2> inbandEventStreams, List<m6.e_2> supplementalProperties, k_2 parentSegmentBase, long startMs, long durationMs, long segmentBaseTimescale, long availabilityStartTimeUs, long elementOffset, boolean segmentBased) throws IOException, XmlPullParserException {
        offsets.push();
        m6.d_2.a_2 base = super.e0(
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
        // Captures the offset before popping, while the inner values are still visible.
        AdaptationSetWithOffset result = new AdaptationSetWithOffset(base, offsets.get());
        offsets.pop();
        return result;
    }

    @Override
    protected int g0(String role) {
        if (role == null) {
            return super.g0(role);
        }
        if (role.equals("forced_subtitle") || role.equals("forced-subtitle")) {
            // Forced subtitle roles map to this flag value instead of the default role mapping.
            return 1048576;
        }
        return super.g0(role);
    }

    @Override
    protected j_2 j(m6.d_2.a_2 adaptationSet, String contentId, String offset, ArrayList<j5.m_2.b_2> drmInitData, ArrayList<m6.e_2> essentialProperties) {
        j_2 representation = super.j(adaptationSet, contentId, offset, drmInitData, essentialProperties);
        long avto = TIME_UNSET;
        // The segment base's own offset wins; the stack value is used only when it is absent or
        // unset.
        if (adaptationSet.c instanceof AvailabilityTimeOffsetProvider) {
            avto = ((AvailabilityTimeOffsetProvider) adaptationSet.c).getAvailabilityTimeOffset();
        }
        if (avto == TIME_UNSET) {
            // Fall back to the inherited availability time offset
            avto = offsets.get();
        }
        if (representation instanceof j_2.b_2) {
            j_2.b_2 segmentRepresentation = ((j_2.b_2) representation);
            // The cast assumes a multi-segment representation always has a matching segment base
            // type.
            representation = new TimedManifest(
                    representation.a,
                    representation.b,
                    representation.c,
                    (k_2.e_2) adaptationSet.c,
                    representation.e,
                    representation.f,
                    representation.g,
                    representation.k(),
                    segmentRepresentation.j,
                    avto
            );
        } else if (representation instanceof j_2.a_2) {
            representation = new BitmovinRepresentation(
                    representation.a,
                    representation.b,
                    representation.c,
                    (k_2.a_2) adaptationSet.c,
                    representation.e,
                    representation.f,
                    representation.g,
                    avto
            );
        } else {
            // Other representation types are returned unchanged, without an offset.
            warningListener.onWarning(SourceWarningCode.General, "Unknown Representation type. Some features may not work properly.");
            LOGGER.d("Unknown Representation type. Some features may not work properly.");
        }
        return representation;
    }

    @Override
    protected k_2.e_2 j0(XmlPullParser xpp, k_2.e_2 parent) throws IOException, XmlPullParserException {
        // Pushed before reading the attribute so the element's offset applies only within it.
        offsets.push();
        long avto = getAvailabilityTimeOffset(xpp, offsets.get());
        offsets.set(avto);
        k_2.e_2 segmentList = super.j0(xpp, parent);
        offsets.pop();
        return segmentList;
    }

    @Override
    protected k_2.b_2 k(m6.i_2 representation, long sidxLastAtomPosition, long presentationTimeOffset,
                        long sidxOffsetBytes, long sidxLength, List<k_2.d_2> initializationStart, long initializationEnd,
                        List<m6.i_2> timescaleBytes, long timestampOffset, long sidx) {
        return new BitmovinSegmentRepresentation(
                representation,
                sidxLastAtomPosition,
                presentationTimeOffset,
                sidxOffsetBytes,
                sidxLength,
                initializationStart,
                initializationEnd,
                timescaleBytes,
                i_2.a(timestampOffset),
                i_2.a(sidx));
    }

    @Override
    protected k_2.b_2 k0(
            XmlPullParser xpp,
            k_2.b_2 parent,
            long presentationTimeOffset,
            long startNumber,
            long endNumber,
            long timeOffset,
            long segmentDurationS
    ) throws IOException, XmlPullParserException {
        offsets.push();
        long avto = getAvailabilityTimeOffset(xpp, offsets.get());
        offsets.set(avto);
        parent = super.k0(xpp, parent, presentationTimeOffset, startNumber, endNumber, timeOffset, segmentDurationS);
        offsets.pop();
        return parent;
    }

    @Override
    protected k_2.c_2 l(
            m6.i_2 representation,
            long periodStartUnixTimeUs,
            long startNumber,
            long mediaTemplate,
            long initializationEnd,
            long mediaSegment,
            List<k_2.d_2> timeOffset,
            long timescale,
            n_2 initialization,
            n_2 availabilityStartTimeUs,
            long durationMs,
            long endMap
    ) {
        return new BitmovinTemplateRepresentation(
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
                i_2.a(durationMs),
                i_2.a(endMap));
    }

    @Override
    protected k_2.c_2 l0(
            XmlPullParser xpp,
            k_2.c_2 parent,
            List<m6.e_2> baseUrls,
            long periodDurationUs,
            long segmentDurationUs,
            long availabilityTimeOffset,
            long startNumber,
            long timeline
    ) throws IOException, XmlPullParserException {
        offsets.push();
        long avto = getAvailabilityTimeOffset(xpp, offsets.get());
        offsets.set(avto);
        parent = super.l0(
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

    @Override
    protected k_2.e_2 n(m6.i_2 representation, long initialization, long timescale, long presentationTimeOffset, long timeline) {
        return new TimedSegment(
                representation,
                initialization,
                timescale,
                presentationTimeOffset,
                timeline,
                offsets.get());
    }

    @Override
    public m6.c_2 a(Uri uri, InputStream inputStream) {
        // A new stack per parse keeps offsets from a previous manifest out of this one.
        offsets = new AvailabilityOffsetStack();
        offsets.set(TIME_UNSET);
        return super.a(uri, inputStream);
    }

    @Override
    protected m6.a_2 y(XmlPullParser xpp, List<m6.b_2> parentBaseUrls, k_2 parentSegmentBase, long startMs, long durationMs, long contentId, long offset, long availabilityStartTimeUs, boolean segmentBased) throws IOException, XmlPullParserException {
        // A period gets its own level so offsets set within it are dropped afterwards.
        offsets.push();
        m6.a_2 period = super.y(xpp, parentBaseUrls, parentSegmentBase, startMs, durationMs, contentId, offset, availabilityStartTimeUs, segmentBased);
        offsets.pop();
        return period;
    }
}
