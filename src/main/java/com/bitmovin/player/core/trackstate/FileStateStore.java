/*
 * Base for single-file state stores; clear calls delete on the SafeFile that subclasses set.
 */
package com.bitmovin.player.core.trackstate;

import util.SafeFile;

import java.io.File;

public abstract class FileStateStore {
    SafeFile store;

    File file;

    public void clear() {
        this.store.delete();
    }
}
