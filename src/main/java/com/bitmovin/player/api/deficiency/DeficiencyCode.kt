package com.bitmovin.player.api.deficiency

/**
 * A numbered error or warning.
 */
interface DeficiencyCode {
    val value: Int
}

interface ErrorCode : DeficiencyCode

interface WarningCode : DeficiencyCode
