/*
 * Holds one home screen section as a single object: an image string, a list of menu entries from
 * HomeMenuBean and a list of banner entries from AdListBean, each with a plain getter and setter.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

public class HomeBannerBean {
    private String homeSecondImg;
    private List<HomeMenuBean.ResponseBean> homeClassBeans;
    private List<AdListBean.ResponseBean> banners;

    public String getHomeSecondImg() {
        return homeSecondImg;
    }

    public void setHomeSecondImg(String homeSecondImg) {
        this.homeSecondImg = homeSecondImg;
    }

    public List<HomeMenuBean.ResponseBean> getHomeClassBeans() {
        return homeClassBeans;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getHomeClassBeans.
     */
    public void setHomeClassBeans(List<HomeMenuBean.ResponseBean> homeClassBeans) {
        this.homeClassBeans = homeClassBeans;
    }

    public List<AdListBean.ResponseBean> getBanners() {
        return banners;
    }

    public void setBanners(List<AdListBean.ResponseBean> banners) {
        this.banners = banners;
    }
}
