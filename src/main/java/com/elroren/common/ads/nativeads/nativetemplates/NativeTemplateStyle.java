/*
 * Style holder whose only method, getBackground, never hands back a drawable to callers.
 */
package com.elroren.common.ads.nativeads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {

    // Always throws a NullPointerException.
    public ColorDrawable getBackground() {
        throw null;
    }
}
