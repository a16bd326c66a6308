/*
 * Callback that receives the position of a tapped banner item.
 */
package com.garvalio.basecode.listener;

@Deprecated
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
