package com.fendarel.iosclock.ui.alarm;

import android.os.Handler;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fendarel.iosclock.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reacts to string commands from the edit screen and drives navigation and header animation in the
 * host fragment. "back" pops the navigation stack, and "back2" moves from the host to the alarm
 * list only when the host is the current destination. The four "go…" commands switch to the
 * sub-page header and slide the back_edit and title_edit labels in from the right, and the four
 * "back…" commands restore the main header. The checks are separate ifs, so an unknown or null
 * value does nothing.
 */
public final class EditAlarmCommandObserver implements Observer<String> {
    final EditAlarmHostFragment hostFragment;

    EditAlarmCommandObserver(EditAlarmHostFragment hostFragment) {
        this.hostFragment = hostFragment;
    }

    @Override
    public void onChanged(String it) {

        if (Intrinsics.areEqual(it, "back")) {
            (new Handler()).postDelayed(OnBotRunnableA.INSTANCE, 300L);
            NavHostFragment.findNavController(hostFragment).navigateUp();
        }
        if (Intrinsics.areEqual(it, "back2")) {
            (new Handler()).postDelayed(OnBotRunnableB.INSTANCE, 300L);
            androidx.navigation.NavDestination destination = NavHostFragment.findNavController(hostFragment).getCurrentDestination();
            if (destination != null) {
                int destinationId = destination.getId();
                // The destination check keeps navigate from running elsewhere, since
                // NavController.navigate with an action id throws when that action is not
                // reachable from the current destination.
                if (destinationId == R.id.editAlarmHostFragment) {
                    NavHostFragment.findNavController(hostFragment).navigate(R.id.action_editAlarmHostFragment_to_alarm_ios);
                }

            }
        }
        if (Intrinsics.areEqual(it, "goRepeat")) {
            hostFragment.showSubPageHeader();
            // Both labels animate for 300 ms. This observer is passed to the back label's end
            // callback and the title's start callback, while the other two slots get shared
            // singleton callbacks.
            YoYo.with(Techniques.SlideInRight).duration(300L).onStart(EmptyAnimatorCallbackC.INSTANCE).onEnd(new ShowBackEditCallbackB(this)).playOn((TextView) hostFragment.findViewCached(R.id.back_edit));
            YoYo.with(Techniques.SlideInRight).duration(300L).onStart(new TitleAnimatorCallback(this)).onEnd(EmptyAnimatorCallback.INSTANCE).playOn((TextView) hostFragment.findViewCached(R.id.title_edit));
        }

        if (Intrinsics.areEqual(it, "goLabel")) {
            hostFragment.showSubPageHeader();
            YoYo.with(Techniques.SlideInRight).duration(300L).onStart(NoOpAnimatorCallback.INSTANCE).onEnd(new BackEditShowCallback(this)).playOn((TextView) hostFragment.findViewCached(R.id.back_edit));
            YoYo.with(Techniques.SlideInRight).duration(300L).onStart(new TitleEditCallback(this)).onEnd(NoOpAnimatorCallback22.instance).playOn((TextView) hostFragment.findViewCached(R.id.title_edit));
        }

        if (Intrinsics.areEqual(it, "goSound")) {
            hostFragment.showSubPageHeader();
            YoYo.with(Techniques.SlideInRight).duration(300L).onStart(NoOpAnimatorCallback4.INSTANCE).onEnd(new BackEditAnimatorCallback(this)).playOn((TextView) hostFragment.findViewCached(R.id.back_edit));
            YoYo.with(Techniques.SlideInRight).duration(300L).onStart(new SoundTitleAnimatorCallback(this)).onEnd(NoOpAnimatorCallbackThree.INSTANCE).playOn((TextView) hostFragment.findViewCached(R.id.title_edit));
        }

        if (Intrinsics.areEqual(it, "goSnooze")) {
            hostFragment.showSubPageHeader();
            YoYo.with(Techniques.SlideInRight).duration(300L).onStart(EmptyAnimatorCallbackA.INSTANCE).onEnd(new ShowBackEditCallback(this)).playOn((TextView) hostFragment.findViewCached(R.id.back_edit));
            YoYo.with(Techniques.SlideInRight).duration(300L).onStart(new TitleEditCallback2(this)).onEnd(EmptyAnimatorCallbackB.INSTANCE).playOn((TextView) hostFragment.findViewCached(R.id.title_edit));
        }

        // Any of the four back commands gives the same result, and the header is switched here
        // without animation.
        if (Intrinsics.areEqual(it, "backRepeat") || Intrinsics.areEqual(it, "backSnooze") || Intrinsics.areEqual(it, "backSound") || Intrinsics.areEqual(it, "backLabel")) {
            hostFragment.showMainPageHeader();
        }

    }
}
