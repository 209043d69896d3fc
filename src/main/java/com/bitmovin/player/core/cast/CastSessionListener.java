/*
 * Abstract SessionManagerListener for CastSession that defines no callbacks, leaving all of them
 * to concrete subclasses.
 */
package com.bitmovin.player.core.cast;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

public abstract class CastSessionListener implements SessionManagerListener<CastSession> {
}
