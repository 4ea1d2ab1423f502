// Stand-in for com.umeng.socialize.shareboard.SnsPlatform (UMeng share is not served by a registry): one
// button of the share board, named by its keyword.
package com.umeng.socialize.shareboard;

public class SnsPlatform {
    public String mKeyword;

    public SnsPlatform(String keyword) {
        mKeyword = keyword;
    }
}
