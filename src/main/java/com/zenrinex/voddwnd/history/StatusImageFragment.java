/*
 * Lists the image files found in one of two status folders on external storage in a grid, newest
 * first, and lets the user save, share or delete them. onCreateView builds the grid and starts
 * LoadImagesTask. That task scans on a background thread into the shared static
 * AppConstants.mRecentImageList, then attaches the adapter and the click and multi-choice
 * listeners. Grid positions, the adapter's itemChecked array and the delete and share tasks all
 * index that one list, so its order must stay fixed between a selection and the task that reads
 * it. Tapping an image opens ImageViewerActivity at that index, sometimes after an interstitial
 * ad. Saved copies are recorded in SavedItemDatabase by source file name.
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
import com.google.android.gms.ads.LoadAdError;
import com.zenrinex.voddwnd.Activities.ImageViewerActivity;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppConstants;
import com.zenrinex.voddwnd.Utils.DialogUtils;
import com.zenrinex.voddwnd.Utils.FileUtils;
import com.zenrinex.voddwnd.Utils.SavedItemDatabase;
import com.zenrinex.voddwnd.Utils.SavedListPrefs;
import com.zenrinex.voddwnd.Utils.ShareUtils;
import com.zenrinex.voddwnd.Utils.SquareFrameLayout;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.AdConfig;
import com.zenrinex.voddwnd.model.CopyItem;
import com.zenrinex.voddwnd.model.ImageItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Keeps the tapped position and view in fields because the ad callbacks that open the viewer fire
 * after the click handler has returned.
 */
public class StatusImageFragment extends Fragment {

    /**
     * Set to true each time a launch goes through this fragment's own startActivity override.
     */
    private static boolean RESUME_FROM_ACTIVITY = false;
    /**
     * Snapshot of how many positions are checked, taken only by the select-all action to choose
     * between checking and clearing.
     */
    int CheckedCount;
    /**
     * Built anew on every tap in "oldadmob" mode.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * Built once in onCreateView when online and in "newadmob" mode. It is reloaded after each
     * close.
     */
    public InterstitialAd ad_InterstitialAd_New;
    ImageAdapter adapter;
    /**
     * A dialog that cannot be cancelled, shown while the per-tap interstitial loads. Each of that
     * ad's load, fail and close callbacks dismisses it.
     */
    private Dialog adprogress;
    /**
     * Set on every tap before any ad flow starts, so a later ad callback opens the viewer at the
     * image that was actually tapped.
     */
    int clickedPosition;
    View clickedView;
    /**
     * Copied from clickedPosition just before each viewer launch.
     */
    int currentposition;
    /**
     * The fragment's own helper, used by CopyTask and the download action. The adapter opens a
     * separate instance for its per-row lookups.
     */
    SavedItemDatabase dbhelper;
    /**
     * Filled on the UI thread by the download action and read by CopyTask's background thread. It
     * is cleared before each fill, so it never holds pairs from an earlier run.
     */
    private ArrayList<CopyItem> copyFiles = new ArrayList<>();
    private GridView gridView;
    /**
     * Snapshot of the adapter count, taken only by the select-all action.
     */
    int gridviewCount;
    LinearLayout llnomedia;
    /**
     * The position whose checked state changed most recently.
     */
    int positionn;
    /**
     * Non-null only while the selection action mode is open. getView shows checkboxes only then,
     * and each task finishes the mode when its work is done.
     */
    private ActionMode mActionMode;
    /**
     * Copied from clickedView just before each viewer launch.
     */
    View view1;
    /**
     * Launches the package named by AppConstants.WHATSAPP_PKG when it is installed. Otherwise it
     * shows a toast.
     */
    Button whtsappbtn;

    /**
     * Each item is an index into AppConstants.mRecentImageList. The count is read from that list
     * on every call, so replacing the list changes the count on the next notifyDataSetChanged.
     */
    public class ImageAdapter extends BaseAdapter {
        Context context;
        SavedItemDatabase dbhelper;
        /**
         * Indexed by grid position and sized to the list when initSelection runs. It stays null
         * until the first action mode starts. The copy, delete and share paths read it to learn
         * what is selected.
         */
        public boolean[] itemChecked;
        /**
         * Holds only the positions that are checked, so its size is the checked count used by
         * select all.
         */
        public SparseBooleanArray mSelectedItemsIds;

        /**
         * Stored as the row's tag so that a reused row does not look up its child views again.
         */
        public class ViewHolder {
            AppCompatCheckBox chkImage;
            ImageView gridimage;
            ImageView imgdownload;
            ImageView imgsaved;

