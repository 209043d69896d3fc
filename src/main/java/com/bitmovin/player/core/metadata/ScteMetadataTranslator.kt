package com.bitmovin.player.core.metadata

import com.bitmovin.player.base.internal.Disposable

/** Announces and schedules the SCTE metadata of a source's HLS playlist until disposed. */
internal interface ScteMetadataTranslator : Disposable
