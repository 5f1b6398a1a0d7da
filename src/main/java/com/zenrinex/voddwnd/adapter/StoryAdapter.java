/*
 * Shows story items in a RecyclerView, with the first image candidate as the thumbnail and a play
 * icon for video stories. onCreateViewHolder inflates vm_items_whatsapp_view for each row, and
 * onBindViewHolder fills it and attaches a click listener. Tapping a row's im_delete view
 * downloads that story through AppUtils.downloadFile into AppUtils.RootDirectoryInsta, with a file
 * name built from the item id.
 */
package com.zenrinex.voddwnd.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppUtils;
import com.zenrinex.voddwnd.model.story.StoryItemModel;
import com.zenrinex.voddwnd.model.story.StoryMedia;
import com.zenrinex.voddwnd.model.story.StoryVideo;

import java.util.ArrayList;

/**
 * Row views are kept in each holder, so binding writes to the views of the row being bound.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.StoryViewHolder> {
    public Context context;
    private ArrayList<StoryItemModel> storyItemModelList;

    /**
     * Holds the caller's list without copying it; a null list is accepted and shows as no rows.
     */
    public StoryAdapter(Context context, ArrayList<StoryItemModel> storyItemModelList) {
        this.context = context;
        this.storyItemModelList = storyItemModelList;
    }

    @Override
    public int getItemCount() {
        ArrayList<StoryItemModel> arrayList = this.storyItemModelList;
        // A null list reports zero rows, so RecyclerView never asks to bind a position from it.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onBindViewHolder(StoryViewHolder viewHolder, final int position) {
        final StoryItemModel itemModel = this.storyItemModelList.get(position);
        // Thumbnail errors, such as an item with no image candidates, are printed and swallowed so
        // one bad item does not stop binding, and the click listener below is still attached.
        try {
            // media type 2 is a video story
            if (itemModel.getMediaType() == 2) {
                viewHolder.ivPlay.setVisibility(View.VISIBLE);
            } else {
                viewHolder.ivPlay.setVisibility(View.GONE);
            }
            Glide.with(this.context).load(((StoryMedia) itemModel.getImageVersions().getCandidates().get(0)).getUrl()).into(viewHolder.pcw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener replaces the one set when this holder showed an earlier row, so a click
        // acts on the item bound last.
        viewHolder.im_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String url;
                String directory;
                Context context;
                StringBuilder builder;
                String extension;
                // Chooses the URL and file extension by media type. For example, a video item with
                // id 42 is saved as story_42.mp4, and an item of any other type as story_42.png.
                if (itemModel.getMediaType() == 2) {
                    url = ((StoryVideo) itemModel.getVideoVersions().get(0)).getUrl();
                    directory = AppUtils.RootDirectoryInsta;
                    context = StoryAdapter.this.context;
                    builder = new StringBuilder();
                    builder.append("story_");
                    builder.append(itemModel.getId());
                    extension = ".mp4";
                } else {
                    url = ((StoryMedia) itemModel.getImageVersions().getCandidates().get(0)).getUrl();
                    directory = AppUtils.RootDirectoryInsta;
                    context = StoryAdapter.this.context;
                    builder = new StringBuilder();
                    builder.append("story_");
                    builder.append(itemModel.getId());
                    extension = ".png";
                }
                builder.append(extension);
                AppUtils.downloadFile(url, directory, context, builder.toString());
            }
        });
    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vm_items_whatsapp_view, parent, false);
        return new StoryViewHolder(view);
    }

    /**
     * Inner, non-static class, so each holder also carries a reference to its adapter; its views
     * are looked up once here and reused on every bind.
     */
    public class StoryViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout RLM;
        public ImageView im_delete;
        public RelativeLayout rlMain;
        public ImageView ivPlay;
        public ImageView pcw;

        public StoryViewHolder(View view) {
            super(view);
            this.rlMain = view.findViewById(R.id.rl_main);
            this.RLM = view.findViewById(R.id.RLM);
            this.pcw = view.findViewById(R.id.pcw);
            this.ivPlay = view.findViewById(R.id.iv_play);
            this.im_delete = view.findViewById(R.id.im_delete);
        }
    }
}
