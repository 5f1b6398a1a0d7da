/*
 * Reads status video files from one of two external storage folders on a background task, sorts
 * them newest first into the shared AppConstants.mRecentVideoList, and shows them in a grid whose
 * column count comes from a saved preference and the screen orientation. Tapping a tile may first
 * show an interstitial ad, depending on a remotely supplied click mode, and then opens
 * VideoViewerActivity at the tapped position. A modal multi-choice action mode lets the user
 * select tiles and copy, share or delete them through background tasks that read the adapter's
 * itemChecked array, so initSelection has to size that array before any of them run. A per-tile
 * download button copies one file and records it in SavedItemDatabase so that the tile shows as
 * saved.
 */
package com.zenrinex.voddwnd.history;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.zenrinex.voddwnd.AdConfig;
import com.zenrinex.voddwnd.Activities.VideoViewerActivity;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppConstants;
import com.zenrinex.voddwnd.Utils.DialogUtils;
import com.zenrinex.voddwnd.Utils.FileUtils;
import com.zenrinex.voddwnd.Utils.SavedItemDatabase;
import com.zenrinex.voddwnd.Utils.SavedListPrefs;
import com.zenrinex.voddwnd.Utils.ShareUtils;
import com.zenrinex.voddwnd.Utils.SquareFrameLayout;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.model.CopyItem;
import com.zenrinex.voddwnd.model.RecentVideo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * The fragment and its inner adapter, selection callback and tasks share state through fields.
 * clickedPosition and clickedItemView carry a tap into ad callbacks that fire later. mActionMode
 * tells getView whether to show checkboxes. copyFiles hands the download queue from the action
 * menu to CopyVideosTask.
 */
public class StatusVideoFragment extends Fragment {
    /**
     * Stays null until LoadVideosTask finds at least one video, which is why the menu's select-all
     * case checks it before use.
     */
    VideoGridAdapter adapter;
    private GridView gridview;
    /**
     * Non-cancelable loading dialog shown while an old-style interstitial loads; every listener
     * path that ends the ad flow dismisses it.
     */
    private Dialog adprogress;
    public InterstitialAd ad_InterstitialAd;
    /**
     * Set in onCreateActionMode and cleared in onDestroyActionMode; a non-null value means
     * selection mode is active and rows must show their checkboxes.
     */
    private ActionMode mActionMode;
    LinearLayout llnoMedia;
    View view1;
    int currentposition;
    SavedItemDatabase dbhelper;
    Button whtsappbtn;
    int positionn;
    int CheckedCount, gridviewCount;
    View clickedItemView;
    /**
     * Created only by initNewInterstitialAd, so it stays null when that method never ran.
     */
    public InterstitialAd ad_InterstitialAd_New;
    int clickedPosition;
    /**
     * Static, so the flag is shared by every instance of this fragment; the startActivity override
     * sets it.
     */
    private static boolean RESUME_FROM_ACTIVITY = false;

    /**
     * Filled on the UI thread by the download action and then read by CopyVideosTask on its
     * background thread.
     */
    private ArrayList<CopyItem> copyFiles = new ArrayList<>();

    /**
     * Asks the package manager for the package's info; NameNotFoundException is how an absent
     * package shows up, so it maps to false.
     */
    @SuppressLint("WrongConstant")
    private boolean isPackageInstalled(String packagename) {
        try {
            getActivity().getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts loading into ad_InterstitialAd_New, so that object must already exist;
     * initNewInterstitialAd creates it before the first call.
     */
    private void loadAdRequest() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_InterstitialAd_New.loadAd(adRequest);
    }


    /**
     * The ad object is created even when ads are inactive, but its unit id, listener and first
     * load are set up only when both AdConfig flags are true. Any exception during setup is
     * swallowed, which leaves an ad that never loads; the tap handler then falls back to opening
     * the viewer directly.
     */
    public void initNewInterstitialAd() {
        ad_InterstitialAd_New = new InterstitialAd(getActivity());
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    //google interstitial Ad unit
                    ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);

                    ad_InterstitialAd_New.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                            super.onAdFailedToLoad(adError);


                        }

