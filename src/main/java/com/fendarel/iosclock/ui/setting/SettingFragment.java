/*
 * Settings screen: onViewCreated stores the NavController and the activity-scoped
 * AlarmEditViewModel, then setupSettingsView syncs four switches from app preferences and wires
 * every row. Each switch is first set to the stored value and only then given its change listener,
 * so the initial sync never reaches those handlers. The ios_14 switch writes setIosNew directly in
 * a lambda. The other switches and rows hand off to listener classes that receive this fragment.
 * Views come from a per-id cache that onDestroyView clears.
 */
package com.fendarel.iosclock.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.rate.RateDialog;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;
import com.suke.widget.SwitchButton;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class SettingFragment extends Fragment {
    /**
     * Obtained from the activity, so it is the same instance that other fragments of that activity
     * get.
     */
    public AlarmEditViewModel viewModel;
    /**
     * One dialog instance per fragment, created when the fragment is constructed.
     */
    public final RateDialog rateDialog = new RateDialog();
    /**
     * Id-to-View cache filled by findCachedView and cleared in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Set in onViewCreated before setupSettingsView runs, so it is in place before any row can be
     * clicked. getNavController throws while it is null.
     */
    public NavController naviController;

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * A hit comes from the map, a miss searches getView() and is stored. It returns null without
     * caching while no view exists.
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

    public final NavController getNavController() {
        NavController controller = this.naviController;
        if (controller != null) {
            return controller;
        }
        Intrinsics.throwUninitializedPropertyAccessException("naviController");
        throw null;
    }

    /**
     * Must run after the view exists. Every lookup goes through findCachedView, which returns null
     * before then, and the not-null checks and calls below would then throw.
     */
    public final void setupSettingsView() {
        Context context = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
        // The switch mirrors the stored flag: true checks it and false unchecks it, so any earlier
        // state of the switch is overwritten.
        if (ContextExtensions.getAppPreferences(context).is24HourFormat()) {
            SwitchButton switchButton = (SwitchButton) findCachedView(R.id.check_am_pm);
            Intrinsics.checkExpressionValueIsNotNull(switchButton, "check_am_pm");
            switchButton.setChecked(true);
        } else {
            SwitchButton switchButton2 = (SwitchButton) findCachedView(R.id.check_am_pm);
            Intrinsics.checkExpressionValueIsNotNull(switchButton2, "check_am_pm");
            switchButton2.setChecked(false);
        }
        ((SwitchButton) findCachedView(R.id.check_am_pm)).setOnCheckedChangeListener(new Hour24SwitchChangeListener(this));
        Context context2 = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context2, "requireContext()");
        if (ContextExtensions.getAppPreferences(context2).isIosDefault()) {
            SwitchButton switchButton3 = (SwitchButton) findCachedView(R.id.ios_default);
            Intrinsics.checkExpressionValueIsNotNull(switchButton3, "ios_default");
            switchButton3.setChecked(true);
        } else {
            SwitchButton switchButton4 = (SwitchButton) findCachedView(R.id.ios_default);
            Intrinsics.checkExpressionValueIsNotNull(switchButton4, "ios_default");
            switchButton4.setChecked(false);
        }
        SwitchButton switchButton5 = (SwitchButton) findCachedView(R.id.ios_default);
        if (switchButton5 != null) {
            switchButton5.setOnCheckedChangeListener(new AlarmSwitchChangeListener(this));
        }
        Context context3 = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context3, "requireContext()");
        if (ContextExtensions.getAppPreferences(context3).isIosNew()) {
            SwitchButton switchButton6 = (SwitchButton) findCachedView(R.id.ios_14);
            Intrinsics.checkExpressionValueIsNotNull(switchButton6, "ios_14");
            switchButton6.setChecked(true);
        } else {
            SwitchButton switchButton7 = (SwitchButton) findCachedView(R.id.ios_14);
            Intrinsics.checkExpressionValueIsNotNull(switchButton7, "ios_14");
            switchButton7.setChecked(false);
        }
        ((SwitchButton) findCachedView(R.id.ios_14)).setOnCheckedChangeListener((switchButton, checked) -> ContextExtensions.getAppPreferences(requireContext()).setIosNew(checked));
        Context context4 = requireContext();
        Intrinsics.checkExpressionValueIsNotNull(context4, "requireContext()");
        if (ContextExtensions.getAppPreferences(context4).isIncreaseVolumeGradually()) {
            SwitchButton switchButton8 = (SwitchButton) findCachedView(R.id.check_fade_in);
            Intrinsics.checkExpressionValueIsNotNull(switchButton8, "check_fade_in");
            switchButton8.setChecked(true);
        } else {
            SwitchButton switchButton9 = (SwitchButton) findCachedView(R.id.check_fade_in);
            Intrinsics.checkExpressionValueIsNotNull(switchButton9, "check_fade_in");
            switchButton9.setChecked(false);
        }
        ((SwitchButton) findCachedView(R.id.check_fade_in)).setOnCheckedChangeListener(new FadeInSwitchChangeListener(this));
        ((RelativeLayout) findCachedView(R.id.tutorial)).setOnClickListener(new TutorialNavClickListener(this));
        ((RelativeLayout) findCachedView(R.id.mode_background)).setOnClickListener(new BackgroundNavClickListener(this));
        ((RelativeLayout) findCachedView(R.id.rate)).setOnClickListener(new RateDialogClickListener(this));
        ((RelativeLayout) findCachedView(R.id.rate2)).setOnClickListener(new FeedbackClickListener(this));
        ((RelativeLayout) findCachedView(R.id.rate3)).setOnClickListener(new RateAppClickListener(this));
        ((RelativeLayout) findCachedView(R.id.privacy_app)).setOnClickListener(new DeveloperPageClickListener(this));
        ((RelativeLayout) findCachedView(R.id.share)).setOnClickListener(new ShareClickListener(this));
        ((RelativeLayout) findCachedView(R.id.more_app)).setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // Stored before setupSettingsView, so the row handlers created there can already navigate
        // through getNavController.
        this.naviController = Navigation.findNavController(view);
        this.viewModel = new ViewModelProvider(requireActivity()).get(AlarmEditViewModel.class);
        setupSettingsView();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_setting, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
