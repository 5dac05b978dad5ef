package com.bririvik.vedioclean.data.bean

/**
 * A speaking style of the text-to-speech screen.
 */
class TextToSpeechStyleBean
