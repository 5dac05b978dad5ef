package config

/** The user agreement and privacy policy pages, on the maker's account service (setting `vedioclean.ahzy.base`). */
object AgreementUrls {

    val userUrl: String
        get() = base() + "ahzy/agreement/user"

    val privacyUrl: String
        get() = base() + "ahzy/agreement/privacy"

    private fun base(): String = System.getProperty("vedioclean.ahzy.base").orEmpty()
}
