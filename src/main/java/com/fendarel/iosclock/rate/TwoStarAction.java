/*
 * Records a two-star choice on the owning RateDialog and redraws the stars: the first two checked,
 * the remaining three off. Like every star action it sets rated, which SubmitRatingAction requires
 * before it accepts a submit.
 */
package com.fendarel.iosclock.rate;

import android.view.View;
import android.widget.ImageView;

import com.fendarel.iosclock.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class TwoStarAction implements kotlin.jvm.functions.Function0<Unit> {
   final RateDialog rateDialog;
   final View view;

   TwoStarAction(RateDialog rateDialog, View view) {
      this.rateDialog = rateDialog;
      this.view = view;
   }

   @Override
   public final Unit invoke() {
      this.rateDialog.rated = true;
      // Cleared so a submit after this tap sends feedback instead of opening the store, even if
      // five stars were tapped before.
      this.rateDialog.fiveStar = false;
      Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
      ImageView star = (ImageView)this.view.findViewById(R.id.one_star_dl);
      if (star != null) {
         star.setImageResource(R.drawable.star_checked);
      }

      Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
      star = (ImageView)this.view.findViewById(R.id.two_star_dl);
      if (star != null) {
         star.setImageResource(R.drawable.star_checked);
      }

      Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
      star = (ImageView)this.view.findViewById(R.id.three_star_dl);
      if (star != null) {
         // Each lookup is null-checked on its own, so a missing star view skips only its own image
         // update.
         star.setImageResource(R.drawable.ic_star_off);
      }

      Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
      star = (ImageView)this.view.findViewById(R.id.four_star_dl);
      if (star != null) {
         star.setImageResource(R.drawable.ic_star_off);
      }

      Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
      star = (ImageView)this.view.findViewById(R.id.five_star_dl);
      if (star != null) {
         star.setImageResource(R.drawable.ic_star_off);
      }

      return null;
   }
}
