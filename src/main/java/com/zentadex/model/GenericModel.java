/*
 * Mutable single-slot box holding one value of type T.
 */
package com.zentadex.model;

public class GenericModel<T> {

    private T item;

    public T getItem() {
        return item;
    }

    public void setItem(T item) {
        this.item = item;
    }
}
