/*
 * Lists the files in the TikTok directory held by AppUtils in a RecyclerView that can be refreshed
 * by pulling, inside the social gallery activity. The host activity is stored in onAttach. The
 * history layout and swipe listener are set up in onCreateView. The list is reloaded from disk in
 * every onResume and on every pull. A tap starts the full view activity with the complete list and
 * the tapped position.
 */
package com.zenrinex.voddwnd.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrinex.voddwnd.Activities.VM_FullViewActivity;
import com.zenrinex.voddwnd.Activities.VM_SocialGalleryActivity;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppUtils;
import com.zenrinex.voddwnd.adapter.FileListAdapter;
import com.zenrinex.voddwnd.listener.FileClickListener;

import java.io.File;
import java.util.ArrayList;

public class TikTokFilesFragment extends Fragment implements FileClickListener {

    RecyclerView rvFileList;
    SwipeRefreshLayout swiperefresh;

    private VM_SocialGalleryActivity activity;
    private ArrayList<File> fileArrayList;
    private FileListAdapter fileListAdapter;
    private View view;

    /**
     * Replaces both the list and the adapter on each call, so the view always matches the current
     * directory contents. When listFiles returns null, because the directory does not exist or
     * cannot be read, the previous adapter is kept.
     */
    private void loadFiles() {
        fileArrayList = new ArrayList<>();
        File[] files = AppUtils.RootDirectoryTikTokShow.listFiles();
        if (files != null) {
            for (File file : files) {
                fileArrayList.add(file);
            }
            fileListAdapter = new FileListAdapter(activity, fileArrayList, this);
            rvFileList.setAdapter(fileListAdapter);
        }
    }

    private void setupRefresh() {
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                TikTokFilesFragment.this.reloadFiles();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onResume comes after onCreateView, the views used by loadFiles exist at this
        // point.
        activity = (VM_SocialGalleryActivity) getActivity();
        loadFiles();
    }

    public void reloadFiles() {
        loadFiles();
        // loadFiles finishes before this line, so turning the indicator off marks the end of the
        // pull.
        swiperefresh.setRefreshing(false);
    }

    @Override
    public void onFileClick(int position, File mFileModel) {
        Intent i = new Intent(activity, VM_FullViewActivity.class);
        // Passing the full list lets the full view show neighbouring files. For example, a tap on
        // index 0 of five files sends all five with Position 0.
        i.putExtra("ImageDataFile", fileArrayList);
        i.putExtra("Position", position);
        activity.startActivity(i);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosting this fragment in any activity other than VM_SocialGalleryActivity makes this
        // cast throw ClassCastException.
        activity = (VM_SocialGalleryActivity)context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // the argument is read but not used
        if (this.getArguments() != null) {
            String m = this.getArguments().getString("m");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.vm_fragment_history, container, false);

        swiperefresh = view.findViewById(R.id.swiperefresh);
        rvFileList = view.findViewById(R.id.rv_fileList);
        // The swipe listener can only be set once swiperefresh has been looked up above.
        setupRefresh();
        return view;
    }
}
