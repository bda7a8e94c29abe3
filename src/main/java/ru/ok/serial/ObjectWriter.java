/*
 * Encodes an object by choosing a serializer from its class, writing an int type tag and then
 * letting that serializer write the body. write(Object) uses the object's runtime class, while
 * writeTyped takes the class from the caller and works on any DataOutput. The tag and serializer
 * pairs mirror ObjectReader.readTyped, so ObjectReader.read can decode what is written here. Any
 * change to a tag must be made in both places. An unknown class makes writeTyped return false and
 * write throw a SerialException, and nothing is written to the stream in that case.
 */
package ru.ok.serial;

import java.io.IOException;
import java.io.OutputStream;

import ru.ok.core.ResourceInfo;
import ru.ok.core.ResourceInfoSerializer;
import ru.ok.b.cache.CacheEntry;
import ru.ok.b.cache.CacheEntrySerializer;
import ru.ok.b.discussion.Discussion;
import ru.ok.b.discussion.DiscussionSerializer;
import ru.ok.model.error.ErrorInfo;
import ru.ok.model.error.ErrorInfoSerializer;
import ru.ok.b.geo.GeoPoint;
import ru.ok.b.geo.GeoPointSerializer;
import ru.ok.b.geo.GroupAddress;
import ru.ok.group.info.GroupInfo;
import ru.ok.group.info.GroupInfoSerializer;
import ru.ok.group.info.GroupLocation;
import ru.ok.group.info.GroupLocationSerializer;
import ru.ok.b.likeinfo.BaseLikeInfo;
import ru.ok.b.likeinfo.BaseLikeInfoSerializer;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.b.likeinfo.LikeInfoSerializer;
import ru.ok.b.likeinfo.LikeInfoStateSerializer;
import ru.ok.model.state.LikeInfoState;
import ru.ok.b.markup.EmptySpan;
import ru.ok.b.markup.EmptySpanSerializer;
import ru.ok.b.markup.EntityMarkupSpan;
import ru.ok.b.markup.EntityMarkupSpanSerializer;
import ru.ok.b.markup.ModelSerializer;
import ru.ok.b.markup.StyleSpan;
import ru.ok.b.markup.SpanSerializer;
import ru.ok.b.markup.TagSpan;
import ru.ok.b.markup.TagSpanSerializer;
import ru.ok.b.markup.TextMarkup;
import ru.ok.b.markup.UrlSpan;
import ru.ok.b.markup.UrlSpanSerializer;
import ru.ok.mediatopic.AttachmentModel;
import ru.ok.mediatopic.AttachmentModelSerializer;
import ru.ok.mediatopic.FeedModel;
import ru.ok.mediatopic.FeedModelSerializer;
import ru.ok.mediatopic.ItemListModel;
import ru.ok.mediatopic.ItemListModelSerializer;
import ru.ok.mediatopic.LinkModel;
import ru.ok.mediatopic.LinkModelSerializer;
import ru.ok.mediatopic.ListModel;
import ru.ok.mediatopic.ListModelSerializer;
import ru.ok.mediatopic.MediaTopic;
import ru.ok.mediatopic.MediaTopicSerializer;
import ru.ok.mediatopic.PhotoListModel;
import ru.ok.mediatopic.PhotoListModelSerializer;
import ru.ok.mediatopic.PriceSerializer;
import ru.ok.mediatopic.ProductAttachment;
import ru.ok.mediatopic.SimpleModel;
import ru.ok.core.mediatopic.SimpleModelSerializer;
import ru.ok.mediatopic.TagListModel;
import ru.ok.mediatopic.TagListModelSerializer;
import ru.ok.mediatopic.background.Background;
import ru.ok.mediatopic.background.BackgroundItem;
import ru.ok.mediatopic.background.BackgroundItemSerializer;
import ru.ok.mediatopic.background.BackgroundLayer;
import ru.ok.mediatopic.background.BackgroundLayerInfo;
import ru.ok.mediatopic.background.BackgroundLayerInfoSerializer;
import ru.ok.mediatopic.background.BackgroundLayerSerializer;
import ru.ok.mediatopic.background.BackgroundSerializer;
import ru.ok.mediatopic.background.Insets;
import ru.ok.mediatopic.background.InsetsSerializer;
import ru.ok.b.photo.Photo;
import ru.ok.b.photo.PhotoSerializer;
import ru.ok.b.photo.PhotoSize;
import ru.ok.b.photo.PhotoSizeSerializer;
import ru.ok.resource2.ImageSize;
import ru.ok.resource2.ResourceSerializer;
import ru.ok.core.user.GroupAddressSerializer;
import ru.ok.b.user.UserCurrentStatus;
import ru.ok.core.user.UserCurrentStatusSerializer;
import ru.ok.b.user.UserInfo;
import ru.ok.b.user.UserInfoSerializer;
import ru.ok.b.user.UserOnlineInfo;
import ru.ok.b.user.UserOnlineInfoSerializer;
import ru.ok.b.videoserial.Author;
import ru.ok.b.videoserial.Cover;
import ru.ok.b.videoserial.CoverSerializer;
import ru.ok.b.videoserial.Owner;
import ru.ok.b.videoserial.OwnerSerializer;
import ru.ok.b.videoserial.Video;
import ru.ok.b.videoserial.VideoInfo;
import ru.ok.b.videoserial.VideoInfoSerializer;
import ru.ok.b.videoserial.VideoRefSerializer;
import ru.ok.b.videoserial.VideoSerializer;
import ru.ok.videoevents.PlayerEvent;
import ru.ok.videoevents.PlayerEventSerializer;
import ru.ok.videoevents.SimpleEntity;
import ru.ok.videoevents.SimpleEntitySerializer;
import ru.ok.data.serial.DataOutput;
import ru.ok.data.serial.SerialException;

