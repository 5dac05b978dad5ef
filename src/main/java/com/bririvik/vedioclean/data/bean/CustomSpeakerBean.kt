package com.bririvik.vedioclean.data.bean

/**
 * A voice of the text-to-speech list; name is the engine's speaker number.
 */
class CustomSpeakerBean(
    val language: String?,
    val name: String,
    val speakerDesc: String,
    val languageDesc: String?
) {
    var selected: Boolean = false
    var vip: Boolean = false
    var iconName: String = ""
}
