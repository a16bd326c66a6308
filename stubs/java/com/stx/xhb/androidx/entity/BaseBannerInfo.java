/*
 * Stand-in for XBanner AndroidX (not served): one banner model.
 */
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();
}
