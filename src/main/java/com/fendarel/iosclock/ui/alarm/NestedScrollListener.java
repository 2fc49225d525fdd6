/*
 * Runs on every scroll change and uses the fragment's NestedScrollView vertical offset to decide
 * tv_show's state.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.fendarel.iosclock.R;

/**
 * Shows tv_show (VISIBLE) or hides it (GONE) depending on whether the content is scrolled away from
 * the top.
 */
final class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {

    NestedScrollListener(AlarmIosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Only scrollY is used, and any offset above zero counts as scrolled: scrollY 1 shows the
        // view, and 0 hides it.
        if (scrollY > 0) {
            TextView textView = (TextView) fragment.findCachedViewById(R.id.tv_show);
            // A missing tv_show is skipped rather than thrown on.
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            TextView textView = (TextView) fragment.findCachedViewById(R.id.tv_show);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    final AlarmIosFragment fragment;
}
