package com.bririvik.vedioclean.util.download

import java.io.File

/** One step of a [VideoDownloader] download. */
sealed class DownloadStatus {
    /** Percent written so far (0-100). */
    class Progress(val progress: Int) : DownloadStatus()

    class Error(val throwable: Throwable) : DownloadStatus()

    class Success(val file: File) : DownloadStatus()
}
