package com.galbemex.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.adapter.holder.EmptyNormalVH;
import com.galbemex.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.galbemex.shoppingguide.adapter.holder.FooterViewHolder;
import com.galbemex.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The one adapter of every goods list: a row per goods, then one last row. That row is the empty
 * row (EmptyNormalVH) once a load has ended with no goods, otherwise the footer: FooterViewHolder
 * driven by its state code, whose "more" state (1) asks for the next page when it comes into
 * view, or FixFooterViewHolder for a list that loads in one go. In manage mode each row shows a
 * check box.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int FOOTER_MORE = 1;

    private static final int TYPE_GOODS = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_FIX_FOOTER = 2;
    private static final int TYPE_EMPTY = 3;

    private final Activity activity;
    private final String emptyText;
    private final boolean fixFooter;
    private final List<NormGoodsBean> data = new ArrayList<>();
    private final Set<Integer> checkedIds = new HashSet<>();
    private int footerState = 0;
    private boolean manageMode;
    private Runnable loadMoreListener;

    public GoodsListAdapter(Activity activity, String emptyText, boolean fixFooter) {
        this.activity = activity;
        this.emptyText = emptyText;
        this.fixFooter = fixFooter;
    }

    public void setData(List<NormGoodsBean> goods) {
        data.clear();
        data.addAll(goods);
        notifyDataSetChanged();
    }

    /**
     * Shows page n of a paged list (page 1 replaces the rows, a later page adds to them); the
     * footer asks for more while fewer than total rows show, then shows endCode.
     */
    public void showPage(int n, List<NormGoodsBean> goods, int total, int endCode) {
        if (n == 1) {
            data.clear();
        }
        data.addAll(goods);
        setFooterState(data.size() < total ? FOOTER_MORE : endCode);
    }

    public List<NormGoodsBean> getData() {
        return data;
    }

    /**
     * A FooterViewHolder state code: 0 or 1 while more can load, an end or error code after.
     */
    public void setFooterState(int state) {
        footerState = state;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(Runnable listener) {
        loadMoreListener = listener;
    }

    public void setManageMode(boolean manage) {
        manageMode = manage;
        checkedIds.clear();
        notifyDataSetChanged();
    }

    /**
     * Checks (or unchecks) every row, or only the invalid ones.
     */
    public void checkRows(boolean checked, boolean invalidOnly) {
        for (NormGoodsBean goods : data) {
            if (!invalidOnly || goods.getInvalid() == 1) {
                if (checked) {
                    checkedIds.add(goods.getId());
                } else {
                    checkedIds.remove(goods.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    public Set<Integer> getCheckedIds() {
        return checkedIds;
    }

    @Override
    public int getItemCount() {
        return data.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < data.size()) {
            return TYPE_GOODS;
        }
        boolean loading = footerState == -1 || footerState == 0 || footerState == FOOTER_MORE;
        if (data.isEmpty() && !loading) {
            return TYPE_EMPTY;
        }
        return fixFooter ? TYPE_FIX_FOOTER : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case TYPE_FOOTER:
                return new FooterViewHolder(inflater.inflate(R.layout.item_footer, parent, false), activity);
            case TYPE_FIX_FOOTER:
                return new FixFooterViewHolder(inflater.inflate(R.layout.item_fix_footer, parent, false), activity);
            case TYPE_EMPTY:
                return new EmptyNormalVH(inflater.inflate(R.layout.item_empty, parent, false), activity);
            default:
                return new GoodsViewHolder(inflater.inflate(R.layout.item_goods, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) holder).bind(data.get(position));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).updateFooterState(footerState, "");
            if (footerState == FOOTER_MORE && loadMoreListener != null) {
                loadMoreListener.run();
            }
        } else if (holder instanceof EmptyNormalVH) {
            ((EmptyNormalVH) holder).updateEmptyView(data, emptyText);
        }
    }

    class GoodsViewHolder extends RecyclerView.ViewHolder {

        final CheckBox check;
        final TextView title;
        final TextView price;
        final TextView coupon;

        GoodsViewHolder(View itemView) {
            super(itemView);
            check = (CheckBox) itemView.findViewById(R.id.goods_check);
            title = (TextView) itemView.findViewById(R.id.goods_title);
            price = (TextView) itemView.findViewById(R.id.goods_price);
            coupon = (TextView) itemView.findViewById(R.id.goods_coupon);
        }

        void bind(final NormGoodsBean goods) {
            title.setText(goods.getTitle());
            price.setText(String.format(Locale.CHINA, "¥%.2f", goods.getPrice()));
            coupon.setText(String.format(Locale.CHINA, "券 %.0f元", goods.getCoupon()));
            check.setVisibility(manageMode ? View.VISIBLE : View.GONE);
            check.setOnCheckedChangeListener(null);
            check.setChecked(checkedIds.contains(goods.getId()));
            check.setOnCheckedChangeListener((button, checked) -> {
                if (checked) {
                    checkedIds.add(goods.getId());
                } else {
                    checkedIds.remove(goods.getId());
                }
            });
        }
    }
}
