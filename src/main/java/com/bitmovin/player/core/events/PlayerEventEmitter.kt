package com.bitmovin.player.core.events

/** The player's emitter under the name the error reporters use. */
typealias PlayerEventEmitter = EventEmitter2
