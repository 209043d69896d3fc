package com.bitmovin.player.api.event

/**
 * Marks the emitters whose events Java code can listen to through an [EventListener].
 */
interface JavaEventEmitter
