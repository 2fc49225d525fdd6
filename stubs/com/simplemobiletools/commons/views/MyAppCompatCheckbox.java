// Stand-in for com.simplemobiletools.commons.views.MyAppCompatCheckbox (Simple Mobile Tools commons, not served on Maven Central).
package com.simplemobiletools.commons.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

public class MyAppCompatCheckbox extends AppCompatCheckBox {
    public MyAppCompatCheckbox(Context context) {
        super(context);
    }

    public MyAppCompatCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the colours: the label and an unchecked box in textColor, a checked box in
     * accentColor. The box is drawn over the page, so backgroundColor needs no change here.
     */
    public void b(int textColor, int accentColor, int backgroundColor) {
        setTextColor(textColor);
        ColorStateList tint = new ColorStateList(
                new int[][] { new int[] { android.R.attr.state_checked }, new int[0] },
                new int[] { accentColor, textColor });
        CompoundButtonCompat.setButtonTintList(this, tint);
    }
}
