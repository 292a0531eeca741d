/*
 * A footer row for a RecyclerView that binds a progress bar and a prompt text but sizes itself to
 * a height converted from 0 dip. It therefore fills the width without taking visible height. It
 * keeps the activity and that activity's application context.
 */
package com.galbemex.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app104228.R;
import com.galbemex.shoppingguide.util.common.DensityUtil;

public class FixFooterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Static, so a single value starting at 1 is shared by every instance of this holder.
     */
    public static int pageState = 1;
    @Bind(R.id.s4)
    ProgressBar progress;
    @Bind(R.id.ym)
    TextView tv_load_prompt;
    private Activity activity;
    private Context context;

    public FixFooterViewHolder(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
        // The layout params are set once, in the constructor. A holder reused by the RecyclerView
        // keeps them without setting them again.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(0.0)));
    }

}
