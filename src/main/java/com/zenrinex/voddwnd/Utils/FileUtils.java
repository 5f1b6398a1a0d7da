/*
 * Static helpers for files on external storage: building timestamped output paths under the public
 * DCIM/Camera folder, copying file contents in 1 KB chunks, removing a file, and reading a
 * lowercase extension from a URL. The path builders only compute a name and create the folder, and
 * callers write the file themselves, for example with copyFile.
 */
package com.zenrinex.voddwnd.Utils;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    /**
     * Does nothing when the path does not exist; the boolean from delete is ignored, so a failed
     * removal goes unreported.
     */
    public static void deleteFile(File file) {
        File target = new File(file.getPath());
        if(target.exists()) {
            target.delete();
        }

    }

    public static File getImageFile(Context context, String prefix) {
        String state = Environment.getExternalStorageState();
        File result = null;
        // "mounted" is the value of Environment.MEDIA_MOUNTED; in any other storage state the
        // method returns null, so callers must check for it.
        if(state.equals("mounted")) {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + AppConstants.camera);
            if(!dir.exists()) {
                dir.mkdirs();
            }

            String dirPath = dir.getAbsolutePath();
            // Example: prefix wa_img yields DCIM/Camera/wa_img_ followed by the 17-digit timestamp
            // and .jpg; two calls with the same prefix within one millisecond produce the same
            // name.
            result = new File(dirPath + "/" + prefix + "_" + (new SimpleDateFormat(AppConstants.dateformat)).format(new Date()) + AppConstants.JPG);
        }

        return result;
    }

    public static File getMediaFile(Context context, String prefix, String extension) {
        String state = Environment.getExternalStorageState();
        File result = null;
        if (state.equals("mounted")) {
            File dir = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + AppConstants.camera);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String dirPath = dir.getAbsolutePath();
            // The extension is passed without its dot, so mp4 gives prefix_timestamp.mp4.
            result = new File(dirPath + "/" + prefix + "_" + (new SimpleDateFormat(AppConstants.dateformat)).format(new Date()) + "." + extension);
        }

        return result;
    }

    public static String getFileExtension(String url) {
        String extension;

        try {
             // Spaces are percent-encoded, because the extension lookup fails on URLs containing
             // raw characters; slashes, question marks and hashes are kept, so the lookup still
             // finds the last path segment without the query.
             extension = URLEncoder.encode(url, "UTF-8").replace("+", "%20").replace("%2F", "/").replace("%3F", "?").replace("%23", "#");
        } catch (UnsupportedEncodingException e) {
             extension = url;
        }

        // Example: my file.MP4?x=1 becomes my%20file.MP4?x%3D1, the lookup drops the query and
        // returns MP4, and lowering gives mp4; a URL with no extension yields an empty string.
        return MimeTypeMap.getFileExtensionFromUrl(extension).toLowerCase();
    }

    /**
     * Overwrites dst with the bytes of src. read returns -1 at end of stream, which closes the
     * output and returns; on any error the output is closed and the error rethrown, and the input
     * is closed in every case.
     */
    public static void copyFile(File src, File dst) throws IOException {
        FileInputStream in = new FileInputStream(src);

        try {
            FileOutputStream out = new FileOutputStream(dst);

            try {
                byte[] buffer = new byte[1024];

                int read;
                do {
                    read = in.read(buffer);
                    if (read <= 0) {
                        out.close();
                        return;
                    }

                    out.write(buffer, 0, read);
                } while (true);
            }catch (Throwable e) {
                out.close();
                throw e;
            }

        } finally {
            in.close();
        }
    }

    /**
     * Same loop and closing order as copyFile.
     */
    public static void copyFileLegacy(File src, File dst) throws IOException {
        FileInputStream in = new FileInputStream(src);

        try {
            FileOutputStream out = new FileOutputStream(dst);

            try {
                byte[] buffer = new byte[1024];

                int read;
                do {
                    read = in.read(buffer);
                    if (read <= 0) {
                        out.close();
                        return;
                    }

                    out.write(buffer, 0, read);
                } while (true);
            } catch (Throwable e) {
                out.close();
                throw e;
            }

        } finally {
            in.close();
        }
    }
}
