/*
 * Keeps SoundFragment's seven sound check marks in sync with the selected sound URI string. Each
 * branch builds an android.resource URI from the context's package name and one raw resource name,
 * and compares it to the observed value. It then makes the matching check mark VISIBLE (0) and the
 * other six GONE (8), so at most one mark shows at a time. The raw names map to marks as follows:
 * rada to check_default, maxvolume to check_max1, maxvolume2 to check_max2, bigvolume to
 * check_max3, gunfire to check_gunfire, phonexs to check_ip1, and phonex to check_iphonew. Any
 * other value hides all seven marks.
 */
package com.fendarel.iosclock.ui.alarm;

import android.net.Uri;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.fendarel.iosclock.R;

import kotlin.jvm.internal.Intrinsics;

public final class SoundSelectionObserver implements Observer<String> {
    /**
     * The fragment that owns the check mark views and supplies the context used to build each URI.
     */
    final SoundFragment soundFragment;

    SoundSelectionObserver(SoundFragment soundFragment) {
        this.soundFragment = soundFragment;
    }

    /**
     * The branches are tried in order, and each one returns after setting all seven marks. Every
     * view is set on each call, so the result does not depend on what was shown before. For
     * example, after a maxvolume selection, a later gunfire value still hides check_max1.
     */
    @Override
    public void onChanged(String str) {
        String uri = Uri.parse("android.resource://" + this.soundFragment.getContext().getPackageName() + "/raw/rada").toString();
        Intrinsics.checkExpressionValueIsNotNull(uri, "(Uri.parse(\"android.reso\u2026)}/raw/rada\")).toString()");
        // The match is exact string equality. A URI that points to the same resource with other
        // text, or a null str, does not match and falls through to the later branches.
        if (Intrinsics.areEqual((Object) str, (Object) uri)) {
            // The default sound's mark is the only one made visible in this branch.
            ImageView checkDefault = (ImageView) this.soundFragment.findViewCached(R.id.check_default);
            Intrinsics.checkExpressionValueIsNotNull(checkDefault, "check_default");
            checkDefault.setVisibility(0);
            // GONE, not INVISIBLE, so hidden marks take no layout space in their rows.
            ImageView checkMax1 = (ImageView) this.soundFragment.findViewCached(R.id.check_max1);
            Intrinsics.checkExpressionValueIsNotNull(checkMax1, "check_max1");
            checkMax1.setVisibility(8);
            ImageView checkMax2 = (ImageView) this.soundFragment.findViewCached(R.id.check_max2);
            Intrinsics.checkExpressionValueIsNotNull(checkMax2, "check_max2");
            checkMax2.setVisibility(8);
            ImageView checkMax3 = (ImageView) this.soundFragment.findViewCached(R.id.check_max3);
            Intrinsics.checkExpressionValueIsNotNull(checkMax3, "check_max3");
            checkMax3.setVisibility(8);
            ImageView checkGunfire = (ImageView) this.soundFragment.findViewCached(R.id.check_gunfire);
            Intrinsics.checkExpressionValueIsNotNull(checkGunfire, "check_gunfire");
            checkGunfire.setVisibility(8);
            ImageView checkIp1 = (ImageView) this.soundFragment.findViewCached(R.id.check_ip1);
            Intrinsics.checkExpressionValueIsNotNull(checkIp1, "check_ip1");
            checkIp1.setVisibility(8);
            ImageView checkIphonew = (ImageView) this.soundFragment.findViewCached(R.id.check_iphonew);
            Intrinsics.checkExpressionValueIsNotNull(checkIphonew, "check_iphonew");
            checkIphonew.setVisibility(8);
            return;
        }
        // The uri variable is reused for each candidate. Each branch calls getContext again, so a
        // context lost between branches would throw a NullPointerException partway through the
        // chain.
        uri = Uri.parse("android.resource://" + this.soundFragment.getContext().getPackageName() + "/raw/maxvolume").toString();
        // Selecting maxvolume shows only check_max1.
        if (Intrinsics.areEqual((Object) str, (Object) uri)) {
            ImageView imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_default);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_default");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max1");
            // This is the one VISIBLE mark in the maxvolume branch. All the others are set to 8.
            imageView.setVisibility(0);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max2);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max2");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max3);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max3");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_gunfire);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_gunfire");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_ip1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_ip1");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_iphonew);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_iphonew");
            imageView.setVisibility(8);
            return;
        }
        // maxvolume2 is compared as its own complete string. maxvolume does not match it, because
        // equality is exact, not by prefix.
        uri = Uri.parse("android.resource://" + this.soundFragment.getContext().getPackageName() + "/raw/maxvolume2").toString();
        if (Intrinsics.areEqual((Object) str, (Object) uri)) {
            ImageView imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_default);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_default");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max1");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max2);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max2");
            // This is the one VISIBLE mark in the maxvolume2 branch.
            imageView.setVisibility(0);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max3);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max3");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_gunfire);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_gunfire");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_ip1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_ip1");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_iphonew);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_iphonew");
            imageView.setVisibility(8);
            return;
        }
        // The bigvolume resource maps to check_max3, not to a mark with a matching name.
        uri = Uri.parse("android.resource://" + this.soundFragment.getContext().getPackageName() + "/raw/bigvolume").toString();
        if (Intrinsics.areEqual((Object) str, (Object) uri)) {
            ImageView imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_default);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_default");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max1");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max2);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max2");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max3);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max3");
            // This is the one VISIBLE mark in the bigvolume branch.
            imageView.setVisibility(0);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_gunfire);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_gunfire");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_ip1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_ip1");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_iphonew);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_iphonew");
            imageView.setVisibility(8);
            return;
        }
        // gunfire maps to the check_gunfire mark, which has the same name.
        uri = Uri.parse("android.resource://" + this.soundFragment.getContext().getPackageName() + "/raw/gunfire").toString();
        if (Intrinsics.areEqual((Object) str, (Object) uri)) {
            ImageView imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_default);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_default");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max1");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max2);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max2");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max3);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max3");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_gunfire);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_gunfire");
            // This is the one VISIBLE mark in the gunfire branch.
            imageView.setVisibility(0);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_ip1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_ip1");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_iphonew);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_iphonew");
            imageView.setVisibility(8);
            return;
        }
        // phonexs maps to check_ip1. Because equality is exact, it is tested before phonex without
        // either name catching the other.
        uri = Uri.parse("android.resource://" + this.soundFragment.getContext().getPackageName() + "/raw/phonexs").toString();
        if (Intrinsics.areEqual((Object) str, (Object) uri)) {
            ImageView imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_default);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_default");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max1");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max2);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max2");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max3);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max3");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_gunfire);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_gunfire");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_ip1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_ip1");
            // This is the one VISIBLE mark in the phonexs branch.
            imageView.setVisibility(0);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_iphonew);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_iphonew");
            imageView.setVisibility(8);
            return;
        }
        // phonex maps to check_iphonew. It is the last known sound before the fallback.
        uri = Uri.parse("android.resource://" + this.soundFragment.getContext().getPackageName() + "/raw/phonex").toString();
        if (Intrinsics.areEqual((Object) str, (Object) uri)) {
            ImageView imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_default);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_default");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max1");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max2);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max2");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max3);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max3");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_gunfire);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_gunfire");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_ip1);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_ip1");
            imageView.setVisibility(8);
            imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_iphonew);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "check_iphonew");
            // This is the one VISIBLE mark in the phonex branch.
            imageView.setVisibility(0);
            return;
        }
        // This fallback is reached for any value that matches none of the seven URIs, including
        // null or a sound from outside the app's raw resources. All seven marks are set to 8, so
        // no row shows as selected.
        ImageView imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_default);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "check_default");
        imageView.setVisibility(8);
        imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max1);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max1");
        imageView.setVisibility(8);
        imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max2);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max2");
        imageView.setVisibility(8);
        imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_max3);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "check_max3");
        imageView.setVisibility(8);
        imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_gunfire);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "check_gunfire");
        imageView.setVisibility(8);
        imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_ip1);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "check_ip1");
        imageView.setVisibility(8);
        imageView = (ImageView) this.soundFragment.findViewCached(R.id.check_iphonew);
        Intrinsics.checkExpressionValueIsNotNull(imageView, "check_iphonew");
        // This is the last of the seven GONE calls. After this branch, every mark is hidden.
        imageView.setVisibility(8);
    }
}
