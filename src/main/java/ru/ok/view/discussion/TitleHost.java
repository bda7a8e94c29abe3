/*
 * DiscussionContentFragment sets the title only on an activity that implements this, passing a
 * string resource id chosen by discussion type.
 */
package ru.ok.view.discussion;

public interface TitleHost {
    void setTitle(int resourceId);
}
