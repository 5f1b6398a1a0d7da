/*
 * Builds the fragments for a tabbed pager: status images at position 0, status videos at 1 and
 * saved files at 2. The caller sets the tab count.
 */
package com.zenrinex.voddwnd.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.zenrinex.voddwnd.history.SavedFilesFragment;
import com.zenrinex.voddwnd.history.StatusImageFragment;
import com.zenrinex.voddwnd.history.StatusVideoFragment;

public class TabPagerAdapter extends FragmentPagerAdapter {
    Context context;
    int tabCount;

    public TabPagerAdapter(Context context, FragmentManager fragmentManager, int tabCount) {
        super(fragmentManager);
        this.tabCount = tabCount;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count comes from the caller and is not checked against the three fragments getItem can
        // build.
        return this.tabCount;
    }

    /**
     * Each call creates a new fragment, and FragmentPagerAdapter keeps fragments it has already
     * added, so this runs once per position while the manager retains them. Any position other
     * than 0, 1 or 2 gets null.
     */
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new StatusImageFragment();
        }
        if (position == 1) {
            return new StatusVideoFragment();
        }
        if (position != 2) {
            return null;
        }
        return new SavedFilesFragment();
    }
}
