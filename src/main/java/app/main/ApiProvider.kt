package app.main

import network.BaseNetworkApi

class ApiProvider : BaseNetworkApi() {

    // A new client is built on every access
    val watermarkApi: WatermarkApi
        get() {
            // A non-empty port yields ":443", and an empty one drops the colon.
            val port: String = "443".takeIf { it.isNotEmpty() }?.let { ":$it" } ?: ""
            return genRetrofitClient(System.getProperty("vedioclean.api.base") ?: "https://api.example$port/").create(WatermarkApi::class.java)
        }

}
