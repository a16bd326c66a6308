/*
 * Callback that receives the index of the banner item that was clicked.
 */
package com.garvalio.basecode.listener;

public interface OnBannerListener {
  void OnBannerClick(int position);
}
