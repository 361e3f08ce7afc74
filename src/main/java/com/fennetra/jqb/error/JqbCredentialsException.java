/*
 * Signals a credentials problem as a JqbException that carries only a message and no extra
 * information.
 */
package com.fennetra.jqb.error;

public class JqbCredentialsException extends JqbException {
    
    private static final long serialVersionUID = 1L;
    
    /**
     * @param detailMessage error message
     */
    public JqbCredentialsException(String detailMessage) {
        super(detailMessage);
    }

}
