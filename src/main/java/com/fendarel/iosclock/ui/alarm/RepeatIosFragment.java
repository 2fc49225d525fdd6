/*
 * Edits the repeat days in the activity-scoped AlarmEditViewModel. The seven check images are the
 * working state: updateDayChecks paints them from the view model, the listeners set in
 * setupDayClicks act on the day rows, and saveRepeatDays turns check visibility back into a day
 * mask. The mask lives in progress, with Monday as bit 0 through Sunday as bit 6. saveRepeatDays
 * stores true in repeatEnabled when no day is chosen, and updateDayChecks then shows no check. A
 * back callback and a label observer created here cover leaving the screen.
 */
package com.fendarel.iosclock.ui.alarm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RepeatIosFragment extends Fragment {

    public AlarmEditViewModel viewModel;
    /**
     * Taken from the fragment's own view in onViewCreated; saveRepeatDays uses it to go back.
     */
    public NavController navController;
    public HashMap viewCache;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = Navigation.findNavController(view);

        viewModel = new ViewModelProvider(requireActivity()).get(AlarmEditViewModel.class);

        OnBackPressedDispatcher backDispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkExpressionValueIsNotNull(backDispatcher, "requireActivity().onBackPressedDispatcher");
        // The callback is bound to the fragment's lifecycle (this), not the view's, and starts
        // enabled.
        OnBackPressedDispatcherKt.addCallback(backDispatcher, this, true, new RepeatBackHandler(this));

        if (viewModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Tied to the view lifecycle, so this observer stops when the view is destroyed.
        viewModel.getLabelText().observe(getViewLifecycleOwner(), new RepeatBackObserver(this));

        setupDayClicks();
        setupUnused();
        // Runs after viewModel is set, so the checks show the stored days when the screen opens.
        updateDayChecks();
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_repeat, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearFindViewByIdCache();
    }

    public void clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * A miss searches getView() and caches the result, even null; with no view it returns null
     * without caching.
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

    public final void setupDayClicks() {
        findCachedViewById(R.id.rl_mon).setOnClickListener(new RepeatMondayClickListener(this));
        findCachedViewById(R.id.rl_tue).setOnClickListener(new RepeatTuesdayClickListener(this));
        findCachedViewById(R.id.rl_wed).setOnClickListener(new WednesdayToggleListener(this));
        findCachedViewById(R.id.rl_thu).setOnClickListener(new ThursdayToggleListener(this));
        findCachedViewById(R.id.rl_fri).setOnClickListener(new FridayToggleListener(this));
        findCachedViewById(R.id.rl_sar).setOnClickListener(new RepeatSatToggleListener(this));
        findCachedViewById(R.id.rl_sun).setOnClickListener(new SunToggleClickListener(this));
    }

    public final void updateDayChecks() {
        // Comparing with true means a null value is treated like false and falls through to the
        // mask.
        if (Intrinsics.areEqual(viewModel.getRepeatEnabled().getValue(), true)) {
            // Clear all
            for (ImageView imageView : CollectionsKt.arrayListOf(
                    (ImageView) findCachedViewById(R.id.check_mon),
                    (ImageView) findCachedViewById(R.id.check_tue),
                    (ImageView) findCachedViewById(R.id.check_wed),
                    (ImageView) findCachedViewById(R.id.check_thu),
                    (ImageView) findCachedViewById(R.id.check_fri),
                    (ImageView) findCachedViewById(R.id.check_sat),
                    (ImageView) findCachedViewById(R.id.check_sun)
            )) {
                imageView.setVisibility(View.INVISIBLE);
            }
            return;
        }

        // Each day is one bit of the mask, Monday being the lowest
        int mask = (Integer) viewModel.getProgress().getValue();
        ArrayList<ImageView> checks = CollectionsKt.arrayListOf(
                (ImageView) findCachedViewById(R.id.check_mon),
                (ImageView) findCachedViewById(R.id.check_tue),
                (ImageView) findCachedViewById(R.id.check_wed),
                (ImageView) findCachedViewById(R.id.check_thu),
                (ImageView) findCachedViewById(R.id.check_fri),
                (ImageView) findCachedViewById(R.id.check_sat),
                (ImageView) findCachedViewById(R.id.check_sun)
        );
        for (int index = 0; index < checks.size(); index++) {
            // Gives 1, 2, 4 up to 64 for Monday through Sunday.
            int bitValue = (int) Math.pow(2.0d, index);
            // A zero or negative mask leaves every check hidden.
            if ((mask > 0) && ((bitValue & mask) != 0)) {
                checks.get(index).setVisibility(View.VISIBLE);
            } else {
                checks.get(index).setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void saveRepeatDays() {
        navController.navigateUp();

        List<Pair<Integer, Boolean>> days = new ArrayList<>();
        // Each pair holds the day's bit index and whether its check is visible.
        days.add(new Pair(0, findCachedViewById(R.id.check_mon).getVisibility() == View.VISIBLE));
        days.add(new Pair(1, findCachedViewById(R.id.check_tue).getVisibility() == View.VISIBLE));
        days.add(new Pair(2, findCachedViewById(R.id.check_wed).getVisibility() == View.VISIBLE));
        days.add(new Pair(3, findCachedViewById(R.id.check_thu).getVisibility() == View.VISIBLE));
        days.add(new Pair(4, findCachedViewById(R.id.check_fri).getVisibility() == View.VISIBLE));
        days.add(new Pair(5, findCachedViewById(R.id.check_sat).getVisibility() == View.VISIBLE));
        days.add(new Pair(6, findCachedViewById(R.id.check_sun).getVisibility() == View.VISIBLE));

        int mask = 0;
        int repeatDay;
        boolean shouldRepeat;

        for (int i2 = 0; i2 < days.size(); i2++) {
            repeatDay = (int) Math.pow(2.0d, i2);
            Pair day = days.get(i2);
            shouldRepeat = (Boolean) day.getSecond();


            if (shouldRepeat) {
                mask |= repeatDay;
            } else {
                // OR then subtract clears the bit: the OR makes sure it is set, so subtracting
                // removes exactly that bit. Example: mask 3 with Tuesday (2) unchecked gives 3 | 2
                // = 3, then 3 - 2 = 1.
                int shift = repeatDay;
                mask |= repeatDay;
                mask -= shift;
            }

        }

        // Built only from bits 0 to 6, the mask lies between 0 and 127.
        if (mask < 0) mask = 0;

        // With no day selected, true goes into repeatEnabled and progress keeps its previous
        // value; otherwise progress gets the new mask. Example: Monday and Friday give 1 + 16 =
        // 17.
        viewModel.getRepeatEnabled().setValue(mask == 0);
        if (mask > 0) {
            viewModel.getProgress().setValue(mask);
        }
    }


    public final void setupUnused() {}
}
