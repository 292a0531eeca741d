/*
 * Shows a full-size empty-page placeholder as a RecyclerView row when a list has no items, and
 * collapses that row otherwise. The constructor binds the views through ButterKnife and keeps the
 * activity and its application context. updateEmptyView is then called with the current data to
 * choose between the expanded and the collapsed layout.
 */
package com.galbemex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;

import java.util.List;

public class EmptyNormalVH extends RecyclerView.ViewHolder {

    private Activity activity;
    private Context context;
    @Bind(R.id.sy)
    RelativeLayout relative_empty_base;
    @Bind(R.id.fg)
    ImageView img_empty_reminder;
    @Bind(R.id.x8)
    TextView tv_empty_reminder;

    public EmptyNormalVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }

    /**
     * 更新空页面显示效果
     *
     * @param data              页面数据
     * @param emptyReminderText 空页面提示语
     */
    public void updateEmptyView(List<?> data, String emptyReminderText) {
        // data must not be null. Only an empty list shows the placeholder, and any size above zero
        // hides it.
        if (data.size() == 0) {
            relative_empty_base.setVisibility(View.VISIBLE);
            // New layout params with MATCH_PARENT in both directions let the placeholder row fill
            // the list's area instead of wrapping its content.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            itemView.setLayoutParams(layoutParams);
            tv_empty_reminder.setText(emptyReminderText);
        } else {
            // A height of 0 together with GONE keeps the row in the adapter while it takes up no
            // space in the list.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            itemView.setLayoutParams(layoutParams);
            relative_empty_base.setVisibility(View.GONE);
        }
    }

}
