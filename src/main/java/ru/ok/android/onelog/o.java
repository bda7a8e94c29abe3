package ru.ok.android.onelog;

/**
 * Tells who is logging: b() is the current user id (null when nobody is logged in); items are
 * described by it.
 */
public interface o extends Describable {
    String b();

    @Override
    default String describe() {
        String uid = b();
        return uid == null ? null : "uid:" + uid;
    }
}
