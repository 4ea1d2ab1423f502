package com.zalreza.status;

/**
 * How the header moves: Translate = it is pulled down together with the content.
 */
public enum RefreshStyle {
    Translate
}