/**
 * Prefixes every supported object with its type tag. Classes outside the writeTyped chain are
 * rejected.
 */
public class ObjectWriter extends DataOutput {
	public ObjectWriter(OutputStream out) {
		super(out);
	}

	/**
	 * Writes the tag and the body and returns true, or returns false without writing anything when
	 * no branch matches. object must be an instance of the matched class. Otherwise the cast
	 * throws ClassCastException after the tag has already been written.
	 */
	public static boolean writeTyped(DataOutput out, Class cls, Object object) throws IOException {
		// == on Class objects matches only the exact class. A subclass of a listed type, except
		// for Background, falls through to false.
		if (cls == Discussion.class) {
			// Every branch writes the tag before the body, because ObjectReader.read reads the int
			// first to choose the decoder.
			out.writeInt(1);
			DiscussionSerializer.write(out, (Discussion) object);
		} else if (cls == GroupInfo.class) {
			out.writeInt(2);
			GroupInfoSerializer.write(out, (GroupInfo) object);
		} else if (cls == GroupLocation.class) {
			out.writeInt(3);
			GroupLocationSerializer.write(out, (GroupLocation) object);
		} else if (cls == ImageSize.class) {
			// For example, an ImageSize is written as 4, then ResourceSerializer's version 1, then
			// type, uri, width and height. The reader maps 4 back to ResourceSerializer.read.
			out.writeInt(4);
			ResourceSerializer.write(out, (ImageSize) object);
		} else if (cls == BaseLikeInfo.class) {
			out.writeInt(5);
			BaseLikeInfoSerializer.write(out, (BaseLikeInfo) object);
		} else if (cls == LikeInfo.class) {
			out.writeInt(6);
			LikeInfoSerializer.write(out, (LikeInfo) object);
		} else if (cls == LikeInfoState.class) {
			out.writeInt(7);
			LikeInfoStateSerializer.write(out, (LikeInfoState) object);
		} else if (cls == GeoPoint.class) {
			out.writeInt(8);
			GeoPointSerializer.write(out, (GeoPoint) object);
		} else if (cls == SimpleModel.class) {
			out.writeInt(9);
			SimpleModelSerializer.write(out, (SimpleModel) object);
		} else if (cls == LinkModel.class) {
			out.writeInt(10);
			LinkModelSerializer.write(out, (LinkModel) object);
		} else if (cls == FeedModel.class) {
			out.writeInt(11);
			FeedModelSerializer.write(out, (FeedModel) object);
		} else if (cls == PhotoListModel.class) {
			out.writeInt(12);
			PhotoListModelSerializer.write(out, (PhotoListModel) object);
		} else if (cls == ProductAttachment.class) {
			// Tag 13 pairs ProductAttachment with PriceSerializer, just as tags 22, 25 and 30 pair
			// classes with serializers whose names differ. readTyped uses the same serializer for
			// each of these tags, so the tag and serializer pair is what must stay in sync.
			out.writeInt(13);
			PriceSerializer.write(out, (ProductAttachment) object);
		} else if (cls == AttachmentModel.class) {
			out.writeInt(14);
			AttachmentModelSerializer.write(out, (AttachmentModel) object);
		} else if (cls == ListModel.class) {
			out.writeInt(15);
			ListModelSerializer.write(out, (ListModel) object);
		} else if (cls == ItemListModel.class) {
			out.writeInt(16);
			ItemListModelSerializer.write(out, (ItemListModel) object);
		} else if (cls == MediaTopic.class) {
			out.writeInt(17);
			MediaTopicSerializer.write(out, (MediaTopic) object);
		} else if (cls == Photo.class) {
			out.writeInt(18);
			PhotoSerializer.write(out, (Photo) object);
		} else if (cls == PhotoSize.class) {
			out.writeInt(19);
			PhotoSizeSerializer.write(out, (PhotoSize) object);
		} else if (cls == EntityMarkupSpan.class) {
			out.writeInt(20);
			EntityMarkupSpanSerializer.write(out, (EntityMarkupSpan) object);
		} else if (cls == EmptySpan.class) {
			out.writeInt(21);
			EmptySpanSerializer.write(out, (EmptySpan) object);
		} else if (cls == StyleSpan.class) {
			out.writeInt(22);
			SpanSerializer.write(out, (StyleSpan) object);
		} else if (cls == UrlSpan.class) {
			out.writeInt(23);
			UrlSpanSerializer.write(out, (UrlSpan) object);
		} else if (cls == TagSpan.class) {
			out.writeInt(24);
			TagSpanSerializer.write(out, (TagSpan) object);
		} else if (cls == TextMarkup.class) {
			out.writeInt(25);
			ModelSerializer.write(out, (TextMarkup) object);
		} else if (cls == GroupAddress.class) {
			out.writeInt(26);
			GroupAddressSerializer.write(out, (GroupAddress) object);
		} else if (cls == UserInfo.class) {
			out.writeInt(27);
			UserInfoSerializer.write(out, (UserInfo) object);
		} else if (cls == UserOnlineInfo.class) {
			out.writeInt(28);
			UserOnlineInfoSerializer.write(out, (UserOnlineInfo) object);
		} else if (cls == UserCurrentStatus.class) {
			out.writeInt(29);
			UserCurrentStatusSerializer.write(out, (UserCurrentStatus) object);
		} else if (cls == Author.class) {
			out.writeInt(30);
			VideoRefSerializer.write(out, (Author) object);
		} else if (cls == Cover.class) {
			out.writeInt(31);
			CoverSerializer.write(out, (Cover) object);
		} else if (cls == Owner.class) {
			out.writeInt(32);
			OwnerSerializer.write(out, (Owner) object);
		} else if (cls == VideoInfo.class) {
			out.writeInt(33);
			VideoInfoSerializer.write(out, (VideoInfo) object);
		} else if (cls == Video.class) {
			out.writeInt(34);
			VideoSerializer.write(out, (Video) object);
		} else if (cls == SimpleEntity.class) {
			out.writeInt(35);
			SimpleEntitySerializer.write(out, (SimpleEntity) object);
		} else if (cls == PlayerEvent.class) {
			out.writeInt(36);
			PlayerEventSerializer.write(out, (PlayerEvent) object);
		} else if (cls == BackgroundItem.class) {
			out.writeInt(37);
			BackgroundItemSerializer.write(out, (BackgroundItem) object);
		} else if (cls == BackgroundLayer.class) {
			out.writeInt(38);
			BackgroundLayerSerializer.write(out, (BackgroundLayer) object);
		} else if (cls == Insets.class) {
			out.writeInt(39);
			InsetsSerializer.write(out, (Insets) object);
		} else if (object instanceof Background) {
			out.writeInt(40);
			BackgroundSerializer.write(out, (Background) object);
		} else if (cls == BackgroundLayerInfo.class) {
			// Tag 44 follows 40 directly. No branch writes 41 to 43, which matches readTyped
			// having no cases for them.
			out.writeInt(44);
			BackgroundLayerInfoSerializer.write(out, (BackgroundLayerInfo) object);
		} else if (cls == ResourceInfo.class) {
			out.writeInt(45);
			ResourceInfoSerializer.write(out, (ResourceInfo) object);
		} else if (cls == ErrorInfo.class) {
			out.writeInt(46);
			ErrorInfoSerializer.write(out, (ErrorInfo) object);
		} else if (cls == CacheEntry.class) {
			out.writeInt(47);
			CacheEntrySerializer.write(out, (CacheEntry) object);
		} else if (cls == TagListModel.class) {
			out.writeInt(48);
			TagListModelSerializer.write(out, (TagListModel) object);
		} else {
			// unsupported type
			return false;
		}

		// true means both the tag and the serializer's body were written.
		return true;
	}

	@Override
	public void write(Object obj) throws IOException {
		// Passes the runtime class, so this behaves like writeTyped called with obj.getClass(). A
		// null obj throws NullPointerException at getClass before anything is written. When
		// writeTyped returns false, the SerialException names the class; a String, for example,
		// gives "Unsupported type: class java.lang.String".
		if (!writeTyped(this, obj.getClass(), obj))
			throw new SerialException("Unsupported type: " + obj.getClass());
	}
}
