/*
 * Reads the video title and path from the launch bundle, falling back to empty strings when a key
 * is missing.
 */
package com.bririvik.vedioclean.module.works

import android.app.Application
import android.os.Bundle
import com.bririvik.vedioclean.module.base.MYBaseViewModel

class LookVideoViewModel(app: Application, bundle: Bundle) : MYBaseViewModel(
    app) {

    val title: String = bundle.getString("intent_play_video_title", "")
    val path: String = bundle.getString("intent_play_video_path", "")
}
