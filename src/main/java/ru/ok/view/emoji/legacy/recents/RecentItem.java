/*
 * Usage count and last-use time shared by recent stickers and usages.
 */
package ru.ok.view.emoji.legacy.recents;

class RecentItem {
    public int count;
    public long lastUsed;
}
