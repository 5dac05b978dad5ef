// Stands in for the Huawei video editor UI kit's (com.huawei.hms.videoeditor.ui, not served) VideoClipsActivity: "exports" the chosen video as a copy and reports it as the kit does.
package com.huawei.hms.videoeditor.ui.mediaeditor;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.OpenableColumns;
import android.util.Log;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hms.videoeditor.ui.api.MediaApplication;
import com.huawei.hms.videoeditor.ui.api.MediaExportCallBack;
import com.huawei.hms.videoeditor.ui.api.MediaInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Opened with "select_result" (the picked video's Uri). "导出" copies the video to the app's movies folder, then
 * tells the export callback set on ui.api.MediaApplication (onMediaExportSuccess with the copy's path, or
 * onMediaExportFailed) and posts the kit's event BaseEvent(70, path) on EventBus, and closes. The editing tools
 * (menu indices in the extras) are not rebuilt: the copy is the video unchanged.
 */
public class VideoClipsActivity extends Activity {

    private static final String TAG = "VideoClipsActivity";
    /** The kit's event type for a finished export; its data is the exported file's path. */
    private static final int EVENT_EXPORTED = 70;
    private static final int EXPORT_FAILED = 1;

    private Uri source;
    private TextView statusView;
    private Button exportButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Parcelable> selected = null;
        try {
            selected = getIntent().getParcelableArrayListExtra("select_result");
        } catch (RuntimeException e) {
            // unreadable extra: handled as no selection
        }
        if (selected != null && !selected.isEmpty() && selected.get(0) instanceof Uri) {
            source = (Uri) selected.get(0);
        }
        if (source == null) {
            Toast.makeText(this, "未选择视频", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = text(18);
        title.setText("视频剪辑");
        root.addView(title);
        TextView nameView = text(15);
        nameView.setText(displayName(source));
        root.addView(nameView);
        statusView = text(14);
        root.addView(statusView);
        exportButton = new Button(this);
        exportButton.setText("导出");
        exportButton.setOnClickListener(v -> export());
        root.addView(exportButton);
        setContentView(root);
    }

    private TextView text(int sp) {
        TextView view = new TextView(this);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()));
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private String displayName(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
            } catch (RuntimeException e) {
                // falls back to the Uri's last segment
            }
        }
        return String.valueOf(uri.getLastPathSegment());
    }

    private File exportDir() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        return dir != null ? dir : new File(getFilesDir(), Environment.DIRECTORY_MOVIES);
    }

    private void export() {
        exportButton.setEnabled(false);
        statusView.setText("导出中 0%");
        File out = new File(exportDir(), "VideoEdit_" + System.currentTimeMillis() + ".mp4");
        new Thread(() -> {
            boolean copied = copy(source, out);
            MediaExportCallBack callBack = MediaApplication.getInstance().getOnMediaExportCallBack();
            if (copied) {
                if (callBack != null) callBack.onMediaExportSuccess(new MediaInfo(out.getPath()));
                postExportEvent(out.getPath());
            } else if (callBack != null) {
                callBack.onMediaExportFailed(EXPORT_FAILED);
            }
            runOnUiThread(() -> {
                if (copied) {
                    Toast.makeText(this, "导出成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    statusView.setText("导出失败");
                    exportButton.setEnabled(true);
                }
            });
        }, "VideoClipsExport").start();
    }

    private boolean copy(Uri from, File to) {
        File dir = to.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) return false;
        long total = sizeOf(from);
        try (InputStream in = getContentResolver().openInputStream(from);
             OutputStream out = new FileOutputStream(to)) {
            if (in == null) throw new IOException("cannot open " + from);
            byte[] buffer = new byte[64 * 1024];
            long done = 0;
            int lastPercent = 0;
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) Math.min(100, done * 100 / total) : 0;
                if (percent != lastPercent) {
                    lastPercent = percent;
                    runOnUiThread(() -> statusView.setText("导出中 " + percent + "%"));
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "export failed", e);
            to.delete();
            return false;
        }
    }

    private long sizeOf(Uri uri) {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) return new File(uri.getPath()).length();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getLong(0);
        } catch (RuntimeException e) {
            // size unknown: no percentage
        }
        return -1;
    }

    /**
     * Posts the kit's BaseEvent(70, path) (com.huawei.hms.videoeditor.eventbus, which the base layer writes). It is
     * looked up by name so that this stand-in builds without that package.
     */
    private static void postExportEvent(String path) {
        try {
            Class<?> eventClass = Class.forName("com.huawei.hms.videoeditor.eventbus.BaseEvent");
            Object event = eventClass.getConstructor(int.class, Object.class).newInstance(EVENT_EXPORTED, path);
            EventBus.getDefault().post(event);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "no com.huawei.hms.videoeditor.eventbus.BaseEvent(int, Object) to report the export with", e);
        }
    }
}
