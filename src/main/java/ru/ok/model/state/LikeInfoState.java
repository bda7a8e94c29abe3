package ru.ok.model.state;

import android.os.Parcel;
import android.os.Parcelable;

import ru.ok.b.likeinfo.LikeInfo;

/**
 * Reshare state of an entity ("reshare_summary"): the like-style counter with the reshare's own
 * fields, plus what the serializer stores with it (extraFlag, extraText) and what the feed reads
 * (key of the content, imageKey of the picture to show when reshared).
 */
public class LikeInfoState extends LikeInfo {

    public static final Parcelable.Creator<LikeInfoState> CREATOR = new Parcelable.Creator<LikeInfoState>() {
        @Override
        public LikeInfoState createFromParcel(Parcel in) {
            return new LikeInfoState(in);
        }

        @Override
        public LikeInfoState[] newArray(int size) {
            return new LikeInfoState[size];
        }
    };

    public long lastReshareDateMs;
    public String reshareLikeId;
    public boolean resharePossible;
    public boolean selfOwner;
    public String reshareObjectRef;
    public boolean extraFlag;
    public String extraText;
    public String key;
    public String imageKey;

    public LikeInfoState() {
    }

    /**
     * Reads the LikeInfo fields, then the fields below in writeToParcel's order.
     */
    protected LikeInfoState(Parcel in) {
        super(in);
        this.lastReshareDateMs = in.readLong();
        this.reshareLikeId = in.readString();
        this.resharePossible = in.readByte() != 0;
        this.selfOwner = in.readByte() != 0;
        this.reshareObjectRef = in.readString();
        this.extraFlag = in.readByte() != 0;
        this.extraText = in.readString();
        this.key = in.readString();
        this.imageKey = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(lastReshareDateMs);
        dest.writeString(reshareLikeId);
        dest.writeByte((byte) (resharePossible ? 1 : 0));
        dest.writeByte((byte) (selfOwner ? 1 : 0));
        dest.writeString(reshareObjectRef);
        dest.writeByte((byte) (extraFlag ? 1 : 0));
        dest.writeString(extraText);
        dest.writeString(key);
        dest.writeString(imageKey);
    }

    @Override
    protected void appendFields(StringBuilder builder) {
        super.appendFields(builder);
        builder.append(", reshareLikeId='").append(reshareLikeId).append('\'');
        builder.append(", resharePossible=").append(resharePossible);
        builder.append(", selfOwner=").append(selfOwner);
        builder.append(", reshareObjectRef='").append(reshareObjectRef).append('\'');
    }
}
