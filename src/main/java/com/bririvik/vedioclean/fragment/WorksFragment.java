package com.bririvik.vedioclean.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsalia.frame.base.BaseFragment;
import com.welsalia.frame.rxbase.eventbus.BaseEvent;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.activity.ToAudioResultActivity;
import com.bririvik.vedioclean.adapter.VAudioListAdapter;
import com.bririvik.vedioclean.db.FileBean;
import com.bririvik.vedioclean.db.FileBeanHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 作品: what the older screens saved, videos (type 2) and audios (type 1), each list newest first and page by page.
 * Event 2, sent after each save, reloads both from their first page.
 */
public class WorksFragment extends BaseFragment {
    private static final int PAGE_SIZE = 10;

    private final FileBeanHelper helper = new FileBeanHelper();
    private final List<FileBean> videos = new ArrayList<>();
    private final List<FileBean> audios = new ArrayList<>();
    private VAudioListAdapter videoAdapter;
    private VAudioListAdapter audioAdapter;

    @Override
    protected Object getContentLayout() {
        return R.layout.lv_fragment_works;
    }

    @Override
    protected void initView(View viewRoot) {
        super.initView(viewRoot);
        videoAdapter = new VAudioListAdapter(0);
        audioAdapter = new VAudioListAdapter(1);
        RecyclerView rv_video_list = viewRoot.findViewById(R.id.rv_video_list);
        RecyclerView rv_audio_list = viewRoot.findViewById(R.id.rv_audio_list);
        rv_video_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_audio_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_video_list.setAdapter(videoAdapter);
        rv_audio_list.setAdapter(audioAdapter);
        videoAdapter.setOnLoadMoreListener(() -> showPage(videoAdapter, videos, 2, videos.size() / PAGE_SIZE + 1), rv_video_list);
        audioAdapter.setOnLoadMoreListener(() -> showPage(audioAdapter, audios, 1, audios.size() / PAGE_SIZE + 1), rv_audio_list);
        // An audio opens its details (type 1: no download).
        audioAdapter.setOnItemClickListener((adapter, view, position) -> {
            FileBean bean = audios.get(position);
            Intent intent = new Intent(mContext, ToAudioResultActivity.class);
            intent.putExtra("path", bean.getPath());
            intent.putExtra("name", bean.getName());
            intent.putExtra("type", 1);
            intent.putExtra("time", bean.getTime());
            startActivity(intent);
        });
    }

    @Override
    protected void initData() {
        super.initData();
        reload();
    }

    @Override
    public void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        if (event.getType() == 2) {// 作品已保存
            reload();
        }
    }

    private void reload() {
        showPage(videoAdapter, videos, 2, 1);
        showPage(audioAdapter, audios, 1, 1);
    }

    /**
     * Page 1 replaces the rows, a later page adds to them; a page shorter than PAGE_SIZE is the last (the footer is
     * hidden when that is the first page).
     */
    private void showPage(VAudioListAdapter adapter, List<FileBean> rows, int type, int page) {
        if (page == 1) {
            rows.clear();
        }
        // xUtils finds null until the first save makes the table.
        List<FileBean> found = helper.findFileList(type, page, PAGE_SIZE);
        if (found != null) {
            rows.addAll(found);
        }
        adapter.setNewData(rows);
        if (found == null || found.size() < PAGE_SIZE) {
            adapter.loadMoreEnd(page == 1);
        }
    }
}
