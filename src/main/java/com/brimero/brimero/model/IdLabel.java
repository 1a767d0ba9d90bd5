/*
 * Pairs an integer id with a text label; both are fixed in the constructor and exposed only
 * through getters.
 */
package com.brimero.brimero.model;

public class IdLabel {
    private int id;

    public IdLabel(int id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getId() {
        return id;
    }

    private String label;

}
