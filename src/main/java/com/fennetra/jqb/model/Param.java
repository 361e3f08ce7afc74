/*
 * Holds a name and a value string, both starting empty; setValue returns the same Param so calls
 * can be chained.
 */
package com.fennetra.jqb.model;

public class Param {
    private String name = "";
    private String value = "";


    public Param setValue(String value) {
        this.value = value;
        return this;
    }


    public String getValue() {
        return value;
    }
}
