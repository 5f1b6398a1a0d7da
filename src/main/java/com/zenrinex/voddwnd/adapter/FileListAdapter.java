/*
 * Binds a list of File objects to RecyclerView rows: each row inflates vm_items_file_view, Glide
 * loads the thumbnail from the file itself, and isVideo decides the play mark.
 */
package com.zenrinex.voddwnd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.listener.FileClickListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of saved files: a thumbnail per file, with a play mark on videos. A tap tells the listener
 * the row's position and file.
 */
public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {
    private final Context context;
    /**
     * Held by reference. getItemCount and binding read the owner's list directly, so changes to
     * that list need a notify call or a new adapter.
     */
    private final ArrayList<File> fileArrayList;
    private final FileClickListener fileClickListener;

    public FileListAdapter(Context context, ArrayList<File> fileArrayList, FileClickListener fileClickListener) {
        this.context = context;
        this.fileArrayList = fileArrayList;
        this.fileClickListener = fileClickListener;
    }

    /**
     * The downloaders save videos as .mp4; every other saved file is an image.
     */
    public static boolean isVideo(File file) {
        // Lowercasing makes the check case-insensitive, so "CLIP.MP4" counts. A ".mov" or ".webm"
        // file would show as an image with no play mark.
        return file.getName().toLowerCase().endsWith(".mp4");
    }

    @Override
    public int getItemCount() {
        return fileArrayList.size();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vm_items_file_view, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FileViewHolder holder, int position) {
        final File file = fileArrayList.get(position);
        // Set both ways because holders are recycled; a holder reused from a video row would
        // otherwise keep its play mark.
        holder.ivPlay.setVisibility(isVideo(file) ? View.VISIBLE : View.GONE);
        Glide.with(context).load(file).into(holder.ivThumb);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not at bind time, so it stays correct after
                // items move. It is NO_POSITION (−1) if the row was removed.
                fileClickListener.onFileClick(holder.getAdapterPosition(), file);
            }
        });
    }

    static class FileViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivThumb;
        final ImageView ivPlay;

        FileViewHolder(View view) {
            super(view);
            ivThumb = view.findViewById(R.id.iv_file_thumb);
            ivPlay = view.findViewById(R.id.iv_file_play);
        }
    }
}
