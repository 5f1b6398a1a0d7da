/*
 * Shows the files in the Likee directory held by AppUtils as a pull-to-refresh list inside the
 * social gallery activity. onAttach stores the host activity. onCreateView inflates the shared
 * history layout and wires the swipe listener. onResume rebuilds the list from disk each time the
 * fragment becomes visible. A pull runs the same load again, and tapping an item opens the full
 * view activity on the whole list at that position.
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

public class LikeeFilesFragment extends Fragment implements FileClickListener {

    RecyclerView rvFileList;
    SwipeRefreshLayout swiperefresh;

    private VM_SocialGalleryActivity activity;
    private ArrayList<File> fileArrayList;
    private FileListAdapter fileListAdapter;
    private View view;

    /**
     * Builds a new list and a new adapter from a fresh directory listing, so files added or
     * deleted since the last load show up. listFiles gives null when the directory is missing or
     * unreadable, and then the adapter already on the RecyclerView stays in place.
     */
    private void loadFiles() {
        fileArrayList = new ArrayList<>();
        File[] files = AppUtils.RootDirectoryLikeeShow.listFiles();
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
                LikeeFilesFragment.this.reloadFiles();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs after onCreateView, so rvFileList is already bound when loadFiles sets the
        // adapter.
        activity = (VM_SocialGalleryActivity) getActivity();
        loadFiles();
    }

    public void reloadFiles() {
        loadFiles();
        // The reload runs synchronously, so the list is rebuilt by now and the spinner started by
        // the swipe can be hidden.
        swiperefresh.setRefreshing(false);
    }

    @Override
    public void onFileClick(int position, File mFileModel) {
        Intent i = new Intent(activity, VM_FullViewActivity.class);
        // The whole list is sent as a Serializable ArrayList of File so the full view can page
        // through it. With three files and a tap on the second, it receives all three and Position
        // 1.
        i.putExtra("ImageDataFile", fileArrayList);
        i.putExtra("Position", position);
        activity.startActivity(i);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs a VM_SocialGalleryActivity host; any other host throws ClassCastException
        // here.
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
        // The listener is attached only after swiperefresh has been found above.
        setupRefresh();
        return view;
    }
}
