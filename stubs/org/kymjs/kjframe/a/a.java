// Stand-in for KJFrame's bitmap load callback (org.kymjs.kjframe.a.a, a shrunk name), which can't be had.
package org.kymjs.kjframe.a;

public class a {
    /** Loading failed; subclasses show a fallback. */
    public void a(Exception exception) {
    }
}
