package com.bitmovin.player.core.offline;

import android.content.Context;

/**
 * The client types have short generated names and are used as given.
 */
public interface NetworkClientFactory {
    h6.a_2 getClient();
    h6.b_2 createClient(Context context, h6.b_2.c_2 listener);
}
