/*
 * Holds a zero constant and a one-element int array.
 */
package app.core;

public final class AttributeIds {
    public static final int noneValue = 0;
    public static final int[] attrIds = { 2130968986 };
}
