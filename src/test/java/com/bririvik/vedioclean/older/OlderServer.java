package com.bririvik.vedioclean.older;

import com.bririvik.stub.server.StubServer;
import com.welsalia.frame.common.GlobalConstant;
import com.welsalia.frame.http.RetrofitService;

import org.junit.rules.ExternalResource;

/**
 * The stand-in server for a test of the older screens, with the base-URL settings pointed at it and the older
 * framework's client rebuilt on them (GlobalConstant.BASE_URL is static, so it outlives a test); all undone after.
 */
public class OlderServer extends ExternalResource {
    final StubServer server = new StubServer();

    @Override
    protected void before() throws Throwable {
        server.start();
        server.applyToSystemProperties();
        rebuildClient();
    }

    @Override
    protected void after() {
        for (String p : StubServer.BASE_URL_PROPERTIES) System.clearProperty(p);
        rebuildClient();
        server.stop();
    }

    private static void rebuildClient() {
        GlobalConstant.init("");
        RetrofitService.getInstance().resetRetrofit();
    }
}
