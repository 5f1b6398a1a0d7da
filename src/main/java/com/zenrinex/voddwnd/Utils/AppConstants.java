/*
 * Holds app-wide string keys, labels, file extensions, storage paths, notification ids and three
 * static recent-item lists shared across the process. FileUtils reads camera, dateformat and JPG
 * to build timestamped file names; the other values are plain constants with no behaviour of their
 * own.
 */
package com.zenrinex.voddwnd.Utils;

import com.zenrinex.voddwnd.model.ImageItem;
import com.zenrinex.voddwnd.model.RecentVideo;
import com.zenrinex.voddwnd.model.StatusItem;

import java.util.ArrayList;

public class AppConstants {

    public static final String PORTRAIT_OF_TWO= "2 in portrait(4 in landscape)";
    public static final String PORTRAIT_OF_THREE= "3 in portrait(5 in landscape)";
    public static final String PORTRAIT_OF_FOUR= "4 in portrait(6 in landscape)";
    public static String EXT_IMAGE = "image/*";
    public static String EXT_VIDEO = "video/*";
    public static String IMG_POS = "imgposition";
    public static String IMG_DOWNLOAD = "Image Download";
    public static String SHARE_IMG = "Share Image";
    public static String SHARE_ON = "Share On";
    public static String MP4 = ".mp4";
    public static String GP = ".3gp";
    public static String VIDEONAME = "videoname";
    public static String VIDEOPATH = "videopath";
    public static String VIDEO_POS = "videoposition";
    public static String VIDEO_DOWNLOAD = "Video Download";
    public static String JPG = ".jpg";
    public static String PNG = ".png";
    public static String JEPG = ".jepg";
    public static String APP_URL = "https://play.google.com/store/apps/details?id=com.uprising.vddwlap";
    public static String WHATSAPP_PKG = "com.whatsapp";
    public static String WHTSAP_INSTAL = "Whatsapp app is not installed";
    public static String FROM_ALL_STATUS = "FromAllStatus";
    /**
     * SimpleDateFormat pattern running from year down to milliseconds, which gives 17 digits, so
     * names built from it sort in creation order.
     */
    public static String dateformat = "yyyyMMddHHmmssSSS";
    public static String camera = "/Camera/";
    public static final String STATUSES = "Statuses";
    public static final String WHATSAPP_PATH = "/WhatsApp/Media/.Statuses/";
    public static final String WHATSAPP_OTHER_PATH = "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
    /**
     * Distinct ids keep an image notification and a video notification from replacing each other,
     * because Android replaces a shown notification when another is posted with the same id.
     */
    public static int IMAGE_NOTIFICATION_ID = 1;
    public static int VIDEO_NOTIFICATION_ID = 2;
    public static String SELECTED = " Selected";
    public static String IMG_PREFIX = "wa_img";
    public static String VDI_PREFIX = "wa_video";
    /**
     * Mutable, unsynchronized lists that live as long as the process; every class that reads or
     * fills them shares the same instances.
     */
    public static ArrayList<RecentVideo> mRecentVideoList = new ArrayList<>();
    public static ArrayList<ImageItem> mRecentImageList = new ArrayList<>();
    public static ArrayList<StatusItem> mRecentStatus = new ArrayList<>();
    /**
     * Built once when the class loads, so reassigning the non-final APP_URL later does not change
     * this text.
     */
    public static String SHARE_APP = "Download Video status and new image status with inspired quotes with using STATUS DOWNLOADER "+APP_URL;
    public static final String PRFS_FILE = "myPref";
}
