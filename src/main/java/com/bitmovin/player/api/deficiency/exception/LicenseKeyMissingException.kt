package com.bitmovin.player.api.deficiency.exception

/**
 * Thrown when a player is made without a license key in its config or in the application's manifest.
 */
public class LicenseKeyMissingException : IllegalStateException("No license key was found in the player config or in the manifest.")
