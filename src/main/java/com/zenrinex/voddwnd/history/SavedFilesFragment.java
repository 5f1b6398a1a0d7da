/*
 * Shows the saved videos and images found in a folder under the public DCIM directory as a grid,
 * newest first, and lets the user open one, or select several to share or delete. LoadTask scans
 * and sorts on a background thread into the shared static list AppConstants.mRecentStatus, then on
 * the UI thread builds SavedAdapter and attaches the click and multi-choice listeners. The
 * adapter, ActionModeCallback, DeleteTask and ShareTask all index that list and the adapter's
 * itemChecked array by grid position, so initSelection must size the array when a selection mode
 * starts, before either task runs. A tap may first show an interstitial ad, depending on
 * connectivity and the remote click mode, and the item is then opened from the ad callback instead
 * of the click. The column count comes from a saved preference combined with the current
 * orientation.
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
import com.zenrinex.voddwnd.Activities.VM_SaveImageViewerActivity;
import com.zenrinex.voddwnd.Activities.VideoViewerActivity;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppConstants;
import com.zenrinex.voddwnd.Utils.DialogUtils;
import com.zenrinex.voddwnd.Utils.FileUtils;
import com.zenrinex.voddwnd.Utils.SavedItemDatabase;
import com.zenrinex.voddwnd.Utils.SavedListPrefs;
import com.zenrinex.voddwnd.Utils.ShareUtils;
import com.zenrinex.voddwnd.Utils.SquareFrameLayout;
import com.zenrinex.voddwnd.Utils.SquareImageView;
import com.zenrinex.voddwnd.VM_SplashScreen;
import com.zenrinex.voddwnd.model.ImageItem;
import com.zenrinex.voddwnd.model.StatusItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SavedFilesFragment extends Fragment {
    /**
     * Set to true by this fragment's startActivity override before every launch; being static, the
     * flag belongs to the class rather than to one fragment instance.
     */
    private static boolean RESUME_FROM_ACTIVITY;
    /**
     * Snapshot of how many items were selected when select-all was pressed; it is compared with
     * gridviewCount to choose between selecting and clearing.
     */
    int CheckedCount;
    /**
     * Old-style ad, created anew for each tap in "oldadmob" mode by loadOldInterstitialAd.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * New-style ad, created once per view by loadNewInterstitialAd and reloaded after it is
     * closed; stays null when the view was created offline or outside "newadmob" mode.
     */
    public InterstitialAd ad_InterstitialAd_New;
    /**
     * Stays null until LoadTask finds at least one file, so callers outside the tasks check it
     * before use.
     */
    SavedAdapter adapter;
    /**
     * Non-cancelable loading dialog shown while an old-style ad loads; the old ad's load, failure
     * and close callbacks each dismiss it.
     */
    private Dialog adprogress;
    int currentposition;
    SavedItemDatabase dbhelper;
    private GridView gridView;
    int gridviewCount;
    /**
     * Position of the last tapped grid item, kept in a field because the ad callbacks open the
     * item later, after the click handler has returned.
     */
    int itemIndex;
    LinearLayout llnomedia;
    private ActionMode mActionMode;
    /**
     * Images-only projection of AppConstants.mRecentStatus rebuilt by buildImageList before each
     * image is opened; pos indexes into it, not into the grid.
     */
    public ArrayList<ImageItem> mImageslist = new ArrayList<>();
    String name;
    /**
     * Index of the tapped image within mImageslist, sent to the image viewer as IMG_POS.
     */
    int pos;
    int positionn;
    View view;
    View view1;
    Button whtsappbtn;

    /**
     * Serves both the grid's own multi-choice mode (set by LoadTask) and the mode started from the
     * options menu; each start resets the selection arrays to the current list size.
     */
    public class ActionModeCallback implements AbsListView.MultiChoiceModeListener {
        private ActionModeCallback() {
        }

        /**
         * Keeping the mode lets getView show checkboxes while it is non-null and lets DeleteTask
         * and ShareTask finish it when they are done.
         */
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            SavedFilesFragment.this.mActionMode = actionMode;
            SavedFilesFragment.this.adapter.initSelection();
            actionMode.getMenuInflater().inflate(R.menu.menu_save_select, menu);
            return true;
        }

        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework the menu was not changed, since nothing here
            // depends on the selection.
            return false;
        }

        public void onDestroyActionMode(ActionMode actionMode) {
            // Clears every flag first and then the sparse set, so getView and the tasks see no
            // leftover selection once the mode is gone; mActionMode is nulled last so later
            // redraws hide the checkboxes.
            int i = 0;
            while (true) {
                boolean[] itemChecked = SavedFilesFragment.this.adapter.itemChecked;
                if (i < itemChecked.length) {
                    itemChecked[i] = false;
                    i++;
                } else {
                    SavedFilesFragment.this.adapter.clearSelection();
                    SavedFilesFragment.this.mActionMode = null;
                    return;
                }
            }
        }

        public void onItemCheckedStateChanged(ActionMode actionMode, int position, long id, boolean checked) {
            // The count comes from the grid's own checked state; for example three checked items
            // give the title "3" followed by AppConstants.SELECTED. The change is then mirrored
            // into the adapter's flag array and sparse set.
            actionMode.setTitle(SavedFilesFragment.this.gridView.getCheckedItemCount() + AppConstants.SELECTED);
            SavedFilesFragment.this.adapter.updateSelection(position, checked);
            SavedFilesFragment.this.positionn = position;
        }

        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            // Delete and share run as background tasks that finish the mode themselves when they
            // complete; every branch returns false.
            int itemId = menuItem.getItemId();
            if (itemId == R.id.menu_delete) {
                new DeleteTask().execute(new Void[0]);
            } else if (itemId == R.id.menu_share) {
                new ShareTask().execute(new Void[0]);
            } else if (itemId == R.id.menu_select_all) {
                SavedFilesFragment savedFilesFragment = SavedFilesFragment.this;
                // Example with 5 items: 2 selected gives 2 < 5, so all 5 are selected; a second
                // press sees 5 == 5 and clears them. Because CheckedCount is a snapshot taken
                // before the first loop, the second test cannot undo the first loop within the
                // same press.
                savedFilesFragment.gridviewCount = savedFilesFragment.adapter.getCount();
                SavedFilesFragment savedFilesFragment2 = SavedFilesFragment.this;
                savedFilesFragment2.CheckedCount = savedFilesFragment2.adapter.mSelectedItemsIds.size();
                // Toggles between selecting every item and clearing the selection
                if (SavedFilesFragment.this.CheckedCount < SavedFilesFragment.this.gridviewCount) {
                    int i = 0;
                    while (true) {
                        if (i >= SavedFilesFragment.this.adapter.itemChecked.length) {
                            break;
                        }
                        SavedFilesFragment.this.adapter.itemChecked[i] = true;
                        // Keeps the grid's checked state, which getCheckedItemCount reads for the
                        // title, in step with the adapter's flags.
                        SavedFilesFragment.this.gridView.setItemChecked(i, true);
                        i++;
                    }
                }
                if (SavedFilesFragment.this.CheckedCount == SavedFilesFragment.this.gridviewCount) {
                    int i2 = 0;
                    while (true) {
                        if (i2 >= SavedFilesFragment.this.adapter.itemChecked.length) {
                            break;
                        }
                        SavedFilesFragment.this.adapter.itemChecked[i2] = false;
                        SavedFilesFragment.this.gridView.setItemChecked(i2, false);
                        i2++;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Deletes the checked items: the database row, the list entry and the file for each, then
     * publishes the shortened list and ends the selection mode.
     */
    private class DeleteTask extends AsyncTask<Void, Void, Void> {
        Dialog dialog;
        // The background thread removes entries from this copy; the UI thread swaps it in for the
        // list that the adapter reads.
        ArrayList<StatusItem> remaining;

        private DeleteTask() {
        }

        /**
         * The dialog cannot be cancelled, which keeps the user from acting on the grid while the
         * list is being changed in the background.
         */
        public void onPreExecute() {
            super.onPreExecute();
            this.dialog = new Dialog(SavedFilesFragment.this.getActivity(), R.style.CustomDialog);
            this.dialog.setContentView(R.layout.custom_progress_dialog);
            this.dialog.setCancelable(false);
            this.dialog.show();
            this.remaining = new ArrayList<>(AppConstants.mRecentStatus);
        }

        public Void doInBackground(Void... params) {
            try {
                // Walking from the last index to the first keeps the lower indexes still to be
                // visited valid in the copy. Example with [a,b,c,d] and positions 1 and 3 checked:
                // removing 3 gives [a,b,c], then removing 1 gives [a,c]. The original list is only
                // read here, so get(length) still refers to the same item.
                for (int length = SavedFilesFragment.this.adapter.itemChecked.length - 1; length >= 0; length--) {
                    if (SavedFilesFragment.this.adapter.itemChecked[length]) {
                        File file = new File(AppConstants.mRecentStatus.get(length).getPath());
                        // For each checked entry the database row is removed by saved name, then
                        // the entry of the copy, then the file.
                        SavedFilesFragment.this.dbhelper.deleteBySavedName(AppConstants.mRecentStatus.get(length).getName());
                        this.remaining.remove(length);
                        FileUtils.deleteFile(file);
                    }
                }
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @SuppressLint({"WrongConstant"})
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Publishing the copy on the UI thread means the adapter, whose getCount reads this
            // field, never sees the list change while drawing.
            AppConstants.mRecentStatus = this.remaining;
            DialogUtils.dismissDialog(this.dialog);
            // Finishing the mode runs onDestroyActionMode, which clears the flags the background
            // loop has already finished reading.
            if (SavedFilesFragment.this.mActionMode != null) {
                SavedFilesFragment.this.mActionMode.finish();
            }
            // When items remain the grid is refreshed; when none remain the no-media layout is
            // shown instead.
            if (AppConstants.mRecentStatus.size() > 0) {
                BaseAdapter baseAdapter = SavedFilesFragment.this.adapter;
                if (baseAdapter != null) {
                    baseAdapter.notifyDataSetChanged();
                }
            } else {
                SavedFilesFragment.this.llnomedia.setVisibility(View.VISIBLE);
            }
            // The message is shown whenever the task reaches this point, even if the background
            // loop stopped on an exception.
            Toast.makeText(SavedFilesFragment.this.getActivity(), SavedFilesFragment.this.getResources().getString(R.string.Delete_Successful), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs every time the view is created, rescanning the folder so the grid reflects files added
     * or removed meanwhile.
     */
    private class LoadTask extends AsyncTask<Void, Void, Void> {
        private LoadTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public Void doInBackground(Void... params) {
            // Scanning and sorting both happen off the UI thread; sortRecentStatus depends on the
            // list loadMediaFiles has just filled.
            SavedFilesFragment.this.loadMediaFiles();
            SavedFilesFragment.this.sortRecentStatus();
            return null;
        }

        @SuppressLint({"WrongConstant"})
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A new adapter is created each time files are found, and the listeners are attached
            // only after the grid has that adapter.
            if (AppConstants.mRecentStatus.size() > 0) {
                SavedFilesFragment savedFilesFragment = SavedFilesFragment.this;
                FragmentActivity activity = SavedFilesFragment.this.getActivity();
                SavedFilesFragment savedFilesFragment2 = SavedFilesFragment.this;
                savedFilesFragment.adapter = new SavedAdapter(activity);
                SavedFilesFragment.this.gridView.setAdapter(SavedFilesFragment.this.adapter);
                SavedFilesFragment.this.llnomedia.setVisibility(View.GONE);
                SavedFilesFragment.this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // The tapped position and view are stored first because in the ad paths the
                    // item is opened later by an ad callback. Offline, the item opens at once;
                    // online, the mode in VM_SplashScreen.xnsvideo_data.get(0).savewpimgclickmode
                    // decides: "oldadmob" loads and shows a fresh ad, "newadmob" uses the
                    // preloaded one, "off" opens directly. Any other mode value opens nothing.
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        SavedFilesFragment.this.itemIndex = position;
                        SavedFilesFragment.this.view = view;
                        if (SavedFilesFragment.this.isNetworkConnected()) {
                            // The dialog is shown before loading so the user waits on it; the item
                            // is opened from the ad's close or failure callback.
                            if (VM_SplashScreen.xnsvideo_data.get(0).savewpimgclickmode.equals("oldadmob")) {
                                SavedFilesFragment.this.adprogress.show();
                                SavedFilesFragment.this.loadOldInterstitialAd();
                            } else if (VM_SplashScreen.xnsvideo_data.get(0).savewpimgclickmode.equals("newadmob")) {
                                if (AdConfig.ADMOB_FETCH_IDS) {
                                    // If the ad is ready it is shown and the click ends here. The
                                    // item is then opened from the ad listener set in
                                    // loadNewInterstitialAd. No ad was made if the view was created
                                    // offline, and the item opens at once.
                                    if (SavedFilesFragment.this.ad_InterstitialAd_New != null && SavedFilesFragment.this.ad_InterstitialAd_New.isLoaded()) {
                                        SavedFilesFragment.this.ad_InterstitialAd_New.show();
                                        return;
                                    }
                                    SavedFilesFragment savedFilesFragment = SavedFilesFragment.this;
                                    savedFilesFragment.view1 = savedFilesFragment.view;
                                    SavedFilesFragment.this.currentposition = SavedFilesFragment.this.itemIndex;
                                    // Videos open directly with their path and name; images
                                    // instead go through the images-only list, because the image
                                    // viewer receives a position rather than a path.
                                    if (AppConstants.mRecentStatus.get(SavedFilesFragment.this.currentposition).isVideo()) {
                                        Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VideoViewerActivity.class);
                                        intent.putExtra(AppConstants.VIDEOPATH, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getPath());
                                        intent.putExtra(AppConstants.VIDEONAME, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName());
                                        intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                                        SavedFilesFragment.this.startActivity(intent);
                                        return;
                                    }
                                    // Example with the list [video, img1, video, img2] and a tap
                                    // on position 3: mImageslist becomes [img1, img2] and the name
                                    // search sets pos to 1. The loop does not stop at a match, so
                                    // with duplicate names the last match wins; with no match pos
                                    // keeps its previous value.
                                    SavedFilesFragment.this.buildImageList();
                                    SavedFilesFragment.this.name = AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName();
                                    int index = 0;
                                    while (index < SavedFilesFragment.this.mImageslist.size()) {
                                        if (SavedFilesFragment.this.mImageslist.get(index).getName().equals(SavedFilesFragment.this.name)) {
                                            SavedFilesFragment.this.pos = index;
                                        }
                                        index++;
                                    }
                                    Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VM_SaveImageViewerActivity.class);
                                    intent.putExtra(AppConstants.IMG_POS, SavedFilesFragment.this.pos);
                                    intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                                    SavedFilesFragment.this.startActivity(intent);
                                } else {
                                    SavedFilesFragment savedFilesFragment = SavedFilesFragment.this;
                                    savedFilesFragment.view1 = savedFilesFragment.view;
                                    SavedFilesFragment.this.currentposition = SavedFilesFragment.this.itemIndex;
                                    if (AppConstants.mRecentStatus.get(SavedFilesFragment.this.currentposition).isVideo()) {
                                        Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VideoViewerActivity.class);
                                        intent.putExtra(AppConstants.VIDEOPATH, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getPath());
                                        intent.putExtra(AppConstants.VIDEONAME, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName());
                                        intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                                        SavedFilesFragment.this.startActivity(intent);
                                        return;
                                    }
                                    SavedFilesFragment.this.buildImageList();
                                    SavedFilesFragment.this.name = AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName();
                                    int index = 0;
                                    while (index < SavedFilesFragment.this.mImageslist.size()) {
                                        if (SavedFilesFragment.this.mImageslist.get(index).getName().equals(SavedFilesFragment.this.name)) {
                                            SavedFilesFragment.this.pos = index;
                                        }
                                        index++;
                                    }
                                    Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VM_SaveImageViewerActivity.class);
                                    intent.putExtra(AppConstants.IMG_POS, SavedFilesFragment.this.pos);
                                    intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                                    SavedFilesFragment.this.startActivity(intent);
                                }
                            } else if (VM_SplashScreen.xnsvideo_data.get(0).savewpimgclickmode.equals("off")) {
                                SavedFilesFragment savedFilesFragment = SavedFilesFragment.this;
                                savedFilesFragment.view1 = savedFilesFragment.view;
                                SavedFilesFragment.this.currentposition = SavedFilesFragment.this.itemIndex;
                                if (AppConstants.mRecentStatus.get(SavedFilesFragment.this.currentposition).isVideo()) {
                                    Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VideoViewerActivity.class);
                                    intent.putExtra(AppConstants.VIDEOPATH, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getPath());
                                    intent.putExtra(AppConstants.VIDEONAME, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName());
                                    intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                                    SavedFilesFragment.this.startActivity(intent);
                                    return;
                                }
                                SavedFilesFragment.this.buildImageList();
                                SavedFilesFragment.this.name = AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName();
                                int index = 0;
                                while (index < SavedFilesFragment.this.mImageslist.size()) {
                                    if (SavedFilesFragment.this.mImageslist.get(index).getName().equals(SavedFilesFragment.this.name)) {
                                        SavedFilesFragment.this.pos = index;
                                    }
                                    index++;
                                }
                                Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VM_SaveImageViewerActivity.class);
                                intent.putExtra(AppConstants.IMG_POS, SavedFilesFragment.this.pos);
                                intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                                SavedFilesFragment.this.startActivity(intent);
                            }
                        } else {
                            SavedFilesFragment savedFilesFragment = SavedFilesFragment.this;
                            savedFilesFragment.view1 = savedFilesFragment.view;
                            SavedFilesFragment.this.currentposition = SavedFilesFragment.this.itemIndex;
                            if (AppConstants.mRecentStatus.get(SavedFilesFragment.this.currentposition).isVideo()) {
                                Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VideoViewerActivity.class);
                                intent.putExtra(AppConstants.VIDEOPATH, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getPath());
                                intent.putExtra(AppConstants.VIDEONAME, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName());
                                intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                                SavedFilesFragment.this.startActivity(intent);
                                return;
                            }
                            SavedFilesFragment.this.buildImageList();
                            SavedFilesFragment.this.name = AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName();
                            int index = 0;
                            while (index < SavedFilesFragment.this.mImageslist.size()) {
                                if (SavedFilesFragment.this.mImageslist.get(index).getName().equals(SavedFilesFragment.this.name)) {
                                    SavedFilesFragment.this.pos = index;
                                }
                                index++;
                            }
                            Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VM_SaveImageViewerActivity.class);
                            intent.putExtra(AppConstants.IMG_POS, SavedFilesFragment.this.pos);
                            intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                            SavedFilesFragment.this.startActivity(intent);
                        }
                    }
                });
                // The listener is attached only here, after the adapter exists, because
                // onCreateView cleared it.
                GridView grid = SavedFilesFragment.this.gridView;
                SavedFilesFragment savedFilesFragment3 = SavedFilesFragment.this;
                grid.setMultiChoiceModeListener(new ActionModeCallback());
                return;
            }
            // With no files the shared list is replaced by an empty one and the no-media layout is
            // shown; no adapter is created, so adapter stays null.
            AppConstants.mRecentStatus = new ArrayList<>();
            AppConstants.mRecentStatus.clear();
            SavedFilesFragment.this.llnomedia.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Draws one grid cell per entry of AppConstants.mRecentStatus and keeps the selection as both
     * a flag array and a sparse set. getCount reads the shared field each time, so the list
     * DeleteTask publishes is picked up on the next notify.
     */
    public class SavedAdapter extends BaseAdapter {
        Context context;
        SavedItemDatabase dbhelper;
        /**
         * Indexed by grid position and sized by initSelection to the list size at that moment;
         * null until initSelection first runs.
         */
        public boolean[] itemChecked;
        /**
         * Holds only the selected positions, so its size is the selected count used by select-all.
         */
        public SparseBooleanArray mSelectedItemsIds;

        public class ViewHolder {
            AppCompatCheckBox checkbox;
            SquareImageView imageView;
            ImageView imgvideo;

            public ViewHolder() {
            }
        }

        public SavedAdapter(FragmentActivity context) {
            this.context = context;
            this.dbhelper = new SavedItemDatabase(context);
        }

        /**
         * Empties the sparse set and requests a redraw; the flag array is reset separately by the
         * caller.
         */
        public void clearSelection() {
            this.mSelectedItemsIds.clear();
            notifyDataSetChanged();
        }

        /**
         * Creates fresh, all-false flags and an empty set; called when a selection mode starts so
         * both match the current list length.
         */
        public void initSelection() {
            this.itemChecked = new boolean[AppConstants.mRecentStatus.size()];
            this.mSelectedItemsIds = new SparseBooleanArray();
        }

        /**
         * Updates both forms of the selection together, storing a position on check and removing
         * it on uncheck, so the set never holds false entries.
         */
        public void updateSelection(int position, boolean isChecked) {
            this.itemChecked[position] = isChecked;
            if (isChecked) {
                this.mSelectedItemsIds.put(position, isChecked);
            } else {
                this.mSelectedItemsIds.delete(position);
            }
            notifyDataSetChanged();
        }

        public int getCount() {
            return AppConstants.mRecentStatus.size();
        }

        public Object getItem(int position) {
            // The item is just its position; callers read the data from AppConstants.mRecentStatus
            // directly.
            return Integer.valueOf(position);
        }

        public long getItemId(int position) {
            return (long) position;
        }

        public int getViewTypeCount() {
            // Giving each position its own view type means a recycled convertView always comes
            // from the same position, so a cell is never reused for another file.
            return getCount();
        }

        public int getItemViewType(int position) {
            return position;
        }

        @SuppressLint({"WrongConstant"})
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view2 = convertView;
            if (view2 == null) {
                // Inflated without a parent, so the root view's layout parameters from the XML are
                // not applied by the inflater.
                view2 = LayoutInflater.from(this.context).inflate(R.layout.saved_list_adapter, null);
                ViewHolder viewHolder2 = new ViewHolder();
                viewHolder2.imageView = (SquareImageView) view2.findViewById(R.id.imgView);
                viewHolder2.imgvideo = (ImageView) view2.findViewById(R.id.imgVideo);
                viewHolder2.checkbox = (AppCompatCheckBox) view2.findViewById(R.id.grid_item_checkbox2);
                view2.setTag(viewHolder2);
                viewHolder = viewHolder2;
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Checkboxes appear only while a selection mode is active, showing that position's
            // flag.
            if (SavedFilesFragment.this.mActionMode != null) {
                viewHolder.checkbox.setVisibility(View.VISIBLE);
                viewHolder.checkbox.setChecked(this.itemChecked[position]);
                viewHolder.checkbox.setTag(Integer.valueOf(position));
                viewHolder.checkbox.setOnCheckedChangeListener(null);
            } else {
                viewHolder.checkbox.setVisibility(View.GONE);
            }
            // The listener records the new state in the flag array and also sets it on the grid,
            // so the grid's checked count and the array agree.
            viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        SavedAdapter.this.itemChecked[position] = isChecked;
                    } else {
                        SavedAdapter.this.itemChecked[position] = isChecked;
                    }
                    SavedAdapter.this.outerFragment().gridView.setItemChecked(position, isChecked);
                }
            });
            // Glide loads the thumbnail from the file path for both images and videos; the video
            // overlay icon is shown only for videos.
            Glide.with(this.context).load(AppConstants.mRecentStatus.get(position).getPath()).into(viewHolder.imageView);
            if (AppConstants.mRecentStatus.get(position).isVideo()) {
                viewHolder.imgvideo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.imgvideo.setVisibility(View.GONE);
            }
            return view2;
        }

        /**
         * Lets the anonymous checkbox listener reach the fragment's grid.
         */
        final SavedFilesFragment outerFragment() {
            return SavedFilesFragment.this;
        }
    }

    /**
     * Collects a Uri for each checked item and hands the list to ShareUtils.shareImages once the
     * selection mode ends.
     */
    private class ShareTask extends AsyncTask<Void, Void, Void> {
        Dialog dialog;
        ArrayList shareList;

        private ShareTask() {
            this.shareList = new ArrayList();
        }

        public void onPreExecute() {
            super.onPreExecute();
            this.dialog = new Dialog(SavedFilesFragment.this.getActivity(), R.style.CustomDialog);
            this.dialog.setContentView(R.layout.custom_progress_dialog);
            this.dialog.setCancelable(false);
            this.dialog.show();
            this.shareList.clear();
        }

        /**
         * Reads the flags in the background before onPostExecute finishes the mode, which would
         * reset them.
         */
        public Void doInBackground(Void... params) {
            int i = 0;
            while (true) {
                boolean[] itemChecked = SavedFilesFragment.this.adapter.itemChecked;
                if (i >= itemChecked.length) {
                    return null;
                }
                try {
                    if (itemChecked[i]) {
                        File file = new File(AppConstants.mRecentStatus.get(i).getPath());
                        try {
                            // Content URIs come from the FileProvider registered under this
                            // authority; if getUriForFile throws, for example for a file outside
                            // its configured paths, a file Uri is used instead.
                            this.shareList.add(FileProvider.getUriForFile(SavedFilesFragment.this.getActivity(), "com.zenrinex.voddwnd.provider", file));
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

        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            DialogUtils.dismissDialog(this.dialog);
            // The mode is finished before sharing so the grid leaves selection even while the
            // share screen is open.
            if (SavedFilesFragment.this.mActionMode != null) {
                SavedFilesFragment.this.mActionMode.finish();
            }
            ShareUtils.shareImages(SavedFilesFragment.this.getActivity(), this.shareList);
        }
    }

    @SuppressLint({"WrongConstant"})
    private boolean isPackageInstalled(String packageName) {
        try {
            getActivity().getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    private void loadAdRequest() {
        // Starts loading into the single new-style ad object; called once at setup and again after
        // each close so an ad can be ready for the next tap.
        this.ad_InterstitialAd_New.loadAd(new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build());
    }

    public void loadNewInterstitialAd() {
        // The ad object is created even when ads are inactive, but it is configured and loaded
        // only when both AdConfig flags are on; any exception during setup is ignored.
        this.ad_InterstitialAd_New = new InterstitialAd(getActivity());
        if (AdConfig.isActive_adMob) {
            try {
                if (AdConfig.ADMOB_FETCH_IDS) {
                    this.ad_InterstitialAd_New.setAdUnitId(AdConfig.ADMOB_INTER_AD);
                    this.ad_InterstitialAd_New.setAdListener(new AdListener() {
                        public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                            super.onAdFailedToLoad(error);
                        }

                        // Runs when the user closes the ad the click handler showed; it opens the
                        // tapped item with the same steps as a direct open, and both check_localad
                        // branches do the same.
                        public void onAdClosed() {
                            if (VM_SplashScreen.xnsvideo_data.get(0).check_localad) {
                                SavedFilesFragment savedFilesFragment = SavedFilesFragment.this;
                                savedFilesFragment.view1 = savedFilesFragment.view;
                                SavedFilesFragment.this.currentposition = SavedFilesFragment.this.itemIndex;
                                if (AppConstants.mRecentStatus.get(SavedFilesFragment.this.currentposition).isVideo()) {
                                    Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VideoViewerActivity.class);
                                    intent.putExtra(AppConstants.VIDEOPATH, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getPath());
                                    intent.putExtra(AppConstants.VIDEONAME, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName());
                                    intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                                    SavedFilesFragment.this.startActivity(intent);
                                    return;
                                }
                                SavedFilesFragment.this.buildImageList();
                                SavedFilesFragment.this.name = AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName();
                                int i = 0;
                                while (i < SavedFilesFragment.this.mImageslist.size()) {
                                    if (SavedFilesFragment.this.mImageslist.get(i).getName().equals(SavedFilesFragment.this.name)) {
                                        SavedFilesFragment.this.pos = i;
                                    }
                                    i++;
                                }
                                Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VM_SaveImageViewerActivity.class);
                                intent.putExtra(AppConstants.IMG_POS, SavedFilesFragment.this.pos);
                                intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                                SavedFilesFragment.this.startActivity(intent);
                                SavedFilesFragment.this.loadAdRequest();
                                return;
                            }
                            SavedFilesFragment savedFilesFragment = SavedFilesFragment.this;
                            savedFilesFragment.view1 = savedFilesFragment.view;
                            SavedFilesFragment.this.currentposition = SavedFilesFragment.this.itemIndex;
                            if (AppConstants.mRecentStatus.get(SavedFilesFragment.this.currentposition).isVideo()) {
                                Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VideoViewerActivity.class);
                                intent.putExtra(AppConstants.VIDEOPATH, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getPath());
                                intent.putExtra(AppConstants.VIDEONAME, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName());
                                intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                                SavedFilesFragment.this.startActivity(intent);
                                return;
                            }
                            SavedFilesFragment.this.buildImageList();
                            SavedFilesFragment.this.name = AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName();
                            int i2 = 0;
                            while (i2 < SavedFilesFragment.this.mImageslist.size()) {
                                if (SavedFilesFragment.this.mImageslist.get(i2).getName().equals(SavedFilesFragment.this.name)) {
                                    SavedFilesFragment.this.pos = i2;
                                }
                                i2++;
                            }
                            Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VM_SaveImageViewerActivity.class);
                            intent.putExtra(AppConstants.IMG_POS, SavedFilesFragment.this.pos);
                            intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                            SavedFilesFragment.this.startActivity(intent);
                            SavedFilesFragment.this.loadAdRequest();
                        }

                        public void onAdLoaded() {
                        }
                    });
                    loadAdRequest();
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Makes a new ad for each tap, loads it, and relies on its callbacks to dismiss adprogress and
     * then either show the ad or open the item.
     */
    public void loadOldInterstitialAd() {
        this.ad_InterstitialAd = new InterstitialAd(getActivity());
        this.ad_InterstitialAd.setAdUnitId(AdConfig.ADMOB_INTER_AD);
        this.ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        this.ad_InterstitialAd.setAdListener(new AdListener() {
            public void onAdClicked() {
            }

            public void onAdOpened() {
            }

            // Whether the ad fails or its onAdClosed callback fires, the dialog is dismissed and the
            // clicked item is opened, so the tap is not lost.
            public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
                super.onAdFailedToLoad(error);
                SavedFilesFragment.this.adprogress.dismiss();
                SavedFilesFragment savedFilesFragment = SavedFilesFragment.this;
                savedFilesFragment.view1 = savedFilesFragment.view;
                SavedFilesFragment.this.currentposition = SavedFilesFragment.this.itemIndex;
                if (AppConstants.mRecentStatus.get(SavedFilesFragment.this.currentposition).isVideo()) {
                    Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VideoViewerActivity.class);
                    intent.putExtra(AppConstants.VIDEOPATH, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getPath());
                    intent.putExtra(AppConstants.VIDEONAME, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName());
                    intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                    SavedFilesFragment.this.startActivity(intent);
                    return;
                }
                SavedFilesFragment.this.buildImageList();
                SavedFilesFragment.this.name = AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName();
                int i = 0;
                while (i < SavedFilesFragment.this.mImageslist.size()) {
                    if (SavedFilesFragment.this.mImageslist.get(i).getName().equals(SavedFilesFragment.this.name)) {
                        SavedFilesFragment.this.pos = i;
                    }
                    i++;
                }
                Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VM_SaveImageViewerActivity.class);
                intent.putExtra(AppConstants.IMG_POS, SavedFilesFragment.this.pos);
                intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                SavedFilesFragment.this.startActivity(intent);
            }

            public void onAdLoaded() {
                // The ad is shown as soon as it loads; the item is opened later from onAdClosed.
                SavedFilesFragment.this.adprogress.dismiss();
                if (SavedFilesFragment.this.ad_InterstitialAd.isLoaded()) {
                    SavedFilesFragment.this.ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            public void onAdClosed() {
                SavedFilesFragment.this.adprogress.dismiss();
                SavedFilesFragment savedFilesFragment = SavedFilesFragment.this;
                savedFilesFragment.view1 = savedFilesFragment.view;
                SavedFilesFragment.this.currentposition = SavedFilesFragment.this.itemIndex;
                if (AppConstants.mRecentStatus.get(SavedFilesFragment.this.currentposition).isVideo()) {
                    Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VideoViewerActivity.class);
                    intent.putExtra(AppConstants.VIDEOPATH, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getPath());
                    intent.putExtra(AppConstants.VIDEONAME, AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName());
                    intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                    SavedFilesFragment.this.startActivity(intent);
                    return;
                }
                SavedFilesFragment.this.buildImageList();
                SavedFilesFragment.this.name = AppConstants.mRecentStatus.get(SavedFilesFragment.this.itemIndex).getName();
                int i = 0;
                while (i < SavedFilesFragment.this.mImageslist.size()) {
                    if (SavedFilesFragment.this.mImageslist.get(i).getName().equals(SavedFilesFragment.this.name)) {
                        SavedFilesFragment.this.pos = i;
                    }
                    i++;
                }
                Intent intent = new Intent(SavedFilesFragment.this.getActivity(), VM_SaveImageViewerActivity.class);
                intent.putExtra(AppConstants.IMG_POS, SavedFilesFragment.this.pos);
                intent.putExtra(AppConstants.FROM_ALL_STATUS, true);
                SavedFilesFragment.this.startActivity(intent);
            }

            public void onAdLeftApplication() {
            }
        });
    }

    /**
     * Keeps the images in the same relative order as the full list, so an image's index here
     * follows from its grid position by skipping the videos before it.
     */
    public void buildImageList() {
        this.mImageslist.clear();
        for (int i = 0; i < AppConstants.mRecentStatus.size(); i++) {
            if (!AppConstants.mRecentStatus.get(i).isVideo()) {
                StatusItem statusItem = AppConstants.mRecentStatus.get(i);
                ImageItem imageItem = new ImageItem();
                imageItem.setPath(statusItem.getPath());
                imageItem.setName(statusItem.getName());
                imageItem.setThumbnail(statusItem.getThumbnail());
                this.mImageslist.add(imageItem);
            }
        }
    }

    // Collects the saved videos and images from the camera folder; other files are skipped
    public void loadMediaFiles() {
        // Clearing first means repeated scans replace the list rather than append to it; if the
        // path is not a directory the list stays empty.
        AppConstants.mRecentStatus.clear();
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + AppConstants.camera);
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            for (int i = 0; i < listFiles.length; i++) {
                StatusItem statusItem = new StatusItem();
                // Names are matched with contains, so an extension or prefix anywhere in the name
                // counts; the video test runs first, so a name that matches both tests is treated
                // as a video.
                if ((listFiles[i].getName().contains(AppConstants.MP4) || listFiles[i].getName().contains(AppConstants.GP)) && listFiles[i].getName().contains(AppConstants.VDI_PREFIX)) {
                    statusItem.setName(listFiles[i].getName());
                    statusItem.setPath(listFiles[i].getPath());
                    statusItem.setDate(new File(listFiles[i].getPath()).lastModified());
                    statusItem.setVideo(true);
                } else if ((listFiles[i].getName().contains(AppConstants.JPG) || listFiles[i].getName().contains(AppConstants.PNG) || listFiles[i].getName().contains(AppConstants.JEPG)) && listFiles[i].getName().contains(AppConstants.IMG_PREFIX)) {
                    statusItem.setName(listFiles[i].getName());
                    statusItem.setPath(listFiles[i].getPath());
                    statusItem.setDate(new File(listFiles[i].getPath()).lastModified());
                    statusItem.setVideo(false);
                    statusItem.setDownloaded(false);
                } else {
                    continue;
                }
                AppConstants.mRecentStatus.add(statusItem);
            }
        }
    }

    public boolean isNetworkConnected() {
        // Reports true only when an active network exists, is available and is connected; any
        // exception, including a missing context, gives false.
        boolean connected = false;
        try {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) getContext().getSystemService("connectivity")).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected()) {
                connected = true;
            }
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

    // Newest first
    public void sortRecentStatus() {
        // Sorts by last-modified time in descending order; for dates 100 and 200 the item dated
        // 200 comes first. Both branches give the same order, and since Collections.sort is
        // stable, files with equal dates keep their scan order.
        Collections.sort(AppConstants.mRecentStatus, new Comparator<StatusItem>() {
            public int compare(StatusItem first, StatusItem second) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return second.getDate() > first.getDate() ? 1 : second.getDate() == first.getDate() ? 0 : -1;
                }
                return Long.valueOf(second.getDate()).compareTo(Long.valueOf(first.getDate()));
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first removes items other parts of the screen added, so only main_menu's items
        // show.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.saved_list_fragment, viewGroup, false);
        // The ad dialog is built before LoadTask runs, so it exists by the time the click handler
        // can show it.
        this.adprogress = new Dialog(getActivity(), R.style.Custom);
        this.adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.adprogress.setCancelable(false);
        this.adprogress.setContentView(R.layout.adsloadingdialog);
        this.gridView = (GridView) inflate.findViewById(R.id.gvsavedlist);
        // DeleteTask uses this helper to remove database rows by saved name.
        this.dbhelper = new SavedItemDatabase(getActivity());
        this.llnomedia = (LinearLayout) inflate.findViewById(R.id.llnomedia);
        this.whtsappbtn = (Button) inflate.findViewById(R.id.whtsappbtn);
        // The new-style ad is prepared only when online and in "newadmob" mode. The click handler
        // shows it in that mode when it was made.
        if (isNetworkConnected() && VM_SplashScreen.xnsvideo_data.get(0).savewpimgclickmode.equals("newadmob")) {
            loadNewInterstitialAd();
        }
        int orientation = getResources().getConfiguration().orientation;
        // Example: "4 in portrait(6 in landscape)" maps to c = 2, giving 4 columns in portrait and
        // 6 otherwise.
        String prefString = SavedListPrefs.getPrefString(getActivity(), "gridColumn");
        // 65535 marks a preference value that matched no case. In that case onCreateView falls back to 2
        // columns in portrait and 4 in landscape.
        char c = 65535;
        switch (prefString) {
            case "3 in portrait(5 in landscape)":
                c = 0;
                break;
            case "2 in portrait(4 in landscape)":
                c = 1;
                break;
            case "4 in portrait(6 in landscape)":
                c = 2;
                break;
        }
        if (c != 0) {
            if (c != 1) {
                if (c != 2) {
                    // Any orientation but portrait gets the landscape count.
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
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.gridView.setNumColumns(2);
            } else {
                this.gridView.setNumColumns(4);
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.gridView.setNumColumns(3);
        } else {
            this.gridView.setNumColumns(5);
        }
        // 3 is AbsListView.CHOICE_MODE_MULTIPLE_MODAL, where a long press starts a selection mode
        // driven by the multi-choice listener.
        this.gridView.setChoiceMode(3);
        // No listener is attached until LoadTask has an adapter, so the selection mode cannot
        // start on an empty grid.
        this.gridView.setMultiChoiceModeListener(null);
        new LoadTask().execute(new Void[0]);
        this.whtsappbtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"WrongConstant"})
            public void onClick(View view) {
                // Launches the package named by AppConstants.WHATSAPP_PKG through its launch
                // intent, or shows a message when it is not installed.
                if (SavedFilesFragment.this.isPackageInstalled(AppConstants.WHATSAPP_PKG)) {
                    SavedFilesFragment savedFilesFragment = SavedFilesFragment.this;
                    savedFilesFragment.startActivity(savedFilesFragment.getActivity().getPackageManager().getLaunchIntentForPackage(AppConstants.WHATSAPP_PKG));
                    return;
                }
                Toast.makeText(SavedFilesFragment.this.getContext(), "WhatsApp Is Not Install", Toast.LENGTH_LONG).show();
            }
        });
        return inflate;
    }

    /**
     * Runs when the hosting activity stays alive across a configuration change, and re-applies the
     * column count for the new orientation from the same preference.
     */
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        int orientation = getResources().getConfiguration().orientation;
        String prefString = SavedListPrefs.getPrefString(getActivity(), "gridColumn");
        char c = 65535;
        switch (prefString) {
            case "3 in portrait(5 in landscape)":
                c = 0;
                break;
            case "2 in portrait(4 in landscape)":
                c = 1;
                break;
            case "4 in portrait(6 in landscape)":
                c = 2;
                break;
        }
        // Unlike onCreateView, an unmatched preference here leaves the column count as it was.
        if (c != 0) {
            if (c != 1) {
                if (c == 2) {
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        this.gridView.setNumColumns(4);
                    } else {
                        this.gridView.setNumColumns(6);
                    }
                }
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.gridView.setNumColumns(2);
            } else {
                this.gridView.setNumColumns(4);
            }
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.gridView.setNumColumns(3);
        } else {
            this.gridView.setNumColumns(5);
        }
    }

    @Override
    @SuppressLint({"WrongConstant"})
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        // Every path returns the result of the superclass call after doing its own work.
        if (itemId != R.id.menu_select_all) {
            if (itemId == R.id.menu_whatsapp) {
                if (isPackageInstalled(AppConstants.WHATSAPP_PKG)) {
                    startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(AppConstants.WHATSAPP_PKG));
                } else {
                    Toast.makeText(getContext(), "WhatsApp Is Not Install", Toast.LENGTH_LONG).show();
                }
                return super.onOptionsItemSelected(menuItem);
            }
            return super.onOptionsItemSelected(menuItem);
        } else if (this.adapter != null && this.adapter.getCount() > 0) {
            this.adapter.initSelection();
            // Only the cells currently attached to the grid are updated here; cells drawn later
            // show their checkboxes through getView once mActionMode is set. Each child is cast to
            // SquareFrameLayout, so that must be the root of the cell layout.
            for (int i = 0; i < this.gridView.getChildCount(); i++) {
                CheckBox checkBox = (CheckBox) ((SquareFrameLayout) this.gridView.getChildAt(i)).findViewById(R.id.grid_item_checkbox2);
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(false);
            }
            // onCreateActionMode calls initSelection again, so the flags start all false for this
            // mode.
            getActivity().startActionMode(new ActionModeCallback());
            return super.onOptionsItemSelected(menuItem);
        } else if (isPackageInstalled(AppConstants.WHATSAPP_PKG)) {
            startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(AppConstants.WHATSAPP_PKG));
            return super.onOptionsItemSelected(menuItem);
        } else {
            Toast.makeText(getContext(), "WhatsApp Is Not Install", Toast.LENGTH_LONG).show();
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void startActivity(Intent intent) {
        // Every launch from this fragment passes through here, including those from the click
        // handler and the ad callbacks, so each one sets the flag.
        RESUME_FROM_ACTIVITY = true;
        super.startActivity(intent);
    }
}
