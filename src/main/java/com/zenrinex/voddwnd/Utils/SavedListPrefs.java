/*
 * Stores settings and the recent image and video lists in the MyPref preferences file, with the
 * lists kept as JSON strings produced by Gson. Each save opens an editor, writes one key and
 * commits synchronously. The Safe variants write the same keys as the plain ones, so whichever
 * call runs last decides the stored list.
 */
package com.zenrinex.voddwnd.Utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.zenrinex.voddwnd.model.ImageItem;
import com.zenrinex.voddwnd.model.RecentVideo;

import java.util.ArrayList;

public class SavedListPrefs {
    public static final String MyPref = "MyPref";
    /**
     * Key names inside MyPref; LIST holds image items and LIST_VIDEO holds video items.
     */
    public static final String gridColumn = "gridColumn";
    public static final String CHECKED = "checked";
    public static final String CHECKED_AUTOSAVE = "checked_autosave";
    public static final String LIST = "list";
    public static final String LIST_VIDEO = "listvideo";
    public static final String theme = "theme";

    public static String getPrefString(Context context, String key) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                MyPref, Context.MODE_PRIVATE);
        // Returns the string "0" when the key is unset, so callers never get null from this
        // method.
        return sharedPreferences.getString(key,"0");
    }

    public static void saveVideoList(Context context, ArrayList<RecentVideo> listVideo) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        try {
            Gson gson = new Gson();
            // If serialization throws, nothing is put, but the commit below still runs and the
            // previous value stays stored.
            String json = gson.toJson(listVideo);
            prefsEditor.putString(LIST_VIDEO, json);
        }
        catch (Exception e) {
        }
        // commit writes to disk before returning, so it blocks the calling thread.
        prefsEditor.commit();
    }
    public static void saveVideoListSafe(Context context, ArrayList<RecentVideo> listVideo) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(listVideo);
            prefsEditor.putString(LIST_VIDEO, json);
        }
        catch (Exception e) {

        }
        prefsEditor.commit();
    }
    public static void saveImageList(Context context, ArrayList<ImageItem> listVideo) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(listVideo);
            prefsEditor.putString(LIST, json);
        }
        catch (Exception e) {
            // Unlike the video saves, a serialization failure here is printed.
            e.printStackTrace();
        }
        prefsEditor.commit();
    }
    public static void saveImageListSafe(Context context, ArrayList<ImageItem> listVideo) {
        SharedPreferences appSharedPrefs = context.getSharedPreferences(MyPref, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        try {
            Gson gson = new Gson();
            String json = gson.toJson(listVideo);
            prefsEditor.putString(LIST, json);
        }
        catch (Exception e) {

        }
        prefsEditor.commit();
    }

}
