package ru.ok.lite;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import stubserver.StubServer;

/**
 * Robolectric plays the device; this runner does the host's part before the application starts:
 * a fresh stand-in server for each test (on the same port), the one setting ok.server.url pointing at it, and
 * SoLoader in test mode (no native library folder under Robolectric), and Fresco's native memory on the heap.
 */
public class HostRunner extends RobolectricTestRunner {
    /** One port for the whole run: the program keeps the server's address in static state between tests. */
    private static int port;
    private StubServer server;

    public HostRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    /** Every run gets the heap-backed memory chunk, so that Fresco's downloads decode and draw. */
    @Override
    protected Class<?>[] getExtraShadows(FrameworkMethod method) {
        List<Class<?>> shadows = new ArrayList<>(Arrays.asList(super.getExtraShadows(method)));
        shadows.add(HeapMemoryChunk.class);
        return shadows.toArray(new Class<?>[0]);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .addInstrumentedClass(NativeMemoryChunk.class.getName()).build();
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

    /** The device's part for Fresco's native memory (no native library here): each chunk is a byte array, a pointer its index and offset. */
    @Implements(value = NativeMemoryChunk.class, isInAndroidSdk = false)
    public static class HeapMemoryChunk {
        private static final Map<Long, byte[]> CHUNKS = new ConcurrentHashMap<>();
        private static final AtomicLong NEXT = new AtomicLong();

        private static byte[] chunk(long ptr) {
            return CHUNKS.get(ptr >>> 32);
        }

        @Implementation
        protected static long nativeAllocate(int size) {
            long index = NEXT.incrementAndGet();
            CHUNKS.put(index, new byte[size]);
            return index << 32;
        }

        @Implementation
        protected static void nativeFree(long ptr) {
            CHUNKS.remove(ptr >>> 32);
        }

        @Implementation
        protected static void nativeCopyToByteArray(long ptr, byte[] to, int offset, int count) {
            System.arraycopy(chunk(ptr), (int) ptr, to, offset, count);
        }

        @Implementation
        protected static void nativeCopyFromByteArray(long ptr, byte[] from, int offset, int count) {
            System.arraycopy(from, offset, chunk(ptr), (int) ptr, count);
        }

        @Implementation
        protected static void nativeMemcpy(long to, long from, int count) {
            System.arraycopy(chunk(from), (int) from, chunk(to), (int) to, count);
        }

        @Implementation
        protected static byte nativeReadByte(long ptr) {
            return chunk(ptr)[(int) ptr];
        }
    }
}
