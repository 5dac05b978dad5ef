/*
 * Declares the Retrofit endpoints for the watermark-removal service: fetching and committing
 * tasks, adding, deleting and reading a device's removal count, and posting a link to get a
 * watermark-free address. Every method suspends, so calls must run in a coroutine. Retrofit throws
 * an HttpException there on a non-2xx response. The add and delete calls return no body.
 */
package app.main

import com.bririvik.vedioclean.data.bean.AnalysisDataResult
import com.bririvik.vedioclean.data.bean.TaskNumModel
import com.bririvik.vedioclean.data.bean.WaterMarkNumModel
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each path starts with "/", so Retrofit resolves it against the host root and drops any path on
 * the base URL. The count endpoints send the app id as an "appId" header. getWatermarkUrl sends
 * "data" and "timestamp" headers, and Retrofit leaves out a header whose value is null.
 */
interface WatermarkApi {

    /**
     * 获取去水印任务
     */
    @GET("/app-centre/app/product_cash/watermark/task")
    suspend fun getWatermarkTask(@Query("deviceNum") deviceNum: String): String

    /**
     * 提交任务
     */
    @GET("/app-centre/app/product_cash/commit/task")
    suspend fun commitTaskCash(
        @Query("taskId") taskId: Int,
        @Query("deviceNum") deviceNum: String?
    ): TaskNumModel

    /**
     * 添加去水印次数
     */
    @GET("/app-centre/app/watermark_num/add")
    suspend fun addWatermarkNum(
        @Header("appId") appId: String,
        @Query("deviceNum") deviceNum: String,
        @Query("num") num: Int,
        @Query("type") type: Int
    )

    /**
     * 删除去水印次数
     */
    @DELETE("/app-centre/app/watermark_num")
    suspend fun deleteWatermarkNum(
        @Header("appId") appId: String,
        @Query("deviceNum") deviceNum: String,
        @Query("num") num: Int
    )

    /**
     * 获取去水印次数
     */
    @GET("/app-centre/app/watermark_num")
    suspend fun getWatermarkNum(
        @Header("appId") appId: String,
        @Query("deviceNum") deviceNum: String
    ): WaterMarkNumModel

    /**
     * 获取免水印地址
     */
    @POST("/app-centre/app/watermark_num/get_url")
    suspend fun getWatermarkUrl(
        @Body url: RequestBody?,
        @Header("data") data: String?,
        @Header("timestamp") timestamp: String?,
    ): AnalysisDataResult?
}
