/*
 * Decodes objects from a stream in which each object starts with an int type tag. read() takes the
 * tag with readInt and passes the same reader to readTyped. readTyped switches on the tag and
 * calls the matching serializer's static read, which consumes the object's body from that stream.
 * The tag values mirror the ones ObjectWriter.writeTyped writes, so the two tables must change
 * together. An unknown tag gives null from readTyped, and read() turns that null into a
 * SerialException.
 */
package ru.ok.serial;

import java.io.IOException;
import java.io.InputStream;

import ru.ok.core.ResourceInfoSerializer;
import ru.ok.b.cache.CacheEntrySerializer;
import ru.ok.b.discussion.DiscussionSerializer;
import ru.ok.model.error.ErrorInfoSerializer;
import ru.ok.b.geo.GeoPointSerializer;
import ru.ok.group.info.GroupInfoSerializer;
import ru.ok.group.info.GroupLocationSerializer;
import ru.ok.b.likeinfo.BaseLikeInfoSerializer;
import ru.ok.b.likeinfo.LikeInfoSerializer;
import ru.ok.b.likeinfo.LikeInfoStateSerializer;
import ru.ok.b.markup.EmptySpanSerializer;
import ru.ok.b.markup.EntityMarkupSpanSerializer;
import ru.ok.b.markup.ModelSerializer;
import ru.ok.b.markup.SpanSerializer;
import ru.ok.b.markup.TagSpanSerializer;
import ru.ok.b.markup.UrlSpanSerializer;
import ru.ok.mediatopic.AttachmentModelSerializer;
import ru.ok.mediatopic.FeedModelSerializer;
import ru.ok.mediatopic.ItemListModelSerializer;
import ru.ok.mediatopic.LinkModelSerializer;
import ru.ok.mediatopic.ListModelSerializer;
import ru.ok.mediatopic.MediaTopicSerializer;
import ru.ok.mediatopic.PhotoListModelSerializer;
import ru.ok.mediatopic.PriceSerializer;
import ru.ok.core.mediatopic.SimpleModelSerializer;
import ru.ok.mediatopic.TagListModelSerializer;
import ru.ok.mediatopic.background.BackgroundItemSerializer;
import ru.ok.mediatopic.background.BackgroundLayerInfoSerializer;
import ru.ok.mediatopic.background.BackgroundLayerSerializer;
import ru.ok.mediatopic.background.BackgroundSerializer;
import ru.ok.mediatopic.background.InsetsSerializer;
import ru.ok.b.photo.PhotoSerializer;
import ru.ok.b.photo.PhotoSizeSerializer;
import ru.ok.resource2.ResourceSerializer;
import ru.ok.core.user.GroupAddressSerializer;
import ru.ok.core.user.UserCurrentStatusSerializer;
import ru.ok.b.user.UserInfoSerializer;
import ru.ok.b.user.UserOnlineInfoSerializer;
import ru.ok.b.videoserial.CoverSerializer;
import ru.ok.b.videoserial.OwnerSerializer;
import ru.ok.b.videoserial.VideoInfoSerializer;
import ru.ok.b.videoserial.VideoRefSerializer;
import ru.ok.b.videoserial.VideoSerializer;
import ru.ok.videoevents.PlayerEventSerializer;
import ru.ok.videoevents.SimpleEntitySerializer;
import ru.ok.data.serial.DataInput;
import ru.ok.data.serial.SerialException;

/**
 * The generic read() expects every object to begin with its type tag. The static readTyped accepts
 * any DataInput that is already past the tag, so it does not need an ObjectReader instance.
 */
public class ObjectReader extends DataInput {
	public ObjectReader(InputStream in) {
		super(in);
	}

