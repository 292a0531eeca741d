/*
 * Walks through the search flow. GoodsSearchProActivity shows hot tags, category tags and a
 * history, ignores a blank query, and starts SearchResultActivity with the typed or tapped
 * keyword. The test builds the result activity from the captured intent to check its goods. It
 * then returns to the search page to check that the history keeps each keyword once, newest first,
 * and can be cleared.
 */
package com.galbemex.shoppingguide.page.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.Api;
import com.galbemex.shoppingguide.adapter.GoodsListAdapter;
import com.galbemex.shoppingguide.model.NormGoodsBean;
import com.galbemex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Rule
    public Api api = new Api();

    private static String tag(TagFlowLayout tags, int i) {
        // Each tag child is cast to TextView to read its label.
        return ((TextView) tags.getChildAt(i)).getText().toString();
    }

    @Test
    public void tagsShowAndASearchIsRecordedAndOpensItsResults() {
        // The Goods_Search_Hot_New passed in supplies the box's hint through its describe field.
        Goods_Search_Hot_New from = new Goods_Search_Hot_New();
        from.setDescribe("夏季爆款");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), GoodsSearchProActivity.class)
                .putExtra("intent_search_data_from", from);
        ActivityController<GoodsSearchProActivity> page = Robolectric.buildActivity(GoodsSearchProActivity.class, start).setup();
        View root = page.get().findViewById(android.R.id.content);
        EditText box = (EditText) root.findViewById(R.id.cr);
        TagFlowLayout hot = (TagFlowLayout) root.findViewById(R.id.di);
        TagFlowLayout categories = (TagFlowLayout) root.findViewById(R.id.dg);
        TagFlowLayout history = (TagFlowLayout) root.findViewById(R.id.dh);
        // Five hot tags and four category tags are expected, and mx starts gone with no searches
        // recorded.
        Api.waitFor(() -> hot.getChildCount() == 5 && categories.getChildCount() == 4);
        assertEquals("夏季爆款", box.getHint().toString());
        assertEquals(View.GONE, root.findViewById(R.id.mx).getVisibility());

        // Two spaces count as blank, so clicking pk must start nothing.
        box.setText("  ");
        root.findViewById(R.id.pk).performClick();
        assertNull(shadowOf(page.get()).getNextStartedActivity());

        box.setText("耳机");
        // Typing text must make kt visible, and running the search from the keyboard must hide it
        // again.
        Api.waitFor(() -> root.findViewById(R.id.kt).getVisibility() == View.VISIBLE);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.GONE, root.findViewById(R.id.kt).getVisibility());
        Intent results = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("耳机", results.getStringExtra("keyword"));
        // Every result title in the list of the activity built from the captured intent must
        // contain 耳机.
        RecyclerView found = (RecyclerView) Robolectric.buildActivity(SearchResultActivity.class, results).setup().get().findViewById(R.id.ve);
        Api.waitFor(() -> found.getAdapter() != null && !((GoodsListAdapter) found.getAdapter()).getData().isEmpty());
        for (NormGoodsBean goods : ((GoodsListAdapter) found.getAdapter()).getData()) {
            assertTrue(goods.getTitle().contains("耳机"));
        }

        // Tapping the first hot tag searches 连衣裙 directly, and searching 耳机 again follows.
        hot.getChildAt(0).performClick();
        assertEquals("连衣裙", shadowOf(page.get()).getNextStartedActivity().getStringExtra("keyword"));
        box.setText("耳机");
        root.findViewById(R.id.pk).performClick();
        // History is read after a pause and resume; three searches ran but it holds two entries,
        // so a repeated keyword appears once, with the latest first.
        page.pause().resume();
        assertEquals(View.VISIBLE, root.findViewById(R.id.mx).getVisibility());
        assertEquals(2, history.getChildCount());
        assertEquals("耳机", tag(history, 0));
        assertEquals("连衣裙", tag(history, 1));

        // Clicking lh must hide mx again.
        root.findViewById(R.id.lh).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.mx).getVisibility());
    }
}
