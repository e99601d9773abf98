package com.tech.lang.keyboard.hindikeyboard;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

/**
 * Runs while the app is in the background. When text is copied and the copy service is on, it
 * stores the text where the editor reads it, opens the editor with frmService=true and stops;
 * the editor starts it again on leaving.
 */
public class CopyListener extends Service {

    ClipboardManager clipboard;
    HandleService handler;

    private final ClipboardManager.OnPrimaryClipChangedListener clipListener =
            new ClipboardManager.OnPrimaryClipChangedListener() {
                @Override
                public void onPrimaryClipChanged() {
                    handler.sendEmptyMessage(0);
                }
            };

    /** Handles each clipboard change on the main thread. */
    public class HandleService extends Handler {

        HandleService() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            ClipData clip = clipboard.getPrimaryClip();
            if (!HindiUtils.isCopyServiceOn || clip == null || clip.getItemCount() == 0
                    || clip.getItemAt(0).getText() == null) {
                return;
            }
            getSharedPreferences(EditorActivity.MYPREF, Context.MODE_PRIVATE).edit()
                    .putString(EditorActivity.MYPREF, clip.getItemAt(0).getText().toString()).apply();
            Intent intent = new Intent(getApplicationContext(), EditorActivity.class);
            intent.putExtra("frmService", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            stopSelf();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new HandleService();
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.addPrimaryClipChangedListener(clipListener);
    }

    @Override
    public void onDestroy() {
        clipboard.removePrimaryClipChangedListener(clipListener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
