package com.bitmovin.player.core.loading

import com.google.android.exoplayer2.n1_2
import i6.e1_2

/**
 * Builds one entry per index from 0 until a, each taken from c at that index; when a is 0 the list
 * is empty.
 */
internal fun e1_2.toMediaSourceList(): List<n1_2> = List(a, this::c)
