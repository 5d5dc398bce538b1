package com.dallezo.callerid.callblocker.trueiddialer.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dallezo.callerid.callblocker.trueiddialer.fragment.BlockListFragment;
import com.dallezo.callerid.callblocker.trueiddialer.fragment.CallLogFragment;

/**
 * Page 0 lists the blocked numbers, page 1 the phone's call log. Each page loads its list when
 * its view is built, so setting a new adapter reloads both.
 */
public class BlockerPagerAdapter extends FragmentPagerAdapter {

    public BlockerPagerAdapter(Context context, FragmentManager fm) {
        // The context is neither kept nor used.
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Every position but 0 gives the call log; getCount keeps positions to 0 and 1.
        if (position == 0) {
            return new BlockListFragment();
        }
        return new CallLogFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
