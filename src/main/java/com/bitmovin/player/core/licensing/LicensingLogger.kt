/*
 * Holds one SLF4J logger, named after DefaultLicensingService and handed out by getLogger5.
 */
package com.bitmovin.player.core.licensing

import org.slf4j.Logger
import org.slf4j.LoggerFactory

internal object LicensingLogger {
    private val logger: Logger = LoggerFactory.getLogger(DefaultLicensingService::class.java)
    fun getLogger5(): Logger = logger
}
