package com.bitmovin.player.core.di

/** The duration (ms) of the source's time window, null until the window is known. */
internal fun SourceStore.getBandwidthLimit(): Long? = windowInformation.value?.duration
