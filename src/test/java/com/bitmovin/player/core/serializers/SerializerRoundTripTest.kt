/*
 * Checks that the serializers of the player's API types write the JSON the web side expects and
 * read it back as an equal value. One Json instance, with two contextual serializers registered,
 * feeds the roundTrip helper. That helper encodes, decodes, compares and returns the text, so each
 * test can also pin the exact output. Some types are only encoded, because only their output
 * matters here. The track-state store and the cue converter are driven through their own entry
 * points rather than through Json.
 */
package com.bitmovin.player.core.serializers

import com.bitmovin.player.api.LicensingConfig
import com.bitmovin.player.api.PlaybackConfig
import com.bitmovin.player.api.advertising.AdItem
import com.bitmovin.player.api.advertising.AdSource
import com.bitmovin.player.api.advertising.AdSourceType
import com.bitmovin.player.api.advertising.AdvertisingConfig
import com.bitmovin.player.api.advertising.ima.ImaUiElement
import com.bitmovin.player.api.buffer.BufferConfig
import com.bitmovin.player.api.casting.RemoteControlConfig
import com.bitmovin.player.api.buffer.BufferMediaTypeConfig
import com.bitmovin.player.api.deficiency.PlayerErrorCode
import com.bitmovin.player.api.event.Event
import com.bitmovin.player.api.event.PlayerEvent
import com.bitmovin.player.api.live.LowLatencyConfig
import com.bitmovin.player.api.live.LowLatencySynchronizationConfig
import com.bitmovin.player.api.event.SourceEvent
import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.AdaptationConfig
import com.bitmovin.player.api.media.subtitle.Cue
import com.bitmovin.player.api.media.subtitle.SubtitleTrack
import com.bitmovin.player.api.metadata.id3.ChapterTocFrame
import com.bitmovin.player.api.metadata.id3.Id3Frame
import com.bitmovin.player.api.ui.StyleConfig
import com.bitmovin.player.api.network.HttpRequestType
import com.bitmovin.player.api.source.SourceConfig
import com.bitmovin.player.api.source.SourceOptions
import com.bitmovin.player.api.source.SourceType
import com.bitmovin.player.api.source.TimelineReferencePoint
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.media.subtitle.vtt.VttLine
import com.bitmovin.player.media.subtitle.vtt.VttLineAlign
import com.bitmovin.player.media.subtitle.vtt.VttPosition
import com.bitmovin.player.api.vr.orientation.ViewingDirection
import com.bitmovin.player.core.internal.JsonConverter
import com.bitmovin.player.core.trackstate.ProgressiveSerializable
import com.bitmovin.player.core.trackstate.ThumbnailSerializable
import com.bitmovin.player.core.trackstate.TrackState
import com.bitmovin.player.core.trackstate.TrackStateStore
import java.io.File
import java.nio.file.Files
import media.DeserializationException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** JSON round trips of the API types through their serializers in the build. */
class SerializerRoundTripTest {
    /**
     * One configuration is shared by every test, so all serializers run under the same settings.
     * Apart from the module, the library defaults hold: no pretty printing and no lenient parsing.
     * That is why the expected strings are compact and must match exactly.
     */
    private val json = Json {
        serializersModule = SerializersModule {
            // The nested buffer media-type config and low-latency synchronization config are
            // registered as contextual serializers. A serializer that looks either type up
            // contextually finds it here; without the registration that lookup throws a
            // SerializationException.
            contextual(BufferMediaTypeConfig::class, BufferMediaTypeConfigSerializer)
            contextual(LowLatencySynchronizationConfig::class, LowLatencySynchronizationConfigSerializer)
        }
    }

    /**
     * Encodes the value, then decodes the text with the same serializer and asserts the result
     * equals the input. The JSON text is the failure message, so a mismatch shows what was
     * written. The text is returned so callers can also compare it with an exact string. Equality
     * rests on each type's equals, so a field lost on the way fails the assertion.
     */
    private fun <T> roundTrip(serializer: KSerializer<T>, value: T): String {
        val text = json.encodeToString(serializer, value)
        assertEquals(text, value, json.decodeFromString(serializer, text))
        return text
    }

    /**
     * Events and quality objects must survive a round trip field for field, including nulls,
     * negative values, floats and enums.
     */
    @Test
    fun eventsAndQualitiesComeBackEqual() {
        // Play carries only its time, so the whole JSON is a single key; 12.5 is written as a
        // plain double.
        assertEquals("""{"time":12.5}""", roundTrip(PlaySerializer, PlayerEvent.Play(12.5)))
        roundTrip(PausedSerializer, PlayerEvent.Paused(3.0))
        // The null second argument must come back as null after decoding, whether or not the JSON
        // writes the key.
        roundTrip(VideoQualitySerializer, VideoQuality("hd", null, 3_000_000, "avc1", 25f, 1280, 720))
        roundTrip(AudioQualitySerializer, AudioQuality("a1", "stereo", 128_000, null))
        roundTrip(DroppedVideoFramesSerializer, PlayerEvent.DroppedVideoFrames(7, 1.5))
        // Negative time-shift offsets go through unchanged.
        roundTrip(TimeShiftSerializer, PlayerEvent.TimeShift(-30.0, -10.0))
        roundTrip(PlayingEventSerializer, PlayerEvent.Playing(2.0))
        roundTrip(DurationChangedSerializer, SourceEvent.DurationChanged(10.0, 20.0))
        // One event mixes an enum request type, a loopback URL, a null field, a fraction, status
        // 200, a byte count and a boolean. All of them must come back equal.
        roundTrip(DownloadFinishedSerializer, SourceEvent.DownloadFinished(HttpRequestType.ManifestDash, "http://127.0.0.1/a.mpd", null, 0.2, 200, 1024, true))
        // The exact string pins the key order (pitch, roll, yaw) and shows every value written as
        // a double with a decimal point.
        assertEquals("""{"pitch":1.0,"roll":2.0,"yaw":3.0}""", roundTrip(ViewingDirectionSerializer, ViewingDirection(1.0, 2.0, 3.0)))
    }

