/*
 * Builds log tags from the call stack: getTag picks the first frame outside this provider and the
 * source class, and toTag turns its simple class name into the tag.
 */
package com.bitmovin.player.base.logging

import android.os.Build
import com.bitmovin.player.base.internal.util.EnvironmentUtil
import kotlin.reflect.KClass

internal class LogTagProvider<T : Any>(source: KClass<T>) {
    private val ignoredClassNames = listOf(LogTagProvider::class.qualifiedName, source.qualifiedName)

    private fun toTag(element: StackTraceElement): String {
        val className = element.className
        val match = className.substringAfterLast('.')
        val matcher = LogTagPattern.getPattern().matcher(match)

        val tag = if (matcher.find()) {
            matcher.replaceAll("")
        } else {
            match
        }

        // Tags are limited to 23 characters before API 26
        return if (tag.length > 23 && EnvironmentUtil.getBuildSdkInt() < Build.VERSION_CODES.O) {
            // Example: a 30-character tag on API 25 keeps its first 23 characters.
            tag.take(23)
        } else {
            tag
        }
    }

    fun getTag(): String {
        // first throws NoSuchElementException if every frame is ignored.
        val tag = Throwable().stackTrace
            .first { !ignoredClassNames.contains(it.className) }
            .let { toTag(it) }

        return tag
    }
}
