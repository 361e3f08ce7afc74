/*
 * Marks a parse failure as a JqbException that carries a message and no extra information.
 */
package com.fennetra.jqb.error;

public class JqbParseException extends JqbException {

    private static final long serialVersionUID = 1L;
    
    /**
     * @param detailMessage error message
     */
    public JqbParseException(String detailMessage) {
        super(detailMessage);
    }

}
