// Stand-in for the flow-layout library's tag adapter (the library is not served).
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> tags;

    public TagAdapter(List<T> tags) {
        this.tags = tags;
    }

    public int getCount() {
        return tags.size();
    }

    public T getItem(int position) {
        return tags.get(position);
    }

    public abstract View getView(TagFlowLayout parent, int position, T t);
}
