// Stand-in for textview.decor.core.TextViewDecorator, an outside text decorator whose library and effect are unknown: a pass-through.
package textview.decor.core;

import android.widget.TextView;

public final class TextViewDecorator {
    /** Returns the TextView unchanged. */
    public static TextView decorate(TextView textView) {
        return textView;
    }
}
