/*
 * Declares a file-private SLF4J logger named after DefaultOfflineDrmLicenseManager.
 */
package com.bitmovin.player.core.offline5

import org.slf4j.Logger
import org.slf4j.LoggerFactory

private val licenseManagerLogger: Logger = LoggerFactory.getLogger(DefaultOfflineDrmLicenseManager::class.java)