                        @Override
                        public void onAdClosed() {
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                // The tapped tile and position are copied into view1 and
                                // currentposition, then the viewer opens with the position as its
                                // VIDEO_POS extra.
                                view1 = clickedItemView;
                                currentposition = clickedPosition;
                                Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                                intent.putExtra(AppConstants.VIDEO_POS, clickedPosition);
                                intent.putExtra(AppConstants.FROM_ALL_STATUS, false);
                                getActivity().startActivity(intent);
                            } else {
                                view1 = clickedItemView;
                                currentposition = clickedPosition;
                                Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                                intent.putExtra(AppConstants.VIDEO_POS, clickedPosition);
                                intent.putExtra(AppConstants.FROM_ALL_STATUS, false);
                                getActivity().startActivity(intent);
                            }
                            // An interstitial shows once per load, so a fresh request is made
                            // after each close to have an ad ready for the next tap.
                            loadAdRequest();
                        }
                    });
                    // First load, right after the listener is attached, so the ad can be ready
                    // before the user taps a tile.
                    loadAdRequest();
                }
            } catch (Exception e) {

            }
        }
    }


    /**
     * Builds a new ad on every call and shows it as soon as it loads; the caller shows adprogress
     * first. The viewer opens either when the ad is closed or when it fails to load, so a tap
     * always ends in the viewer once the ad flow completes.
     */
    @SuppressLint("MissingPermission")
    public void showOldInterstitialAd() {
        ad_InterstitialAd = new InterstitialAd(getActivity());
        ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        ad_InterstitialAd.loadAd(adRequest);
        ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // The dialog is dismissed before showing the ad so the spinner does not stay on
                // top of it.
                adprogress.dismiss();
                if (ad_InterstitialAd.isLoaded()) {
                    ad_InterstitialAd.show();

                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }


            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {

                adprogress.dismiss();
                view1 = clickedItemView;
                currentposition = clickedPosition;
                Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                intent.putExtra(AppConstants.VIDEO_POS, clickedPosition);
                intent.putExtra(AppConstants.FROM_ALL_STATUS, false);
                getActivity().startActivity(intent);

            }

            @Override
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // With no ad available, the dialog is dropped and the viewer opens directly so the
                // tap still leads somewhere.
                adprogress.dismiss();
                view1 = clickedItemView;
                currentposition = clickedPosition;
                Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                intent.putExtra(AppConstants.VIDEO_POS, clickedPosition);
                intent.putExtra(AppConstants.FROM_ALL_STATUS, false);
                getActivity().startActivity(intent);

            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }


    /**
     * Runs on LoadVideosTask's background thread. It empties the shared list first, so a reload
     * replaces rather than appends. A file qualifies when its name contains the MP4 or GP constant
     * anywhere, not only at its end.
     */
    public void loadStatusVideos() {
        AppConstants.mRecentVideoList.clear();
        File[] statusFiles = new File[0];
        // The current media folder is tried first; the legacy folder is read only when the first
        // does not exist at all, not when it exists but is empty.
        final File newPathNavigate = new File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");

        final File oldPathNavigate = new File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/");
        if (newPathNavigate.exists()) {
            if (newPathNavigate.isDirectory())
                statusFiles = newPathNavigate.listFiles();
        } else {
            if (oldPathNavigate.exists())
                if (oldPathNavigate.isDirectory())
                    statusFiles = oldPathNavigate.listFiles();
        }

        // listFiles() returns null when the folder cannot be read
        if (statusFiles != null && statusFiles.length >= 1) {
            for (int i = 0; i < statusFiles.length; i++) {
                if (statusFiles[i].getName().contains(AppConstants.MP4) || statusFiles[i].getName().contains(AppConstants.GP)) {

                    RecentVideo recentModel = new RecentVideo();
                    recentModel.setName(statusFiles[i].getName());
                    recentModel.setPath(statusFiles[i].getPath());
                    // The modification time is stored so sortRecentVideos can order the list
                    // without touching the file system again.
                    recentModel.setLastModified(new File(statusFiles[i].getPath()).lastModified());
                    AppConstants.mRecentVideoList.add(recentModel);
                }
            }
        }


    }

    /**
     * Returns true only when an active network exists and is both available and connected. Any
     * exception while querying, such as when the fragment has no context, is logged and yields
     * false.
     */
    public boolean isNetworkConnected() {
        boolean isConnected = false; // Initial Value

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected())
                isConnected = true;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }

        return isConnected;
    }

    /**
     * Sorts the shared list in place, newest first. Both branches give the same order: comparing
     * lhs at 100 with rhs at 300 returns 1, so the item with time 300 goes ahead of the one with
     * time 100.
     */
    public void sortRecentVideos()

    {
        Collections.sort(AppConstants.mRecentVideoList, new Comparator<RecentVideo>() {
            @Override
            public int compare(RecentVideo lhs, RecentVideo rhs) {
                // newest first
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return rhs.getLastModified() > lhs.getLastModified() ? 1 : (rhs.getLastModified() == lhs.getLastModified() ? 0 : -1);
                } else {
                    return Long.valueOf(rhs.getLastModified()).compareTo(lhs.getLastModified());
                }

            }
        });
    }


    /**
     * Without this call the host would never ask the fragment for its options menu.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first drops items other menu owners added, so only main_menu's items remain
        // while this fragment owns the menu.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);

        super.onCreateOptionsMenu(menu, menuInflater);
    }

    /**
     * Sets up the view synchronously, then starts LoadVideosTask; the grid gets its adapter, click
     * listener and selection callback later, in onPostExecute, and only when videos are found.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.videofregment, viewGroup, false);

        // requestWindowFeature has to come before setContentView, as the platform rejects feature
        // requests once content is added.
        adprogress = new Dialog(getActivity(), R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.adsloadingdialog);

        gridview = view.findViewById(R.id.gvvideolist);

        dbhelper = new SavedItemDatabase(getActivity());

        llnoMedia = view.findViewById(R.id.llnomedia);
        whtsappbtn = view.findViewById(R.id.whtsappbtn);

        // The preloaded ad is set up only if a network is connected when the view is created; the
        // newadmob branch of the tap handler shows ad_InterstitialAd_New only when this has run.
        if (isNetworkConnected()) {
            // Reads the first element of VM_SplashScreen.xnsvideo_data, so that list must already
            // hold an entry when this view is created.
            if (VM_SplashScreen.xnsvideo_data.get(0).wpvideoclickmode.equals("newadmob")) {
                initNewInterstitialAd();
            }
        }

        int currentOrientation = getResources().getConfiguration().orientation;
        String prefGrid = SavedListPrefs.getPrefString(getActivity(), "gridColumn");

        // Maps the saved preference to a column count per orientation: a preference of three gives
        // 3 in portrait and 5 in landscape, and any unmatched value falls to the default of 2 and
        // 4.
        switch (prefGrid) {
            case "2 in portrait(4 in landscape)":
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridview.setNumColumns(2);
                } else {
                    gridview.setNumColumns(4);
                }
                break;

            case "3 in portrait(5 in landscape)":
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridview.setNumColumns(3);
                } else {
                    gridview.setNumColumns(5);
                }
                break;

            case "4 in portrait(6 in landscape)":
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridview.setNumColumns(4);
                } else {
                    gridview.setNumColumns(6);
                }
                break;
            default:
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridview.setNumColumns(2);
                } else {
                    gridview.setNumColumns(4);
                }
                break;
        }

        // Modal multi-choice lets a long press start an action mode; the real listener is attached
        // in LoadVideosTask.onPostExecute only when videos were found.
        gridview.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        gridview.setMultiChoiceModeListener(null);

        // Reading and sorting the folder happen off the UI thread, so the grid stays empty until
        // the task posts its result.
        new LoadVideosTask().execute();


        // Opens the package named by WHATSAPP_PKG through its launch intent, or shows a toast when
        // it is not installed. The launch goes through this fragment's startActivity override,
        // which sets RESUME_FROM_ACTIVITY; getActivity().startActivity calls, as the viewer
        // launches use, do not.
        whtsappbtn.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                boolean isWhatsappInstalled = isPackageInstalled(AppConstants.WHATSAPP_PKG);
                if (isWhatsappInstalled) {
                    Intent sendIntent = getActivity().getPackageManager().getLaunchIntentForPackage(AppConstants.WHATSAPP_PKG);
                    startActivity(sendIntent);
                } else {
                    Toast.makeText(getContext(), "WhatsApp Is Not Install", Toast.LENGTH_LONG).show();
                }
            }
        });

        return view;

    }

    /**
     * Only called when the host activity handles configuration changes itself. Unlike onCreateView
     * there is no default branch, so a preference matching no case leaves the current column count
     * unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int currentOrientation = getResources().getConfiguration().orientation;
        String prefGrid = SavedListPrefs.getPrefString(getActivity(), "gridColumn");
        switch (prefGrid) {
            case "2 in portrait(4 in landscape)":
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridview.setNumColumns(2);
                } else {
                    gridview.setNumColumns(4);
                }
                break;

            case "3 in portrait(5 in landscape)":
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridview.setNumColumns(3);
                } else {
                    gridview.setNumColumns(5);
                }
                break;

            case "4 in portrait(6 in landscape)":
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridview.setNumColumns(4);
                } else {
                    gridview.setNumColumns(6);
                }
                break;
        }
    }

    /**
     * Select all sizes the adapter's selection to the current count, shows the checkboxes of
     * attached rows unchecked, and starts selection mode with a new callback.
     */
    @Override
    @SuppressLint("WrongConstant")
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {

            case R.id.menu_select_all:
                if (adapter != null && adapter.getCount() > 0) {
                    adapter.initSelection();
                    // Only children currently attached to the grid are reached here; rows scrolled
                    // in later get their checkbox state from getView, which reads mActionMode.
                    for (int i = 0; i < gridview.getChildCount(); i++) {
                        View child = gridview.getChildAt(i);
                        SquareFrameLayout itemLayout = (SquareFrameLayout) child;
                        CheckBox chkVideo = (CheckBox) itemLayout.findViewById(R.id.grid_item_checkbox1);
                        chkVideo.setVisibility(View.VISIBLE);
                        chkVideo.setChecked(false);
                    }
                    // The callback's onCreateActionMode calls initSelection again, so selection
                    // restarts empty with arrays sized to the current count.
                    getActivity().startActionMode(new SelectionModeCallback());
                    return super.onOptionsItemSelected(menuItem);
                }
            case R.id.menu_whatsapp:
                boolean isWhatsappInstalled = isPackageInstalled(AppConstants.WHATSAPP_PKG);
                if (isWhatsappInstalled) {
                    Intent sendIntent = getActivity().getPackageManager().getLaunchIntentForPackage(AppConstants.WHATSAPP_PKG);
                    startActivity(sendIntent);
                } else {
                    Toast.makeText(getContext(), "WhatsApp Is Not Install", Toast.LENGTH_LONG).show();
                }
                return super.onOptionsItemSelected(menuItem);
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Marks that this fragment started another screen before handing the intent to the platform.
     */
    @Override
    public void startActivity(Intent intent) {
        RESUME_FROM_ACTIVITY = true;
        super.startActivity(intent);
    }

    /**
     * doInBackground fills and sorts the shared list off the UI thread; onPostExecute runs on the
     * UI thread and either wires up the grid or shows the empty placeholder.
     */
    private class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
//            load videos
            loadStatusVideos();
            sortRecentVideos();

            return null;
        }

        @SuppressLint("WrongConstant")
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A non-empty result gets an adapter reading the shared list, a hidden placeholder, a
            // tap handler and the selection callback.
            if (AppConstants.mRecentVideoList.size() > 0) {
                adapter = new VideoGridAdapter(getActivity());
                gridview.setAdapter(adapter);
                llnoMedia.setVisibility(View.GONE);
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Saved in fields because the ad listeners fire after this method returns
                        // and read them to open the viewer.
                        clickedPosition = position;
                        clickedItemView = view;
                        // Offline taps always open the viewer directly. Online, the remote click
                        // mode picks the path: oldadmob loads an ad on demand, newadmob shows the
                        // preloaded one, and off skips ads; any other mode string makes a tap do
                        // nothing.
                        if (isNetworkConnected()) {
                            if (VM_SplashScreen.xnsvideo_data.get(0).wpvideoclickmode.equals("oldadmob")) {
                                // Shown before the ad request so the user sees progress; each
                                // terminal listener callback in showOldInterstitialAd dismisses
                                // it.
                                adprogress.show();

                                showOldInterstitialAd();

                            } else if (VM_SplashScreen.xnsvideo_data.get(0).wpvideoclickmode.equals("newadmob")) {
                                if (AdConfig.ADMOB_FETCH_IDS) {
                                    // Shows the preloaded ad only when it is ready; the ad
                                    // listener's close callback then opens the viewer. If it is
                                    // not ready, or was never made because the view was created
                                    // offline, the viewer opens at once and no ad is shown.
                                    if (ad_InterstitialAd_New != null && ad_InterstitialAd_New.isLoaded()) {
                                        ad_InterstitialAd_New.show();
                                    } else {
                                        view1 = clickedItemView;
                                        currentposition = clickedPosition;
                                        Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                                        intent.putExtra(AppConstants.VIDEO_POS, clickedPosition);
                                        intent.putExtra(AppConstants.FROM_ALL_STATUS, false);
                                        getActivity().startActivity(intent);
                                    }
                                } else {
                                    view1 = clickedItemView;
                                    currentposition = clickedPosition;
                                    Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                                    intent.putExtra(AppConstants.VIDEO_POS, clickedPosition);
                                    intent.putExtra(AppConstants.FROM_ALL_STATUS, false);
                                    getActivity().startActivity(intent);
                                }
                            } else if (VM_SplashScreen.xnsvideo_data.get(0).wpvideoclickmode.equals("off")) {
                                view1 = clickedItemView;
                                currentposition = clickedPosition;

                                Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                                intent.putExtra(AppConstants.VIDEO_POS, clickedPosition);
                                intent.putExtra(AppConstants.FROM_ALL_STATUS, false);
                                getActivity().startActivity(intent);
                            }
                        } else {
                            view1 = clickedItemView;
                            currentposition = clickedPosition;

                            Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                            intent.putExtra(AppConstants.VIDEO_POS, clickedPosition);
                            intent.putExtra(AppConstants.FROM_ALL_STATUS, false);
                            getActivity().startActivity(intent);
                        }
                    }
                });
                // The selection callback is attached only here, so selection mode is reachable
                // only once videos are listed.
                gridview.setMultiChoiceModeListener(new SelectionModeCallback());
            } else {
                // The shared list is replaced by a new empty one, and the placeholder tells the
                // user no media was found.
                AppConstants.mRecentVideoList = new ArrayList<>();
                AppConstants.mRecentVideoList.clear();
                llnoMedia.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Reads the shared list directly by position, and getItem returns the position itself rather
     * than a video. Selection is kept in two structures: itemChecked indexed by position, and
     * mSelectedItemsIds holding only checked positions. setItemChecked keeps them in step, and
     * initSelection must size both before getView runs in selection mode or any task reads
     * itemChecked.
     */
    public class VideoGridAdapter extends BaseAdapter {
        Context context;
        SavedItemDatabase dbhelper;
        public SparseBooleanArray mSelectedItemsIds;
        public boolean[] itemChecked;


        public VideoGridAdapter(FragmentActivity activity) {
            context = activity;
            // The adapter has its own SavedItemDatabase, which shadows the fragment's field; the
            // download button and saved-state checks in getView use this instance.
            this.dbhelper = new SavedItemDatabase(activity);
        }

        /**
         * Empties only the map; callers reset itemChecked themselves. Requires initSelection to
         * have run, as the map is created there.
         */
        public void clearSelections() {
            mSelectedItemsIds.clear();
            notifyDataSetChanged();
        }

        /**
         * Both structures start empty, sized to the current count; with five videos itemChecked
         * becomes five false entries.
         */
        public void initSelection() {
            itemChecked = new boolean[getCount()];
            mSelectedItemsIds = new SparseBooleanArray();
        }


        /**
         * Checking position 2 sets itemChecked[2] and puts 2 in the map; unchecking deletes it.
         * The map's size therefore equals the number of checked tiles, which the select-all toggle
         * relies on.
         */
        public void setItemChecked(int position, boolean isChecked) {
            itemChecked[position] = isChecked;
            if (isChecked)
                mSelectedItemsIds.put(position, isChecked);
            else
                mSelectedItemsIds.delete(position);

            notifyDataSetChanged();
        }

        public int getCount() {
            return AppConstants.mRecentVideoList.size();
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type and the type count equals the item count, so a
         * recycled row passed to getView was built for that same position.
         */
        public int getItemViewType(int position) {
            return position;
        }

        public int getViewTypeCount() {
            return getCount();
        }

        public Object getItem(int position) {
            return position;
        }


        /**
         * Binds one tile: reuses or builds the holder, shows the checkbox only in selection mode,
         * wires the download button, loads the thumbnail and shows either the download or the
         * saved icon.
         */
        @SuppressLint("WrongConstant")
        public View getView(final int i, View view, ViewGroup viewGroup) {

            final ViewHolder videoViewholder;

            if (view == null) {

                view = LayoutInflater.from(context).inflate(R.layout.video_row, null);

                videoViewholder = new ViewHolder();

                videoViewholder.gridvideo = view
                        .findViewById(R.id.imgView);

                videoViewholder.llitem = view.findViewById(R.id.llsquarelayout);


                videoViewholder.icondownload = view.findViewById(R.id.imgdownload);
                videoViewholder.iconsaved = view.findViewById(R.id.imgsaved);
                videoViewholder.chkVideo = view.findViewById(R.id.grid_item_checkbox1);

                view.setTag(videoViewholder);

            } else {
                videoViewholder = (ViewHolder) view.getTag();
            }

            // Reads itemChecked[i], so the array must cover this position, which initSelection in
            // onCreateActionMode ensures for the count at that time.
            if (mActionMode != null) {
                videoViewholder.chkVideo.setVisibility(View.VISIBLE);
                videoViewholder.chkVideo.setChecked(itemChecked[i]);
                videoViewholder.chkVideo.setTag(i);
                videoViewholder.chkVideo.setOnCheckedChangeListener(null);
            } else {
                videoViewholder.chkVideo.setVisibility(View.GONE);
            }

            if (mActionMode != null) {
                videoViewholder.chkVideo.setVisibility(View.VISIBLE);
                videoViewholder.chkVideo.setChecked(itemChecked[i]);
                videoViewholder.chkVideo.setTag(i);
                videoViewholder.chkVideo.setOnCheckedChangeListener(null);
            } else {
                videoViewholder.chkVideo.setVisibility(View.GONE);
            }
            // A checkbox change is copied into itemChecked and forwarded to the grid's
            // setItemChecked, which in turn calls the selection callback's
            // onItemCheckedStateChanged.
            videoViewholder.chkVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked)
                        itemChecked[i] = isChecked;
                    else
                        itemChecked[i] = isChecked;

                    gridview.setItemChecked(i, isChecked);
                }
            });

            // Copies this tile's file on the UI thread to a new media file from
            // FileUtils.getMediaFile, using VDI_PREFIX and the source's extension, then records it
            // and swaps the icons.
            videoViewholder.icondownload.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    File saveFile = new File(AppConstants.mRecentVideoList.get(i).getPath());
                    File destFolder = FileUtils.getMediaFile(getActivity(), AppConstants.VDI_PREFIX, FileUtils.getFileExtension(new File(AppConstants.mRecentVideoList.get(i).getPath()).getName()));
                    try {
                        FileUtils.copyFile(saveFile, destFolder);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed copy is neither recorded nor shown as saved.
                        return;
                    }
                    // Recorded under the source name, the same key that isWaNameSaved checks when
                    // the tile is bound again.
                    dbhelper.insertItem(AppConstants.mRecentVideoList.get(i).getName(), destFolder.getName());
                    videoViewholder.icondownload.setVisibility(View.GONE);
                    videoViewholder.iconsaved.setVisibility(View.VISIBLE);
                }
            });


            // The thumbnail is loaded by Glide straight from the file path.
            Glide.with(context).load(AppConstants.mRecentVideoList.get(i).getPath()).into(videoViewholder.gridvideo);
            // One database lookup per bind decides which icon shows, so a tile stays marked saved
            // after scrolling or reloading.
            if (dbhelper.isWaNameSaved(AppConstants.mRecentVideoList.get(i).getName())) {
                videoViewholder.icondownload.setVisibility(View.GONE);
                videoViewholder.iconsaved.setVisibility(View.VISIBLE);
            } else {
                videoViewholder.icondownload.setVisibility(View.VISIBLE);
                videoViewholder.iconsaved.setVisibility(View.GONE);
            }
            return view;
        }


        /**
         * Stored as the row's tag so a reused row skips the findViewById lookups.
         */
        public class ViewHolder {
            SquareFrameLayout llitem;
            ImageView gridvideo;
            ImageView icondownload, iconsaved;
            AppCompatCheckBox chkVideo;

        }

    }

    /**
     * Drives the grid's modal selection: the grid reports each check change here, and this
     * callback mirrors it into the adapter and runs the action menu.
     */
    public class SelectionModeCallback implements AbsListView.MultiChoiceModeListener {
        private SelectionModeCallback() {
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {

            // The title is the grid's checked count followed by the SELECTED constant.
            mode.setTitle(gridview.getCheckedItemCount() + AppConstants.SELECTED);

            // Mirroring into the adapter keeps getView and the background tasks working from the
            // same selection the grid holds.
            adapter.setItemChecked(position, checked);
            positionn = position;


        }

        /**
         * Storing the mode makes getView show checkboxes, and initSelection resets the selection
         * to the current count; returning true lets the mode start.
         */
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mActionMode = mode;

            adapter.initSelection();

            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_select, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // The menu never changes after creation, so nothing needs redrawing.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            switch (item.getItemId()) {

                // Toggles selection: with four videos and four checked, every tile is unchecked;
                // with two of four checked, every tile is checked. Each setItemChecked on the grid
                // calls back into onItemCheckedStateChanged, which updates the map.
                case R.id.menu_select_all:
                    gridviewCount = adapter.getCount();
                    CheckedCount = adapter.mSelectedItemsIds.size();

                    if (CheckedCount >= gridviewCount) {

                        if (CheckedCount == gridviewCount) {
                            for (int i = 0; i < adapter.itemChecked.length; i++) {
                                adapter.itemChecked[i] = false;
                                gridview.setItemChecked(i, false);
                            }

                        }


                    } else {

                        for (int i = 0; i < adapter.itemChecked.length; i++) {
                            adapter.itemChecked[i] = true;
                            gridview.setItemChecked(i, true);

                        }

                        return false;


                    }

                    break;

                // Queues each checked video not already saved, walking from the last index down,
                // with a destination file made per item; the copy task starts only when at least
                // one item is queued.
                case R.id.menu_download:

                    copyFiles.clear();


                    for (int i = adapter.itemChecked.length - 1; i >= 0; i--) {
                        if (adapter.itemChecked[i]) {
                            if (!dbhelper.isWaNameSaved(AppConstants.mRecentVideoList.get(i).getName())) {
                                CopyItem copyItem = new CopyItem();
                                copyItem.setSourceFile(new File(AppConstants.mRecentVideoList.get(i).getPath()));
                                copyItem.setDestinationFile(FileUtils.getMediaFile(getActivity(), AppConstants.VDI_PREFIX, FileUtils.getFileExtension(new File(AppConstants.mRecentVideoList.get(i).getPath()).getName())));
                                copyFiles.add(copyItem);
                            }
                        }
                    }


                    if (copyFiles.size() > 0) {
                        new CopyVideosTask().execute();
                    }


                    break;
                // Sharing reads itemChecked in the task's background step, before its
                // onPostExecute finishes the mode.
                case R.id.menu_share:
                    new ShareVideosTask().execute();

                    break;

                // Deletion also runs in a task, which reads the selection before finishing the
                // mode.
                case R.id.menu_delete:

                    new DeleteVideosTask().execute();

                    break;
            }


            return false;
        }

        /**
         * Clears both selection structures and drops mActionMode, so rows bound afterwards hide
         * their checkboxes.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            for (int i = 0; i < adapter.itemChecked.length; i++) {
                adapter.itemChecked[i] = false;
            }
            adapter.clearSelections();
            mActionMode = null;

        }

    }

    /**
     * Builds a content URI for each checked video, then finishes selection mode and passes the
     * list to ShareUtils.shareImages. The progress dialog covers the URI building.
     */
    private class ShareVideosTask extends AsyncTask<Void, Void, Void> {
        Dialog dialog;
        ArrayList shareList = new ArrayList();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            dialog.setContentView(R.layout.custom_progress_dialog);
            dialog.setCancelable(false);
            dialog.show();
            shareList.clear();

        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                for (int i = 0; i < adapter.itemChecked.length; i++) {
                    if (adapter.itemChecked[i]) {
                        File file = new File(AppConstants.mRecentVideoList.get(i).getPath());
                        Uri path = null;
                        try {
                            // The authority has to match a FileProvider declared for the app, or
                            // the call throws and the fallback below is used.
                            path = FileProvider.getUriForFile(getActivity(), "com.zenrinex.voddwnd.provider", file);
                            shareList.add(path);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Falls back to a plain file URI for this file so it is still included
                            // in the share.
                            path = Uri.fromFile(file);
                            shareList.add(path);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            DialogUtils.dismissDialog(dialog);
            // Finishing the mode resets itemChecked, which is safe here because the share list was
            // already built in doInBackground.
            if (mActionMode != null)
                mActionMode.finish();
            ShareUtils.shareImages(getActivity(), shareList);
        }
    }


    /**
     * Deletes each checked video's file and saved record in the background, then swaps in the
     * shortened list and refreshes the grid on the UI thread.
     */
    private class DeleteVideosTask extends AsyncTask<Void, Void, Void> {
        Dialog dialog;
        // The background thread removes entries from this copy; the UI thread swaps it in for the
        // list that the adapter reads.
        ArrayList<RecentVideo> remaining;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            dialog.setContentView(R.layout.custom_progress_dialog);
            dialog.setCancelable(false);
            dialog.show();
            remaining = new ArrayList<>(AppConstants.mRecentVideoList);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Walks the selection from the last index down so that removing entry i from the
                // copy never shifts the indexes still to be visited; an ascending loop
                // would skip the item after each removal and delete the wrong files.
                for (int i = adapter.itemChecked.length - 1; i >= 0; i--) {
                    if (adapter.itemChecked[i]) {

                        // Path and name come from the shared list, which is unchanged during the
                        // loop, so index i still matches the adapter's selection.
                        File file = new File(AppConstants.mRecentVideoList.get(i).getPath());
                        FileUtils.deleteFile(file);
                        // Removes the saved record keyed by this name, the same key isWaNameSaved
                        // uses.
                        dbhelper.deleteByWaName(AppConstants.mRecentVideoList.get(i).getName());
                        // i is an int, so this removes by index, not by object.
                        remaining.remove(i);
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The adapter reads AppConstants.mRecentVideoList directly, so assigning the copy here
            // is what makes the grid see the deletions.
            AppConstants.mRecentVideoList = remaining;

            DialogUtils.dismissDialog(dialog);
            if (mActionMode != null) {
                // Finishing the mode runs onDestroyActionMode, which clears the selection;
                // itemChecked keeps its old length there, which still covers every index it loops
                // over.
                mActionMode.finish();

            }


            adapter.notifyDataSetChanged();

            // Deleting every video brings back the empty placeholder.
            if (AppConstants.mRecentVideoList.size() <= 0) {

                llnoMedia.setVisibility(View.VISIBLE);

            } else {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }

            Toast.makeText(getActivity(), getResources().getString(R.string.Delete_Successful), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Copies the queued files in order and records each one. The first IOException stops the loop;
     * items copied before it stay copied and recorded, and later items are not attempted.
     */
    private class CopyVideosTask extends AsyncTask<Void, Integer, Long> {
        Dialog dialog;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            dialog.setContentView(R.layout.custom_progress_dialog);
            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        protected Long doInBackground(Void... params) {

            for (int i = 0; i < copyFiles.size(); i++) {
                try {
                    FileUtils.copyFile(copyFiles.get(i).getSourceFile(), copyFiles.get(i).getDestinationFile());
                    // The saved record is keyed by the source file name, matching the isWaNameSaved
                    // check that filters the queue and the per-item download button.
                    dbhelper.insertItem(copyFiles.get(i).getSourceFile().getName(), copyFiles.get(i).getDestinationFile().getName());
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Long result) {
            // Finishing the mode clears the selection and notifies the adapter, so rebound tiles
            // pick up their new saved state from the database.
            DialogUtils.dismissDialog(dialog);
            if (mActionMode != null)
                mActionMode.finish();


        }
    }
}
