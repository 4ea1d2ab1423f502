package com.zalreza.api;

/**
 * A layout that refreshes and loads more; handed to the listeners and the header.
 */
public interface Refreshable {
}
