/*
 * Final class with an empty body: no fields, methods or constructors are declared.
 */
package com.bitmovin.player.core.cast;

public final class CastSupport {
}
