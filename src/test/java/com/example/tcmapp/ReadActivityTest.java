package com.example.tcmapp;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentRead;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    /** The me tab's reader row starts ReadActivity with no extras: FragmentRead shows in its pager; back closes it. */
    @Test
    public void opensTheReadPageAndGoesBack() {
        ReadActivity activity = Robolectric.buildActivity(ReadActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.read_pager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(page instanceof FragmentRead);
        assertNotNull(page.getView());
        assertSame(pager, page.getView().getParent());

        activity.findViewById(R.id.back_img).performClick();
        assertTrue(activity.isFinishing());
    }
}
