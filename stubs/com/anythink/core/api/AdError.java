// Stands in for TopOn/AnyThink (com.anythink, not served) AdError: loads here never fail, so none is made by the stand-in.
package com.anythink.core.api;

public class AdError {
}
