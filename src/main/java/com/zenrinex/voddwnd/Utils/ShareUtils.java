/*
 * Android sharing helpers: turning a file into a content URI through FileProvider, launching a
 * multi-image share, and checking whether a package is installed.
 */
package com.zenrinex.voddwnd.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Parcelable;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    public static Parcelable getFileUri(Context context, File path) {
        // The authority must match a FileProvider declared in the manifest, and the file must lie
        // in one of its configured paths; otherwise getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "com.zenrinex.voddwnd.provider", path);
    }

    public static void shareImages(Context context, ArrayList<? extends Parcelable> mImagesList) {

        if (mImagesList != null) {

            final Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
            intent.setType("image/*");
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, mImagesList);
            // NEW_TASK lets the share start from a non-activity context; a null list launches
            // nothing.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        List<ApplicationInfo> packages = context.getPackageManager()
                .getInstalledApplications(0);
        // Linear scan of every installed application, compared by exact package name.
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) return true;
        }
        return false;
    }
}
