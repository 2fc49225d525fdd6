/*
 * Shows the snooze-length picker for the edit flow. onViewCreated takes the activity-scoped
 * AlarmEditViewModel and registers a back callback. It also observes timeSnooze through
 * SnoozePickerObserver and the label LiveData through SnoozeBackObserver. applySnoozeValue copies
 * the picker value into timeSnooze, logs it and navigates up. Active observers of timeSnooze see
 * the new value before that navigation.
 */
package com.fendarel.iosclock.ui.alarm;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Snooze length picker. The chosen value goes into the shared view model's snooze time.
 */
public final class SnoozeIosFragment extends Fragment {

    public AlarmEditViewModel viewModel;
    public NavController navController;
    public HashMap viewCache;

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Found from this fragment's own view; applySnoozeValue needs it.
        navController = Navigation.findNavController(view);

        viewModel = new ViewModelProvider(requireActivity()).get(AlarmEditViewModel.class);

        OnBackPressedDispatcher backDispatcher = requireActivity().getOnBackPressedDispatcher();
        Intrinsics.checkExpressionValueIsNotNull(backDispatcher, "requireActivity().onBackPressedDispatcher");
        // Bound to the fragment's lifecycle (this) and enabled at once.
        OnBackPressedDispatcherKt.addCallback(backDispatcher, this, true, new SnoozeBackHandler(this));


        // Must follow the viewModel assignment, because observeSnooze throws NullPointerException
        // while viewModel is null.
        observeSnooze();

        if (viewModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        viewModel.getLabelText().observe(getViewLifecycleOwner(), new SnoozeBackObserver(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_snooze_ios, container, false);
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


    public final void observeSnooze() {
        if (viewModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }


        // With the view lifecycle owner, the observer is removed when the view is destroyed and a
        // fresh one is added on the next onViewCreated.
        viewModel.getTimeSnooze().observe(getViewLifecycleOwner(), new SnoozePickerObserver(this));
    }

    /**
     * The picker value is written to the view model before navController.navigateUp() is called.
     */
    public final void applySnoozeValue() {
        if (viewModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        MutableLiveData<Integer> timeSnooze = viewModel.getTimeSnooze();

        // LiveData.setValue must run on the main thread and notifies active observers before it
        // returns.
        timeSnooze.setValue(((NumberPicker) findCachedViewById(R.id.nbp_snooze)).getValue());

        if (viewModel == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        Log.i("testststs,", String.valueOf(viewModel.getTimeSnooze().getValue()));


        if (navController == null) {
            // navController is assigned only in onViewCreated, so calling this earlier throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        navController.navigateUp();
    }



}
