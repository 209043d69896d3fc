package com.zentadex.nfcdooraccess

import app.util.DateTimeUtils.sumBytes

import app.util.AppConstants

import java.util.UUID

/**
 * All state lives in the companion, so payload and receivedData are shared process-wide and
 * overwritten by every selectCommand call.
 */
public class DoorProtocol {

  companion object {

    private val serviceUuid: UUID = UUID.fromString("e7f9840b-d767-4169-a3d0-a83b083669df")

    private val characteristicUuid: UUID = UUID.fromString("8bdc835c-10fe-407f-afb0-b21926f068a7")

    // the door's service and characteristic, where DateTimeUtils.writeGattCharacteristic writes
    init {
      AppConstants.clientId = serviceUuid
      AppConstants.deviceId = characteristicUuid
    }

    private var initCommand: ByteArray = byteArrayOf(

        0x55, // Inicio
        0x26, // Terminal de pt battery
        0xAA.toByte(), // Fim
        0x00, // Baixo
        0x01, // Terminal de pc
        0x02, // Portaria
        0xe1.toByte() // Checksum
    )

    var payload: ByteArray = byteArrayOf()

    var receivedData: ByteArray = byteArrayOf()

    var accessReaderCommand: ByteArray = byteArrayOf(

        0x55, // Inicio
        0xF3.toByte(), // Tipo de terminal
        0xAA.toByte(), // Fim
        0x00, // Baixo
        0x03, // Modo (acesso ao leitor)
        0x00, // Leitura da geração dos protocolos do leitor
        0x16 // Checksum

    )

    var lockStatusCommand: ByteArray = byteArrayOf(

        0x55, // Inicio
        0xF3.toByte(), // Tipo de terminal
        0xAA.toByte(), // Fim
        0x00, // Baixo
        0x03, // Modo (acesso ao leitor)
        0x01, // Leitura do estado do cadeado
        0x15 // Checksum

    )

    var openCommand: ByteArray = byteArrayOf(

        0x55, // Inicio
        0xF3.toByte(), // Tipo de terminal
        0xAA.toByte(), // Fim
        0x00, // Baixo
        0x04, // Modo (comando de abertura)
        0x01, // Sub-modo (abrir)
        0x10 // Checksum

    )

    var closeCommand: ByteArray = byteArrayOf(

        0x55, // Inicio
        0xF3.toByte(), // Tipo de terminal
        0xAA.toByte(), // Fim
        0x00, // Baixo
        0x04, // Modo (comando de abertura)
        0x00, // Sub-modo (fechar)
        0x0F // Checksum

    )

    private var extendedCommand: ByteArray = byteArrayOf(

        0x55, // Inicio
        0xF3.toByte(), // Tipo de terminal
        0xAA.toByte(), // Fim
        0x04, // Alto
        0x03,
        0x00,
        0x11,
        0x01, // ID de unlock
        0x0b,  // Tempo de abertura
        0xb8.toByte(),
        0xa2.toByte()

    )

    /**
     * Cria o pacote completo de comando para desbloqueio da porta
     */
    fun buildUnlockCommand(timestamp: Long, online: Boolean): ByteArray {
        // The first eight bytes are fixed apart from the three positions chosen by the online
        // flag.
        var packet = byteArrayOf(
            0x55,                    // Início do pacote
            0xF3.toByte(),           // Tipo de terminal
            0xAA.toByte(),           // Fim do cabeçalho
            0x04,                    // Tamanho do comando "Alto"
            if(!online) 0x04 else 0x03,    // Subcomando == 0x04 Offline / 0x03 Online
            if(!online) 0x01 else 0x00,    // Modo de desbloqueio
            0x11,                    // Somatório dos bytes do comando util (0x04 até 0x07) do Tempo de abertura
            if(online) 0x01 else 0x00     // ID do desbloqueio == 0x01 Online
        )

        // Acrescenta apenas os bytes não nulos do timestamp
        val unlockTimestampHex = timestamp.toBytes()
        var hasNonZeroByte = false
        // Every zero byte is dropped, not just leading ones. For example, 256 gives bytes 00 00 00
        // 00 00 00 01 00, so only 0x01 is appended.
        for (byte in unlockTimestampHex) {
            if (byte != 0.toByte()) {
                packet = packet.copyOf(packet.size + 1)
                packet[packet.size - 1] = byte
                hasNonZeroByte = true
            }
        }
        // A timestamp of 0 has no non-zero bytes, so a fixed two-byte pair takes its place and the
        // packet is never left without time bytes.
        if (!hasNonZeroByte) {
            packet = packet.copyOf(packet.size + 2).apply {
                this[size - 2] = 0x0b
                this[size - 1] = 0xb8.toByte()
            }
        }

        sumBytes(packet)
        // The final length is 8, plus the count of non-zero timestamp bytes (or 2), plus this
        // trailing byte.
        val newPacket = packet.copyOf(packet.size + 1).apply {
            this[size - 1] = 0xa2.toByte()
        }
        println("BYTEEEEEEEEEEEEEE" + newPacket.toString())
        return newPacket
    }

    /**
     * Big-endian, with the most significant byte first. For example, 0x0102 gives 00 00 00 00 00
     * 00 01 02. All eight bytes are always produced, including for negative values.
     */
    fun Long.toBytes(): ByteArray {
        val bytes = ByteArray(8)
        var value = this
        for (i in 7 downTo 0) {
            bytes[i] = (value and 0xFF).toByte()
            value = value shr 8
        }
        return bytes
    }
  }
}
