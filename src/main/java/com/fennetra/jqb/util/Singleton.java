/*
 * Eagerly created sole instance returned by getInstance; the private constructor blocks other
 * instances.
 */
package com.fennetra.jqb.util;

public class Singleton {
    private static Singleton instance = new Singleton();

    private Singleton(){};

    public static Singleton getInstance() {
        return instance;
    }
}
