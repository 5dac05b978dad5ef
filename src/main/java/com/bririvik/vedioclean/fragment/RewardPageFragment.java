/*
 * Runs a task page where a daily sign-in, reward-video views and a store review each earn free
 * uses, and keeps a local tally in step with the server. Each onResume calls getTaskInfo, which
 * reloads the remaining count and each task's state and recomputes how many uses can still be
 * earned. Clicks and the ad reward callback call commitTaskNum with task id 1, 2 or 3, and its
 * success handler adjusts labels and counters step by step. Both handlers share freeCount,
 * getFreeCount and the two status flags, and freeCount is copied into App after each success.
 */
package com.bririvik.vedioclean.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welsalia.frame.base.BaseFragment;
import com.welsalia.frame.base.BaseObserver;
import com.welsalia.frame.bean.TaskBean;
import com.welsalia.frame.bean.TaskModel;
import com.welsalia.frame.bean.TaskNumModel;
import com.welsalia.frame.http.HttpResult;
import com.welsalia.frame.rxbase.utils.LogUtil;
import com.welsalia.frame.rxbase.utils.RxView;
import com.welsalia.topon.module.common.PageState;
import com.welsalia.topon.module.common.PageStateProvider;
import com.welsalia.topon.module.reward.RewardAdHelper;
import com.welsalia.topon.module.reward.SimpleATRewardVideoAutoEventListener;
import com.anythink.core.api.ATAdInfo;
import com.google.gson.Gson;
import com.bririvik.vedioclean.App;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.activity.SettingActivity;
import com.bririvik.vedioclean.util.MarketUtils;

public class RewardPageFragment extends BaseFragment implements PageStateProvider {
    private TextView tvAllTask;
    private TextView tvWatchVideo;
    private TextView tvDaySign;
    private TextView tvPraise;
    private TextView tvRemainFreeNum;
    private TextView tvVideoFreeNum;
    private TextView tvGetFreeNum;
    private ImageView imgBack;
    private TextView tvPraiseNum;
    private ImageView imgSet;
    /**
     * Both flags are set only to true in this class, by either network handler, and are never
     * cleared, so they keep their value across reloads.
     */
    private boolean signStatus;
    private boolean watchStatus;
    /**
     * Remaining free uses shown in tvRemainFreeNum: getTaskInfo loads it from the server's apiNum,
     * and commitTaskNum raises it locally.
     */
    public int freeCount;
    /**
     * Uses still earnable, shown in tvGetFreeNum; getTaskInfo replaces this starting 19 with a
     * base of 14 before subtracting completed work.
     */
    private int getFreeCount = 19;
    private boolean isReward = false;
    /**
     * Set when the market page is opened and consumed by the next onResume, which then claims the
     * review task.
     */
    private boolean isPraise = false;
    /**
     * Built on the first video click and kept in this field for later clicks.
     */
    private RewardAdHelper mRewardAdHelper;

    /**
     * getPageState returns this value, and the fragment is passed to RewardAdHelper as the
     * PageStateProvider.
     */
    private PageState mPageState = PageState.FOREGROUND;

    @Override
    protected Object getContentLayout() {
        return R.layout.lv_fragment_reward_page;
    }