    /**
     * Configs write only what differs from their defaults and restore the rest from those
     * defaults.
     */
    @Test
    fun configsLeaveDefaultsOutAndKeepChangedValues() {
        // A config built entirely from defaults encodes to an empty object, and "{}" must decode
        // back to an equal default config.
        assertEquals("{}", roundTrip(BufferConfigSerializer, BufferConfig()))
        // Non-default values, including the nested media-type config, must be written and
        // restored. The nested one goes through the contextual serializer registered above.
        roundTrip(BufferConfigSerializer, BufferConfig(BufferMediaTypeConfig(20.0), 1.0, 3.0))
        roundTrip(PlaybackConfigSerializer, PlaybackConfig(isMuted = true))
        roundTrip(LicensingConfigSerializer, LicensingConfig(delay = 500))
        assertEquals("{}", roundTrip(LowLatencyConfigSerializer, LowLatencyConfig()))
        // Only the two set values appear. ux is written because it was set to false, and the
        // supplemental CSS appears under the snake_case key supplemental_css, not its property
        // name.
        assertEquals("""{"ux":false,"supplemental_css":"extra.css"}""", roundTrip(StyleConfigSerializer, StyleConfig(ux = false, supplementalCss = "extra.css")))
        // Encoding only. The map's entries are written as top-level keys. Its
        // receiverStylesheetUrl entry is what appears under that key, and the "s.css" passed as
        // the first argument does not appear at all.
        assertEquals(
            """{"receiverStylesheetUrl":"mine.css","a":"b"}""",
            json.encodeToString(RemoteControlConfigSerializer, RemoteControlConfig("s.css", mapOf("receiverStylesheetUrl" to "mine.css", "a" to "b"))),
        )
        // Two named settings changed from their defaults must survive; every other adaptation
        // setting stays at its default on both sides.
        roundTrip(AdaptationConfigSerializer, AdaptationConfig(initialBandwidthEstimateOverride = 800_000, allowRebuffering = false))
        // A nested synchronization config whose third value is a Float; that Float must come back
        // equal after the trip.
        roundTrip(LowLatencyConfigSerializer, LowLatencyConfig(5.0, LowLatencySynchronizationConfig(0.5, 2.0, 1.5f)))
    }

    /**
     * Required fields are enforced on decode, and error events carry their numeric code.
     */
    @Test
    fun missingRequiredFieldsAndErrorCodesAreRefused() {
        // A Play event without its time is refused with a SerializationException rather than given
        // a default time.
        assertThrows(SerializationException::class.java) { json.decodeFromString(PlaySerializer, "{}") }
        // The error event is written as the numeric code of its enum constant plus the message,
        // with no other keys.
        assertEquals(
            """{"code":1002,"message":"denied"}""",
            json.encodeToString(PlayerErrorEventSerializer, PlayerEvent.Error(PlayerErrorCode.LicenseAuthenticationFailed, "denied")),
        )
        assertThrows(NotImplementedError::class.java) { json.decodeFromString(PlayerErrorCodeSerializer, "1002") }
    }

    @Test
    fun trackStatesComeBackFromTheirFileAndUnknownKindsAreRefused() {
        // Each run writes into a new temporary directory, so no state file from an earlier run can
        // be read back.
        val store = TrackStateStore(File(Files.createTempDirectory("tracks").toFile(), "state"))
        // Two entries with versions 3 and 0. The version 0 entry checks that zero is stored and
        // read like any other version.
        store.write(TrackState(ProgressiveSerializable(), 3), TrackState(ThumbnailSerializable(), 0))

        // The deserializers are passed in the reverse of the written order, yet the result follows
        // the file. Each entry is matched to the deserializer of its own kind, not to its argument
        // position.
        val read = store.read(ThumbnailSerializable.DESERIALIZER, ProgressiveSerializable.DESERIALIZER)
        assertEquals(listOf(ProgressiveSerializable::class, ThumbnailSerializable::class), read.map { it.serializer::class })
        assertEquals(listOf(3, 0), read.map { it.version })
        // Without the progressive deserializer, the file's first entry has no matching kind. The
        // whole read then fails with DeserializationException instead of skipping that entry.
        assertThrows(DeserializationException::class.java) { store.read(ThumbnailSerializable.DESERIALIZER) }
    }