            public ViewHolder() {
            }
        }

        /**
         * Opens its own SavedItemDatabase on the activity for the saved-state check made on every
         * bind.
         */
        public ImageAdapter(FragmentActivity context) {
            this.context = context;
            this.dbhelper = new SavedItemDatabase(context);
        }

        public int getCount() {
            return AppConstants.mRecentImageList.size();
        }

        /**
         * Returns the boxed position, not the ImageItem. Code that needs the item reads the shared
         * list itself.
         */
        public Object getItem(int position) {
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position has its own view type and getViewTypeCount equals the count. A recycled
         * row is therefore only handed back for the same position.
         */
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        @SuppressLint("WrongConstant")
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(this.context).inflate(R.layout.hd_image_row, (ViewGroup) null);
                holder = new ViewHolder();
                holder.gridimage = (ImageView) convertView.findViewById(R.id.imgView);
                holder.chkImage = convertView.findViewById(R.id.grid_item_checkbox);
                holder.imgdownload = (ImageView) convertView.findViewById(R.id.imgdownload);
                holder.imgsaved = (ImageView) convertView.findViewById(R.id.imgsaved);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The checkbox appears only while the action mode is open, and its state comes from
            // itemChecked for this position.
            if (StatusImageFragment.this.mActionMode != null) {
                holder.chkImage.setVisibility(View.VISIBLE);
                holder.chkImage.setChecked(this.itemChecked[position]);
                holder.chkImage.setTag(Integer.valueOf(position));
                holder.chkImage.setOnCheckedChangeListener(null);
            } else {
                holder.chkImage.setVisibility(View.GONE);
            }
            // The new listener captures this bind's position. It writes itemChecked and then
            // pushes the state into the GridView, which calls onItemCheckedStateChanged to update
            // the title and mSelectedItemsIds.
            holder.chkImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        boolean[] checked = ImageAdapter.this.itemChecked;
                        int index = position;
                        if (isChecked) {
                           checked[index] = isChecked;
                       } else {
                           checked[index] = isChecked;
                       }
                       StatusImageFragment.this.gridView.setItemChecked(position, isChecked);
                   }});
                
            final ViewHolder viewHolder = holder;
            // Copies this single image on the UI thread into a fresh file from
            // FileUtils.getImageFile, without going through the action mode or CopyTask.
            holder.imgdownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    File sourceFile = new File(AppConstants.mRecentImageList.get(position).getPath());
                    File targetFile = FileUtils.getImageFile(StatusImageFragment.this.getActivity(), AppConstants.IMG_PREFIX);
                    try {
                        FileUtils.copyFileLegacy(sourceFile, targetFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // A failed copy is neither recorded nor shown as saved.
                        return;
                    }
                    // Records the source name against the saved file name so that isWaNameSaved
                    // swaps the download icon for the saved one on later binds.
                    ImageAdapter.this.dbhelper.insertItem(AppConstants.mRecentImageList.get(position).getName(), targetFile.getName());
                    // The icons are flipped on this holder directly, so the change shows without
                    // waiting for a rebind.
                    viewHolder.imgdownload.setVisibility(View.GONE);
                    viewHolder.imgsaved.setVisibility(View.VISIBLE);
                }
            });

            // The image is loaded by its file path on every bind.
            Glide.with(this.context).load(AppConstants.mRecentImageList.get(position).getPath()).into(holder.gridimage);
            // The saved state is looked up by source file name on every bind. Any name recorded
            // earlier, whether from the row button or from CopyTask, shows the saved icon.
            if (this.dbhelper.isWaNameSaved(AppConstants.mRecentImageList.get(position).getName())) {
                holder.imgdownload.setVisibility(View.GONE);
                holder.imgsaved.setVisibility(View.VISIBLE);
            } else {
                holder.imgdownload.setVisibility(View.VISIBLE);
                holder.imgsaved.setVisibility(View.GONE);
            }
            return convertView;
        }

        public int getViewTypeCount() {
            return getCount();
        }
        
        /**
         * Allocates both selection structures from scratch, sized to the list's current length. It
         * runs at the start of every action mode, so no stale selection carries over into a new
         * mode.
         */
        public void initSelection() {
            this.itemChecked = new boolean[AppConstants.mRecentImageList.size()];
            this.mSelectedItemsIds = new SparseBooleanArray();
        }

        /**
         * Keeps itemChecked and mSelectedItemsIds in step. A false value removes the key instead
         * of storing false, so the sparse array's size stays equal to the checked count.
         */
        public void setItemChecked(int position, boolean isChecked) {
            this.itemChecked[position] = isChecked;
            if (isChecked) {
                this.mSelectedItemsIds.put(position, isChecked);
            } else {
                this.mSelectedItemsIds.delete(position);
            }
            notifyDataSetChanged();
        }
        
        /**
         * Empties only the sparse array. itemChecked is reset by the loop in onDestroyActionMode
         * before this runs.
         */
        public void clearSelection() {
            this.mSelectedItemsIds.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Copies each source and destination pair in copyFiles in list order, on a background thread
     * behind a progress dialog.
     */
    private class CopyTask extends AsyncTask<Void, Integer, Long> {
        Dialog dialog;

        private CopyTask() {
        }

        @Override
        public Long doInBackground(Void... voids) {
            int i = 0;
            // i advances only after a copy and its database record both succeed. The first
            // IOException ends the run, so earlier pairs stay copied and recorded while later
            // pairs are not attempted.
            while (i < StatusImageFragment.this.copyFiles.size()) {
                try {
                    FileUtils.copyFileLegacy(StatusImageFragment.this.copyFiles.get(i).getSourceFile(), StatusImageFragment.this.copyFiles.get(i).getDestinationFile());
                    StatusImageFragment.this.dbhelper.insertItem(StatusImageFragment.this.copyFiles.get(i).getSourceFile().getName(), StatusImageFragment.this.copyFiles.get(i).getDestinationFile().getName());
                    i++;
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Long result) {
            // Finishing the action mode here runs onDestroyActionMode, which clears the selection
            // that was used to build copyFiles.
            DialogUtils.dismissDialog(this.dialog);
            StatusImageFragment fragment = StatusImageFragment.this;
            if (fragment.mActionMode != null) {
                fragment.mActionMode.finish();
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled and is shown on the UI thread before the background
            // work starts.
            this.dialog = new Dialog(StatusImageFragment.this.getActivity(), R.style.CustomDialog);
            this.dialog.setContentView(R.layout.custom_progress_dialog);
            this.dialog.setCancelable(false);
            this.dialog.show();
        }
    }

    /**
     * Deletes the checked files in the background. It edits a private copy of the list and only
     * swaps that copy in on the UI thread, so the adapter never sees the list change mid-run.
     */
    private class DeleteTask extends AsyncTask<Void, Void, Void> {
        Dialog dialog;
        // The background thread removes entries from this copy; the UI thread swaps it in for the
        // list that the adapter reads.
        ArrayList<ImageItem> remaining;

        private DeleteTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // Runs from the highest index down so that removing an entry never shifts an index
                // still to be visited. With five items and positions 1 and 3 checked, it removes 3
                // and then 1. Going upward would remove 1 first and leave the old item 3 at index
                // 2.
                for (int i = StatusImageFragment.this.adapter.itemChecked.length - 1; i >= 0; i--) {
                    if (StatusImageFragment.this.adapter.itemChecked[i]) {
                        // File paths come from mRecentImageList, which stays unchanged until
                        // onPostExecute, so index i still names the right file while remaining
                        // shrinks.
                        FileUtils.deleteFile(new File(AppConstants.mRecentImageList.get(i).getPath()));
                        this.remaining.remove(i);
                    }
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Replaces the shared list with the trimmed copy before any redraw, so getCount and
            // getView read the new contents.
            AppConstants.mRecentImageList = this.remaining;
            DialogUtils.dismissDialog(this.dialog);
            // Ending the action mode resets itemChecked, which has already been read in full by
            // the background loop.
            if (StatusImageFragment.this.mActionMode != null) {
                StatusImageFragment.this.mActionMode.finish();
            }
            // When nothing is left, only the no-media layout is shown and the adapter is not
            // notified.
            if (AppConstants.mRecentImageList.size() <= 0) {
                StatusImageFragment.this.llnomedia.setVisibility(View.VISIBLE);
            } else {
                ImageAdapter imageAdapter = StatusImageFragment.this.adapter;
                if (imageAdapter != null) {
                    imageAdapter.notifyDataSetChanged();
                }
            }
            Toast.makeText(StatusImageFragment.this.getActivity(), StatusImageFragment.this.getResources().getString(R.string.Delete_Successful), Toast.LENGTH_SHORT).show();
            StatusImageFragment.this.logRecentCount();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.dialog = new Dialog(StatusImageFragment.this.getActivity(), R.style.CustomDialog);
            this.dialog.setContentView(R.layout.custom_progress_dialog);
            this.dialog.setCancelable(false);
            this.dialog.show();
            // The copy is taken on the UI thread before doInBackground starts, so the loop's
            // removals begin from the list as it was when delete was chosen.
            this.remaining = new ArrayList<>(AppConstants.mRecentImageList);
        }
    }

    /**
     * Scans and sorts off the UI thread, then builds the adapter and attaches every grid listener
     * on the UI thread.
     */
    private class LoadImagesTask extends AsyncTask<Void, Void, Void> {
        private LoadImagesTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            // loadStatusImages clears and refills the shared list. The sort follows at once, so
            // grid positions match newest-first order.
            StatusImageFragment.this.loadStatusImages();
            StatusImageFragment.this.sortRecentImages();
            return null;
        }

        @Override
        @SuppressLint("WrongConstant")
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // With no images it shows the no-media layout and returns early. In that case no
            // adapter, click listener or multi-choice listener is attached.
            if (AppConstants.mRecentImageList.size() <= 0) {
                AppConstants.mRecentImageList = new ArrayList<>();
                AppConstants.mRecentImageList.clear();
                StatusImageFragment.this.llnomedia.setVisibility(View.VISIBLE);
                return;
            }
            StatusImageFragment fragment = StatusImageFragment.this;
            // A new adapter is made on every run of this task.
            fragment.adapter = new ImageAdapter(fragment.getActivity());
            StatusImageFragment.this.gridView.setAdapter(StatusImageFragment.this.adapter);
            StatusImageFragment.this.llnomedia.setVisibility(View.GONE);
            StatusImageFragment.this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    StatusImageFragment.this.clickedPosition = position;
                    StatusImageFragment.this.clickedView = view;
                    Intent intent;
                    // Offline, the viewer opens at once. Online, the first entry of
                    // VM_SplashScreen.xnsvideo_data supplies a mode. "oldadmob" shows the progress
                    // dialog and builds a new interstitial whose callbacks open the viewer.
                    // "newadmob" shows the preloaded ad if one is ready and otherwise opens the
                    // viewer. "off" opens the viewer directly. Any other value opens nothing.
                    if (StatusImageFragment.this.isNetworkAvailable()) {
                        String mode = VM_SplashScreen.xnsvideo_data.get(0).wpimageclickmode;
                        if (mode.equals("oldadmob")) {
                            StatusImageFragment.this.adprogress.show();
                            StatusImageFragment.this.loadOldInterstitialAd();
                        } else if (mode.equals("newadmob")) {
                            if (AdConfig.ADMOB_FETCH_IDS) {
                                // When the ad is shown, the viewer is opened from the ad listener
                                // callback rather than here. No ad was made if the view was
                                // created offline.
                                if (StatusImageFragment.this.ad_InterstitialAd_New != null && StatusImageFragment.this.ad_InterstitialAd_New.isLoaded()) {
                                    StatusImageFragment.this.ad_InterstitialAd_New.show();
                                } else {
                                    StatusImageFragment fragment2 = StatusImageFragment.this;
                                    fragment2.view1 = fragment2.clickedView;
                                    fragment2.currentposition = StatusImageFragment.this.clickedPosition;
                                    Intent intent2 = new Intent(StatusImageFragment.this.getActivity(), ImageViewerActivity.class);
                                    // The viewer receives the index into the shared list as the
                                    // IMG_POS extra.
                                    intent2.putExtra(AppConstants.IMG_POS, StatusImageFragment.this.clickedPosition);
                                    StatusImageFragment.this.getActivity().startActivity(intent2);
                                }
                            } else {
                                StatusImageFragment fragment2 = StatusImageFragment.this;
                                fragment2.view1 = fragment2.clickedView;
                                fragment2.currentposition = StatusImageFragment.this.clickedPosition;
                                intent = new Intent(StatusImageFragment.this.getActivity(), ImageViewerActivity.class);
                                intent.putExtra(AppConstants.IMG_POS, StatusImageFragment.this.clickedPosition);
                                StatusImageFragment.this.getActivity().startActivity(intent);
                            }
                        } else if (mode.equals("off")) {
                            StatusImageFragment fragment2 = StatusImageFragment.this;
                            fragment2.view1 = fragment2.clickedView;
                            fragment2.currentposition = StatusImageFragment.this.clickedPosition;
                            intent = new Intent(StatusImageFragment.this.getActivity(), ImageViewerActivity.class);
                            intent.putExtra(AppConstants.IMG_POS, StatusImageFragment.this.clickedPosition);
                            StatusImageFragment.this.getActivity().startActivity(intent);
                        }
                    } else {
                        StatusImageFragment fragment3 = StatusImageFragment.this;
                        fragment3.view1 = fragment3.clickedView;
                        fragment3.currentposition = StatusImageFragment.this.clickedPosition;
                        Intent intent3 = new Intent(StatusImageFragment.this.getActivity(), ImageViewerActivity.class);
                        intent3.putExtra(AppConstants.IMG_POS, StatusImageFragment.this.clickedPosition);
                        StatusImageFragment.this.getActivity().startActivity(intent3);
                    }
                }
            });
            StatusImageFragment fragment2 = StatusImageFragment.this;
            // The multi-choice listener is attached only after the adapter is set, because every
            // callback in SelectionModeCallback reads the adapter.
            fragment2.gridView.setMultiChoiceModeListener(new SelectionModeCallback());
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * Drives the modal multi-select bar. Every action returns false. The mode is closed by the
     * task it starts, or stays open when no task runs.
     */
    public class SelectionModeCallback implements AbsListView.MultiChoiceModeListener {

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.menu_delete:
                    new DeleteTask().execute(new Void[0]);
                    return false;
                case R.id.menu_download:
                    // Builds copyFiles from the checked items that are not yet recorded as saved,
                    // each with a new destination file, walking from the highest index down. If
                    // nothing qualifies, no task starts and the action mode stays open.
                    StatusImageFragment.this.copyFiles.clear();
                    for (int i = StatusImageFragment.this.adapter.itemChecked.length - 1; i >= 0; i--) {
                        StatusImageFragment fragment = StatusImageFragment.this;
                        if (fragment.adapter.itemChecked[i] && !fragment.dbhelper.isWaNameSaved(AppConstants.mRecentImageList.get(i).getName())) {
                            CopyItem copyItem = new CopyItem();
                            copyItem.setSourceFile(new File(AppConstants.mRecentImageList.get(i).getPath()));
                            copyItem.setDestinationFile(FileUtils.getImageFile(StatusImageFragment.this.getActivity(), AppConstants.IMG_PREFIX));
                            StatusImageFragment.this.copyFiles.add(copyItem);
                        }
                    }
                    if (StatusImageFragment.this.copyFiles.size() > 0) {
                        new CopyTask().execute(new Void[0]);
                        return false;
                    }
                    return false;
                case R.id.menu_select_all:
                    StatusImageFragment fragment2 = StatusImageFragment.this;
                    // Acts as a toggle on the checked count. With five images and two checked, 2 <
                    // 5 so every position is checked. Pressed again, 5 == 5 so every position is
                    // cleared. Each GridView.setItemChecked call passes back through
                    // onItemCheckedStateChanged, which keeps mSelectedItemsIds and the title in
                    // step.
                    fragment2.gridviewCount = fragment2.adapter.getCount();
                    StatusImageFragment fragment3 = StatusImageFragment.this;
                    fragment3.CheckedCount = fragment3.adapter.mSelectedItemsIds.size();
                    StatusImageFragment fragment4 = StatusImageFragment.this;
                    if (fragment4.CheckedCount < fragment4.gridviewCount) {
                        int i = 0;
                        while (true) {
                            StatusImageFragment fragment5 = StatusImageFragment.this;
                            if (i >= fragment5.adapter.itemChecked.length) {
                                return false;
                            }
                            fragment5.adapter.itemChecked[i] = true;
                            fragment5.gridView.setItemChecked(i, true);
                            i++;
                        }
                    } else if (fragment4.CheckedCount == fragment4.gridviewCount) {
                        int i2 = 0;
                        while (true) {
                            StatusImageFragment fragment6 = StatusImageFragment.this;
                            if (i2 >= fragment6.adapter.itemChecked.length) {
                                return false;
                            }
                            fragment6.adapter.itemChecked[i2] = false;
                            fragment6.gridView.setItemChecked(i2, false);
                            i2++;
                        }
                    } else {
                        return false;
                    }
                case R.id.menu_share:
                    // ShareTask reads itemChecked before the action mode is finished in its
                    // onPostExecute.
                    new ShareTask().execute(new Void[0]);
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            StatusImageFragment.this.mActionMode = actionMode;
            StatusImageFragment.this.adapter.initSelection();
            actionMode.getMenuInflater().inflate(R.menu.menu_select, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            int i=0;
            while (true) {
                ImageAdapter imageAdapter = StatusImageFragment.this.adapter;
                if (i >= imageAdapter.itemChecked.length) {
                    imageAdapter.clearSelection();
                    StatusImageFragment.this.mActionMode = null;
                    return;
                } else {
                    imageAdapter.itemChecked[i] = false;
                    i = i + 1;
                }
            }
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode actionMode, int position, long id, boolean checked) {
            // The title is the GridView's own checked count followed by AppConstants.SELECTED. The
            // count is then mirrored into the adapter.
            actionMode.setTitle(StatusImageFragment.this.gridView.getCheckedItemCount() + AppConstants.SELECTED);
            StatusImageFragment.this.adapter.setItemChecked(position, checked);
            StatusImageFragment.this.positionn = position;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }

        private SelectionModeCallback() {
        }
    }

    /**
     * Turns the checked items into URIs on a background thread, then finishes the action mode and
     * hands the URIs to ShareUtils.shareImages.
     */
    private class ShareTask extends AsyncTask<Void, Void, Void> {
        Dialog dialog;
        ArrayList shareList;

        private ShareTask() {
            this.shareList = new ArrayList();
        }

        @Override
        public Void doInBackground(Void... voids) {
            int i = 0;
            while (true) {
                boolean[] itemChecked = StatusImageFragment.this.adapter.itemChecked;
                if (i >= itemChecked.length) {
                    return null;
                }
                try {
                    if (itemChecked[i]) {
                        File file = new File(AppConstants.mRecentImageList.get(i).getPath());
                        try {
                            // FileProvider throws IllegalArgumentException for a path outside its
                            // configured roots. The catch then adds a plain file URI so the item
                            // is still shared.
                            this.shareList.add(FileProvider.getUriForFile(StatusImageFragment.this.getActivity(), "com.zenrinex.voddwnd.provider", file));
                        } catch (Exception e) {
                            e.printStackTrace();
                            this.shareList.add(Uri.fromFile(file));
                        }
                    }
                    i++;
                } catch (Exception e) {
                    e.printStackTrace();
                    return null;
                }
            }
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            DialogUtils.dismissDialog(this.dialog);
            StatusImageFragment fragment = StatusImageFragment.this;
            if (fragment.mActionMode != null) {
                fragment.mActionMode.finish();
            }
            ShareUtils.shareImages(StatusImageFragment.this.getActivity(), this.shareList);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.dialog = new Dialog(StatusImageFragment.this.getActivity(), R.style.CustomDialog);
            this.dialog.setContentView(R.layout.custom_progress_dialog);
            this.dialog.setCancelable(false);
            this.dialog.show();
            // The list is emptied before the background scan so it holds only this run's URIs.
            this.shareList.clear();
        }
    }

    @SuppressLint("WrongConstant")
    private boolean isPackageInstalled(String packageName) {
        try {
            // NameNotFoundException is the only signal of
            // absence.
            getActivity().getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void logRecentCount() {
        AppConstants.mRecentImageList.size();
    }

    @SuppressLint("MissingPermission")
    private void loadAdRequest() {
        this.ad_InterstitialAd_New.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    /**
     * The ad object is always created. Its unit id, listener and first load are set only when both
     * ad flags are on. Otherwise it never loads, isLoaded stays false, and a tap opens the viewer
     * directly. Exceptions during setup are ignored.
     */
    public void loadNewInterstitialAd() {
        this.ad_InterstitialAd_New = new InterstitialAd(getActivity());
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    this.ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    this.ad_InterstitialAd_New.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                StatusImageFragment fragment = StatusImageFragment.this;
                                fragment.view1 = fragment.clickedView;
                                fragment.currentposition = StatusImageFragment.this.clickedPosition;
                                Intent intent = new Intent(StatusImageFragment.this.getActivity(), ImageViewerActivity.class);
                                intent.putExtra(AppConstants.IMG_POS, StatusImageFragment.this.clickedPosition);
                                StatusImageFragment.this.getActivity().startActivity(intent);
                            } else {
                                StatusImageFragment fragment = StatusImageFragment.this;
                                fragment.view1 = fragment.clickedView;
                                fragment.currentposition = StatusImageFragment.this.clickedPosition;
                                Intent intent = new Intent(StatusImageFragment.this.getActivity(), ImageViewerActivity.class);
                                intent.putExtra(AppConstants.IMG_POS, StatusImageFragment.this.clickedPosition);
                                StatusImageFragment.this.getActivity().startActivity(intent);
                            }
                            StatusImageFragment.this.loadAdRequest();
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            super.onAdFailedToLoad(error);
                        }

                        @Override
                        public void onAdLoaded() {
                        }
                    });
                    loadAdRequest();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds and loads a new interstitial for each tap. It is shown as soon as it loads, and the
     * viewer opens once it closes or fails to load, so the tap always reaches the viewer on either
     * outcome.
     */
    public void loadOldInterstitialAd() {
        this.ad_InterstitialAd = new InterstitialAd(getActivity());
        this.ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        this.ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        this.ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                StatusImageFragment.this.adprogress.dismiss();
                StatusImageFragment fragment = StatusImageFragment.this;
                fragment.view1 = fragment.clickedView;
                fragment.currentposition = StatusImageFragment.this.clickedPosition;
                Intent intent = new Intent(StatusImageFragment.this.getActivity(), ImageViewerActivity.class);
                intent.putExtra(AppConstants.IMG_POS, StatusImageFragment.this.clickedPosition);
                StatusImageFragment.this.getActivity().startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                StatusImageFragment.this.adprogress.dismiss();
                StatusImageFragment fragment = StatusImageFragment.this;
                fragment.view1 = fragment.clickedView;
                fragment.currentposition = StatusImageFragment.this.clickedPosition;
                Intent intent = new Intent(StatusImageFragment.this.getActivity(), ImageViewerActivity.class);
                intent.putExtra(AppConstants.IMG_POS, StatusImageFragment.this.clickedPosition);
                StatusImageFragment.this.getActivity().startActivity(intent);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdLoaded() {
                // The progress dialog is dismissed before the ad is shown, so it does not sit
                // behind the ad.
                StatusImageFragment.this.adprogress.dismiss();
                if (StatusImageFragment.this.ad_InterstitialAd.isLoaded()) {
                    StatusImageFragment.this.ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    /**
     * Runs on LoadImagesTask's background thread. The shared list is cleared first, so a scan that
     * finds no folder leaves it empty.
     */
    public void loadStatusImages() {
        AppConstants.mRecentImageList.clear();
        // Two status folders are checked. The first (legacy) one is read only when the second,
        // current one does not exist; the second is read whenever it exists. If the first is read
        // but is not a directory, files stays empty.
        File statusDir = new File(Environment.getExternalStorageDirectory()+"/WhatsApp/Media/.Statuses/");
        File mediaStatusDir = new File(Environment.getExternalStorageDirectory()+"/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");
        File[] files = new File[0];
        if (statusDir.exists() && !mediaStatusDir.exists()) {
            if (statusDir.isDirectory()) {
                files = statusDir.listFiles();
            }
        } else if (mediaStatusDir.exists() && mediaStatusDir.isDirectory()) {
            files = mediaStatusDir.listFiles();
        }
        // listFiles returns null when the directory cannot be read, and that case is skipped along
        // with an empty folder.
        if (files != null && files.length >= 1) {
            for (int i = 0; i < files.length; i++) {
                // A file is kept when its name contains any of the three extension constants
                // anywhere, not only at the end.
                if (files[i].getName().contains(AppConstants.JPG) || files[i].getName().contains(AppConstants.PNG) || files[i].getName().contains(AppConstants.JEPG)) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.setName(files[i].getName());
                    imageItem.setPath(files[i].getPath());
                    // The modification time is stored on each item for sortRecentImages.
                    imageItem.setLastModified(new File(files[i].getPath()).lastModified());
                    imageItem.setSelected(false);
                    AppConstants.mRecentImageList.add(imageItem);
                }
            }
        }
    }

    /**
     * Returns false unless the active network exists, is available and is connected. An exception
     * while querying is logged and also yields false.
     */
    public boolean isNetworkAvailable() {
        boolean available = false;
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) getContext().getSystemService("connectivity")).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                available = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return available;
    }

    public void sortRecentImages() {
        // Newest first
        Collections.sort(AppConstants.mRecentImageList, new Comparator<ImageItem>() {
            @Override
            public int compare(ImageItem first, ImageItem second) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // Both branches order by lastModified, highest first. For times 100 and 200,
                    // compare(100, 200) returns 1, so the item at 200 sorts ahead of the item at
                    // 100.
                    return second.getLastModified() > first.getLastModified() ? 1 : (second.getLastModified() == first.getLastModified() ? 0 : -1);
                }
                return Long.valueOf(second.getLastModified()).compareTo(Long.valueOf(first.getLastModified()));
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // The menu is inflated with the activity's inflater instead of the one passed in.
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflate = layoutInflater.inflate(R.layout.imagefregment, container, false);
        this.gridView = viewInflate.findViewById(R.id.gvimagelist);
        this.dbhelper = new SavedItemDatabase(getContext());
        this.llnomedia = viewInflate.findViewById(R.id.llnomedia);
        this.whtsappbtn = viewInflate.findViewById(R.id.whtsappbtn);
        // The ad loading dialog has no title, a transparent background and cannot be cancelled. It
        // is built once here and reused on every tap.
        this.adprogress = new Dialog(getActivity(), R.style.Custom);
        this.adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.adprogress.setCancelable(false);
        this.adprogress.setContentView(R.layout.adsloadingdialog);
        // The newadmob interstitial is only preloaded when online and in that mode. The click
        // handler opens the viewer at once when it is null.
        if (isNetworkAvailable() && VM_SplashScreen.xnsvideo_data.get(0).wpimageclickmode.equals("newadmob")) {
            loadNewInterstitialAd();
        }
        // The stored preference text picks the column count for the current orientation: 3 or 5, 2
        // or 4, or 4 or 6. Any other stored text leaves choice at -1, which falls into the "choice
        // != 2" branch and gives 2 in portrait and 4 in landscape.
        int orientation = getResources().getConfiguration().orientation;
        String gridColumn = SavedListPrefs.getPrefString(getActivity(), "gridColumn");
        int choice = -1;
        switch (gridColumn) {
            case "3 in portrait(5 in landscape)":
                choice = 0;
                break;
            case "2 in portrait(4 in landscape)":
                choice = 1;
                break;
            case "4 in portrait(6 in landscape)":
                choice = 2;
                break;
        }
        if (choice == 0) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.gridView.setNumColumns(3);
            } else {
                this.gridView.setNumColumns(5);
            }
        } else if (choice == 1) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.gridView.setNumColumns(2);
            } else {
                this.gridView.setNumColumns(4);
            }
        } else if (choice != 2) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.gridView.setNumColumns(2);
            } else {
                this.gridView.setNumColumns(4);
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.gridView.setNumColumns(4);
        } else {
            this.gridView.setNumColumns(6);
        }
        // Value 3 is AbsListView.CHOICE_MODE_MULTIPLE_MODAL. The listener stays null until
        // LoadImagesTask attaches one after the adapter exists.
        this.gridView.setChoiceMode(3);
        this.gridView.setMultiChoiceModeListener(null);
        this.gridView.setTextFilterEnabled(true);
        // A fresh scan starts each time the view is created, so returning to this screen reloads
        // the list.
        new LoadImagesTask().execute(new Void[0]);
        this.whtsappbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                if (StatusImageFragment.this.isPackageInstalled(AppConstants.WHATSAPP_PKG)) {
                    StatusImageFragment fragment = StatusImageFragment.this;
                    fragment.startActivity(fragment.getActivity().getPackageManager().getLaunchIntentForPackage(AppConstants.WHATSAPP_PKG));
                } else {
                    Toast.makeText(StatusImageFragment.this.getContext(), "WhatsApp Is Not Install", Toast.LENGTH_LONG).show();
                }
            }
        });
        return viewInflate;
    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != R.id.menu_select_all) {
            if (itemId != R.id.menu_whatsapp) {
                return super.onOptionsItemSelected(menuItem);
            }
        } else {
            ImageAdapter imageAdapter = this.adapter;
            if (imageAdapter != null && imageAdapter.getCount() > 0) {
                this.adapter.initSelection();
                for (int i = 0; i < this.gridView.getChildCount(); i++) {
                    CheckBox checkBox = ((SquareFrameLayout) this.gridView.getChildAt(i)).findViewById(R.id.grid_item_checkbox);
                    checkBox.setVisibility(View.VISIBLE);
                    checkBox.setChecked(false);
                }
                getActivity().startActionMode(new SelectionModeCallback());
                return super.onOptionsItemSelected(menuItem);
            }
            // With nothing to select, this falls through to opening WhatsApp
        }
        if (isPackageInstalled(AppConstants.WHATSAPP_PKG)) {
            startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(AppConstants.WHATSAPP_PKG));
        } else {
            Toast.makeText(getContext(), "WhatsApp Is Not Install", Toast.LENGTH_LONG).show();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void startActivity(Intent intent) {
        RESUME_FROM_ACTIVITY = true;
        super.startActivity(intent);
    }
}
