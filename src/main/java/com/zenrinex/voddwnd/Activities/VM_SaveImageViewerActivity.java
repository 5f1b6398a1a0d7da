/*
 * Opens a full-screen pager of saved images, with a toolbar whose up arrow closes the screen.
 * onCreate sets up the action bar, builds the image list from the shared status list, then
 * attaches the adapter, jumps to the requested index and sets the page transformer, in that order.
 */
package com.zenrinex.voddwnd.Activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.Utils.AppConstants;
import com.zenrinex.voddwnd.Utils.DepthPageTransformer;
import com.zenrinex.voddwnd.Utils.HackyViewPager;
import com.zenrinex.voddwnd.adapter.ImagePagerAdapter;
import com.zenrinex.voddwnd.model.ImageItem;
import com.zenrinex.voddwnd.model.StatusItem;

import java.util.ArrayList;

/**
 * Pages through the saved images of the Saved tab. IMG_POS is an index among the image entries
 * of AppConstants.mRecentStatus (videos left out, order kept), so that list is rebuilt here the
 * same way SavedFilesFragment.buildImageList does.
 */
public class VM_SaveImageViewerActivity extends AppCompatActivity {

    Toolbar toolbar;
    HackyViewPager pager;
    ImagePagerAdapter imagePagerAdapter;
    /**
     * Filled once in onCreate and handed to ImagePagerAdapter, so its order is the pager's page
     * order.
     */
    ArrayList<ImageItem> mImageslist = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_activity_view_saved_image);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar is non-null here only because setSupportActionBar ran on the line above.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Example: entries [image A, video B, image C] give [A, C], so IMG_POS 1 opens C and not
        // the video.
        for (StatusItem statusItem : AppConstants.mRecentStatus) {
            if (!statusItem.isVideo()) {
                // Only the path and the name are copied into each ImageItem.
                ImageItem imageItem = new ImageItem();
                imageItem.setPath(statusItem.getPath());
                imageItem.setName(statusItem.getName());
                mImageslist.add(imageItem);
            }
        }
        pager = (HackyViewPager) findViewById(R.id.pager);
        imagePagerAdapter = new ImagePagerAdapter(this, mImageslist);
        pager.setAdapter(imagePagerAdapter);
        // Set after setAdapter, since the pager needs the adapter's count to move; a missing extra
        // opens page 0.
        pager.setCurrentItem(getIntent().getIntExtra(AppConstants.IMG_POS, 0));
        pager.setPageTransformer(true, new DepthPageTransformer(DepthPageTransformer.Mode.DEPTH));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled above arrives as android.R.id.home; finish returns to whatever
        // screen launched this one.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Any other menu item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
