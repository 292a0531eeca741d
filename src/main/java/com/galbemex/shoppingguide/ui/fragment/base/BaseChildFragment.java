package com.galbemex.shoppingguide.ui.fragment.base;

import android.content.Context;

/**
 * Base of the index tabs: the lazy-loading BaseFragment, plus the host context.
 */
public abstract class BaseChildFragment extends BaseFragment {

    protected Context getHostContext() {
        return getContext();
    }
}
