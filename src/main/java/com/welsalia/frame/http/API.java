package com.welsalia.frame.http;

import com.welsalia.frame.bean.AdData;
import com.welsalia.frame.bean.AnalysisVideoBean;
import com.welsalia.frame.bean.RemainNumModel;
import com.welsalia.frame.bean.TaskModel;
import com.welsalia.frame.bean.TaskNumModel;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The older screens' server calls. Paths begin with a slash, so they resolve from the host root of
 * GlobalConstant.BASE_URL. deviceNum is the "MJ2_"-prefixed device number.
 */
public interface API {

    /**
     * 广告配置
     */
    @GET("/app-centre/app/old/info")
    Observable<HttpResult<AdData>> info(@Query("appKey") String appKey,
                                        @Query("versionCode") int versionCode,
                                        @Query("channel") String channel,
                                        @Query("deviceNum") String deviceNum,
                                        @Query("timestamp") long timestamp);

    /**
     * 免费次数与任务状态
     */
    @GET("/app-centre/app/old/task")
    Observable<HttpResult<TaskModel>> task(@Query("deviceNum") String deviceNum);

    /**
     * 提交任务
     */
    @GET("/app-centre/app/old/commit")
    Observable<HttpResult<TaskNumModel>> commit(@Query("taskId") int taskId,
                                                @Query("deviceNum") String deviceNum);

    /**
     * 扣除一次免费次数，返回剩余次数
     */
    @DELETE("/app-centre/app/old/remain")
    Observable<HttpResult<RemainNumModel>> remain(@Query("deviceNum") String deviceNum);

    /**
     * 解析视频分享链接
     */
    @GET("/app-centre/app/old/analysis")
    Observable<HttpResult<AnalysisVideoBean>> analysisVideo(@Query("url") String url);

    /**
     * 意见反馈
     */
    @POST("/app-centre/app/old/feedback")
    Observable<HttpResult> feedback(@Body RequestBody body);
}
