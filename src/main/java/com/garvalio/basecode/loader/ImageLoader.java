/*
 * Base image loader that supplies a plain ImageView, so subclasses only implement displayImage.
 */
package com.garvalio.basecode.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载类用户继承实现图片加载
 */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
  @Override
  public ImageView createImageView(Context context) {
    return new ImageView(context);
  }
}
