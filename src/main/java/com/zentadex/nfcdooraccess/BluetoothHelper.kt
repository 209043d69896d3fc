/*
 * Drives one BLE session with the door. connect() opens GATT with this object as the callback, and
 * reaching the connected state triggers service discovery. Successful discovery hands off to
 * unlockDoor on the main thread. unlockDoor writes either the offline access string or a
 * DoorProtocol unlock packet, tells the fragment, and then disconnects after 500 ms, after which
 * the disconnected state closes the GATT client. isConnected carries state across callbacks so
 * that a failed connection can be told apart from a normal one.
 */
package com.zentadex.nfcdooraccess

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import app.util.AppPreferences
import app.util.DateTimeUtils.writeGattCharacteristic as writeToGatt

import java.nio.charset.StandardCharsets

/**
 * Comunicação Bluetooth LE (BLE) com o dispositivo da porta:
 * - Conexão GATT
 * - Descoberta de serviços
 * - Envio dos comandos de abertura
 */
class BluetoothHelper(
    private val context: Context,
    private val fragment: AccessControl,
    private val isOnline: Boolean,
    private val timestamp: Long
) : BluetoothGattCallback() {

    /**
     * Assigned in init from the system BluetoothManager, so it is ready as soon as construction
     * finishes.
     */
    lateinit var bluetoothAdapter: BluetoothAdapter

    /**
     * Set only once the link reaches STATE_CONNECTED, which lets a later disconnect tell a failed
     * attempt from a normal close.
     */
    private var isConnected: Boolean = false
    private var isProcessing: Boolean = false
    private var hasConnected: Boolean = false

    init {
        initBluetoothAdapter()
    }

    private fun initBluetoothAdapter() {
        val bluetoothManager = context.getSystemService("bluetooth") as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter
    }

    @SuppressLint("MissingPermission")
    private fun offline(gatt: BluetoothGatt) {
        // Sends the text HTTP: followed by the stored mobile_access_id, encoded as UTF-8.
        val bytes = ("HTTP:" + AppPreferences.getInstance(context).getString("mobile_access_id", ""))
            .toByteArray(StandardCharsets.UTF_8)
        writeToGatt(bytes, gatt)
        // The delayed disconnect runs in the fragment's lifecycle scope and is cancelled along
        // with it.
        fragment.lifecycleScope.launch {
            // Desconecta 500 ms após o envio
            delay(500L)
            gatt.disconnect()
            fragment.onOfflineCommandSent()
        }
    }

    @SuppressLint("MissingPermission")
    private fun unlockDoor(gatt: BluetoothGatt) {
        fragment.lifecycleScope.launch {
            if (!isOnline) {
                offline(gatt)
            } else {
                // The flag passed as online is true when there is no access model, when its reader
                // list is empty or when the first reader's currentPin is 3; in every other case it
                // is false.
                writeToGatt(
                    DoorProtocol.buildUnlockCommand(
                        timestamp,
                        !(fragment.accessModel != null &&
                            !fragment.accessModel.accessReaderList.isNullOrEmpty() &&
                            fragment.accessModel.accessReaderList[0].currentPin != 3)
                    ),
                    gatt
                )
                fragment.onUnlockCommandSent()
                fragment.isDoorUnlocked = true
                fragment.binding.actionLayout.visibility = View.VISIBLE
                // Desconecta 500 ms após o envio
                delay(500L)
                gatt.disconnect()
            }
        }
    }

    @SuppressLint("MissingPermission")
    fun connect(device: BluetoothDevice) {
        isProcessing = false
        hasConnected = false
        // With autoConnect set to false this makes a direct connection attempt, and this object
        // receives all of the GATT callbacks.
        device.connectGatt(context, false, this)
    }

    /**
     * Define os comandos enviado e esperado conforme o tipo de operação
     */
    fun selectCommand(type: Int) {
        // Types 0 and 4 pick the same pair, and any other value leaves the previous payload and
        // receivedData in place. Both fields live in DoorProtocol's companion, so every caller
        // shares them.
        when (type) {
            0 -> {
                DoorProtocol.payload = DoorProtocol.openCommand
                DoorProtocol.receivedData = DoorProtocol.closeCommand
            }
            3 -> {
                DoorProtocol.payload = DoorProtocol.accessReaderCommand
                DoorProtocol.receivedData = DoorProtocol.lockStatusCommand
            }
            4 -> {
                DoorProtocol.payload = DoorProtocol.openCommand
                DoorProtocol.receivedData = DoorProtocol.closeCommand
            }
        }
        Log.d("TAG", DoorProtocol.payload.toString())
    }

    @SuppressLint("MissingPermission")
    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        super.onConnectionStateChange(gatt, status, newState)
        Log.e("GATT", "Connection state is $newState")
        when (newState) {
            BluetoothProfile.STATE_DISCONNECTED -> {
                // Desconectou sem nunca ter conectado
                if (!isConnected) {
                    fragment.onConnectionFailed()
                }
                isConnected = false
                // Closing releases the GATT client after every disconnect, whether or not the link
                // was ever up.
                gatt?.close()
            }
            BluetoothProfile.STATE_CONNECTING -> return
            BluetoothProfile.STATE_CONNECTED -> {
                isConnected = true
                hasConnected = true
                gatt?.discoverServices()
            }
            BluetoothProfile.STATE_DISCONNECTING -> return
            else -> gatt?.close()
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        super.onServicesDiscovered(gatt, status)
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // GATT callbacks arrive off the main thread, so posting to the main looper lets
            // unlockDoor start its coroutine and update the fragment's views there.
            Handler(Looper.getMainLooper()).post { unlockDoor(gatt!!) }
        } else {
            // The flag is cleared first, so the disconnect that follows reports onConnectionFailed
            // to the fragment.
            isConnected = false
            gatt?.disconnect()
        }
        Log.e("GATT Discovery", "Connection state is $status")
    }
}
