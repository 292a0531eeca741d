/*
 * Runs the search page against a SearchView that must also be a DtkSearchFragment, since the
 * constructor casts it and the box, icon and tag clicks all go through fragment.search. initView
 * wires the controls. loadData requests hot words and categories and shows the history at once.
 * Each text change requests related words after cancelling the previous request. doSearch moves
 * the word to the front of the history string in preferences and opens SearchResultActivity with
 * it.
 */
package com.galbemex.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.galbemex.shoppingguide.net.ApiClient;
import com.galbemex.shoppingguide.net.ApiService;
import com.galbemex.shoppingguide.net.RequestParamUtils;
import com.galbemex.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.galbemex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galbemex.shoppingguide.page.search.DtkSearchFragment;
import com.galbemex.shoppingguide.page.search.SearchResultActivity;
import com.galbemex.shoppingguide.page.search.SearchView;
import com.galbemex.shoppingguide.util.common.LogUtil;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;

/**
 * Hot words, categories and the history (kept in preferences, newest first, one word a line) as
 * tags; related words while typing; a search records its word and opens SearchResultActivity.
 */
public class SearchPresenterImpl implements SearchPresenter {

    private static final String PREFS = "search";
    private static final String KEY_HISTORY = "history";

    private final SearchView view;
    private final DtkSearchFragment fragment;
    /**
     * The last related-words request, kept so the next keystroke can unsubscribe it and a slow
     * older answer is not delivered over a newer one.
     */
    private Subscription wordsRequest;

    public SearchPresenterImpl(SearchView view) {
        this.view = view;
        // Throws ClassCastException when the view is not a DtkSearchFragment.
        this.fragment = (DtkSearchFragment) view;
    }

    @Override
    public void initView() {
        // The hint comes from getDescribe of the word sent by the home page.
        Goods_Search_Hot_New from = (Goods_Search_Hot_New) view.getHostIntent().getSerializableExtra("intent_search_data_from");
        if (from != null) {
            view.getSearchEditText().setHint(from.getDescribe());
        }
        view.getSearchEditText().setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search action; any other action returns false and
                // keeps its default handling.
                fragment.search(fragment.getKeyword());
                return true;
            }
            return false;
        });
        view.getSearchIconLayout().setOnClickListener(v -> fragment.search(fragment.getKeyword()));
        view.getClearHistoryLayout().setOnClickListener(v -> {
            // Removing the key makes readHistory return an empty list, so refreshView hides the
            // history block.
            prefs().edit().remove(KEY_HISTORY).apply();
            refreshView();
        });
        view.getRelativeWordListView().setOnItemClickListener((parent, v, position, id) ->
                fragment.search((String) parent.getItemAtPosition(position)));
        view.getSearchEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only text count as empty, which only hides the related
                // panel.
                loadRelatedWords(s.toString().trim());
            }
        });
    }

    private void loadRelatedWords(String keyword) {
        // Cancelling happens even for an empty keyword, so clearing the box also hides the panel.
        cancelRelatedWords();
        if (keyword.isEmpty()) {
            return;
        }
        final Activity activity = view.getHostActivity();
        wordsRequest = ApiClient.request(service().getWords(RequestParamUtils.build(activity, "search/related", "keyword", keyword)),
                response -> {
                    List<String> words = response.getData();
                    view.getRelativeWordListView().setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, words));
                    // The panel shows only when the answer holds at least one word.
                    view.getRelativeWordLayout().setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
                }, e -> LogUtil.error("SearchPresenterImpl-related-->" + e));
    }

    private void cancelRelatedWords() {
        if (wordsRequest != null) {
            wordsRequest.unsubscribe();
        }
        view.getRelativeWordLayout().setVisibility(View.GONE);
    }

    @Override
    public void loadData() {
        Activity activity = view.getHostActivity();
        ApiClient.request(service().getHotSearch(RequestParamUtils.build(activity, "search/hot-words")), response -> {
            List<String> names = new ArrayList<>();
            for (Goods_Search_Hot_New hot : response.getData()) {
                names.add(hot.getName());
            }
            showTags(view.getHotListLayout(), view.getHotFlowLayout(), names);
        }, e -> LogUtil.error("SearchPresenterImpl-hot-->" + e));
        // Runs in parallel with the hot-word request; each hides its own block when its answer is
        // empty.
        ApiClient.request(service().getCategoryList(RequestParamUtils.build(activity, "home/agg-class", "type", "0")), response -> {
            List<String> names = new ArrayList<>();
            for (ResponseCategoryPro.DataBean category : response.getData()) {
                names.add(category.getName());
            }
            showTags(view.getCategoryListLayout(), view.getCategoryFlowLayout(), names);
        }, e -> LogUtil.error("SearchPresenterImpl-category-->" + e));
        // History is local, so it is shown without waiting for either request.
        refreshView();
    }

    @Override
    public void refreshView() {
        showTags(view.getHistoryListLayout(), view.getHistoryFlowLayout(), readHistory());
    }

    @Override
    public void doSearch(Goods_Search_Hot_New hotSearch) {
        cancelRelatedWords();
        List<String> history = readHistory();
        // Removing then inserting at 0 moves a repeated word to the front instead of duplicating
        // it: for [b, a, c], searching a gives [a, b, c]. remove drops only the first match.
        history.remove(hotSearch.getName());
        history.add(0, hotSearch.getName());
        // Stored one word per line, the format readHistory splits on.
        prefs().edit().putString(KEY_HISTORY, TextUtils.join("\n", history)).apply();
        Activity activity = view.getHostActivity();
        activity.startActivity(new Intent(activity, SearchResultActivity.class).putExtra("keyword", hotSearch.getName()));
    }

    /**
     * A list with no tags hides together with its title; a tag click searches its word.
     */
    private void showTags(LinearLayout list, TagFlowLayout flow, final List<String> words) {
        // The block layout holding the title and flow is hidden when there are no tags.
        list.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        flow.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, String word) {
                TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        });
        // The click reads from the same words list the adapter was built with, so positions match.
        flow.setOnTagClickListener((tag, position) -> fragment.search(words.get(position)));
    }

    private List<String> readHistory() {
        String saved = prefs().getString(KEY_HISTORY, "");
        // The empty check is needed because "".split("\n") yields one empty string, which would
        // show as a blank tag. The copy into ArrayList is needed because Arrays.asList is
        // fixed-size and doSearch calls remove and add.
        return saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split("\n")));
    }

    private SharedPreferences prefs() {
        return view.getHostActivity().getSharedPreferences(PREFS, Activity.MODE_PRIVATE);
    }

    private ApiService service() {
        return ApiClient.getService(IndexCategoryPro1Fg.API_BASE_URL);
    }
}
