/*
 * Pairs a category list and an ad list, both typed by nested CategoryInfoBean response classes, so
 * they travel as one object; setters keep the given list references and getters return them
 * unchanged.
 */
package com.shop.kongqibaba.bean;

import java.util.List;

public class HomeTypeBannerBean {
    private List<CategoryInfoBean.ResponseBean.CatesBean> homeClassBeans;
    private List<CategoryInfoBean.ResponseBean.AdBean> banners;

    public List<CategoryInfoBean.ResponseBean.CatesBean> getHomeClassBeans() {
        return homeClassBeans;
    }

    public void setHomeClassBeans(List<CategoryInfoBean.ResponseBean.CatesBean> homeClassBeans) {
        this.homeClassBeans = homeClassBeans;
    }

    public List<CategoryInfoBean.ResponseBean.AdBean> getBanners() {
        return banners;
    }

    public void setBanners(List<CategoryInfoBean.ResponseBean.AdBean> banners) {
        this.banners = banners;
    }
}
