// TEMPORARY (home branch): stands in for module/main/NewMainActivity.kt's currentTab while that file is excluded; delete when NewMainActivity compiles.
package com.bririvik.vedioclean.module.main

class NewMainActivity { companion object { var currentTab: Int = 0 } }
