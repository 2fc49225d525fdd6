/*
 * Maps the selected radio button to a mode number in app preferences: bg1 writes 6, bg2 to bg5
 * write 2 to 5, and bg6 stores the fragment's background URI and then writes 1. Each button is
 * tested in turn with no else, so if more than one were checked the last write would win. With
 * none checked, no mode is written. The on_bot dispatch, navigateUp and the save2 toast follow in
 * that order.
 */
package com.fendarel.iosclock.ui.setting;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;

import org.greenrobot.eventbus.EventBus;
import kotlin.jvm.internal.Intrinsics;

/**
 * Saves the background choice from radio buttons bg1 to bg6, dispatches on_bot, navigates up and
 * shows a long toast.
 */
final class SaveBackgroundClickListener implements View.OnClickListener {
    final Background_fragment this$0;

    SaveBackgroundClickListener(Background_fragment $receiver) {
        this.this$0 = $receiver;
    }

    @Override
    public final void onClick(View view) {
        RadioButton radioButton = (RadioButton) this.this$0.findCachedView(R.id.bg1);
        Intrinsics.checkExpressionValueIsNotNull(radioButton, "bg1");
        // Example: with only bg1 checked, setModeColor(6) runs and the five later checks all fail.
        if (radioButton.isChecked()) {
            Context context = this.this$0.getContext();
            // getContext is null once the fragment is detached; the NullPointerException then
            // stops the handler before any later write, dispatch or navigation.
            if (context == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            // Preferences are opened anew for each write through
            // ContextExtensions.getAppPreferences.
            ContextExtensions.getAppPreferences(context).setModeColor(6);
        }
        RadioButton radioButton2 = (RadioButton) this.this$0.findCachedView(R.id.bg2);
        Intrinsics.checkExpressionValueIsNotNull(radioButton2, "bg2");
        // bg2 through bg5 each write their own number, so with bg3 checked the stored mode is 3.
        if (radioButton2.isChecked()) {
            Context context2 = this.this$0.getContext();
            if (context2 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
            ContextExtensions.getAppPreferences(context2).setModeColor(2);
        }
        RadioButton radioButton3 = (RadioButton) this.this$0.findCachedView(R.id.bg3);
        Intrinsics.checkExpressionValueIsNotNull(radioButton3, "bg3");
        if (radioButton3.isChecked()) {
            Context context3 = this.this$0.getContext();
            if (context3 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context3, "context!!");
            ContextExtensions.getAppPreferences(context3).setModeColor(3);
        }
        RadioButton radioButton4 = (RadioButton) this.this$0.findCachedView(R.id.bg4);
        Intrinsics.checkExpressionValueIsNotNull(radioButton4, "bg4");
        if (radioButton4.isChecked()) {
            Context context4 = this.this$0.getContext();
            if (context4 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context4, "context!!");
            ContextExtensions.getAppPreferences(context4).setModeColor(4);
        }
        RadioButton radioButton5 = (RadioButton) this.this$0.findCachedView(R.id.bg5);
        Intrinsics.checkExpressionValueIsNotNull(radioButton5, "bg5");
        if (radioButton5.isChecked()) {
            Context context5 = this.this$0.getContext();
            if (context5 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context5, "context!!");
            ContextExtensions.getAppPreferences(context5).setModeColor(5);
        }
        RadioButton radioButton6 = (RadioButton) this.this$0.findCachedView(R.id.bg6);
        Intrinsics.checkExpressionValueIsNotNull(radioButton6, "bg6");
        // bg6 is the only choice that stores a URI. setImageUri runs before setModeColor(1), so a
        // failure getting the second context leaves the URI saved but the mode unchanged.
        if (radioButton6.isChecked()) {
            Context context6 = this.this$0.getContext();
            if (context6 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context6, "context!!");
            ContextExtensions.getAppPreferences(context6).setImageUri(this.this$0.getBackgroundUri());
            Context context7 = this.this$0.getContext();
            if (context7 == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull(context7, "context!!");
            ContextExtensions.getAppPreferences(context7).setModeColor(1);
        }
        // This runs whether or not a mode was written. A null store skips only the dispatch, not
        // navigateUp() or the toast.
        EventBus store = SharedHolder.instance.getEventBus();
        if (store != null) {
            store.post(new CheckedMessage("on_bot", 1));
        }
        // Navigation is requested before the toast is built; if getContext is null below, the
        // NullPointerException comes after navigateUp has already run.
        this.this$0.getNavController().navigateUp();
        Context context8 = this.this$0.getContext();
        if (context8 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The context is fetched twice, once to own the toast and once to resolve R.string.save2;
        // either being null throws before show().
        Context context9 = this.this$0.getContext();
        if (context9 != null) {
            Toast.makeText(context8, context9.getString(R.string.save2), Toast.LENGTH_LONG).show();
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }
}
