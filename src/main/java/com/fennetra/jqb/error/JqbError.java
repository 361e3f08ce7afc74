/*
 * Reports an error as a JqbException built from a message alone, so its extra information stays
 * null.
 */
package com.fennetra.jqb.error;

public class JqbError extends JqbException {

    private static final long serialVersionUID = 1L;

    /**
     * @param detailMessage error message
     */
    public JqbError(String detailMessage) {
        super(detailMessage);
    }
}