    /**
     * Cue placement given as fractions becomes WebVTT settings in percent, and a cue without
     * placement gets the automatic values.
     */
    @Test
    fun cuePlacementBecomesWebVttSettings() {
        // A fractional line of 0.25 anchored in the middle, with position and size of 0.5.
        val placed = CueConverter.convert(
            Cue(1.0, 2.0, line = 0.25f, lineType = Cue.LineType.LineTypeFraction, lineAnchor = Cue.AnchorType.AnchorTypeMiddle, position = 0.5f, size = 0.5f),
        )
        assertEquals(listOf(VttLine.LineValue(25.0), VttLineAlign.Center, false, 50f, VttPosition.PositionValue(50.0)),
            listOf(placed.line, placed.lineAlign, placed.snapToLine, placed.size, placed.position))

        // A cue with only a start and an end gets an automatic line and position and a full width
        // of 100.
        val unset = CueConverter.convert(Cue(1.0, 2.0))
        assertEquals(listOf(VttLine.Auto, 100f, VttPosition.Auto), listOf(unset.line, unset.size, unset.position))
    }

    /**
     * Properties reach JSON names that differ from their Kotlin names, and some types add fields
     * of their own.
     */
    @Test
    fun eachFieldReachesTheSurrogateFieldOfItsName() {
        // The language is written under "lang" and the default flag under "default"; the round
        // trip proves they are read back from those keys.
        val text = roundTrip(SubtitleTrackSerializer, SubtitleTrack("http://127.0.0.1/en.vtt", "text/vtt", "English", "en", true, "en"))
        assertEquals(true, text.contains(""""lang":"en"""") && text.contains(""""default":true"""))

        // One pre-roll ad item whose source is of the Ima type.
        val ad = AdItem("pre", AdSource(AdSourceType.Ima, "http://127.0.0.1/ad.xml"))
        // The ad list is written as a schedule object keyed by list index as a string ("0"), each
        // entry holding client, offset and tag. The Countdown UI element is written by its name.
        assertEquals(
            """{"schedule":{"0":{"client":"Ima","offset":"pre","tag":"http://127.0.0.1/ad.xml"}},"imaUiElements":["Countdown"]}""",
            json.encodeToString(AdvertisingConfigSerializer, AdvertisingConfig(listOf(ad), imaUiElements = listOf(ImaUiElement.Countdown))),
        )
        // The table-of-contents frame adds fields beyond its constructor: the sub-frame count (0
        // for the empty array) and the fixed id CTOC and type ID3 at the end.
        assertEquals(
            """{"elementId":"toc","isRoot":true,"isOrdered":false,"children":["c1"],"subFrames":[],"subFrameCount":0,"id":"CTOC","type":"ID3"}""",
            json.encodeToString(ChapterTocFrameSerializer, ChapterTocFrame("toc", true, false, arrayOf("c1"), emptyArray<Id3Frame>())),
        )
    }

    /**
     * A source config is rebuilt from the URL key of its own type, together with its poster
     * settings and start offset.
     */
    @Test
    fun aSourceConfigComesBackFromTheUrlOfItsTypeWithItsPosterAndStartOffset() {
        // An HLS config whose options hold a start offset of 30 relative to the timeline end.
        val config = SourceConfig("http://127.0.0.1/live.m3u8", SourceType.Hls).apply {
            u("http://127.0.0.1/poster.png", true)
            options = SourceOptions(30.0, TimelineReferencePoint.End)
        }
        val text = json.encodeToString(SourceConfigSerializer, config)
        // The URL is written under a key tied to the source type, so an HLS config writes no
        // dashUrl key.
        assertEquals(false, text.contains("dashUrl"))
        // Decoding must rebuild url and type from that key and keep the poster, its persistence
        // flag and the options.
        val back = json.decodeFromString(SourceConfigSerializer, text)
        assertEquals(
            listOf("http://127.0.0.1/live.m3u8", SourceType.Hls, "http://127.0.0.1/poster.png", true, config.options),
            listOf(back.url, back.type, back.posterSource, back.isPosterPersistent, back.options),
        )
    }

    /**
     * The UI's Json resolves the polymorphic Event type through its module and writes the concrete
     * event.
     */
    @Test
    fun anEventReachesTheWebUiAsTheJsonOfItsOwnTypeWithTheQualitiesInIt() {
        // The UI side uses its own shared Json instance. Its module must supply a serializer for
        // the Event base type.
        val uiJson = JsonConverter.json
        val quality = AudioQuality("a1", "stereo", 128_000, null)
        val event: Event = PlayerEvent.AudioPlaybackQualityChanged(null, quality)
        // The base-type serializer writes only the event's own fields, with no type key. The null
        // source quality is written explicitly, and the target quality is embedded exactly as
        // AudioQualitySerializer writes it alone.
        assertEquals(
            """{"sourceQuality":null,"targetQuality":${uiJson.encodeToString(AudioQualitySerializer, quality)}}""",
            uiJson.encodeToString(uiJson.serializersModule.serializer<Event>(), event),
        )
    }
}
