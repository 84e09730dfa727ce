// Stand-in for the image selector com.yuyh.library.imgsel, which no registry here serves: shows the
// images of the Pictures folder; a tap returns its path as "result", cropped when the config asks.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ImgSelActivity extends Activity {
    private static ImgSelConfig config;

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        ImgSelActivity.config = config;
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout images = new LinearLayout(this);
        for (final File file : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles()) {
            ImageView image = new ImageView(this);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select(file.getPath());
                }
            });
            config.loader.displayImage(this, file.getPath(), image);
            images.addView(image, 200, 200);
        }
        setContentView(images);
    }

    private void select(String path) {
        ArrayList<String> result = new ArrayList<>();
        result.add(path);
        if (config.needCrop) {
            // The largest centred part of the asked ratio, scaled to the asked size.
            int[] size = config.cropSize;
            Bitmap image = BitmapFactory.decodeFile(path);
            int width = Math.min(image.getWidth(), image.getHeight() * size[0] / size[1]);
            int height = width * size[1] / size[0];
            image = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
            File cropped = new File(getExternalCacheDir(), "crop.jpg");
            try {
                FileOutputStream out = new FileOutputStream(cropped);
                Bitmap.createScaledBitmap(image, size[2], size[3], true).compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.close();
            } catch (Exception e) {
                return;
            }
            result.set(0, cropped.getPath());
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", result));
        finish();
    }
}
