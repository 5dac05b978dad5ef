package com.bririvik.vedioclean.data.bean

/**
 * A video-edit entry of the home grid (and the VIP page's list): icon, name, and the editor menu it opens
 * (-1 = none).
 */
data class ClipInfo(
    val icon: Int,
    val name: String,
    val menu_first_index: Int = -1,
    val menu_second_index: Int = -1
)
