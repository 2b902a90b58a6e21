/*
 * Supplies ViewPager2 pages from a list of fragments handed in through setFragmentList after
 * construction, so until a list is set the pager reports no pages.
 */
package com.beldatra.xm.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStateAdapter {
    private static final String TAG = FragmentAdapter.class.getSimpleName();

    private List<Fragment> fragmentList;

    public FragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public FragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Keeps the caller's list reference as is and calls no notify method, so the pager is not told
     * about a new list here.
     */
    public void setFragmentList(List<Fragment> list) {
        fragmentList = list;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // A null list or a position at or past the list end gives a blank new Fragment instead of
        // throwing; with two fragments, position 2 returns new Fragment().
        if (fragmentList != null && fragmentList.size() > position) {
            return fragmentList.get(position);
        }
        return new Fragment();
    }

    @Override
    public int getItemCount() {
        // This count bounds the positions the pager asks for; a null list counts as zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
