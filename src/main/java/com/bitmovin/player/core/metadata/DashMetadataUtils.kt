package com.bitmovin.player.core.metadata

import com.bitmovin.player.api.metadata.Metadata
import com.bitmovin.player.api.metadata.emsg.EventMessage
import com.google.android.exoplayer2.a4_2
import m6.c_2
import m6.g_2

/**
 * Fields are copied in order, converting only the third.
 */
internal fun z5.a_2.toEventMessage() = EventMessage(
    a,
    b,
    // -9223372036854775807 marks an unset time and becomes null
    if (c == -9223372036854775807L) null else c,
    d,
    e,
)

/**
 *  Returns the list of [EventMessage] present in this Metadata.
 *  If the metadata is empty then it will return an empty list.
 */
internal fun Metadata.getEventMessages(): List<EventMessage> = decodeEventMessages()

internal fun c_2.getPeriods(): List<g_2> = getPeriodList()

internal fun a4_2.d_2.getManifest(): c_2? = extractManifest()

/**
 * Fails with a cast error if any entry is not an EventMessage.
 */
private fun Metadata.decodeEventMessages() = (0 until length()).map { get(it) as EventMessage }

/**
 * Indexes from 0 to e() - 1; an empty manifest gives an empty list.
 */
private fun c_2.getPeriodList() = (0 until e()).map { d(it) }

/**
 * Returns null when the window's manifest is absent or of another type.
 */
private fun a4_2.d_2.extractManifest() = d as? c_2
