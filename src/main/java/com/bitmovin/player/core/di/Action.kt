/*
 * Base of all dispatched actions; each may carry child actions dispatched after it.
 */
package com.bitmovin.player.core.di

sealed class Action {
    open val children: List<Action> = emptyList()
}
