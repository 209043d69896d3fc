package com.bitmovin.player.core.quality2

import com.bitmovin.player.api.media.audio.quality.AudioQuality
import com.bitmovin.player.api.media.video.quality.VideoQuality
import com.bitmovin.player.core.di.SourceStore
import com.bitmovin.player.core.loading.MediaSourceKey
import com.bitmovin.player.core.loading.matchesKey

// The audio qualities of every track of the period the key names; null when no period matches.
internal fun audioQualitiesFor(store: SourceStore, key: MediaSourceKey?): List<AudioQuality>? =
    store.availableAudio.value.entries.firstOrNull { matchesKey(it.key, key) }?.value?.values?.flatten()

// The video qualities of the period the key names; null when no period matches.
internal fun videoQualitiesFor(store: SourceStore, key: MediaSourceKey?): List<VideoQuality>? =
    store.availableVideoQualities.value.entries.firstOrNull { matchesKey(it.key, key) }?.value
