package com.zenrinex.voddwnd.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrinex.voddwnd.Activities.VM_FullViewActivity;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.adapter.FileListAdapter;
import com.zenrinex.voddwnd.listener.FileClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * A gallery tab: lists the files of one platform's download folder (the same way as
 * LikeeFilesFragment), reloads on resume and on pull to refresh, and opens the full view at the
 * tapped file. Each platform's tab only names its folder.
 */
public abstract class PlatformFilesFragment extends Fragment implements FileClickListener {

    private RecyclerView rvFileList;
    private SwipeRefreshLayout swiperefresh;
    private ArrayList<File> fileArrayList;

    /** The platform's download folder, one of AppUtils' RootDirectory paths. */
    protected abstract String getFolder();

    private void loadFiles() {
        // A new list per load, so a list already handed to the full view is not changed.
        fileArrayList = new ArrayList<>();
        // listFiles gives null when the folder is missing or cannot be read.
        File[] files = new File(getFolder()).listFiles();
        if (files != null) {
            // Kept in the order listFiles returns, with no sorting.
            fileArrayList.addAll(Arrays.asList(files));
            rvFileList.setAdapter(new FileListAdapter(getActivity(), fileArrayList, this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vm_fragment_history, container, false);
        swiperefresh = view.findViewById(R.id.swiperefresh);
        rvFileList = view.findViewById(R.id.rv_fileList);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFiles();
                // The load runs synchronously, so the spinner stops as soon as it returns.
                swiperefresh.setRefreshing(false);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so files saved while the user was away show up on return.
        loadFiles();
    }

    @Override
    public void onFileClick(int position, File file) {
        Intent i = new Intent(getActivity(), VM_FullViewActivity.class);
        // The whole list goes as a Serializable extra, and "Position" indexes into it.
        i.putExtra("ImageDataFile", fileArrayList);
        i.putExtra("Position", position);
        startActivity(i);
    }
}
