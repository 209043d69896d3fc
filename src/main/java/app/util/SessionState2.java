/*
 * Holds process-wide session data in one lazily created instance: the local user, the current
 * class filter, and flags for pending sync, first launch, offline mode and branch switching.
 * Fields start as new empty models or false and stay that way until a setter replaces them.
 */
package app.util;

import com.zentadex.model.ClassFilterModelData;
import com.zentadex.model.LocalUserModel;

public class SessionState2 {
    // ========== Singleton ==========
    private static SessionState2 instance;

    // ========== Session Data ==========
    private LocalUserModel localUser = new LocalUserModel();
    /**
     * Public and also settable through setClassFilter, so callers can either replace the object or
     * change it in place.
     */
    public ClassFilterModelData classFilter = new ClassFilterModelData();

    // ========== Flags ==========
    private boolean syncPending;
    private boolean firstLaunch;
    private boolean offlineMode;

    /**
     * Created on the first call and reused for the life of the process; later calls return the
     * same object.
     */
    public static SessionState2 getInstance() {
        if (instance == null) {
            instance = new SessionState2();
        }
        return instance;
    }

    // ========== Getters ==========

    public LocalUserModel getLocalUser() {
        return localUser;
    }

    public boolean isSyncPending() {
        return syncPending;
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    // ========== Setters ==========

    public void setClassFilter(ClassFilterModelData filter) { this.classFilter = filter; }

    public void setSyncPending(boolean syncPending) { this.syncPending = syncPending; }

    public void setFirstLaunch(boolean firstLaunch) {
        this.firstLaunch = firstLaunch;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    public void setLocalUser(LocalUserModel localUser) {
        this.localUser = localUser;
    }

    private boolean switchingBranch;

    public void setSwitchingBranch(boolean switchingBranch) {
        this.switchingBranch = switchingBranch;
    }
}
