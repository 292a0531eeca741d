/*
 * Exercises IndexCategoryPro1Fg, a category screen whose VerticalTabLayout is linked to a
 * VerticalViewPager whose pages are RecyclerViews. start builds an activity and keeps it in a
 * field so started intents can be read from it, and add commits a new fragment into any activity
 * and returns its view. tab reaches the i-th TabItemView, and shownPage returns the view of the
 * page at the current pager position. The tests cover the loaded layout and tab-page linking, two
 * independent screens, and recovery after an unreachable API.
 */
package com.galbemex.shoppingguide.page.index.category1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.Api;
import com.galbemex.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.galbemex.shoppingguide.page.index.category1.widget.verticaltablayout.TabItemView;
import com.galbemex.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.galbemex.shoppingguide.page.search.SearchResultActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest {

    @Rule
    public Api api = new Api();

    /**
     * Set only by start; the second activity in the two-screen test is not stored here.
     */
    private FragmentActivity activity;

    private View start() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        return add(activity);
    }

    private static View add(FragmentActivity to) {
        IndexCategoryPro1Fg fragment = IndexCategoryPro1Fg.newInstance();
        to.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private TabItemView tab(View root, int i) {
        // The tab items sit in the VerticalTabLayout's first child, not directly in the layout.
        return (TabItemView) ((ViewGroup) ((VerticalTabLayout) root.findViewById(R.id.vi)).getChildAt(0)).getChildAt(i);
    }

    private RecyclerView shownPage(VerticalViewPager pager) {
        // For a fragment-backed pager adapter, instantiateItem hands back the page fragment
        // already added at that index, so this reads the shown page; its view may still be null.
        return (RecyclerView) ((android.support.v4.app.Fragment) pager.getAdapter()
                .instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    @Test
    public void categoriesShowAsTabsAndPagesAndTabsFollowPages() {
        View root = start();
        VerticalViewPager pager = (VerticalViewPager) root.findViewById(R.id.a38);
        // Four categories are expected to become four pages, and the wait also needs the current
        // page's view to exist.
        Api.waitFor(() -> pager.getAdapter().getCount() == 4 && shownPage(pager) != null);
        assertEquals(View.GONE, root.findViewById(R.id.nt).getVisibility());
        assertEquals("数码", ((TextView) tab(root, 2).getChildAt(0)).getText().toString());
        assertTrue(tab(root, 0).isChecked());
        // the pages belong to the category fragment, not to the activity
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());

        RecyclerView page = shownPage(pager);
        // The page has children only once its RecyclerView has laid out its first items.
        Api.waitFor(() -> page.getChildCount() > 0);
        // 女装: title, banner, then its four sub categories three to a row
        assertEquals(6, page.getAdapter().getItemCount());
        // Items 2 and 4 share a top, so the first three sub categories fill one row; item 5 is
        // lower, on the next row, and the banner at 1 sits below the title at 0.
        assertEquals(page.getChildAt(2).getTop(), page.getChildAt(4).getTop());
        assertTrue(page.getChildAt(5).getTop() > page.getChildAt(4).getTop());
        assertTrue(page.getChildAt(1).getTop() > page.getChildAt(0).getTop());
        // A tab click moves the pager, and setCurrentItem moves the checked tab, so the link is
        // checked in both directions.
        tab(root, 2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertTrue(tab(root, 3).isChecked());
        assertTrue(!tab(root, 2).isChecked());

        // 居家 → 纸品 searches its jump value
        RecyclerView home = shownPage(pager);
        // The sub category that is clicked sits at child 1, so the wait needs more than one child.
        Api.waitFor(() -> home.getChildCount() > 1);
        assertEquals("纸品", ((TextView) home.getChildAt(1).findViewById(R.id.category_name)).getText().toString());
        home.getChildAt(1).performClick();
        // The started intent must target SearchResultActivity and carry 抽纸 as keyword, not the
        // shown name 纸品.
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("抽纸", search.getStringExtra("keyword"));
    }

    @Test
    public void twoCategoryScreensEachShowTheirOwnTabsAndPages() {
        // Each activity gets its own fragment, and each screen must end with four pages and four
        // tabs.
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        View first = start();
        View second = add(other);
        for (View root : new View[]{first, second}) {
            Api.waitFor(() -> ((VerticalViewPager) root.findViewById(R.id.a38)).getAdapter().getCount() == 4);
            assertEquals(4, ((ViewGroup) ((VerticalTabLayout) root.findViewById(R.id.vi)).getChildAt(0)).getChildCount());
        }
    }

    @Test
    public void unreachableApiShowsTheErrorViewAndReloadShowsCategories() {
        // The current base URL is saved so it can be put back before the reload; port 1 on
        // loopback is expected to refuse connections.
        String up = System.getProperty("api.base.url");
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        View root = start();
        Api.waitFor(() -> root.findViewById(R.id.ly).getVisibility() == View.VISIBLE);

        System.setProperty("api.base.url", up);
        // Clicking ah is expected to reload; afterwards ly must be gone, le visible, and four tabs
        // present.
        root.findViewById(R.id.ah).performClick();
        VerticalViewPager pager = (VerticalViewPager) root.findViewById(R.id.a38);
        Api.waitFor(() -> pager.getAdapter().getCount() == 4);
        assertEquals(View.GONE, root.findViewById(R.id.ly).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.le).getVisibility());
        assertEquals(4, ((ViewGroup) ((VerticalTabLayout) root.findViewById(R.id.vi)).getChildAt(0)).getChildCount());
    }
}
