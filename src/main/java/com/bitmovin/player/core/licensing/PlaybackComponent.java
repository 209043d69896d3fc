/*
 * Extends Disposable with two operations: release and a query for the current LicenseStatus.
 */
package com.bitmovin.player.core.licensing;

import com.bitmovin.player.base.internal.Disposable;

public interface PlaybackComponent extends Disposable {
    void release();

    LicenseStatus getStatus();
}
