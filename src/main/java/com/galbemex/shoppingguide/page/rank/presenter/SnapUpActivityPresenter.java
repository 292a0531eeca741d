package com.galbemex.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.galbemex.shoppingguide.model.ItemBean;
import com.galbemex.shoppingguide.net.ApiClient;
import com.galbemex.shoppingguide.net.RequestParamUtils;
import com.galbemex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.galbemex.shoppingguide.page.rank.SnapUpActivityView;
import com.galbemex.shoppingguide.page.rank.SnapUpListFragment;
import com.galbemex.shoppingguide.util.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 榜单: one SnapUpListFragment per rank category, the tabs following the pager.
 */
public class SnapUpActivityPresenter implements SnapUpActivityContract {

    private final SnapUpActivityView view;

    public SnapUpActivityPresenter(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        ApiClient.request(ApiClient.getService(IndexCategoryPro1Fg.API_BASE_URL)
                        .getItems(RequestParamUtils.build(view.getBaseActivity(), "rank/category")),
                response -> showPages(response.getData()),
                throwable -> LogUtil.error("SnapUpActivityPresenter--loadData--->" + throwable));
    }

    private void showPages(final List<ItemBean> cats) {
        final List<Fragment> pages = new ArrayList<>();
        for (ItemBean cat : cats) {
            pages.add(SnapUpListFragment.newInstance(cat.getCid()));
        }
        view.getViewPager().setAdapter(new FragmentPagerAdapter(view.getBaseActivity().getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return cats.get(position).getName();
            }
        });
        view.getTabLayout().setViewPager(view.getViewPager());
    }
}
