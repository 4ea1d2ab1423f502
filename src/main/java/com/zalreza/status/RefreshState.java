package com.zalreza.status;

public enum RefreshState {
    None,
    /** Pulled down less than the header's height: releasing goes back. */
    PullDownToRefresh,
    /** Pulled down past the header's height: releasing refreshes. */
    ReleaseToRefresh,
    Refreshing,
    /** Loading more at the end of the content. */
    Loading,
    /** A refresh or a load-more has finished. */
    LoadFinish
}
