/*
 * Turns each feedback StorageRecord into exactly one FeedEventItem for the feed. buildItem reads
 * the acting user or group from the record's tertiary value, a formatted time, an optional video,
 * and the discussion of the primary entity. buildText then chooses a string template from the
 * event type (the record's order), the object type and the actor's gender. It inserts the actor's
 * display name into that template with an EmptySpan around it and appends a shortened video title
 * when there is one.
 */
package ru.ok.data.feedback;

import android.app.Application;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.List;

import ru.ok.b.discussion.Discussion;
import ru.ok.model.entity.AbstractEntity;
import ru.ok.model.entity.Referenceable;
import ru.ok.cache.records.StorageRecord;
import ru.ok.cache.records.VideoStream;
import ru.ok.cache.records.VideoStreamMapper;
import ru.ok.feed.event.item.FeedEventItem;
import ru.ok.group.info.GroupInfo;
import ru.ok.b.markup.EmptySpan;
import ru.ok.clicks.GroupClick;
import ru.ok.clicks.UserClick;
import ru.ok.b.user.UserIdentity;
import ru.ok.b.user.UserInfo;
import ru.ok.render.CountProvider;
import ru.ok.render.RenderItem;
import ru.ok.render.Renderer;
import ru.ok.util.TimeFormatter;

public class FeedbackRenderer implements Renderer<StorageRecord, StorageRecord>
{
    private final Application application;

    public FeedbackRenderer(Application application)
    {
        this.application = application;
    }

    /**
     * Adds a single item for the event.
     *
     * @return the number of items added
     */
    @Override
    public int render(StorageRecord feedback, int position, List<RenderItem<StorageRecord>> items)
    {
        // Every record yields exactly one item, so the return value is always 1 and the position
        // argument is not used.
        items.add(buildItem(feedback));
        return 1;
    }

    /**
     * Event type 1 selects the likes strings and 2 the comments strings; any other type falls back
     * to the generic likes string. Gender 1 selects the _m variant, and any other value selects
     * the other variant. For example, type 2, object 13, gender 0 gives feedback_comments_video_w,
     * and type 1, object 999 gives feedback_likes_something.
     */
    private static int getFeedbackTextRes(int feedbackType, int objectType, int heGender)
    {
        switch (feedbackType)
        {
            case 1: // likes
                switch (objectType)
                {
                    case 5: // photo
                        return heGender == 1 ? R.string.feedback_likes_photo_m : R.string.feedback_likes_photo_f;
                    case 9: // topic
                        return heGender == 1 ? R.string.feedback_likes_topic_m : R.string.feedback_likes_topic_f;
                    case 13: // video
                        return heGender == 1 ? R.string.feedback_likes_video_m : R.string.feedback_likes_video_f;
                    case 29: // comment
                        return heGender == 1 ? R.string.feedback_likes_comment_m : R.string.feedback_likes_comment_f;
                    default:
                        return heGender == 1 ? R.string.feedback_likes_something_m : R.string.feedback_likes_something_f;
                }
            case 2: // comments
                switch (objectType)
                {
                    case 5: // photo
                        return heGender == 1 ? R.string.feedback_comments_photo_m
                                : R.string.feedback_comments_photo_w;
                    case 9: // topic
                        return heGender == 1 ? R.string.feedback_comments_topic_m : R.string.feedback_comments_topic_w;
                    case 13: // video
                        return heGender == 1 ? R.string.feedback_comments_video_m : R.string.feedback_comments_video_w;
                    case 29: // comment
                        return heGender == 1 ? R.string.feedback_comments_comment_m
                                : R.string.feedback_comments_comment_w;
                    default:
                        return heGender == 1 ? R.string.feedback_comments_something_m
                                : R.string.feedback_comments_something_w;
                }
            default:
                return heGender == 1 ? R.string.feedback_likes_something_m : R.string.feedback_likes_something_f;
        }
    }

