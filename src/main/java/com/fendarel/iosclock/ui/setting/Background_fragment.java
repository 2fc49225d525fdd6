/*
 * Lets the user pick the background for the alarm screen: five radio options give a fixed color or
 * a drawable, and a sixth uses an image picked from storage. onViewCreated reads the saved mode
 * from app preferences, checks the matching radio button, paints the preview root bg0 and only
 * then attaches the click listeners. requestStoragePermission goes either straight to
 * openImagePicker or through onRequestPermissionsResult with code 100. onActivityResult then
 * stores the picked URI in backgroundUri and shows it in lock_screen. A denied or cancelled
 * permission request falls back to the color option.
 */
package com.fendarel.iosclock.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.fendarel.iosclock.R;
import com.fendarel.iosclock.extensions.ContextExtensions;
import com.fendarel.iosclock.settings.PermissionHelper;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class Background_fragment extends Fragment {
    /**
     * Storage permissions checked by requestStoragePermission. Only those that
     * getMissingPermissions reports are actually requested.
     */
    public final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Id-to-View cache used by findCachedView and cleared in onDestroyView.
     */
    public HashMap viewCache;
    /**
     * Request code that onActivityResult matches to recognise the image picker result. Permission
     * requests use 100 instead.
     */
    public int imagePickRequestCode = 2;
    /**
     * Set in onViewCreated. getNavController throws UninitializedPropertyAccessException before
     * then.
     */
    public NavController naviController;
    /**
     * Empty until onViewCreated copies a saved URI in image mode, or onActivityResult stores a
     * newly picked one.
     */
    public String backgroundUri = "";

    /**
     * Below API 23 there is no runtime request, and from API 33 the storage permissions are never
     * granted (the document picker needs none), so the picker opens at once. A null from
     * getMissingPermissions also opens it. Any non-null array goes to requestPermissions.
     */
    public final void requestStoragePermission() {
        String[] missingPermissions;
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 33) {
            PermissionHelper permissionHelper = PermissionHelper.instance;
            Context context = getContext();
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
                missingPermissions = permissionHelper.getMissingPermissions(context, this.storagePermissions);
            } else {
                // getContext() is null while the fragment is detached, and in that case this path
                // throws instead of requesting anything.
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            missingPermissions = null;
        }
        if (missingPermissions != null) {
            // The answer comes back in onRequestPermissionsResult under this same code, 100.
            requestPermissions(missingPermissions, 100);
        } else {
            openImagePicker();
        }
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Same lazy lookup as elsewhere: a hit comes from the map, a miss searches getView(). It
     * returns null without caching while no view exists.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        // An empty grantResults, as delivered for a cancelled request, counts as a denial. The
        // short-circuit below then never indexes grantResults[0] on an empty array.
        boolean noResults = true;
        // Codes other than 100 belong to other requests and are left alone.
        if (requestCode != 100) {
            return;
        }
        if (grantResults.length != 0) {
            noResults = false;
        }
        // without a granted storage permission fall back to the plain color background
        if (noResults || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            ((RadioButton) findCachedView(R.id.bg1)).setChecked(true);
            ImageView imageView = (ImageView) findCachedView(R.id.lock_screen);
            Intrinsics.checkExpressionValueIsNotNull(imageView, "lock_screen");
            imageView.setVisibility(View.GONE);
            ((ConstraintLayout) findCachedView(R.id.bg0)).setBackgroundColor(Color.parseColor("#F2232222"));
            return;
        }
        // Granted, so this continues exactly as requestStoragePermission does when nothing is
        // missing.
        openImagePicker();
    }

    public final void openImagePicker() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.setType("image/*");
        startActivityForResult(intent, this.imagePickRequestCode);
    }

    /**
     * Throws instead of returning null when called before onViewCreated has stored the controller.
     */
    public final NavController getNavController() {
        NavController navController = this.naviController;
        if (navController != null) {
            return navController;
        }
        Intrinsics.throwUninitializedPropertyAccessException("naviController");
        throw null;
    }

    public final String getBackgroundUri() {
        return this.backgroundUri;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        NavController controller = Navigation.findNavController(view);
        Intrinsics.checkExpressionValueIsNotNull(controller, "Navigation.findNavController(view)");
        this.naviController = controller;
        ComponentActivity activity = requireActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
        Intrinsics.checkExpressionValueIsNotNull(activity.getOnBackPressedDispatcher(), "requireActivity().onBackPressedDispatcher");
        // A null context means the fragment is detached. Every nested branch below rereads it and
        // throws through throwNpe in that case, so none of the setup runs.
        Context context = getContext();
        if (context != null) {
            Intrinsics.checkExpressionValueIsNotNull(context, "context!!");
            // The saved mode decides the first choice: 6 gives the fixed color with bg1, 2 to 5
            // give drawables bg22 to bg55 with bg2 to bg5, and any other value, null included,
            // gives bg11 with bg6 plus the saved image. For example, mode 4 sets bg44 and checks
            // bg4. Each level fetches the preference again.
            Integer mode = ContextExtensions.getAppPreferences(context).getModeColor();
            if (mode != null && mode.intValue() == 6) {
                ((RadioButton) findCachedView(R.id.bg1)).setChecked(true);
                ((ConstraintLayout) findCachedView(R.id.bg0)).setBackgroundColor(Color.parseColor("#F2232222"));
            } else {
                Context context2 = getContext();
                if (context2 != null) {
                    Intrinsics.checkExpressionValueIsNotNull(context2, "context!!");
                    Integer mode2 = ContextExtensions.getAppPreferences(context2).getModeColor();
                    if (mode2 != null && mode2.intValue() == 2) {
                        ((ConstraintLayout) findCachedView(R.id.bg0)).setBackgroundResource(R.drawable.bg22);
                        ((RadioButton) findCachedView(R.id.bg2)).setChecked(true);
                    } else {
                        Context context3 = getContext();
                        if (context3 != null) {
                            Intrinsics.checkExpressionValueIsNotNull(context3, "context!!");
                            Integer mode3 = ContextExtensions.getAppPreferences(context3).getModeColor();
                            if (mode3 != null && mode3.intValue() == 3) {
                                ((ConstraintLayout) findCachedView(R.id.bg0)).setBackgroundResource(R.drawable.bg33);
                                ((RadioButton) findCachedView(R.id.bg3)).setChecked(true);
                            } else {
                                Context context4 = getContext();
                                if (context4 != null) {
                                    Intrinsics.checkExpressionValueIsNotNull(context4, "context!!");
                                    Integer mode4 = ContextExtensions.getAppPreferences(context4).getModeColor();
                                    if (mode4 != null && mode4.intValue() == 4) {
                                        ((ConstraintLayout) findCachedView(R.id.bg0)).setBackgroundResource(R.drawable.bg44);
                                        ((RadioButton) findCachedView(R.id.bg4)).setChecked(true);
                                    } else {
                                        Context context5 = getContext();
                                        if (context5 != null) {
                                            Intrinsics.checkExpressionValueIsNotNull(context5, "context!!");
                                            Integer mode5 = ContextExtensions.getAppPreferences(context5).getModeColor();
                                            if (mode5 != null && mode5.intValue() == 5) {
                                                ((ConstraintLayout) findCachedView(R.id.bg0)).setBackgroundResource(R.drawable.bg55);
                                                ((RadioButton) findCachedView(R.id.bg5)).setChecked(true);
                                            } else {
                                                // any other mode shows the user's own image over the default background
                                                try {
                                                    Context imageContext = getContext();
                                                    if (imageContext != null) {
                                                        Intrinsics.checkExpressionValueIsNotNull(imageContext, "context!!");
                                                        // A null URI reaches throwNpe below and the catch
                                                        // swallows it, so bg11 and bg6 are still applied. An
                                                        // empty string skips the image load.
                                                        String savedUri = ContextExtensions.getAppPreferences(imageContext).getImageUri();
                                                        if (savedUri != null) {
                                                            this.backgroundUri = savedUri;
                                                            if (!savedUri.equals("")) {
                                                                Context glideContext = getContext();
                                                                if (glideContext != null) {
                                                                    // Glide decodes the image asynchronously and sets it
                                                                    // on lock_screen once it is ready.
                                                                    Glide.with(glideContext).load(this.backgroundUri)
                                                                            .into((ImageView) findCachedView(R.id.lock_screen));
                                                                } else {
                                                                    Intrinsics.throwNpe();
                                                                    throw null;
                                                                }
                                                            }
                                                        } else {
                                                            Intrinsics.throwNpe();
                                                            throw null;
                                                        }
                                                    }
                                                } catch (Exception ignored) {
                                                    // a missing saved image keeps the default background
                                                }
                                                ((ConstraintLayout) findCachedView(R.id.bg0)).setBackgroundResource(R.drawable.bg11);
                                                ((RadioButton) findCachedView(R.id.bg6)).setChecked(true);
                                            }
                                        } else {
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                            }
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            ((RadioButton) findCachedView(R.id.bg1)).setOnClickListener(new HideLockColorClickListener(this));
            ((RadioButton) findCachedView(R.id.bg2)).setOnClickListener(new HideLockBg22ClickListener(this));
            ((RadioButton) findCachedView(R.id.bg3)).setOnClickListener(new HideLockBg33ClickListener(this));
            ((RadioButton) findCachedView(R.id.bg4)).setOnClickListener(new HideLockBg44ClickListener(this));
            ((RadioButton) findCachedView(R.id.bg5)).setOnClickListener(new HideLockBg55ClickListener(this));
            ((RadioButton) findCachedView(R.id.bg6)).setOnClickListener(new ShowLockBg11ClickListener(this));
            ((ImageView) findCachedView(R.id.img_back_mode3)).setOnClickListener(new EnableBotClickListener(this));
            ((TextView) findCachedView(R.id.back_mode3)).setOnClickListener(new EnableBotAltClickListener(this));
            ((Button) findCachedView(R.id.btn_stop)).setOnClickListener(new SaveBackgroundClickListener(this));
            return;
        }
        // Reached when onViewCreated runs without a context. Nothing above runs in that case.
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Ignores other request codes, a cancelled pick and a missing result intent.
        if (requestCode != this.imagePickRequestCode || resultCode != Activity.RESULT_OK || intent == null) {
            return;
        }
        // Kept as a string, the same form that onViewCreated reads back from preferences and hands
        // to Glide.
        this.backgroundUri = String.valueOf(intent.getData());
        // Keeps the read grant, so the alarm screen can load the image after a restart.
        requireContext().getContentResolver().takePersistableUriPermission(intent.getData(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // requireContext throws if the fragment was detached while the picker was open.
        Glide.with(requireContext()).load(this.backgroundUri).into((ImageView) findCachedView(R.id.lock_screen));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.background_fragment, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache so that lookups after the view is recreated go to the new layout.
        clearViewCache();
    }
}
