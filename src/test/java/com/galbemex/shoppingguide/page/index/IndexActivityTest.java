/*
 * Checks IndexActivity on three points: bottom-tab switching, how the back key interacts with the
 * home page's qs and kx views, and that network answers arriving after the activity is destroyed
 * do not crash the test thread. shown picks the first visible fragment from the support
 * FragmentManager, and back sends a whole key press. The last test points the API base URL at a
 * local socket server that accepts connections and writes nothing back.
 */
package com.galbemex.shoppingguide.page.index;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Rule
    public Api api = new Api();

    private Fragment shown(IndexActivity activity) {
        // Returns the first non-null visible fragment in manager order, or null if none is
        // visible; the assertions rely on only one tab fragment being visible at a time.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    private void back(IndexActivity activity) {
        // A down event followed by an up event makes a whole press, whichever of the two the
        // activity reacts to.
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
        // Tabs are clicked from last to first, so every click changes the shown fragment,
        // including the final click on index 0, the home tab that starts selected.
        for (int i = expected.length - 1; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            assertTrue(expected[i].isInstance(shown(activity)));
        }
    }

    @Test
    public void backClosesTheOpenGridMenuBeforeLeaving() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The wait requires the static home viewPager to have more than one page before qs is
        // clicked.
        Api.waitFor(() -> IndexHomeFragment.viewPager.getAdapter() != null && IndexHomeFragment.viewPager.getAdapter().getCount() > 1);
        activity.findViewById(R.id.qs).performClick();
        assertTrue(activity.findViewById(R.id.kx).isShown());
        // The first back press must leave the activity open and hide kx; only the second press
        // finishes it.
        back(activity);
        assertFalse(activity.isFinishing());
        Api.waitFor(() -> !activity.findViewById(R.id.kx).isShown());
        back(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answersThatArriveAfterLeavingAreDropped() throws Exception {
        // a server that holds each request until the app has closed, then hangs up
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        // The accept thread adds to this list while the test thread reads its size and later
        // closes its sockets, so the list is a thread-safe copy-on-write one.
        List<Socket> held = new CopyOnWriteArrayList<>();
        new Thread(() -> {
            try {
                // The loop ends only when server.close makes accept throw, and that also ends the
                // thread.
                while (true) {
                    held.add(server.accept());
                }
            } catch (IOException closed) {
            }
        }).start();
        // Sends every later API request to the port the OS picked for the server, since port 0 was
        // requested above.
        System.setProperty("api.base.url", "http://127.0.0.1:" + server.getLocalPort() + "/");
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Exceptions reaching the test thread are collected here rather than failing at once, so
        // the final assertion can report all of them.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));

        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        ViewGroup bar = (ViewGroup) controller.get().findViewById(R.id.index_tabs);
        bar.getChildAt(1).performClick();
        bar.getChildAt(2).performClick();
        // Setup plus the clicks on tabs 1 and 2 are expected to leave six requests held on the
        // server before the activity is torn down.
        Api.waitFor(() -> held.size() == 6);
        controller.pause().stop().destroy();
        // Closing the server and every held socket only after destroy makes the pending requests
        // fail late, which is the case under test.
        server.close();
        for (Socket socket : held) {
            socket.close();
        }
        // Ten rounds of 100 ms real sleep plus 100 ms of main-looper time give the network threads
        // about a second to fail and post back, so any crash has time to surface.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The handler is removed before the assertion so it does not outlive this test; the crash
        // list's text becomes the failure message.
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertTrue(crashes.toString(), crashes.isEmpty());
    }
}
