/*
 * Holds four int constants, assigned once in a static initializer and never changed afterward.
 */
package d.a;

public final class i {
    public static final int a;
    public static final int b;
    public static final int c;
    public static final int d;

    static {
        a = 2132017157;
        b = 2132017941;
        c = 2132017953;
        d = 2132017954;
    }
}
