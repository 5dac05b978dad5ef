package com.welsalia.common.data.bean

import androidx.lifecycle.MutableLiveData

/** App-wide state of the common library that pages observe. */
object AhzyGlobalLiveData {

    /** The signed-in user; null when nobody is signed in. */
    val oAhzyUserLiveData = MutableLiveData<User?>()
}