    @Override
    protected void initView(View inflate) {
        super.initView(inflate);
        imgBack = (ImageView) inflate.findViewById(R.id.img_back);
        imgSet = (ImageView) inflate.findViewById(R.id.img_set_fragment);
        tvAllTask = (TextView) inflate.findViewById(R.id.tv_all_task);
        tvDaySign = (TextView) inflate.findViewById(R.id.tv_day_sign);
        tvWatchVideo = (TextView) inflate.findViewById(R.id.tv_watch_video);
        tvPraise = (TextView) inflate.findViewById(R.id.tv_praise);
        tvVideoFreeNum = (TextView) inflate.findViewById(R.id.tv_video_free_num);
        tvRemainFreeNum = (TextView) inflate.findViewById(R.id.tv_remain_free_num);
        tvGetFreeNum = (TextView) inflate.findViewById(R.id.tv_get_free_num);
        tvPraiseNum = (TextView) inflate.findViewById(R.id.tv_praise_num);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        RxView.setOnClickListeners(new RxView.Action1<View>() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_day_sign:
                        // The sign-in button is locked only after the server accepts task 1, so a
                        // failed request leaves it clickable.
                        commitTaskNum(1);
                        break;
                    case R.id.tv_watch_video:
                        App instance = App.getInstance();
                        // The loading toast appears even when the "reward_mine_page" config is
                        // off, in which case nothing else happens.
                        Toast.makeText(getActivity(), "正在加载广告请稍后......", Toast.LENGTH_SHORT).show();
                        if (instance.getIsShowAd("reward_mine_page")) {
                            if (mRewardAdHelper == null) {
                                mRewardAdHelper = new RewardAdHelper(requireActivity(), RewardPageFragment.this, new SimpleATRewardVideoAutoEventListener() {
                                    @Override
                                    public void onReward(ATAdInfo entity) {
                                        super.onReward(entity);
                                        // 发奖
                                        commitTaskNum(2);
                                        // This toast shows at once, before the commit for task 2
                                        // has returned.
                                        Toast.makeText(getActivity(), "观看视频成功,免费次数+2", Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onRewardedVideoAdClosed(ATAdInfo entity) {
                                        super.onRewardedVideoAdClosed(entity);
                                        // The helper is released when the ad closes but stays in
                                        // the field, so the next click calls autoShow on the same
                                        // instance.
                                        mRewardAdHelper.release();
                                    }
                                });
                            }
                            mRewardAdHelper.autoShow("YOUR_PLACEMENT_ID", null);
                        }
                        break;
                    case R.id.tv_praise:
                        // Only the flag is set here; task 3 is committed in onResume whether or
                        // not a review was left.
                        MarketUtils.openMarketWithPackage(getActivity(), "com.ahsj.watermark.app", "");
                        isPraise = true;
                        break;
                    case R.id.img_set_fragment:
                        Intent toSetPage = new Intent(mContext, SettingActivity.class);
                        startActivity(toSetPage);
                        break;
                }
            }
        }, tvAllTask, tvDaySign, tvWatchVideo, tvPraise, imgSet);
    }

    @Override
    protected void initData() {
        super.initData();
    }


    /**
     * Sends the task id with the device number prefixed by "MJ2_", then updates the UI for that
     * task. Errors are only logged.
     */
    protected void commitTaskNum(int taskId) {
        addDisposable(apiServer.commit(taskId, "MJ2_" + App.getInstance().getDeviceNum()), new BaseObserver<HttpResult<TaskNumModel>>(null, false) {

            @Override
            public void onSuccess(HttpResult<TaskNumModel> temp) {
                Log.e("TAG", new Gson().toJson(temp));
                switch (taskId) {
                    // 签到
                    case 1:
                        signStatus = true;
                        tvDaySign.setText("已签到");
                        Toast.makeText(getActivity(), "签到成功,免费次数+1", Toast.LENGTH_SHORT).show();
                        // A sign-in adds one use to the local count.
                        freeCount++;
                        tvDaySign.setBackgroundResource(R.drawable.lv_btn_watch_ad_bg_select);
                        tvDaySign.setClickable(false);
                        // signStatus was set just above, so this test always passes; the all-tasks
                        // label changes only if videos were already finished.
                        if (signStatus) {
                            if (watchStatus) {
                                tvAllTask.setText("已完成");
                            }
                            // The label shows getFreeCount minus one, but the field itself is not
                            // decremented.
                            tvGetFreeNum.setText(getFreeCount - 1 + "次");
                        }
                        tvRemainFreeNum.setText(freeCount + "次");
                        break;
                    case 2:
                        // When the server reports 5 views, the video task is locked and neither
                        // counter changes. Otherwise each view adds 2 and removes 2, e.g. kpiNum
                        // 3, freeCount 10 and getFreeCount 9 give "(3/5)", "12次" and "7次".
                        if (temp.getData().getKpiNum() == 5) {
                            watchStatus = true;
                            tvWatchVideo.setText("已完成");
                            tvWatchVideo.setBackgroundResource(R.drawable.lv_btn_watch_ad_bg_select);
                            tvWatchVideo.setClickable(false);
                        } else {
                            if (signStatus) {
                                if (watchStatus) {
                                    tvAllTask.setText("已完成");
                                    Toast.makeText(getActivity(), "恭喜您完成所有任务,免费次数+5", Toast.LENGTH_SHORT).show();
                                    tvRemainFreeNum.setText((App.getInstance().getApiNum() + 5) + "次");
                                }
                                tvGetFreeNum.setText((getFreeCount - 5) + "次");
                            }
                            tvVideoFreeNum.setText("(" + temp.getData().getKpiNum() + "/5)");
                            freeCount += 2;
                            getFreeCount -= 2;
                            tvRemainFreeNum.setText(freeCount + "次");
                            tvGetFreeNum.setText(getFreeCount + "次");
                        }
                        break;
                    case 3:
                        tvPraiseNum.setText("(" + temp.getData().getKpiNum() + "/1)");
                        tvPraise.setBackgroundResource(R.drawable.lv_btn_watch_ad_bg_select);
                        tvPraise.setText("已完成");
                        // A review adds 3 uses and removes 3 from the earnable total.
                        freeCount += 3;
                        getFreeCount -= 3;
                        tvRemainFreeNum.setText(freeCount + "次");
                        Toast.makeText(getActivity(), "好评成功,感谢您的好评,免费次数+3", Toast.LENGTH_SHORT).show();
                        tvGetFreeNum.setText(getFreeCount + "次");
                        break;
                }
                // Runs after every success; for a task id outside 1 to 3, freeCount is unchanged
                // and is stored as it is.
                App.getInstance().setApiNum(freeCount);

            }

            @Override
            public void onError(int code, String msg) {
                Log.e("TAG", "msg:" + msg);
            }
        });
    }

    /**
     * Full reload: resets freeCount from the server, then rebuilds getFreeCount from the per-task
     * kpiNum values and updates every task label.
     */
    protected void getTaskInfo() {
        addDisposable(apiServer.task("MJ2_" + App.getInstance().getDeviceNum()), new BaseObserver<HttpResult<TaskModel>>(null, false) {

            @Override
            public void onSuccess(HttpResult<TaskModel> temp) {
                LogUtil.e("TAG", new Gson().toJson(temp));
                freeCount = temp.getData().getApiNum();
                tvRemainFreeNum.setText(freeCount + "次");
                App.getInstance().setApiNum(freeCount);
                // Starts at 14 and subtracts each task's yield. With sign-in done (kpiNum 1), 2
                // videos watched and no review: 14 - 1 - 4 = 9, then +5 because not all tasks are
                // done, giving "14次".
                getFreeCount = 14;
                for (TaskBean taskBean : temp.getData().getTasks()) {
                    switch (taskBean.getId()) {
                        case 1:
                            if (taskBean.isStatus()) {
                                signStatus = true;
                                tvDaySign.setText("已完成");
                                tvDaySign.setBackgroundResource(R.drawable.lv_btn_watch_ad_bg_select);
                                tvDaySign.setClickable(false);
                                getFreeCount -= taskBean.getKpiNum();
                            }
                            break;
                        case 2:
                            if (taskBean.isStatus()) {
                                watchStatus = true;
                                tvWatchVideo.setText("已完成");
                                tvWatchVideo.setBackgroundResource(R.drawable.lv_btn_watch_ad_bg_select);
                                tvWatchVideo.setClickable(false);
                            } else {
                                tvWatchVideo.setText("去观看");
                                tvWatchVideo.setBackgroundResource(R.drawable.lv_btn_watch_ad_bg);
                                tvWatchVideo.setClickable(true);
                            }
                            tvVideoFreeNum.setText("(" + taskBean.getKpiNum() + "/5)");
                            // The video subtraction applies whether or not the task is marked
                            // complete, unlike sign-in and review.
                            getFreeCount -= taskBean.getKpiNum() * 2;
                            break;
                        case 3:
                            if (taskBean.isStatus()) {
                                tvPraise.setText("已完成");
                                tvPraise.setBackgroundResource(R.drawable.lv_btn_watch_ad_bg_select);
                                tvPraise.setClickable(false);
                                getFreeCount -= taskBean.getKpiNum() * 3;
                            }
                            tvPraiseNum.setText("(" + taskBean.getKpiNum() + "/1)");
                            break;
                    }
                }
                // Reads the shared flags, which may already be true from an earlier load or
                // commit.
                if (signStatus && watchStatus) {
                    tvAllTask.setText("已完成");
                } else {
                    tvAllTask.setText("未完成");
                    getFreeCount = getFreeCount + 5;
                }
                tvGetFreeNum.setText(getFreeCount + "次");
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("TAG", "msg:" + code + msg);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mPageState =PageState.FOREGROUND;
        // Runs on every return to the page. A pending review commit follows, and both responses
        // update the same counters.
        getTaskInfo();
        if (isPraise) {
            commitTaskNum(3);
            // The review button is locked at once, before the server answers.
            tvPraise.setClickable(false);
            isPraise = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public PageState getPageState() {
        return mPageState;
    }

    @Override
    public void onPause() {
        super.onPause();
        // getPageState reports BACKGROUND from here until the next onResume.
        mPageState = PageState.BACKGROUND;
    }
}
