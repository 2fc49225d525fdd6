package app.resources.extensions;

public final class IntParser {
    private IntParser() {
    }

    /** The whole number the text spells, e.g. "07" gives 7. */
    public static int parse(CharSequence text) {
        return Integer.parseInt(text.toString().trim());
    }
}
