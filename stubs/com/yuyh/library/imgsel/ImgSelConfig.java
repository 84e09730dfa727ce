// Stand-in for the image selector com.yuyh.library.imgsel, which no registry here serves: the members
// this app calls. Its screen has one look and selects one image.
package com.yuyh.library.imgsel;

import android.content.Context;

public class ImgSelConfig {
    ImageLoader loader;
    boolean needCrop;
    int[] cropSize;

    public static class Builder {
        private final ImgSelConfig config = new ImgSelConfig();

        public Builder(Context context, ImageLoader loader) {
            config.loader = loader;
        }

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        // aspectX, aspectY, outputX, outputY
        public Builder cropSize(int... cropSize) {
            config.cropSize = cropSize;
            return this;
        }

        public ImgSelConfig build() {
            return config;
        }

        public Builder multiSelect(boolean multiSelect) { return this; }
        public Builder btnText(String text) { return this; }
        public Builder btnTextColor(int color) { return this; }
        public Builder statusBarColor(int color) { return this; }
        public Builder backResId(int resId) { return this; }
        public Builder title(String title) { return this; }
        public Builder titleColor(int color) { return this; }
        public Builder titleBgColor(int color) { return this; }
        public Builder allImagesText(String text) { return this; }
        public Builder needCamera(boolean needCamera) { return this; }
        public Builder maxNum(int maxNum) { return this; }
    }
}
