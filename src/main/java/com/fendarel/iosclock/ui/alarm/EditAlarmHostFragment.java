/*
 * Drives the alarm edit screen's header, ads and back handling. onViewCreated takes the
 * activity-scoped AlarmEditViewModel, loads the interstitial, styles Cancel and Save, registers
 * view-lifecycle observers, wires the back controls and attaches a banner. The view model's label
 * LiveData acts as a command channel: Cancel and system back write "back", Save writes "save"
 * after the interstitial, and the observers registered here react to it. showMainPageHeader and
 * showSubPageHeader swap the header between Cancel/Save with a sliding title and a lone back icon.
 * All views come from an id-keyed cache that onDestroyView empties.
 */
package com.fendarel.iosclock.ui.alarm;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fendarel.iosclock.AppUtils;
import com.fendarel.iosclock.R;
import com.fendarel.iosclock.listeners.TouchOnlyListener;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import app.core.ads.banner.BannerAdSpec;
import app.core.ads.banner.BannerAdViews;
import app.core.ads.interstitial.InterstitialAdManager;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import textview.decor.core.TextViewDecorator;

public final class EditAlarmHostFragment extends Fragment implements TouchOnlyListener  {

    /**
     * Counts Save taps, and only the value 1 triggers a save. Nothing in this class resets it, so
     * every later Save tap on this fragment instance is ignored.
     */
    public int clickCount = 0;
    /**
     * Maps Integer view ids to views found in the current hierarchy. A null lookup result is
     * stored too, so that id is searched again on the next call.
     */
    public HashMap viewCache;
    /**
     * Null until loadFullAd runs in onViewCreated.
     */
    private InterstitialAdManager interstitialAd;

    public String titleText = "";
    public AlarmEditViewModel viewModel;


    private void setupBanner() {
        FrameLayout container = requireView().findViewById(R.id.flBanner);
        BannerAdViews.attachBannerAd(container, BannerAdSpec.of(com.google.android.gms.ads.AdSize.BANNER, "banner_add_alarm"));
    }

    private void loadFullAd() {
        interstitialAd = InterstitialAdManager.create("full_add_alarm");
        interstitialAd.load(requireActivity());
    }

