/*
 * Returns a new DataStore instance on every call.
 */
package com.bitmovin.player.core.factory

import datastore.DataStore

internal abstract class StoreFactory {

    companion object {
        fun createStore(): DataStore = DataStore()
    }
}
