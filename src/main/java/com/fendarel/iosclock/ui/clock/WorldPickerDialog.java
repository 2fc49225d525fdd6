/*
 * Builds a time zone picker dialog whose list is backed by a TimeZoneAdapter. On OK,
 * OkClickListener calls saveSelection, which reads the checked zone ids back from the adapter,
 * stores them as strings in app preferences and runs the onConfirm callback. A banner goes into
 * the dialog layout, and an interstitial is created and loaded up front so that saveSelection can
 * show it. After the ad, a further onConfirm call is scheduled.
 */
package com.fendarel.iosclock.ui.clock;

import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarel.iosclock.R;
import com.google.android.gms.ads.AdSize;

import app.core.ads.banner.BannerAdSpec;
import app.core.ads.banner.BannerAdViews;
import app.core.ads.interstitial.InterstitialAdManager;
import com.fendarel.iosclock.adapters.TimeZoneAdapter;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.settings.TimeFormat;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Time zone picker. The constructor does all the setup. interstitialAd is only assigned by
 * loadInterstitial, the last step of the constructor, and saveSelection uses it.
 */
public final class WorldPickerDialog {
    private final AppCompatActivity activity;
    private InterstitialAdManager interstitialAd;
    private final Function0<Unit> onConfirm;
    /**
     * Root of the inflated dialog layout. saveSelection finds the list in it to read the checked
     * ids.
     */
    private View st_view;

    /**
     * Handler for the positive button only. The negative button gets no listener, so Cancel closes
     * the dialog without saving anything.
     */
    static final class OkClickListener implements DialogInterface.OnClickListener {
        final WorldPickerDialog owner;

        OkClickListener(WorldPickerDialog worldPickerDialog) {
            this.owner = worldPickerDialog;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            this.owner.saveSelection();
        }
    }

    public WorldPickerDialog(AppCompatActivity activity, Function0<Unit> onConfirm) {
        this.activity = activity;
        this.onConfirm = onConfirm;
        st_view = activity.getLayoutInflater().inflate(R.layout.dialog_select_time_zones, null);
        MyRecyclerView myRecyclerView = (MyRecyclerView) st_view.findViewById(R.id.select_time_zones_list);
        // saveSelection later casts the list's adapter back to TimeZoneAdapter, so this must stay
        // a TimeZoneAdapter.
        myRecyclerView.setAdapter(new TimeZoneAdapter(activity, TimeFormat.getTimeZones()));
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setPositiveButton(R.string.ok, new OkClickListener(this));
        builder.setNegativeButton(R.string.cancel, null);
        AlertDialog dialog = builder.create();
        e.e.b.m.a.c(activity, st_view, dialog, 0, "", null);
        loadBanner(st_view);
        loadInterstitial();
    }

    private final void saveSelection() {
        HashSet<Integer> checkedIds = ((TimeZoneAdapter) ((RecyclerView) this.st_view.findViewById(R.id.select_time_zones_list))
                .getAdapter()).getCheckedIds();
        // Each Integer id is turned into its decimal string because the preference takes a string
        // set. For example, checked ids 3 and 17 are saved as "3" and "17", and an empty selection
        // saves an empty set.
        Set<String> hashSet = new HashSet<>();
        for (Integer checkedId : checkedIds) {
            hashSet.add(checkedId.toString());
        }
        ContextExtensions.getAppPreferences(getActivity()).setSelectedTimeZones(hashSet);
        this.onConfirm.invoke();
        this.interstitialAd.showThen(getActivity(), () -> scheduleCallback());
    }

    private final void scheduleCallback() {
        // new Handler() binds to the calling thread's Looper, so onConfirm runs on that thread 300
        // ms later.
        new Handler().postDelayed(() -> runCallback(), 300L);
    }

    private final void runCallback() {
        this.onConfirm.invoke();
    }

    private final void loadBanner(View view) {
        // The banner goes into the flBanner container of the dialog layout at the standard banner
        // size.
        BannerAdViews.attachBannerAd((FrameLayout) view.findViewById(R.id.flBanner),
                BannerAdSpec.of(AdSize.BANNER, "banner_world_clock"));
    }

    private final void loadInterstitial() {
        this.interstitialAd = InterstitialAdManager.create("full_world_clock");
        this.interstitialAd.load(getActivity());
    }

    public final AppCompatActivity getActivity() {
        return this.activity;
    }
}
