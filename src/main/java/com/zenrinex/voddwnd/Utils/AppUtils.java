package com.zenrinex.voddwnd.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zenrinex.voddwnd.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Static helpers for the download folders, one shared progress dialog, toasts, launching apps and
 * background downloads.
 */
public class AppUtils {

    /**
     * Every download folder sits under <external storage>/Download/VideoDownloader. The paths are
     * set when the class loads and carry no trailing "/", so callers append "/" + name; the
     * folders themselves are only made by prepareDownloadFolder (or by downloadFile for its own
     * target).
     */
    private static final String BASE_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/Download/VideoDownloader";

    public static final String RootDirectoryMoj = BASE_DIRECTORY + "/Moj";
    public static final String RootDirectoryJosh = BASE_DIRECTORY + "/Josh";
    public static final String RootDirectoryChingari = BASE_DIRECTORY + "/Chingari";
    public static final String RootDirectoryRoposo = BASE_DIRECTORY + "/Roposo";
    public static final String RootDirectoryShareChat = BASE_DIRECTORY + "/ShareChat";
    public static final String RootDirectoryTakaTak = BASE_DIRECTORY + "/TakaTak";
    public static final String RootDirectorySnack = BASE_DIRECTORY + "/Snack";
    public static final String RootDirectoryDailyMotion = BASE_DIRECTORY + "/DailyMotion";
    public static final String RootDirectoryVimeo = BASE_DIRECTORY + "/Vimeo";
    public static final String RootDirectoryFacebook = BASE_DIRECTORY + "/Facebook";
    public static final String RootDirectoryLikee = BASE_DIRECTORY + "/Likee";
    public static final String RootDirectoryInsta = BASE_DIRECTORY + "/Instagram";
    public static final String RootDirectoryTwitter = BASE_DIRECTORY + "/Twitter";
    public static final String RootDirectoryTikTok = BASE_DIRECTORY + "/TikTok";

    /**
     * The same directories as RootDirectoryLikee and RootDirectoryTikTok, as File objects.
     */
    public static final File RootDirectoryLikeeShow = new File(RootDirectoryLikee);
    /**
     * Made when the class loads. Creating these File objects does not make the folders.
     */
    public static final File RootDirectoryTikTokShow = new File(RootDirectoryTikTok);

    /**
     * Copy buffer of 8 KiB per read.
     */
    private static final int BUFFER_SIZE = 8192;
    /**
     * One dialog shared by all activities. Showing it on a second activity dismisses the first
     * one's.
     */
    private static ProgressDialog progressDialog;

    /**
     * Makes every platform folder (and the parent folders) that does not exist yet; the results
     * of mkdirs are ignored.
     */
    public static void prepareDownloadFolder() {
        String[] directories = {
                RootDirectoryMoj, RootDirectoryJosh, RootDirectoryChingari, RootDirectoryRoposo,
                RootDirectoryShareChat, RootDirectoryTakaTak, RootDirectorySnack, RootDirectoryDailyMotion,
                RootDirectoryVimeo, RootDirectoryFacebook, RootDirectoryLikee, RootDirectoryInsta,
                RootDirectoryTwitter, RootDirectoryTikTok};
        for (String directory : directories) {
            File dir = new File(directory);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
    }

    /**
     * Shows a modal spinner on the activity, replacing one already shown by this class. Nothing
     * is shown when the activity is null or finishing.
     */
    public static void showProgressDialog(Activity activity) {
        // Hides first even when the new activity is null or finishing, so a dialog from another
        // activity never stays up.
        hideProgressDialog(activity);
        if (activity == null || activity.isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(activity);
        // Back press and outside touches leave it up until hideProgressDialog is called.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Dismisses the spinner from showProgressDialog; does nothing when none is showing.
     */
    public static void hideProgressDialog(Activity activity) {
        if (progressDialog != null) {
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even if dismiss threw, so the next show starts fresh.
            progressDialog = null;
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Starts the launcher activity of the given package, or shows R.string.app_not_available when
     * the package has none (for example, when it is not installed).
     */
    public static void openApp(Context context, String packageName) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent != null) {
            context.startActivity(launchIntent);
        } else {
            showToast(context, context.getString(R.string.app_not_available));
        }
    }

    /**
     * Downloads url into directory/fileName on a new thread, making the directory when missing and
     * overwriting a file of the same name. When it finishes, a toast on the main thread shows
     * R.string.download_complete, or R.string.error_occurred if the connection, a non-2xx response
     * or the write failed; a partly written file is then deleted.
     */
    public static void downloadFile(final String url, final String directory, Context context, final String fileName) {
        // The application context is kept because the toast may come after the calling activity is
        // gone.
        final Context appContext = context.getApplicationContext();
        // Toasts must run on the main looper, so the worker thread posts its result there.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // One new thread per call. Each call finishes with its own toast.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean success = writeUrlToFile(url, directory, fileName);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        int messageId = success ? R.string.download_complete : R.string.error_occurred;
                        showToast(appContext, appContext.getString(messageId));
                    }
                });
            }
        }).start();
    }

    private static boolean writeUrlToFile(String url, String directory, String fileName) {
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File target = new File(dir, fileName);
        HttpURLConnection connection = null;
        // Becomes true only once the target file is opened, so a failed connect or a non-2xx
        // response never deletes an existing file of that name.
        boolean writing = false;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Any code outside 200–299 fails, e.g. 304 or 404.
            if (responseCode < 200 || responseCode >= 300) {
                return false;
            }
            // The inner finally blocks close the output stream first, then the input, on success
            // and on failure alike.
            InputStream in = connection.getInputStream();
            try {
                OutputStream out = new FileOutputStream(target);
                writing = true;
                try {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                    out.flush();
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
            // Reached only after both streams closed without an exception.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (writing) {
                target.delete();
            }
            return false;
        } finally {
            // Runs on every path, including the early return for a non-2xx code.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
