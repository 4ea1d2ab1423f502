package com.zalreza.api;

/**
 * The layout's side that a header is given when it is set up.
 */
public interface RefreshKernel {
}
