/*
 * Reads and writes a single Parcelable through a Parcel, using this object's class loader. The
 * typed read overload is used on API 33 (Tiramisu) and later, and the older untyped one before
 * that.
 */
package com.bitmovin.player.core.media2

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.bitmovin.player.base.internal.util.EnvironmentUtil

internal object ParcelableCodec {

    fun readParcelable(parcel: Parcel): Any? {
        val classLoader = ParcelableCodec::class.java.classLoader
        return when {
            EnvironmentUtil.getBuildSdkInt() >= Build.VERSION_CODES.TIRAMISU ->
                parcel.readParcelable(
                    classLoader,
                    Parcelable::class.java,
                )
            else -> parcel.readParcelable(classLoader)
        }
    }

    fun writeParcelable(value: Any?, dest: Parcel, flags: Int) {
        // A value that is not Parcelable is written as null.
        dest.writeParcelable(value as? Parcelable, flags)
    }
}
