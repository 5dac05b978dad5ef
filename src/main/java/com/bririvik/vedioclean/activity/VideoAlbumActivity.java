/*
 * Shows the device's local videos in a four-column grid and returns the tapped video to the screen
 * that opened it. initData subscribes to VideoUtils.getLocalVideoFiles and either fills the
 * adapter or shows an empty-state view, which also appears on error. A tap puts the title, path,
 * duration and size into the result intent and finishes with RESULT_OK.
 */
package com.bririvik.vedioclean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.frame.view.HeaderLayout;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.adapter.VideoGridAdapter;
import com.bririvik.vedioclean.data.bean.LocalVideoModel;
import com.bririvik.vedioclean.utils.VideoUtils;
import com.bririvik.vedioclean.view.DividerGridItemDecoration;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频专辑
 */
public class VideoAlbumActivity extends BaseAdActivity {
    HeaderLayout header_layout;
    RecyclerView recyclerView;
    private List<LocalVideoModel> mLocalVideoModels = new ArrayList<>();

    private VideoGridAdapter mAdapter;
    View emptyView;

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        header_layout = findViewById(R.id.header_layout);
        recyclerView = findViewById(R.id.recyclerView);
        // Inflated once with no parent and kept for the adapter's empty state.
        emptyView = LayoutInflater.from(mContext).inflate(R.layout.lv_layout_empty_localvideo, null);
        header_layout.setOnLeftImageViewClickListener(new HeaderLayout.OnLeftClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        // Four items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new DividerGridItemDecoration(this));
        mAdapter = new VideoGridAdapter();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            LocalVideoModel localVideoModel = (LocalVideoModel) adapter.getItem(position);
            if (localVideoModel != null) {
                // The launch intent is reused as the result, so any extras it arrived with are
                // returned along with the four added here.
                Intent intent = getIntent();
                intent.putExtra("title", localVideoModel.getTitle());
                intent.putExtra("path", localVideoModel.getVideoPath());
                intent.putExtra("duration", localVideoModel.getDuration());
                intent.putExtra("size", localVideoModel.getVideoSize());
                setResult(RESULT_OK, intent);
                finish();
            }

        });
    }

    @Override
    protected void initData() {
        VideoUtils.getLocalVideoFiles(VideoAlbumActivity.this).subscribe(new Observer<ArrayList<LocalVideoModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable goes to the base class's subscribe method.
                subscribe(d);
            }

            @Override
            public void onNext(ArrayList<LocalVideoModel> localVideoFiles) {
                // A null or empty list shows the empty view; so does an error, after it is printed.
                if (localVideoFiles != null && localVideoFiles.size() > 0) {
                    // The field takes the emitted list itself, which the adapter then shows.
                    mLocalVideoModels = localVideoFiles;
                    mAdapter.setNewData(mLocalVideoModels);
                } else {
                    mAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mAdapter.setEmptyView(emptyView);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lv_activity_video_album;
    }
}
