/*
 * Tests FragmentAdapter in two ways. Attached to a ViewPager2 in a set-up activity, it must add
 * the fragment for each page as that page is shown. With no list, or with a position past the end,
 * it must still return a fresh non-null fragment instead of failing. Fragment states are checked
 * only after the main looper has been idled, because pager layout and fragment transactions run as
 * posted work.
 */
package com.beldatra.xm.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FragmentAdapterTest {

    @Test
    public void pagerShowsTheListsFragments() {
        // A fully set-up activity provides the host the pager's fragments are added to.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Fragment> pages = Arrays.asList(new Fragment(), new Fragment());
        FragmentAdapter adapter = new FragmentAdapter(activity);
        adapter.setFragmentList(pages);
        ViewPager2 pager = new ViewPager2(activity);
        pager.setAdapter(adapter);
        activity.setContentView(pager);
        // Idling the main looper lets the pager lay out and the first page's fragment transaction
        // commit before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.get(0).isAdded());
        // Passing false jumps straight to page 1 without a smooth scroll, so one idle is enough
        // for its fragment to be added.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.get(1).isAdded());
    }

    @Test
    public void noListOrOutOfRangeGivesPlaceholder() {
        FragmentAdapter adapter = new FragmentAdapter(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // With no list the count is 0, yet createFragment(0) below still returns a fragment.
        assertEquals(0, adapter.getItemCount());
        assertNotNull(adapter.createFragment(0));
        Fragment page = new Fragment();
        adapter.setFragmentList(Collections.singletonList(page));
        assertEquals(1, adapter.getItemCount());
        // The list's own fragment instance is returned, not a copy.
        assertSame(page, adapter.createFragment(0));
        // Index 1 is past the one-element list, and a different fragment comes back instead of an
        // exception.
        assertNotSame(page, adapter.createFragment(1));
        assertNotNull(adapter.createFragment(1));
    }
}
