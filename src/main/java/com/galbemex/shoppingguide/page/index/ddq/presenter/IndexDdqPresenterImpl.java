/*
 * Fetches the flash-sale rounds on each loadData call and builds the pager and the round indicator
 * from them. The host supplies every view and the fragment manager. Both callbacks return early
 * when the host's loading layout is null, which is how they tell that the views are gone. On
 * failure the reload button runs loadData again, which shows the loading view and hides the error
 * view before the new request.
 */
package com.galbemex.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.galbemex.shoppingguide.model.RushBuyRoundBean;
import com.galbemex.shoppingguide.net.ApiClient;
import com.galbemex.shoppingguide.net.RequestParamUtils;
import com.galbemex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galbemex.shoppingguide.page.index.ddq.IndexDdqNewHost;
import com.galbemex.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.galbemex.shoppingguide.ui.widget.HackyViewPager;

import java.util.List;

/**
 * Loads the rounds into the indicator and the pager (one list page per round), showing the
 * ongoing round first; an error shows the error view, whose button loads again.
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    /**
     * Source of every view, the activity and the fragment manager this presenter uses.
     */
    private final IndexDdqNewHost host;

    public IndexDdqPresenterImpl(IndexDdqNewHost host) {
        this.host = host;
    }

    @Override
    public void loadData() {
        // The loading view shows and any earlier error view hides before each request, retries
        // included.
        host.getLoadingLayout().setVisibility(View.VISIBLE);
        host.getErrorLayout().setVisibility(View.GONE);
        ApiClient.request(ApiClient.getService(IndexCategoryPro1Fg.API_BASE_URL)
                        .getRounds(RequestParamUtils.build(host.getHostActivity(), "ddq/rounds")),
                response -> {
                    // A null loading layout means the host's views are gone, so the reply is
                    // dropped.
                    if (host.getLoadingLayout() == null) {
                        return;
                    }
                    host.getLoadingLayout().setVisibility(View.GONE);
                    // Captured by the adapter below: its size is the page count, and each page
                    // gets the round at its index.
                    final List<RushBuyRoundBean> rounds = response.getData();
                    HackyViewPager pager = host.getViewPager();
                    // Pages are kept, not made again from saved state, which would restore a
                    // user-visible hint of false over the pager's true and the page would never load.
                    pager.setAdapter(new FragmentPagerAdapter(host.getPagerFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            return IndexDdqNewListFragment.newInstance(rounds.get(position));
                        }

                        @Override
                        public int getCount() {
                            return rounds.size();
                        }
                    });
                    // Jumps without animation to a round with status 1. The loop does not stop
                    // early, so with several such rounds the last one is shown, and with none the
                    // pager stays on page 0.
                    for (int i = 0; i < rounds.size(); i++) {
                        if (rounds.get(i).getStatus() == 1) {
                            pager.setCurrentItem(i, false);
                        }
                    }
                    // Runs after the adapter and current item are set, so the indicator receives
                    // the pager already on the chosen round.
                    host.getIndicatorView().setRounds(rounds, pager);
                },
                throwable -> {
                    if (host.getLoadingLayout() == null) {
                        return;
                    }
                    host.getLoadingLayout().setVisibility(View.GONE);
                    host.getErrorLayout().setVisibility(View.VISIBLE);
                    // Each failure sets a new listener that replaces the previous one, so one tap
                    // makes one new request.
                    host.getErrorReloadButton().setOnClickListener(v -> loadData());
                });
    }
}
