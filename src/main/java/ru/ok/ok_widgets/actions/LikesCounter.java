/*
 * Likes counter that can render a names summary instead of a bare number, and hides its action
 * view when the user can neither like nor unlike. bindWithAuthor stores the author and name mode
 * before binding, so formatText and update can read them; bind uses no author and plain counts.
 * After a bind, getText, getSummary and isTruncated expose the chosen text, the full summary and
 * whether it overflowed.
 */
package ru.ok.ok_widgets.actions;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import java.text.NumberFormat;

import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.user.UserInfo;
import ru.ok.drawable.PulseDrawable;
import ru.ok.ok_widgets.R;
import ru.ok.util.ViewUtils;
import ru.ok.widgets.image.ImageUrlView;

public class LikesCounter extends CounterBinder<LikeInfo> {
    /**
     * Optional avatar, shown only when there are likes and the author is a UserInfo.
     */
    private final ImageUrlView avatarView;
    /**
     * Optional; shown only while the count is above zero.
     */
    private final View countContainer;
    private Object author;
    /**
     * Updated only while names are shown: true when the summary is empty or reaches 80% of screen
     * width, otherwise it keeps its earlier value.
     */
    private boolean truncated;
    private String summary;
    private boolean showNames;

    public LikesCounter(
            final TextView countView,
            final TextView extraView,
            final String format,
            final PulseDrawable icon) {
        this(countView, extraView, null, null, format, icon);
    }

    public LikesCounter(
            final TextView countView,
            final TextView extraView,
            ImageUrlView avatarView,
            View countContainer,
            final String format,
            final PulseDrawable icon) {
        super(countView, extraView, format, icon);
        this.avatarView = avatarView;
        this.countContainer = countContainer;
    }

    @Override
    protected void formatText(LikeInfo info, TextView text, String pattern, NumberFormat nf) {
        // Builds the summary from "you" when liked, the author's first name and a remainder count;
        // for example, liked with a named author and count 5 gives you, name, and-more 3, since
        // two likers are already named.
        if (showNames) {
            final Resources resources = text.getResources();
            String names = "";

            Object author = this.author;
            if (author instanceof UserInfo) {
                names = ((UserInfo) author).getFirstName();
            }

            String counts = "";

            if (info.liked) {
                String you = resources.getString(R.string.you_only);
                int alreadyInNames = 2;
                if (info.count > 2) {
                    if (names.length() > 0) {
                        you += ", ";
                    } else {
                        // No name, so only "you" is counted: count 5 leaves a remainder of 4.
                        alreadyInNames = 1;
                    }
                    counts = " " + resources.getString(R.string.and_more) + " "
                            + String.format(pattern, nf.format(info.count - alreadyInNames));
                } else if (info.count == 2) {
                    if (author == null) {
                        you += " " + resources.getString(R.string.and_more) + " ";
                        counts += String.format(pattern, nf.format(info.count - 1));
                    } else {
                        you += " " + resources.getString(R.string.and) + " ";
                    }
                } else if (info.count == 1) {
                    // there is only me
                    you += " ";
                }
                names = you + names;
            } else {
                // Not liked: a named author plus the rest, so count 3 gives name and-more 2; with
                // no name the summary stays empty and the plain count is used.
                if (info.count > 1 && names.length() > 0) {
                    counts = " " + resources.getString(R.string.and_more) + " "
                            + String.format(pattern, nf.format(info.count - 1));
                }
            }

            summary = names+counts;

            if (summary.length() > 0) {
                DisplayMetrics dm = text.getResources().getDisplayMetrics();
                // Example on a 1080 px wide screen: maxLength is 864 px, the summary is used only
                // under 475.2 px, and it is marked truncated from 864 px up.
                float maxLength = dm.widthPixels * 0.8f;
                float namesLength = text.getPaint().measureText(summary);

                truncated = maxLength <= namesLength;

                if (namesLength < maxLength * 0.55f) {
                    this.text = summary;
                    return;
                }

                // Too long: a liked item drops the name and shows you plus and-more count minus 1;
                // an unliked one falls through to the plain count.
                if (info.liked) {
                    this.text = resources.getString(R.string.you_only);
                    if (info.count > 1) {
                        this.text += " "
                                + resources.getString(R.string.and_more)
                                + " "
                                + String.format(pattern, nf.format(info.count - 1));
                    }
                    return;
                }
            } else {
                // An empty summary, such as unliked with no author, counts as truncated and uses
                // the plain count.
                truncated = true;
            }
        }

        // Plain count text, also used whenever showNames is off.
        super.formatText(info, text, pattern, nf);
    }

    @Override
    public void bind(LikeInfo info, boolean animation) {
        // Plain binding: clears the author and turns name mode off.
        bindWithAuthor(info, animation, null, false);
    }

    public void bindWithAuthor(LikeInfo info, boolean animation, Object author, boolean showNames) {
        // Stored before super.bind because formatText and update read them during it.
        this.author = author;
        this.showNames = showNames;
        super.bind(info, animation);
        // Runs after super.bind, so it overrides the visibility update gave the extra view; here
        // extraView must be non-null.
        if (info == null || !info.likePossible && !info.unlikePossible) {
            extraView.setVisibility(View.GONE);
        } else {
            extraView.setVisibility(View.VISIBLE);
        }
    }

    public boolean isTruncated() {
        return truncated;
    }

    @Override
    protected void update(LikeInfo info, boolean animation) {
        super.update(info, animation);
        // countContainer and the avatar follow the same count-above-zero rule that CounterBinder
        // applies to the count view.
        final boolean hasLikes = info.count > 0;
        ViewUtils.setVisibleOrGone(countContainer, hasLikes);
        if (avatarView != null) {
            if (hasLikes && author instanceof UserInfo) {
                avatarView.setVisibility(View.VISIBLE);
            } else {
                avatarView.setVisibility(View.GONE);
            }
        }
    }

    public boolean hasAuthor() {
        return author != null;
    }

    public String getText() {
        return text;
    }

    public String getSummary() {
        return summary;
    }
}
