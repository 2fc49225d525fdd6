/*
 * Builds and shows a non-cancelable rating dialog from the dialog_rate layout and wires its
 * controls to the action classes in this package. Star taps write the rated and fiveStar flags on
 * this instance, the submit action reads them, and the cancel, root-click and submit paths all
 * close the dialog through getDialog. createDialog must run before getDialog, which otherwise
 * throws.
 */
package com.fendarel.iosclock.rate;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.fendarel.iosclock.R;
import com.fendarel.iosclock.settings.TimeFormat;

import kotlin.jvm.internal.Intrinsics;

public final class RateDialog {
  /**
   * Replaced on every createDialog call; rated and fiveStar are not reset there, so they carry
   * over when one instance shows the dialog again.
   */
  public StyledDialog dialog;
  public boolean rated;
  public boolean fiveStar;

  /**
   * Dialog using CustomDialogTheme that paints its window's root view with dialogBackground,
   * skipping that step if the window, decor view or root view is null.
   */
  public static final class StyledDialog extends Dialog {
    public StyledDialog(Context context) {
      super(context, R.style.CustomDialogTheme);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Window window = this.getWindow();
      if (window != null) {
        View decorView = window.getDecorView();
        if (decorView != null) {
          View rootView = decorView.getRootView();
          if (rootView != null) {
            rootView.setBackgroundResource(R.color.dialogBackground);
          }
        }
      }

      Window window1 = this.getWindow();
      if (window1 != null) {
        window1.getDecorView();
      }
    }
  }

  public final Dialog show(Context context) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    return this.createDialog(context, null);
  }

  public final Dialog createDialog(Context context, CharSequence message) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    // The cast requires an Activity; any other Context fails here with a ClassCastException before
    // a dialog exists.
    LayoutInflater inflater = ((Activity) context).getLayoutInflater();
    Intrinsics.checkExpressionValueIsNotNull(inflater, "(context as Activity).layoutInflater");
    View view = inflater.inflate(R.layout.dialog_rate, null);
    this.dialog = new StyledDialog(context);
    StyledDialog dialog = this.dialog;
    if (dialog == null) {
      Intrinsics.throwUninitializedPropertyAccessException("dialog");
      throw null;
    }
    // The layout is set before show so the dialog first appears with its content;
    // setCancelable(false) stops the back key from closing it, leaving the buttons and root click
    // as the ways out.
    dialog.setContentView(view);
    dialog.show();
    dialog.setCancelable(false);
    Intrinsics.checkExpressionValueIsNotNull(view, "view");
    ImageView imageView = (ImageView) view.findViewById(R.id.one_star_dl);
    Intrinsics.checkExpressionValueIsNotNull(imageView, "view.one_star_dl");
    // Every star action gets this instance and the same inflated view, so it can set the shared
    // flags and redraw all five stars together.
    TimeFormat.setDelayedClickListener(imageView, 300L, new OneStarAction(this, view));
    ImageView imageView2 = (ImageView) view.findViewById(R.id.two_star_dl);
    Intrinsics.checkExpressionValueIsNotNull(imageView2, "view.two_star_dl");
    TimeFormat.setDelayedClickListener(imageView2, 300L, new TwoStarAction(this, view));
    ImageView imageView3 = (ImageView) view.findViewById(R.id.three_star_dl);
    Intrinsics.checkExpressionValueIsNotNull(imageView3, "view.three_star_dl");
    TimeFormat.setDelayedClickListener(imageView3, 300L, new ThreeStarAction(this, view));
    ImageView imageView4 = (ImageView) view.findViewById(R.id.four_star_dl);
    Intrinsics.checkExpressionValueIsNotNull(imageView4, "view.four_star_dl");
    TimeFormat.setDelayedClickListener(imageView4, 300L, new FourStarAction(this, view));
    ImageView imageView5 = (ImageView) view.findViewById(R.id.five_star_dl);
    Intrinsics.checkExpressionValueIsNotNull(imageView5, "view.five_star_dl");
    TimeFormat.setDelayedClickListener(imageView5, 300L, new FiveStarAction(this, view));
    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.root);
    linearLayout.setOnClickListener(new DismissClickListener(this));
    Button button = (Button) view.findViewById(R.id.btn_yes_dl);
    Intrinsics.checkExpressionValueIsNotNull(button, "view.btn_yes_dl");
    // The submit action gets the Activity context to show toasts, start the store intent and save
    // the preference.
    TimeFormat.setDelayedClickListener(button, 300L, new SubmitRatingAction(this, context));
    Button button2 = (Button) view.findViewById(R.id.btn_no_dl);
    Intrinsics.checkExpressionValueIsNotNull(button2, "view.btn_no_dl");
    TimeFormat.setDelayedClickListener(button2, 300L, new CancelAction(this));
    return this.getDialog();
  }

  public final StyledDialog getDialog() {
    StyledDialog dialog = this.dialog;
    if (dialog != null) {
      return dialog;
    }
    Intrinsics.throwUninitializedPropertyAccessException("dialog");
    throw null;
  }
}
