package com.galbemex.shoppingguide.page.index;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.Api;
import com.galbemex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galbemex.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.galbemex.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.galbemex.shoppingguide.page.index.home.IndexHomeFragment;
import com.galbemex.shoppingguide.page.index.nine.IndexNineNewFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Rule
    public Api api = new Api();

    private Fragment shown(IndexActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    private void back(IndexActivity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startsOnHomeAndEachBottomTabShowsItsFragment() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertTrue(shown(activity) instanceof IndexHomeFragment);
        Class<?>[] expected = {IndexHomeFragment.class, IndexDdqNewFragment.class, IndexNineNewFragment.class,
                IndexCategoryPro1Fg.class, IndexCollectFragment.class};
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.index_tabs);
        for (int i = expected.length - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            assertTrue(expected[i].isInstance(shown(activity)));
        }
    }

    @Test
    public void backClosesTheOpenGridMenuBeforeLeaving() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        Api.waitFor(() -> IndexHomeFragment.viewPager.getAdapter() != null && IndexHomeFragment.viewPager.getAdapter().getCount() > 1);
        activity.findViewById(R.id.qs).performClick();
        assertTrue(activity.findViewById(R.id.kx).isShown());
        back(activity);
        assertFalse(activity.isFinishing());
        Api.waitFor(() -> !activity.findViewById(R.id.kx).isShown());
        back(activity);
        assertTrue(activity.isFinishing());
    }
}