	/**
	 * Decodes one object body for a tag the caller has already consumed. Each case calls one
	 * serializer's static read on the same stream, so that serializer decides how much is read.
	 * For example, tag 4 goes to ResourceSerializer.read, which then reads its own version int 1
	 * and four fields. A tag with no case returns null and reads nothing past the tag.
	 */
	public static <T> T readTyped(DataInput in, int itemType) throws IOException {
		Object response;

		switch (itemType) {
			case 1:
				response = DiscussionSerializer.read(in);
				break;
			case 2:
				response = GroupInfoSerializer.read(in);
				break;
			case 3:
				response = GroupLocationSerializer.read(in);
				break;
			case 4:
				response = ResourceSerializer.read(in);
				break;
			case 5:
				response = BaseLikeInfoSerializer.read(in);
				break;
			case 6:
				response = LikeInfoSerializer.read(in);
				break;
			case 7:
				response = LikeInfoStateSerializer.read(in);
				break;
			case 8:
				response = GeoPointSerializer.read(in);
				break;
			case 9:
				response = SimpleModelSerializer.read(in);
				break;
			case 10:
				response = LinkModelSerializer.read(in);
				break;
			case 11:
				response = FeedModelSerializer.read(in);
				break;
			case 12:
				response = PhotoListModelSerializer.read(in);
				break;
			case 13:
				response = PriceSerializer.read(in);
				break;
			case 14:
				response = AttachmentModelSerializer.read(in);
				break;
			case 15:
				response = ListModelSerializer.read(in);
				break;
			case 16:
				response = ItemListModelSerializer.read(in);
				break;
			case 17:
				response = MediaTopicSerializer.read(in);
				break;
			case 18:
				response = PhotoSerializer.read(in);
				break;
			case 19:
				response = PhotoSizeSerializer.read(in);
				break;
			case 20:
				response = EntityMarkupSpanSerializer.read(in);
				break;
			case 21:
				response = EmptySpanSerializer.read(in);
				break;
			case 22:
				response = SpanSerializer.read(in);
				break;
			case 23:
				response = UrlSpanSerializer.read(in);
				break;
			case 24:
				response = TagSpanSerializer.read(in);
				break;
			case 25:
				response = ModelSerializer.read(in);
				break;
			case 26:
				response = GroupAddressSerializer.read(in);
				break;
			case 27:
				response = UserInfoSerializer.read(in);
				break;
			case 28:
				response = UserOnlineInfoSerializer.read(in);
				break;
			case 29:
				response = UserCurrentStatusSerializer.read(in);
				break;
			case 30:
				response = VideoRefSerializer.read(in);
				break;
			case 31:
				response = CoverSerializer.read(in);
				break;
			case 32:
				response = OwnerSerializer.read(in);
				break;
			case 33:
				response = VideoInfoSerializer.read(in);
				break;
			case 34:
				response = VideoSerializer.read(in);
				break;
			case 35:
				response = SimpleEntitySerializer.read(in);
				break;
			case 36:
				response = PlayerEventSerializer.read(in);
				break;
			case 37:
				response = BackgroundItemSerializer.read(in);
				break;
			case 38:
				response = BackgroundLayerSerializer.read(in);
				break;
			case 39:
				response = InsetsSerializer.read(in);
				break;
			case 40:
				response = BackgroundSerializer.read(in);
				break;
			// The numbering jumps from 40 to 44. Tags 41 to 43, like 0, negative values or
			// anything above 48, fall to default.
			case 44:
				response = BackgroundLayerInfoSerializer.read(in);
				break;
			case 45:
				response = ResourceInfoSerializer.read(in);
				break;
			case 46:
				response = ErrorInfoSerializer.read(in);
				break;
			case 47:
				response = CacheEntrySerializer.read(in);
				break;
			case 48:
				response = TagListModelSerializer.read(in);
				break;
			default:
				// null is the signal for an unknown tag, and read() depends on it. If a serializer
				// returned null itself, read() would report that tag as unsupported.
				response = null;
		}

		// This cast is unchecked. A mismatch between T and the decoded class only shows up as a
		// ClassCastException where the caller assigns the result.
		return (T) response;
	}

	@Override
	public <T> T read() throws IOException {
		// The tag comes first on the wire because ObjectWriter.writeTyped writes it before the
		// serializer's body.
		int objectType = readInt();
		Object obj = readTyped(this, objectType);
		// Turns readTyped's null into an error that names the tag; for example, tag 42 gives
		// "Unsupported serial type: 42".
		if (obj == null) throw new SerialException("Unsupported serial type: " + objectType);
		return (T) obj;
	}
}
