/*
 * Supplies a ViewPager with one zoomable page per ImageItem. Each page is inflated from
 * imageview_row, and Glide loads the item's path into its PhotoView. The view that instantiateItem
 * returns is also the page key, so isViewFromObject and destroyItem compare and remove that same
 * view.
 */
package com.zenrinex.voddwnd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenrinex.voddwnd.R;
import com.zenrinex.voddwnd.model.ImageItem;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ImagePagerAdapter extends PagerAdapter {
    Context context;
    private LayoutInflater inflater;
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Keeps the caller's list itself rather than a copy, so the page count follows that list. Each
     * element is read as an ImageItem.
     */
    public ImagePagerAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.images = arrayList;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((RelativeLayout) object);
    }

    @Override
    public int getCount() {
        return this.images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.inflater = layoutInflater;
        // attachToRoot is false because the page is added to the container explicitly below. The
        // layout's root must be a RelativeLayout, because destroyItem and isViewFromObject cast
        // the key to one.
        View view = layoutInflater.inflate(R.layout.imageview_row, container, false);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.imgDisplay);
        Glide.with(this.context).load(this.images.get(position).getPath()).into(photoView);
        ((ViewPager) container).addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((RelativeLayout) object);
    }
}