    private Spannable buildText(StorageRecord feedback, VideoStream stream)
    {
        // The tertiary value holds the acting user or group, and the primary value holds the
        // object the action was done to.
        Object actingIdentity = feedback.getTertiaryValue();
        Object actionObject = feedback.getPrimaryValue();
        String user = null;
        // These defaults apply when the actor is not a UserInfo or the object is not
        // Referenceable. 999 matches no object case, so such events use the "something" templates.
        int heGender = 1;
        int objectType = 999;

        if (actingIdentity instanceof UserInfo)
        {
            heGender = ((UserInfo) actingIdentity).gender;
        }

        if (actionObject instanceof Referenceable)
        {
            objectType = ((Referenceable) actionObject).getTypeId();
        }

        if (actingIdentity instanceof UserIdentity)
        {
            user = ((UserIdentity) actingIdentity).getDisplayName();
        }
        // A missing actor or a null display name becomes an empty name. The template is then still
        // filled, with a zero-length span.
        if (user == null)
        {
            user = "";
        }

        int formatId = getFeedbackTextRes(feedback.getOrder(), objectType, heGender);
        SpannableStringBuilder text = formatWithBoldName(user, application.getString(formatId));
        if (stream != null && !TextUtils.isEmpty(stream.name))
        {
            String videoName = stream.name;
            // Long titles are cut to their first 50 characters plus "...". For example, a
            // 60-character title becomes 53 characters before it is wrapped in « ».
            if (videoName.length() > 50)
            {
                videoName = videoName.substring(0, 50) + "...";
            }
            text.append(" «").append(videoName).append("»");
        }
        return text;
    }

    /**
     * Replaces every literal "%1$s" in the template with the name, without going through
     * String.format, so other format specifiers stay as plain text. For example, with template
     * "%1$s liked" and name "Ann": index 0, the name is put at 0..3 and spanned, pos becomes 4, no
     * further match, and " liked" is appended, giving "Ann liked". A template without the
     * placeholder is copied unchanged.
     */
    private SpannableStringBuilder formatWithBoldName(String name, String template)
    {
        final int nameLength = name.length();
        final int placeHolderLength = "%1$s".length();
        SpannableStringBuilder sb = new SpannableStringBuilder();
        int pos = 0;
        int index = template.indexOf("%1$s");
        while (index >= 0)
        {
            sb.append(template.substring(pos, index));
            final int nameStart = sb.length();
            sb.append(name);
            // Each inserted copy of the name gets its own span, covering exactly the name's
            // characters.
            sb.setSpan(new EmptySpan(), nameStart, nameStart + nameLength, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            pos = index + placeHolderLength;
            index = template.indexOf("%1$s", pos);
        }
        sb.append(template.substring(pos));
        return sb;
    }

    private RenderItem<StorageRecord> buildItem(StorageRecord feedback)
    {
        UserIdentity user = null;
        CountProvider userCountProvider = null;
        Object identity = feedback.getTertiaryValue();
        // The user is set for any UserIdentity. A click target is created only for UserInfo or
        // GroupInfo, so any other identity type gets no count provider.
        if (identity instanceof UserIdentity)
        {
            user = (UserIdentity) identity;
            if (identity instanceof UserInfo)
            {
                userCountProvider = new UserClick((UserInfo) identity);
            }
            else if (identity instanceof GroupInfo)
            {
                userCountProvider = new GroupClick((GroupInfo) identity);
            }
        }
        long timestamp = feedback.getTimestamp();
        // A zero timestamp means no time text; the item then receives null.
        String timeText = 0L != timestamp ? TimeFormatter.formatDateTime(application, timestamp, true) : null;
        // The mapper's result may be null, and buildText skips the title in that case.
        VideoStream targetVideo = VideoStreamMapper.fromObject(feedback.getPrimaryValue());
        Spannable text = buildText(feedback, targetVideo);
        Discussion discussion = null;
        Object source = feedback.getPrimaryValue();
        // The discussion is attached only when the acted-on object is an AbstractEntity; otherwise
        // the item gets null.
        if (source instanceof AbstractEntity)
        {
            discussion = ((AbstractEntity) source).getSource();
        }

        return new FeedEventItem(feedback, user, timeText, text, targetVideo, discussion, userCountProvider);
    }
}
