// Stand-in for the image selector.
package com.yuyh.library.imgsel;

import android.content.Context;

public class ImgSelConfig {
  public static class Builder {
    /**
     * Builder ignores all arguments here and build returns a blank config; the library's builder
     * keeps each option.
     */
    public Builder(Context context, ImageLoader loader) { }
    public Builder multiSelect(boolean multiSelect) { return this; }
    public Builder btnText(String text) { return this; }
    public Builder btnTextColor(int color) { return this; }
    public Builder statusBarColor(int color) { return this; }
    public Builder backResId(int resId) { return this; }
    public Builder title(String title) { return this; }
    public Builder titleColor(int color) { return this; }
    public Builder titleBgColor(int color) { return this; }
    public Builder allImagesText(String text) { return this; }
    public Builder needCrop(boolean needCrop) { return this; }
    public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) { return this; }
    public Builder needCamera(boolean needCamera) { return this; }
    public Builder maxNum(int maxNum) { return this; }
    public ImgSelConfig build() { return new ImgSelConfig(); }
  }
}