    /**
     * Returns the cached view for id, or looks it up under getView() and caches it. With no view
     * yet it returns null and caches nothing; entries stay until clearFindViewByIdCache runs.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            View found = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), found);
            return found;
        }
        return view;
    }

    public View findViewCached(int id) {
        return findCachedViewById(id);
    }


    public final void setupClickListeners() {
        TextView backEditButton = (TextView) findCachedViewById(R.id.back_edit);
        backEditButton.setOnClickListener(new EditHostDoneClickListener(this));

        ImageView backImageButton = (ImageView) findCachedViewById(R.id.img_back_edit);
        backImageButton.setOnClickListener(new EditHostDoneClickListener2(this));
    }


    public final void showMainPageHeader() {
        TextView backButton = (TextView) findCachedViewById(R.id.back_edit);
        Intrinsics.checkExpressionValueIsNotNull(backButton, "back_edit");
        backButton.setVisibility(View.GONE);

        ImageView backIconButton = (ImageView) findCachedViewById(R.id.img_back_edit);
        Intrinsics.checkExpressionValueIsNotNull(backIconButton, "img_back_edit");
        backIconButton.setVisibility(View.GONE);

        TextView saveButton = (TextView) findCachedViewById(R.id.save_alarm);
        Intrinsics.checkExpressionValueIsNotNull(saveButton, "save_alarm");
        saveButton.setVisibility(View.VISIBLE);

        TextView cancelButton = (TextView) findCachedViewById(R.id.cancel_alarm);
        Intrinsics.checkExpressionValueIsNotNull(cancelButton, "cancel_alarm");
        cancelButton.setVisibility(View.VISIBLE);

        // The title slides in from the left over 300 ms, and TitleAnimationCallback runs as the
        // slide starts.
        YoYo.with(Techniques.SlideInLeft)
                .duration(300)
                .onStart(new TitleAnimationCallback(this))
                .onEnd(NoOpAnimatorCallback3.instance)
                .playOn((TextView) findCachedViewById(R.id.title_edit));
    }

    public final void observeViewModel() {
        // Throws NullPointerException if called before onViewCreated assigns viewModel. Both
        // observers use the view lifecycle owner, so they are removed with the view and added
        // again on the next onViewCreated.
        AlarmEditViewModel viewModel = this.viewModel;
        if (viewModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        viewModel.getSelectedId().observe(getViewLifecycleOwner(), new EditAlarmTitleObserver(this));

        AlarmEditViewModel viewModel2 = this.viewModel;
        if (viewModel2 == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        viewModel2.getLabelText().observe(getViewLifecycleOwner(), new EditAlarmCommandObserver(this));
    }

    public final void onDoneClicked() {
        // A 50 ms fade of the back text; BackPressAnimatorCallback runs only after the fade ends.
        YoYo.with(Techniques.FadeOut)
                .duration(50L)
                .onStart(NoOpAnimatorCallback2.NO_OP)
                .onEnd(new BackPressAnimatorCallback(this))
                .playOn((TextView) findCachedViewById(R.id.back_edit));
    }

    public final void showSubPageHeader() {
        // Unlike showMainPageHeader, this leaves back_edit's visibility unchanged and hides the
        // title without animation.
        TextView cancelButton = (TextView) findCachedViewById(R.id.cancel_alarm);
        Intrinsics.checkExpressionValueIsNotNull(cancelButton, "cancel_alarm");
        cancelButton.setVisibility(View.GONE);

        TextView saveButton = (TextView) findCachedViewById(R.id.save_alarm);
        Intrinsics.checkExpressionValueIsNotNull(saveButton, "save_alarm");
        saveButton.setVisibility(View.GONE);

        ImageView backImageButton = (ImageView) findCachedViewById(R.id.img_back_edit);
        Intrinsics.checkExpressionValueIsNotNull(backImageButton, "img_back_edit");
        backImageButton.setVisibility(View.VISIBLE);

        TextView titleEdit = (TextView) findCachedViewById(R.id.title_edit);
        Intrinsics.checkExpressionValueIsNotNull(titleEdit, "title_edit");
        titleEdit.setVisibility(View.GONE);


    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so the repeat and snooze screens get the same AlarmEditViewModel
        // instance as this one.
        this.viewModel = new ViewModelProvider(requireActivity()).get(AlarmEditViewModel.class);
        // Must run before any touch arrives, because the Save branch of onTouch calls
        // interstitialAd.
        loadFullAd();
        TextViewDecorator.decorate((TextView) findCachedViewById(R.id.cancel_alarm));
        TextViewDecorator.decorate((TextView) findCachedViewById(R.id.save_alarm));
        TextViewDecorator.decorate((TextView) findCachedViewById(R.id.title_edit));
        AppUtils.attachPressScale((TextView) findCachedViewById(R.id.cancel_alarm), this);
        AppUtils.attachPressScale((TextView) findCachedViewById(R.id.save_alarm), this);

        // observeViewModel needs viewModel assigned above, or it throws.
        observeViewModel();
        setupClickListeners();
        setupBanner();
        // System back leaves the edit screen as Cancel does, so the bottom bar comes back too.
        OnBackPressedDispatcherKt.addCallback(requireActivity().getOnBackPressedDispatcher(), getViewLifecycleOwner(), true, callback -> {
            // Registered with the view lifecycle owner, so back stops being intercepted here once
            // this view is destroyed.
            viewModel.getLabelText().setValue("back");
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onTouch(@Nullable View view, @Nullable MotionEvent event) {
        Integer viewId = view != null ? Integer.valueOf(view.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.cancel_alarm) {
            AlarmEditViewModel vm = viewModel;
            if (vm != null) {
                MutableLiveData<String> labelLive = vm.getLabelText();
                if (labelLive != null) {
                    labelLive.setValue("back");
                }
            }
        } else if (viewId != null && viewId.intValue() == R.id.save_alarm && ++clickCount == 1) {
            // Only the first save tap shows the ad and then saves
            AlarmEditViewModel vm = viewModel;
            if (vm != null) {
                final MutableLiveData<String> labelLive = vm.getLabelText();
                if (labelLive != null) {
                    // The lambda given to showThen posts "save" 300 ms later on a Handler bound to
                    // the calling thread's looper.
                    interstitialAd.showThen(requireActivity(), () -> new Handler().postDelayed(() -> labelLive.setValue( "save"), 300L));
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NotNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup,
            @Nullable Bundle bundle
    ) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_edit_alarm_host, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops views of the destroyed hierarchy, so the next view is searched afresh.
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }
}
