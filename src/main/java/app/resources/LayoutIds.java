/*
 * Holds a single int constant, layoutId, set to a fixed literal.
 */
package app.resources;

public final class LayoutIds {
    public final static int layoutId = 2130903043;
}
