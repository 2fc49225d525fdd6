/*
 * Re-exposes two fields of R.id under the names viewIdA and viewIdB.
 */
package app.resources;

public final class ViewIds {
    public final static int viewIdA = R.id.textViewA;
    public final static int viewIdB = R.id.textViewB;
}
