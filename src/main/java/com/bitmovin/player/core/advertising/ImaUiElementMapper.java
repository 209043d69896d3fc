/*
 * Empty final class with no members, state or behaviour.
 */
package com.bitmovin.player.core.advertising;

public final class ImaUiElementMapper {
}
