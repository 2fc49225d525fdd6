/*
 * Holds four fixed int constants as public compile-time values.
 */
package app.core;

public final class ResourceIds {
    public static final int firstId = 2131558504;
    public static final int secondId = 2131558509;
    public static final int thirdId = 2131558519;
    public static final int fourthId = 2131558520;
}
