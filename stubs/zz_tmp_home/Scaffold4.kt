// TEMP-HOME-SCAFFOLD
package com.bririvik.vedioclean.module.main

class NewMainActivity { companion object { var currentTab: Int = 0 } }
