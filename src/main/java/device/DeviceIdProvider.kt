package device

import android.content.Context
import android.provider.Settings

import provider.HardwareIdSource

class DeviceIdProvider(context: Context) : HardwareIdSource {

    /**
     * The application context is held so no activity is kept alive.
     */
    val appContext: Context = context.applicationContext;

    override fun getHardwareId(): Any {
        // A missing ANDROID_ID becomes an empty string, never null.
        return HardwareId(Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
    }
}
