package com.bitmovin.player.core.di

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import java.util.Locale

/**
 * The device state the audio track selection depends on, read from the platform: whether audio
 * plays through the built-in speaker (no headphone, Bluetooth, USB or HDMI output in the
 * AudioManager's output devices) and the preferred language (the default [Locale]). The engine
 * player registers it in the session's store; both values stay current until [release].
 */
class DeviceState(context: Context) : State<Action>() {
    private val appContext = context.applicationContext
    private val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    val isUsingBuiltInSpeaker: ObservableValue<Boolean> = MutableValue(readBuiltInSpeaker())
    val preferredLanguage: ObservableValue<String> = MutableValue(Locale.getDefault().language)

    private val deviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>) = updateSpeaker()
        override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>) = updateSpeaker()
    }

    private val localeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            preferredLanguage.asMutable().update { Locale.getDefault().language }
        }
    }

    init {
        audioManager.registerAudioDeviceCallback(deviceCallback, Handler(Looper.getMainLooper()))
        appContext.registerReceiver(localeReceiver, IntentFilter(Intent.ACTION_LOCALE_CHANGED))
    }

    private fun updateSpeaker() {
        isUsingBuiltInSpeaker.asMutable().update { readBuiltInSpeaker() }
    }

    private fun readBuiltInSpeaker(): Boolean =
        audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).all { it.type in BUILT_IN_OUTPUTS }

    fun release() {
        audioManager.unregisterAudioDeviceCallback(deviceCallback)
        appContext.unregisterReceiver(localeReceiver)
    }

    private companion object {
        /** Outputs built into the device (TYPE_BUILTIN_SPEAKER_SAFE is 24). */
        val BUILT_IN_OUTPUTS = setOf(
            AudioDeviceInfo.TYPE_BUILTIN_SPEAKER,
            AudioDeviceInfo.TYPE_BUILTIN_EARPIECE,
            AudioDeviceInfo.TYPE_TELEPHONY,
            24,
        )
    }
}

/** The device state the engine player registered in this session's store. */
val CastSessionStore.deviceState: DeviceState
    get() = resolve(DeviceState::class, null)
