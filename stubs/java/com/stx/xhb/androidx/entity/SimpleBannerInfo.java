/*
 * Stand-in for XBanner AndroidX (not served): a banner model base without a title unless the
 * subclass gives one.
 */
package com.stx.xhb.androidx.entity;

public abstract class SimpleBannerInfo implements BaseBannerInfo {
    @Override
    public String getXBannerTitle() {
        return null;
    }
}
