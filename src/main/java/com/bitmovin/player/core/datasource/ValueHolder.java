/*
 * Creates a ParsingLoadable from another one's fields a through e and the result of its d(), then
 * lets callers overwrite its field f through setValue.
 */
package com.bitmovin.player.core.datasource;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

public class ValueHolder<T> extends ParsingLoadable<T> {

    public ValueHolder(ParsingLoadable<T> controller) {
        super(controller.d, controller.b, controller.c, controller.e, controller.a);
        this.f = controller.d();
    }

    public void setValue(T update) {
        this.f = update;
    }

}
