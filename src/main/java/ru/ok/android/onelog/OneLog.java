/*
 * Items move from log through a per-name Collector, which either holds them in its pending list or
 * passes them to its aggregator, then on to send, which writes a file and queues it for the sinks
 * on one background thread. The collector map, the sink and describer lists, the user agent and
 * the context are static and shared by all collectors. attachContext and at least one addSink must
 * come before items are flushed: send drops a batch when either is missing, and the collector has
 * already cleared it by then.
 */
package ru.ok.android.onelog;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ru.ok.android.json.value.JsonWriter;
import ru.ok.android.writer.EncodingWriter;

/**
 * Collects logged items per collector and hands them to the sinks. An item goes to its
 * collector, through the collector's aggregator when it has one; a collector flushes when the
 * flush interval of the item's operation (one minute unless set) has passed since its last
 * flush, or on flush(). Flushed items are written to a file under the attached context's files
 * (onelog/) and sent to every sink on a background thread; the file is deleted once all sinks
 * took it. While OneLogConfig.enabled is false, items are dropped.
 */
public final class OneLog {
    private static final String TAG = "OneLog";
    private static final long DEFAULT_FLUSH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(1);

    private static final Map<String, Collector> collectors = new HashMap<>();
    private static final List<Sink> sinks = new CopyOnWriteArrayList<>();
    private static final List<Describable> describers = new CopyOnWriteArrayList<>();
    private static volatile String userAgent;
    private static volatile Context context;
    private static ExecutorService sender;

    private OneLog() {
    }

    public static void setUserAgent(String userAgent) {
        OneLog.userAgent = userAgent;
    }

    public static String getUserAgent() {
        return userAgent;
    }

    public static void attachContext(Context context) {
        // A null context throws NullPointerException here.
        OneLog.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void addSink(Sink sink) {
        sinks.add(sink);
    }

    public static void addDescriber(Describable describer) {
        describers.add(describer);
    }

    /**
     * The collector of that name, created on first use.
     */
    public static Collector collector(String name) {
        // The map is a plain HashMap, so every lookup and insert holds its lock; asking twice for
        // one name returns the same Collector.
        synchronized (collectors) {
            Collector collector = collectors.get(name);
            if (collector == null) {
                collector = new Collector(name);
                collectors.put(name, collector);
            }
            return collector;
        }
    }

    public static Collector logger(String name) {
        return collector(name);
    }

    public static void log(OneLogItem item) {
        // A disabled log, a null item and an item without a collector name are dropped without
        // error.
        if (!OneLogConfig.enabled || item == null || item.getCollector() == null) {
            return;
        }
        collector(item.getCollector()).log(item);
    }

    /**
     * Flushes every collector now.
     */
    public static void flush() {
        if (!OneLogConfig.enabled) {
            return;
        }
        // Collectors are copied under the map lock and flushed after it is released, so a
        // collector's own lock is never taken while the map lock is held; a collector created
        // after the copy waits for a later flush.
        List<Collector> all;
        synchronized (collectors) {
            all = new ArrayList<>(collectors.values());
        }
        for (Collector collector : all) {
            collector.flush();
        }
    }

    /**
     * The describers' texts joined by "; ", or null when none has one.
     */
    static String describe() {
        // With describers returning "a", null and "b" the result is "a; b".
        StringBuilder sb = new StringBuilder();
        for (Describable describer : describers) {
            String text = describer.describe();
            if (text != null) {
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append(text);
            }
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    private static synchronized ExecutorService sender() {
        if (sender == null) {
            // A single daemon thread runs the sends one at a time in the order queued and does not
            // keep the process alive.
            sender = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "onelog-sender");
                thread.setDaemon(true);
                return thread;
            });
        }
        return sender;
    }

    static void send(final String collector, List<OneLogItem> items) {
        Context context = OneLog.context;
        if (context == null || sinks.isEmpty()) {
            return;
        }
        final File file;
        try {
            File dir = new File(context.getFilesDir(), "onelog");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            file = new File(dir, collector + "-" + System.currentTimeMillis() + ".json");
            writeItems(file, items, describe());
        } catch (IOException e) {
            Log.w(TAG, "Cannot write items of " + collector, e);
            return;
        }
        sender().execute(() -> {
            // If any sink throws, the file stays on disk; it is deleted only after every sink took
            // it without error.
            boolean sent = true;
            for (Sink sink : sinks) {
                try {
                    sink.send(collector, file);
                } catch (IOException | RuntimeException e) {
                    sent = false;
                    Log.w(TAG, "Cannot send items of " + collector, e);
                }
            }
            if (sent) {
                file.delete();
            }
        });
    }

    private static void writeItems(File file, List<OneLogItem> items, String description) throws IOException {
        FileOutputStream stream = new FileOutputStream(file);
        EncodingWriter writer = new EncodingWriter(stream);
        try {
            // Items are joined by commas with no enclosing brackets.
            for (int i = 0; i < items.size(); i++) {
                if (i > 0) {
                    writer.write(',');
                }
                // A fresh JsonWriter per item is needed because a JsonWriter accepts only one
                // top-level value.
                JsonWriter out = new JsonWriter(writer);
                items.get(i).write(out, description);
                out.flush();
            }
        } finally {
            writer.close();
        }
    }

    /**
     * The items of one collector name and how they are folded and flushed.
     */
    public static final class Collector implements ItemSink {
        private final String name;
        private final Map<String, Long> flushIntervals = new HashMap<>();
        private final ArrayList<OneLogItem> pending = new ArrayList<>();
        private Aggregator aggregator;
        /**
         * The first due check counts from the collector's creation.
         */
        private long lastFlush = System.currentTimeMillis();

        Collector(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public synchronized Collector setAggregator(Aggregator aggregator) {
            this.aggregator = aggregator;
            return this;
        }

        /**
         * Items of this operation are flushed at most this long after the last flush.
         */
        public synchronized Collector setFlushInterval(String operation, long interval, TimeUnit unit) {
            flushIntervals.put(operation, unit.toMillis(interval));
            return this;
        }

        @Override
        public synchronized void add(OneLogItem item) {
            pending.add(item);
        }

        void log(OneLogItem item) {
            boolean due;
            synchronized (this) {
                if (aggregator != null) {
                    // The aggregator gets this collector as its sink; its add is synchronized too,
                    // and that works because the lock is reentrant on this thread.
                    aggregator.accumulate(item, this);
                } else {
                    pending.add(item);
                }
                // The interval comes from this item's operation but the flush sends everything
                // pending. With the default of 60000 ms, an item logged 61000 ms after the last
                // flush makes the flush due.
                Long interval = flushIntervals.get(item.getOperation());
                long limit = interval != null ? interval : DEFAULT_FLUSH_INTERVAL_MS;
                due = System.currentTimeMillis() - lastFlush >= limit;
            }
            // flush runs outside the synchronized block and takes the lock again itself.
            if (due) {
                flush();
            }
        }

        public void flush() {
            List<OneLogItem> items;
            synchronized (this) {
                if (aggregator != null) {
                    // Folded items come back through add into pending before the snapshot below is
                    // taken.
                    aggregator.flush(this);
                }
                // lastFlush is reset even when nothing is pending, so an empty flush also restarts
                // the interval.
                lastFlush = System.currentTimeMillis();
                if (pending.isEmpty()) {
                    return;
                }
                // The batch is copied and cleared under the lock, so send writes the file without
                // blocking concurrent log calls.
                items = new ArrayList<>(pending);
                pending.clear();
            }
            send(name, items);
        }
    }
}
