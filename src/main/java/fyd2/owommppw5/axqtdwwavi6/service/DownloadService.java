/*
 * Started service that hands one download to DownloadManager for each start command and then stops
 * itself at once. The transfer goes on in the system DownloadManager, so this service needs no
 * binding and keeps no state.
 */
package fyd2.owommppw5.axqtdwwavi6.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

/**
 * Downloads the update APK passed under "appurl" through the system DownloadManager, whose
 * notification opens the APK once it is complete.
 */
public class DownloadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent != null ? intent.getStringExtra("appurl") : null;
        // A null intent or an empty or missing url skips the download, but the service still stops
        // below.
        if (!TextUtils.isEmpty(url)) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setMimeType("application/vnd.android.package-archive");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // Every request writes to the same update.apk in the app's external Downloads folder.
            request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, "update.apk");
            ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
        }
        // stopSelf with this startId stops the service only if no newer start has arrived, so a
        // later request being handled is not cut off.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
