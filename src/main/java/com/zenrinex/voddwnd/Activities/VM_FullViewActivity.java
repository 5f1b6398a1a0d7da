/*
 * Lets the user swipe through one list of files, a full page per file. onCreate reads the list and
 * the start index from the launching intent, then hands paging to the inner FilePagerAdapter. The
 * adapter reads that same list field from the activity for its count and for each page, so the
 * field must be set before setAdapter runs. Each page view is its own key object: it is added in
 * instantiateItem and removed in destroyItem.
 */
package com.zenrinex.voddwnd.Activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.adapter.FileListAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Full-screen pager over the saved files the gallery sends ("ImageDataFile"), opened at the
 * tapped one ("Position"). Images are shown; a video shows its frame with a play mark, and a tap
 * on the mark plays it in place.
 */
public class VM_FullViewActivity extends AppCompatActivity {

    ViewPager vpFullView;
    private ArrayList<File> fileArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vm_activity_full_view);
        // The extra is required, since getCount calls size() on this field as soon as the adapter
        // is attached.
        fileArrayList = (ArrayList<File>) getIntent().getSerializableExtra("ImageDataFile");
        // Falls back to 0, the first page, when the intent carries no "Position".
        int position = getIntent().getIntExtra("Position", 0);
        vpFullView = findViewById(R.id.vp_full_view);
        vpFullView.setAdapter(new FilePagerAdapter());
        // Runs after setAdapter because ViewPager ignores a current item while it has no adapter
        // or an empty one; an index past the end is clamped to the last page.
        vpFullView.setCurrentItem(position);
    }

    class FilePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return fileArrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is the
            // whole test.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final File file = fileArrayList.get(position);
            // The page is inflated with attachToRoot false, so the view is attached only once, by
            // the addView call below.
            View page = LayoutInflater.from(VM_FullViewActivity.this).inflate(R.layout.vm_items_full_view, container, false);
            final ImageView ivFullImage = page.findViewById(R.id.iv_full_image);
            final ImageView ivFullPlay = page.findViewById(R.id.iv_full_play);
            final VideoView vvFullVideo = page.findViewById(R.id.vv_full_video);
            // The still is loaded before the type check, so a video page also shows a picture in
            // the image view until play is tapped.
            Glide.with(VM_FullViewActivity.this).load(file).into(ivFullImage);
            if (FileListAdapter.isVideo(file)) {
                ivFullPlay.setVisibility(View.VISIBLE);
                ivFullPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hides the mark and the still first, then shows the VideoView before
                        // giving it the path and starting it. Playback lives only in this page's
                        // view.
                        ivFullPlay.setVisibility(View.GONE);
                        ivFullImage.setVisibility(View.GONE);
                        vvFullVideo.setVisibility(View.VISIBLE);
                        vvFullVideo.setVideoPath(file.getPath());
                        vvFullVideo.start();
                    }
                });
            } else {
                // Image pages get no play mark and no click listener, so their VideoView is never
                // given a path.
                ivFullPlay.setVisibility(View.GONE);
            }
            // PagerAdapter leaves attaching the view to the adapter, and destroyItem removes this
            // same view.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
