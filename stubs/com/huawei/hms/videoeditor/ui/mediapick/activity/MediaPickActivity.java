// Stands in for the Huawei video editor UI kit's (com.huawei.hms.videoeditor.ui, not served) MediaPickActivity: lists the device's videos and returns the one chosen.
package com.huawei.hms.videoeditor.ui.mediapick.activity;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The videos MediaStore knows, newest first. A tap returns result code 200 with "select_result" holding the
 * chosen video's Uri (a file Uri where the file can be read, else its content Uri); opened by
 * MediaApplication.launchEditorActivity it goes on to the editor instead.
 */
public class MediaPickActivity extends Activity {

    public static final int RESULT_CODE_SELECTED = 200;
    public static final String EXTRA_SELECT_RESULT = "select_result";
    /** Set by MediaApplication.launchEditorActivity: open the editor with the pick instead of returning it. */
    public static final String EXTRA_OPEN_EDITOR = "open_editor_after_pick";

    private static final class Video {
        final Uri uri;
        final String name;
        final long durationMs;
        final long size;

        Video(Uri uri, String name, long durationMs, long size) {
            this.uri = uri;
            this.name = name;
            this.durationMs = durationMs;
            this.size = size;
        }
    }

    private RecyclerView listView;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = text(18);
        title.setText("选择视频");
        root.addView(title);
        emptyView = text(15);
        emptyView.setText("正在查找本地视频…");
        root.addView(emptyView);
        listView = new RecyclerView(this);
        listView.setLayoutManager(new LinearLayoutManager(this));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        new Thread(() -> {
            List<Video> videos = queryVideos();
            runOnUiThread(() -> show(videos));
        }, "MediaPick").start();
    }

    private TextView text(int sp) {
        TextView view = new TextView(this);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics()));
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private List<Video> queryVideos() {
        List<Video> videos = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE};
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) return videos;
            while (cursor.moveToNext()) {
                long id = cursor.getLong(0);
                String name = cursor.getString(1);
                String data = cursor.getString(2);
                Uri uri = data != null && new File(data).canRead()
                        ? Uri.fromFile(new File(data))
                        : ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                if (name == null) name = uri.getLastPathSegment();
                videos.add(new Video(uri, name, cursor.getLong(3), cursor.getLong(4)));
            }
        } catch (RuntimeException e) {
            // no media store to read (no permission): the list stays empty
        }
        return videos;
    }

    private void show(List<Video> videos) {
        if (isFinishing()) return;
        emptyView.setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        emptyView.setText("没有找到本地视频");
        listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = text(15);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Video video = videos.get(position);
                long seconds = video.durationMs / 1000;
                ((TextView) holder.itemView).setText(String.format(Locale.US, "%s\n%02d:%02d  %s", video.name,
                        seconds / 60, seconds % 60, Formatter.formatFileSize(MediaPickActivity.this, video.size)));
                holder.itemView.setOnClickListener(v -> pick(video));
            }

            @Override
            public int getItemCount() {
                return videos.size();
            }
        });
    }

    private void pick(Video video) {
        ArrayList<Parcelable> selected = new ArrayList<>();
        selected.add(video.uri);
        if (getIntent().getBooleanExtra(EXTRA_OPEN_EDITOR, false)) {
            Intent editor = new Intent(this, VideoClipsActivity.class);
            editor.putParcelableArrayListExtra(EXTRA_SELECT_RESULT, selected);
            startActivity(editor);
        } else {
            Intent result = new Intent();
            result.putParcelableArrayListExtra(EXTRA_SELECT_RESULT, selected);
            setResult(RESULT_CODE_SELECTED, result);
        }
        finish();
    }
}
