/*
 * Loaders first create a target view, then display an image from any path object in it.
 */
package com.garvalio.basecode.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * 图片加载类需要实现这个接口
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {
  void displayImage(Context context, Object path, T imageView);
  T createImageView(Context context);
}
