/*
 * Callback through which a fragment reports itself as the one now shown.
 */
package com.shop.kongqibaba.base;

/**
 * Implemented by every activity that hosts BackHandledFragments; told which one is shown.
 */
public interface BackHandledInterface {
    void setSelectedFragment(BackHandledFragment selectedFragment);
}
