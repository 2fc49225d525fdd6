// Stand-in for com.simplemobiletools.commons.views.MyTextView (Simple Mobile Tools commons, not served on Maven Central): a plain TextView.
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextView extends TextView {
    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
