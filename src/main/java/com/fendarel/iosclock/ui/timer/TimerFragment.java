/*
 * Hosts the countdown timer screen. onViewCreated finds the nav controller and the activity-scoped
 * view model, then runs bindTimerState, which fills the pickers and song title from app
 * preferences and registers the four observers. It then runs setupClickListeners, which attaches
 * the start, cancel and choose-song listeners. Those listeners write LiveData in the view model
 * and the observers repaint views. Every piece reaches views through findCachedView, whose cache
 * is emptied in onDestroyView.
 */
package com.fendarel.iosclock.ui.timer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.ui.viewmodel.AlarmEditViewModel;
import com.shawnlin.numberpicker.NumberPicker;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TimerFragment extends Fragment {
   // Views looked up by id, kept until the view is destroyed
   public HashMap viewCache;
   /**
    * Flipped, not set, by RunningStateObserver on each "running" event.
    */
   public boolean timerRunning;
   /**
    * Assigned in onViewCreated; read only through getNaviController.
    */
   public NavController naviController;
   /**
    * Obtained with the activity as owner, so other fragments of the same activity share this
    * instance and its LiveData.
    */
   public AlarmEditViewModel timerViewModel;

   /**
    * A null cache means no lookup has happened yet, so there is nothing to clear.
    */
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }
   }

   /**
    * Looks a view up once and reuses it. When getView() gives null, nothing is cached and null is
    * returned. A null from findViewById is stored, but the next call searches again because a null
    * hit counts as a miss.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }
      // The int id is autoboxed to an Integer key.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }
         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }
      return view;
   }

   public final NavController getNaviController() {
      NavController controller = this.naviController;
      if (controller == null) {
         // Reading the controller before onViewCreated assigns it throws here instead of returning
         // null.
         Intrinsics.throwUninitializedPropertyAccessException("naviController");
         throw null;
      }
      return controller;
   }

   public final void bindTimerState() {
      Context context = this.requireContext();
      String title = ContextExtensions.getAppPreferences(context).getTimerSoundTitle();
      TextView titleView = (TextView)this.findCachedView(R.id.song_title_timer);
      titleView.setText(title);
      context = this.requireContext();
      int seconds = ContextExtensions.getAppPreferences(context).getTimerSeconds();
      // Split of the stored total, e.g. 3723: hours 3723/3600 = 1, minutes 3723/60 = 62 then 62%60
      // = 2, seconds 3723%60 = 3.
      int hours = seconds / 3600;
      int minutes = seconds / 60;
      seconds %= 60;
      minutes %= 60;
      NumberPicker picker = (NumberPicker)this.findCachedView(R.id.nbp_hours_timer);
      picker.setValue(hours);
      picker = (NumberPicker)this.findCachedView(R.id.nbp_min_timer);
      picker.setValue(minutes);
      picker = (NumberPicker)this.findCachedView(R.id.nbp_sec_timer);
      picker.setValue(seconds);
      AlarmEditViewModel viewModel = this.timerViewModel;
      if (viewModel != null) {
         // Observers are tied to the view lifecycle owner, so they detach when the view is
         // destroyed and each new view registers its own set without stacking.
         viewModel.getTimerText().observe(this.getViewLifecycleOwner(), new TimerTextObserver(this));
         viewModel = this.timerViewModel;
         if (viewModel != null) {
            viewModel.getTimerProgress().observe(this.getViewLifecycleOwner(), new ProgressObserver(this));
            viewModel = this.timerViewModel;
            if (viewModel != null) {
               viewModel.getTimerButtonState().observe(this.getViewLifecycleOwner(), new ButtonStateObserver(this));
               viewModel = this.timerViewModel;
               if (viewModel != null) {
                  viewModel.getTimerState().observe(this.getViewLifecycleOwner(), new RunningStateObserver(this));
                  return;
               }
            }
         }
      }

      // Reached only when timerViewModel is null, which onViewCreated rules out by assigning it
      // first.
      throw null;
   }

   /**
    * The views must already exist, so this runs after the view is created.
    */
   public final void setupClickListeners() {
      ((TextView)this.findCachedView(R.id.btn_start_timer)).setOnClickListener(new StartButtonClickListener(this));
      ((TextView)this.findCachedView(R.id.cancel_timer)).setOnClickListener(new CancelClickListener(this));
      ((RelativeLayout)this.findCachedView(R.id.choose_song)).setOnClickListener(new ChooseSongClickListener(this));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      NavController controller = Navigation.findNavController(view);
      this.naviController = controller;
      // Must be assigned before bindTimerState, which dereferences it to register observers.
      AlarmEditViewModel viewModel = new ViewModelProvider(this.requireActivity()).get(AlarmEditViewModel.class);
      this.timerViewModel = viewModel;
      this.bindTimerState();
      this.setupClickListeners();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false; the fragment manager adds the view to the container itself.
      return inflater.inflate(R.layout.fragment_timer, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Cached views belong to the destroyed hierarchy; clearing makes the next view's lookups
      // search again.
      this.clearViewCache();
   }
}
