package ru.ok.lite;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

import stubserver.StubServer;

/**
 * Robolectric plays the device; this runner does the host's part before the application starts:
 * a fresh stand-in server for each test (on the same port), the one setting ok.server.url pointing at it, and
 * SoLoader in test mode (no native library folder under Robolectric).
 */
public class HostRunner extends RobolectricTestRunner {
    /** One port for the whole run: the program keeps the server's address in static state between tests. */
    private static int port;
    private StubServer server;

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        server = StubServer.start(port);
        port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        System.setProperty("ok.server.url", server.url());
        sandbox.getRobolectricClassLoader().loadClass("com.facebook.soloader.SoLoader")
                .getMethod("setInTestMode").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void afterTest(FrameworkMethod method, Method bootstrappedMethod) {
        super.afterTest(method, bootstrappedMethod);
        if (server != null) {
            server.stop();
            server = null;
        }
    }
}
