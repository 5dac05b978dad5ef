// Stands in for TopOn/AnyThink (com.anythink, not served) ATSplashAdExtraInfo.
package com.anythink.splashad.api;

/** Extra facts about how a splash ad closed; the stand-in's splash closes by itself. */
public class ATSplashAdExtraInfo {
}
