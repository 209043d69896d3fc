package com.bitmovin.player.core.datasource;

import g7.f0_2;

/**
 * A copy of the given instance whose value can be replaced afterwards.
 */
public class ValueHolder<T> extends f0_2<T> {

    public ValueHolder(f0_2<T> controller) {
        super(controller.d, controller.b, controller.c, controller.e, controller.a);
        // The value is copied once at construction; later changes to the source instance are not
        // seen.
        this.f = controller.d();
    }

    public void setValue(T update) {
        this.f = update;
    }

}
