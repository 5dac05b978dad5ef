package com.bririvik.vedioclean;

import org.koin.core.context.GlobalContextExtKt;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The Application of every Robolectric test (Robolectric takes "Test" + the manifest's application class when the
 * test class path has it): MyApplication, with Koin stopped after each test, so that the next test's application can
 * start it again in the same JVM.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        GlobalContextExtKt.stopKoin();
    }
}
