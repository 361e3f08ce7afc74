package com.fennetra.jqb.error;

/**
 * App exception
 */
public class JqbException extends Exception {

    private static final long serialVersionUID = 1L;
    
    /**
     * Stays null unless the two-argument constructor is used.
     */
    private String mExtra;
    
    /**
     * Constructs a new instance of this class with the given detail message.
     * @param detailMessage error message
     */
    public JqbException(String detailMessage) {
        super(detailMessage);
    }
    
    /**
     * Constructs a new instance of this class with the given detail message
     * and extra information.
     * @param detailMessage error message
     * @param extra extra information
     */
    public JqbException(String detailMessage, String extra) {
        super(detailMessage);
        
        mExtra = extra;
    }
    
    /**
     * @return - Returns mExtra
     */
    public String getExtra() {
        return mExtra;
    }
}
