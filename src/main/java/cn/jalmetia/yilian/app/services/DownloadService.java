/*
 * Background service that copies the URL in the downloadUrl extra to update.apk in the app's
 * external files directory, then opens that file with the package installer.
 */
package cn.jalmetia.yilian.app.services;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class DownloadService extends IntentService {
  public DownloadService() { super("DownloadService"); }
  @Override
  protected void onHandleIntent(Intent intent) {
    File file = new File(getExternalFilesDir(null), "update.apk");
    try {
      InputStream in = new URL(intent.getStringExtra("downloadUrl")).openStream();
      FileOutputStream out = new FileOutputStream(file);
      byte[] buffer = new byte[8192];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      out.close();
    } catch (IOException e) {
      // Any read or write failure ends the work quietly, without the install step.
      return;
    }
    // The new-task flag is required to start an activity from a service context.
    startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file),
        "application/vnd.android.package-archive").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
