/*
 * Reports whether a package with the given name is installed by asking PackageManager for its
 * info.
 */
package com.norvoria.motherandbaby.share;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 安装检测
 */

public class PackageUtils {

  public static boolean isPackageInstalled(Context context, String packageName) {
    boolean isInstall = false;// 是否安装了
    try {
      if (context != null && packageName != null) {
        PackageManager pm = context.getPackageManager();
        // getPackageInfo throws NameNotFoundException for an unknown package, which leaves the
        // result false; null arguments also give false.
        pm.getPackageInfo(packageName, PackageManager.GET_GIDS);
        isInstall = true;
      }
    } catch (PackageManager.NameNotFoundException e) {
    }
    return isInstall;
  }
}
