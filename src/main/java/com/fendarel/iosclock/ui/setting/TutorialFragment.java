/*
 * Shows the tutorial layout and wires its btn_tutorial button to navigate back. View lookups go
 * through findCachedView, which memoises findViewById results by id in viewCache. onDestroyView
 * empties that map, so cached views do not carry over to a later view.
 */
package com.fendarel.iosclock.ui.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.fendarel.iosclock.R;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialFragment extends Fragment {
    /**
     * Created lazily on the first lookup and null until then, which clearViewCache tolerates.
     */
    private HashMap viewCache;

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    // Looks up a view by id once and caches it until the view is destroyed
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // HashMap.get returns null both for a missing id and for a stored null, so an id that
        // findViewById could not find is looked up again on every call.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        // While the fragment has no view, getView is null; that result is returned without being
        // cached.
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), findViewById);
        return findViewById;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        ((Button) findCachedView(R.id.btn_tutorial)).setOnClickListener(new NavigateBackClickListener(this));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_tutorial, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView, so the next view's lookups start from an empty map.
        clearViewCache();
    }
}
