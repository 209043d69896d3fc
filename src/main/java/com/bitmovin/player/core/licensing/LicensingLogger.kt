package com.bitmovin.player.core.licensing

import mo.b_2
import mo.c_2

internal object LicensingLogger {
    private val logger: b_2 = c_2.i(DefaultLicensingService::class.java)
    fun getLogger5(): b_2 = logger
}
