/*
 * Records a five-star choice on the owning RateDialog and redraws all five star images in the
 * dialog view as checked. SubmitRatingAction later reads the two flags set here to choose between
 * opening the store page and sending feedback.
 */
package com.fendarel.iosclock.rate;

import android.view.View;
import android.widget.ImageView;

import com.fendarel.iosclock.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

final class FiveStarAction implements kotlin.jvm.functions.Function0<Unit> {
   final RateDialog rateDialog;
   final View view;

   FiveStarAction(RateDialog rateDialog, View view) {
      this.rateDialog = rateDialog;
      this.view = view;
   }

   @Override
   public final Unit invoke() {
      // Setting fiveStar to true is what routes a later submit to the store; the other star
      // actions reset it to false, so the last star tapped decides.
      this.rateDialog.rated = true;
      this.rateDialog.fiveStar = true;
      // Throws if the captured view is null; each star lookup below is null-checked, so a star
      // missing from the layout is left unchanged.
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
         star.setImageResource(R.drawable.star_checked);
      }

      Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
      star = (ImageView)this.view.findViewById(R.id.four_star_dl);
      if (star != null) {
         star.setImageResource(R.drawable.star_checked);
      }

      Intrinsics.checkExpressionValueIsNotNull(this.view, "view");
      star = (ImageView)this.view.findViewById(R.id.five_star_dl);
      if (star != null) {
         star.setImageResource(R.drawable.star_checked);
      }

      return null;
   }
}
