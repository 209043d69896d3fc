package com.bitmovin.player.core.source;

import i6.a0;

import j5.x_2;

/**
 * Builds one data source for each item it is given.
 */
public interface DataSourceFactory {
    a0 create(x_2 item);
}
