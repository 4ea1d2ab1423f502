package com.zalreza.listener;

import com.zalreza.api.Refreshable;

public interface OnRefreshLoadmoreListener extends OnLoadmoreListener {
    void onRefresh(Refreshable refreshable) throws Exception;
}
