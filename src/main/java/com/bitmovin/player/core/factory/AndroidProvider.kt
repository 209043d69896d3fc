/*
 * Thin wrappers that get the main looper, a Handler for a given looper, the asset manager and a
 * private SharedPreferences file from a Context.
 */
package com.bitmovin.player.core.factory

import android.content.Context
import android.content.SharedPreferences
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper

internal class AndroidProvider {
    fun getMainLooper(context: Context): Looper = context.mainLooper

    fun createHandler(looper: Looper): Handler = Handler(looper)

    fun getAssets(context: Context): AssetManager = context.assets

    /**
     * Every call opens the same fixed file name in private mode.
     */
    fun getSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("026433e40b436a8d1b14695e0579aa1b", Context.MODE_PRIVATE)
}
