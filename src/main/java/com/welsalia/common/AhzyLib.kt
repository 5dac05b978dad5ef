package com.welsalia.common

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import androidx.core.content.pm.PackageInfoCompat
import com.google.gson.Gson
import com.welsalia.common.data.bean.AhzyGlobalLiveData
import com.welsalia.common.data.bean.AppVersion
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.LoginChannel
import com.welsalia.common.data.bean.OrderStatusWithOutTokenResp
import com.welsalia.common.data.bean.PayChannel
import com.welsalia.common.data.bean.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The common library's entry: the signed-in user (kept across starts, published in
 * [AhzyGlobalLiveData.oAhzyUserLiveData]), its VIP state, the app's channel, and the calls to the maker's account
 * service (login, user info, logout, feedback, version, VIP goods and orders). The service's base URL is the setting
 * `vedioclean.ahzy.base`; without it every call to the service fails.
 */
object AhzyLib {

    private const val PREFS = "com.welsalia.common.user"
    private const val KEY_USER = "user"
    private const val KEY_ASKED = "newUserAsked"

    private val gson = Gson()

    /** The application whose preferences keep the user. */
    private var appContext: Context? = null

    internal interface AccountService {
        @POST("ahzy/user/login")
        suspend fun login(@Body body: Map<String, String>): User

        @GET("ahzy/user/info")
        suspend fun info(@Header("token") token: String): User

        @POST("ahzy/user/logout")
        suspend fun logout(@Header("token") token: String)

        @POST("ahzy/feedback")
        suspend fun feedback(@Header("token") token: String?, @Body body: Map<String, String>)

        @GET("ahzy/app/version")
        suspend fun version(@Query("versionCode") versionCode: Long): AppVersion

        @GET("ahzy/goods/list")
        suspend fun goods(): List<GoodInfo>

        @POST("ahzy/order/create")
        suspend fun createOrder(@Header("token") token: String?, @Body body: Map<String, String>): OrderStatusWithOutTokenResp

        @GET("ahzy/order/status")
        suspend fun orderStatus(@Query("orderNo") orderNo: String): OrderStatusWithOutTokenResp
    }

    private fun service(): AccountService {
        val base = System.getProperty("vedioclean.ahzy.base")
            ?: throw IllegalStateException("the account service is not set (vedioclean.ahzy.base)")
        return Retrofit.Builder()
            .baseUrl(base)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AccountService::class.java)
    }

    /** The signed-in user, or null. */
    fun getUserInfo(context: Context): User? {
        remember(context)
        return AhzyGlobalLiveData.oAhzyUserLiveData.value
    }

    fun isLogin(context: Context): Boolean = getUserInfo(context) != null

    fun isVip(context: Context): Boolean = getUserInfo(context)?.mStatus == true

    /** The app's distribution channel: the manifest's `UMENG_CHANNEL` meta-data, "" without one. */
    fun getChannel(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("UMENG_CHANNEL") ?: ""
    }

    /** Signs in at the account service with the identity a sign-in channel gave; the user is kept until [logout]. */
    suspend fun login(context: Context, channel: LoginChannel, deviceNum: String): User {
        remember(context)
        val user = service().login(mapOf("channel" to channel.name, "deviceNum" to deviceNum))
        saveUser(user)
        return user
    }

    /** Reads the signed-in user again; a session the service no longer knows (401) signs the user out. */
    suspend fun refreshUserInfo(context: Context): User? {
        val token = getUserInfo(context)?.token ?: return null
        return try {
            service().info(token).also { saveUser(it) }
        } catch (e: HttpException) {
            if (e.code() != 401) throw e
            saveUser(null)
            null
        }
    }

    /** Reads the signed-in user again with the application's context (null before any was given). */
    suspend fun refreshUserInfo(): User? = appContext?.let { refreshUserInfo(it) }

    /** True the first time this install asks (a new user), false afterwards. */
    fun isNewUser(): Boolean {
        val prefs = prefs(appContext ?: return true)
        if (prefs.getBoolean(KEY_ASKED, false)) return false
        prefs.edit().putBoolean(KEY_ASKED, true).apply()
        return true
    }

    /** Ends the session at the account service, then forgets the user. */
    suspend fun logout() {
        val token = AhzyGlobalLiveData.oAhzyUserLiveData.value?.token ?: return
        service().logout(token)
        saveUser(null)
    }

    /** Sends a feedback message (with the session when signed in). */
    suspend fun feedback(content: String, contact: String) {
        service().feedback(AhzyGlobalLiveData.oAhzyUserLiveData.value?.token, mapOf("content" to content, "contact" to contact))
    }

    /** The newest version the service knows, compared with the installed one. */
    suspend fun getAppVersion(context: Context): AppVersion {
        val installed = context.packageManager.getPackageInfo(context.packageName, 0)
        return service().version(PackageInfoCompat.getLongVersionCode(installed))
    }

    /** The VIP goods the service sells. */
    suspend fun getGoodsList(): List<GoodInfo> = service().goods()

    /** Orders [goodsId] for the signed-in user, to be paid through [channel]; a new order is unpaid. */
    suspend fun createOrder(goodsId: Int, channel: PayChannel): OrderStatusWithOutTokenResp =
        service().createOrder(
            AhzyGlobalLiveData.oAhzyUserLiveData.value?.token,
            mapOf("goodsId" to goodsId.toString(), "payChannel" to channel.name)
        )

    /** An order's state as the service knows it. */
    suspend fun getOrderStatus(orderNo: String): OrderStatusWithOutTokenResp = service().orderStatus(orderNo)

    /** Takes the user saved by the application, once. */
    private fun remember(context: Context) {
        if (appContext != null) return
        val app = context.applicationContext
        appContext = app
        val saved = prefs(app).getString(KEY_USER, null) ?: return
        AhzyGlobalLiveData.oAhzyUserLiveData.value = gson.fromJson(saved, User::class.java)
    }

    private suspend fun saveUser(user: User?) = withContext(Dispatchers.Main.immediate) {
        appContext?.let { prefs(it).edit().putString(KEY_USER, user?.let(gson::toJson)).apply() }
        AhzyGlobalLiveData.oAhzyUserLiveData.value = user
    }

    private fun prefs(context: Context): SharedPreferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
}
