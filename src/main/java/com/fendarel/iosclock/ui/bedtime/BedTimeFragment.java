/*
 * Shows the bedtime screen and turns touches on two of its views into navigation. onViewCreated
 * keeps the NavController and the activity-scoped AlarmEditViewModel, then gives the bedtime
 * button and the settings row press-scale handling with this fragment as listener, so both touches
 * arrive in onTouch. The bedtime button stores the fixed alarm id in the view model, opens the
 * alarm editor with that id as an argument and posts an EventBus message. The settings row opens
 * settings. Views are found through a per-id cache that onDestroyView empties.
 */
package com.fendarel.iosclock.ui.bedtime;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.fendarel.iosclock.AppUtils;
import com.fendarel.iosclock.R;
import com.fendarel.iosclock.helpers.CheckedMessage;
import com.fendarel.iosclock.helpers.SharedHolder;
import com.fendarel.iosclock.listeners.TouchOnlyListener;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

public final class BedTimeFragment extends Fragment implements TouchOnlyListener {
    /**
     * Maps a view id to the View found under getView(). findCachedView fills it lazily and
     * onDestroyView empties it, so views from a destroyed layout are not handed out again.
     */
    private HashMap viewCache;
    /**
     * Set in onViewCreated. onTouch throws UninitializedPropertyAccessException if a touch reaches
     * it while this is still null.
     */
    public NavController navController;
    /**
     * Obtained from the activity, so any other fragment that asks the same activity for
     * AlarmEditViewModel gets this instance and sees the id written in onTouch.
     */
    private AlarmEditViewModel viewModel;

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Returns the cached view for id, or else looks it up under the fragment's root and caches the
     * result. When there is no root yet, or it is already gone, it returns null and caches
     * nothing, so it only works once onCreateView has produced the view.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        NavController controller = Navigation.findNavController(view);
        Intrinsics.checkExpressionValueIsNotNull(controller, "Navigation.findNavController(view)");
        this.navController = controller;
        this.viewModel = new ViewModelProvider(requireActivity()).get(AlarmEditViewModel.class);
        // Both views pass this fragment as the TouchOnlyListener, so onTouch tells them apart by
        // view id.
        AppUtils.attachPressScale((Button) findCachedView(R.id.btn_bed_time), this);
        AppUtils.attachPressScale((RelativeLayout) findCachedView(R.id.setting_bed), this);
    }

    @Override
    public void onTouch(View view, MotionEvent motionEvent) {
        Integer viewId;
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        } else {
            viewId = null;
        }
        // Touches on any view other than these two are ignored.
        if (viewId != null && viewId.intValue() == R.id.btn_bed_time) {
            // -5 is the id used for the bedtime alarm
            Bundle bundle = BundleKt.bundleOf(TuplesKt.to("id", -5));
            AlarmEditViewModel alarmEditViewModel = this.viewModel;
            if (alarmEditViewModel != null) {
                // Written to the shared view model before navigate, so the value is already set
                // when the next destination starts.
                alarmEditViewModel.getSelectedId().setValue(-5);
                NavController controller = this.navController;
                if (controller != null) {
                    NavDestination destination = controller.getCurrentDestination();
                    // Navigation runs only while the graph is still on bedtime_ios. A second touch
                    // that arrives after the graph has moved on is dropped, instead of firing an
                    // action the new destination lacks, which NavController rejects with an
                    // exception.
                    if (destination != null && destination.getId() == R.id.bedtime_ios) {
                        NavController currentController = this.navController;
                        if (currentController != null) {
                            currentController.navigate(R.id.action_bedtime_ios_to_editAlarm, bundle);
                            EventBus store = SharedHolder.instance.getEventBus();
                            if (store != null) {
                                // Posted only after navigate has returned. If SharedHolder holds
                                // no bus, the message is skipped.
                                store.post(new CheckedMessage("off_bot", 1));
                                return;
                            }
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            // Reached when a touch comes in before onViewCreated has set the view model.
            Intrinsics.throwNpe();
            throw null;
        } else if (viewId != null && viewId.intValue() == R.id.setting_bed) {
            NavController controller = this.navController;
            if (controller != null) {
                NavDestination destination = controller.getCurrentDestination();
                // Same destination guard as the bedtime branch, here for the settings action.
                if (destination != null && destination.getId() == R.id.bedtime_ios) {
                    NavController currentController = this.navController;
                    if (currentController != null) {
                        currentController.navigate(R.id.action_bedtime_ios_to_seting);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_bed_time, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the cached views so that lookups after the view is recreated go to the new layout.
        clearViewCache();
    }
}
