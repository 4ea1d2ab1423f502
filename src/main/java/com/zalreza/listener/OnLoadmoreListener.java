package com.zalreza.listener;

import com.zalreza.api.Refreshable;

public interface OnLoadmoreListener {
    void onLoadMore(Refreshable refreshable) throws Exception;
}
