package com.welsalia.common.data.bean

/** The newest version the account service knows, and whether it is newer than the installed one. */
data class AppVersion(
    val versionCode: Long = 0,
    val versionName: String? = null,
    val hasUpdate: Boolean = false,
    val downloadUrl: String? = null,
)
