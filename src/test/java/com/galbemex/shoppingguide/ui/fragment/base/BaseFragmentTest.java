/*
 * Checks under Robolectric how a lazily loading BaseFragment subclass reacts to visibility
 * changes. PageFragment records each visibility hook and its single load in events, and add()
 * attaches it to a fresh activity after setting its visibility hint. One test expects a fragment
 * visible from the start to log visible and then one load. The other expects a hidden one to log
 * nothing until shown, then one load, then an entry for each later hide and show.
 */
package com.galbemex.shoppingguide.ui.fragment.base;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    /** Loads the way the app's fragments do: once prepared in initView, and once visible. */
    public static class PageFragment extends BaseFragment {
        /**
         * Ordered log that the assertions compare as List.toString text, for example "[visible,
         * load]".
         */
        final List<String> events = new ArrayList<>();

        @Override
        protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            rootView = new FrameLayout(getContext());
        }

        @Override
        protected void initView() {
            isPrepared = true;
            // The fragment may already be visible when its views become ready, so the load is
            // tried here too; the guard in lazyLoad keeps it to one.
            lazyLoad();
        }

        @Override
        protected void lazyLoad() {
            // Loads only when visible and prepared, and at most once, whichever of initView or a
            // visibility change reaches here first.
            if (isVisibleToUser && isPrepared && !events.contains("load")) {
                events.add("load");
            }
        }

        @Override
        protected void onVisible() {
            super.onVisible();
            events.add("visible");
        }

        @Override
        protected void onInvisible() {
            events.add("invisible");
        }

        @Override
        public void onNewIntent(Intent intent) {
        }
    }

    private PageFragment add(boolean shownFirst) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PageFragment fragment = new PageFragment();
        // The hint is set before the commit, so a fragment shown first is already marked visible
        // while its view is created.
        fragment.setUserVisibleHint(shownFirst);
        // commitNow runs the transaction at once, so the fragment's lifecycle has run before add
        // returns and the test can assert immediately.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void shownBeforeItsViewsAreReadyLoadsOnce() {
        PageFragment fragment = add(true);
        assertEquals("[visible, load]", fragment.events.toString());
    }

    @Test
    public void shownAfterItsViewsAreReadyLoadsOnceAndEachChangeFiresItsHook() {
        PageFragment fragment = add(false);
        assertEquals("[]", fragment.events.toString());
        fragment.setUserVisibleHint(true);
        // Hiding and showing through the fragment manager is expected to add the invisible and
        // visible entries, but no second load.
        fragment.getFragmentManager().beginTransaction().hide(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().show(fragment).commitNow();
        assertEquals("[visible, load, invisible, visible]", fragment.events.toString());
    }
}
