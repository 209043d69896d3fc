package com.bitmovin.player.core.events

/**
 * The player's emitter under the name its warning helpers and emitting services use.
 */
typealias EventEmitter = EventEmitter2
