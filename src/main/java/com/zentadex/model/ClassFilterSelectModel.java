/*
 * Immutable pair of a display name and an integer position, both fixed by the constructor and read
 * only through getters.
 */
package com.zentadex.model;

public class ClassFilterSelectModel {

    private String name;
    private int position;

    public ClassFilterSelectModel(String name, int position) {
        this.name = name;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

}
