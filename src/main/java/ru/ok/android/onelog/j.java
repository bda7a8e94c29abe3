package ru.ok.android.onelog;

/**
 * OneLog under its shrunk name: b(item) logs the item.
 */
public final class j {
    private j() {
    }

    public static void b(OneLogItem item) {
        OneLog.log(item);
    }
}
