/*
 * Toggles the Monday check mark on click. An INVISIBLE mark becomes VISIBLE and sets the view
 * model's repeat-enabled value to false. Any other visibility hides the mark and leaves the view
 * model unchanged.
 */
package com.fendarel.iosclock.ui.alarm;

import android.view.View;
import android.widget.ImageView;

import com.fendarel.iosclock.R;

final class RepeatMondayClickListener implements View.OnClickListener {

    RepeatMondayClickListener(RepeatIosFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onClick(View view) {
        if (((ImageView) fragment.findCachedViewById(R.id.check_mon)).getVisibility() == View.INVISIBLE) {
            fragment.viewModel.getRepeatEnabled().setValue(false);
            ((ImageView) fragment.findCachedViewById(R.id.check_mon)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView) fragment.findCachedViewById(R.id.check_mon)).setVisibility(View.INVISIBLE);
        }
    }

    final RepeatIosFragment fragment;
}
