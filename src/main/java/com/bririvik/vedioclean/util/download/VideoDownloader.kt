package com.bririvik.vedioclean.util.download

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Downloads a URL into a file: progress while the body is written, then success with the file; a failed
 * request or write ends in an error and leaves no partial file.
 */
object VideoDownloader {

    private val client by lazy { OkHttpClient() }

    fun download(url: String, file: File): Flow<DownloadStatus> = flow {
        val response = client.newCall(Request.Builder().url(url).build()).execute()
        response.use {
            val body = it.body
            if (!it.isSuccessful || body == null) throw IOException("HTTP ${it.code} for $url")
            file.parentFile?.mkdirs()
            val total = body.contentLength()
            var written = 0L
            var lastPercent = -1
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        written += read
                        if (total > 0) {
                            val percent = (written * 100 / total).toInt()
                            if (percent != lastPercent) {
                                lastPercent = percent
                                emit(DownloadStatus.Progress(percent))
                            }
                        }
                    }
                }
            }
        }
        emit(DownloadStatus.Success(file))
    }.catch { e ->
        file.delete()
        emit(DownloadStatus.Error(e))
    }.flowOn(Dispatchers.IO)
}
