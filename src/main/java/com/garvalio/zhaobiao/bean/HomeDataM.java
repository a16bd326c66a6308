/*
 * Serializable holder of the home page's banner list and a chance value kept as a String. Each
 * BannerBean implements XBanner's BaseBannerInfo, so the banner widget can take the list directly
 * and load each image through getXBannerUrl.
 */
package com.garvalio.zhaobiao.bean;

import com.stx.xhb.androidx.entity.BaseBannerInfo;
import java.io.Serializable;
import java.util.List;

/**
 * Home page data from index/index: banner list and the reward chance flag.
 */
public class HomeDataM implements Serializable {
    private List<BannerBean> banner;
    private String chance;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public String getChance() {
        return chance;
    }

    public void setChance(String chance) {
        this.chance = chance;
    }

    /**
     * One banner; XBanner shows the image.
     */
    public static class BannerBean implements BaseBannerInfo, Serializable {
        private String img;
        private String title;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public Object getXBannerUrl() {
            // Returns the img string as the image source; title plays no part in what the banner
            // loads.
            return img;
        }
    }
}
