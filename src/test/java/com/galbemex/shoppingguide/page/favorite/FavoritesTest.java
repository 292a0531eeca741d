/*
 * Drives the favourites tab, IndexCollectFragment, inside a bare FragmentActivity against the
 * local API rule. The first test starts signed out and follows the sign-in activity that the tab
 * starts. There it checks that an empty account is refused with a toast and that demo is accepted.
 * It then pauses and resumes the host and waits for five favourites. The second test stores the id
 * through LoginUtil before showing the tab, then deletes the checked items. It checks that three
 * items remain, each with invalid 0, and that the mode switches back.
 */
package com.galbemex.shoppingguide.page.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.Api;
import com.galbemex.shoppingguide.adapter.GoodsListAdapter;
import com.galbemex.shoppingguide.model.NormGoodsBean;
import com.galbemex.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.galbemex.shoppingguide.page.personal.login.UserLoginActivity;
import com.galbemex.shoppingguide.util.common.LoginUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Rule
    public Api api = new Api();

    private ActivityController<FragmentActivity> host;
    private View root;

    private void showTab() {
        // setup takes the activity through create, start and resume, so the fragment added next is
        // resumed as well. commitNow adds it synchronously, so getView already returns its root.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        IndexCollectFragment fragment = IndexCollectFragment.newInstance("collect");
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        root = fragment.getView();
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private GoodsListAdapter adapter() {
        // Read afresh on each call, so the polling conditions below see the adapter's current
        // data.
        return (GoodsListAdapter) ((RecyclerView) root.findViewById(R.id.ve)).getAdapter();
    }

    @Test
    public void signedOutShowsSignInThenAnAccountListsItsFavourites() {
        showTab();
        assertEquals(View.VISIBLE, root.findViewById(R.id.o1).getVisibility());
        // Showing the tab while signed out starts the sign-in activity by itself; the shadow hands
        // back that intent.
        Intent login = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());

        // The sign-in page is built from the captured intent.
        UserLoginActivity page = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        page.findViewById(R.id.login_button).performClick();
        assertFalse(page.isFinishing());
        // With no account entered, the click keeps the page open and shows only this toast.
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.login_account)).setText("demo");
        page.findViewById(R.id.login_button).performClick();
        // With an account entered, the same click finishes the page.
        assertTrue(page.isFinishing());

        // Pausing and then resuming the host also pauses and resumes the fragment, which loads the
        // favourites for the account just entered.
        host.pause().resume();
        // The polling is needed because the list answer arrives from another thread, after the
        // resume has returned.
        Api.waitFor(() -> adapter().getData().size() == 5);
        assertEquals(View.GONE, root.findViewById(R.id.o1).getVisibility());
        assertEquals("5", text(R.id.wj));
        assertEquals("2", text(R.id.wn));
    }

    @Test
    public void deletingTheCheckedInvalidFavouritesLeavesTheOthers() {
        // Storing the id before the tab is shown makes it start signed in, so no sign-in page is
        // opened.
        LoginUtil.setUserId(RuntimeEnvironment.getApplication(), "demo");
        showTab();
        // Read before waiting, so this sees nt while the request is still in flight.
        assertEquals(View.VISIBLE, root.findViewById(R.id.nt).getVisibility());
        Api.waitFor(() -> adapter().getData().size() == 5);
        assertEquals(View.GONE, root.findViewById(R.id.nt).getVisibility());

        // The first click on lj turns wp's text to 完成 and shows l9; the second click, at the end,
        // turns both back.
        root.findViewById(R.id.lj).performClick();
        assertEquals("完成", text(R.id.wp));
        assertEquals(View.VISIBLE, root.findViewById(R.id.l9).getVisibility());
        // Clicking na and then li leaves only the three favourites whose invalid is 0.
        root.findViewById(R.id.na).performClick();
        root.findViewById(R.id.li).performClick();
        // Waits for the list to drop from 5 to 3 items, because the answer to the delete also
        // arrives from another thread.
        Api.waitFor(() -> adapter().getData().size() == 3);
        for (NormGoodsBean goods : adapter().getData()) {
            assertEquals(0, goods.getInvalid());
        }
        assertEquals("3", text(R.id.wj));
        assertEquals("0", text(R.id.wn));

        root.findViewById(R.id.lj).performClick();
        assertEquals("管理", text(R.id.wp));
        assertEquals(View.GONE, root.findViewById(R.id.l9).getVisibility());
    }
}
