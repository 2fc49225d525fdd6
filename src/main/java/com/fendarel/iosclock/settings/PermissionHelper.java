/*
 * Reports which of the given permissions the context has not been granted, returning null when
 * none are missing.
 */
package com.fendarel.iosclock.settings;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PermissionHelper {
  public static final PermissionHelper instance = new PermissionHelper();

  private PermissionHelper() { }

  public final String[] getMissingPermissions(Context context, String values[]) {
    StringBuilder builder = new StringBuilder();
    for (String permissionName : values) {
      if(context.checkSelfPermission(permissionName) != PackageManager.PERMISSION_GRANTED) {
        builder.append(permissionName);
        builder.append(";");
      }
    }
    String permissions = builder.toString();

    // Missing names are joined with ";" and split back apart, so a denied "A" and "B" give "A;B;",
    // which split returns as ["A", "B"] because trailing empty strings are dropped.
    if(permissions.equals("")){return null;}
    else {return permissions.split(";");}
  }
}
