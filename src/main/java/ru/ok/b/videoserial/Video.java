/*
 * Video entity, built either through its full constructor or through the package-private empty
 * constructor that the serializer fills field by field. The full constructor sorts the formats
 * into a TreeSet and derives hasStreaming from the source names. Author and album are first held
 * as key strings: collectLinkKeys reports those keys, and collectFields looks them up in a map to
 * fill the author and album objects.
 */
package ru.ok.b.videoserial;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import ru.ok.b.discussion.Discussion;
import ru.ok.b.likeinfo.LikeInfo;
import ru.ok.model.state.LikeInfoState;
import ru.ok.b.photo.PhotoSize;
import ru.ok.b.video.VideoRef;
import ru.ok.model.entity.AbstractEntity;
import ru.ok.model.entity.Referenceable;
import ru.ok.model.entity.EntityType;

public class Video
  extends AbstractEntity
{
  private VideoRef albumObject;
  private Referenceable authorObject;
  String authorId;
  String albumKey;
  public VideoInfo info;
  public long length;
  public int quality;
  public String title;
  public String description;
  public List<String> sources;
  public TreeSet<PhotoSize> formats;
  public boolean hasStreaming = false;
  
  /**
   * Used by VideoSerializer in this package, which sets the fields directly.
   */
  Video() {}
  
  public Video(String id, VideoInfo info, long timestamp, String title, String description, List<PhotoSize> formats, long length, LikeInfo likeInfo, Discussion discussion, LikeInfoState state, List<String> sources, int quality) {
    super(id, likeInfo, discussion, state, timestamp);
    this.title = title;
    this.description = description;
    // Copying into a TreeSet orders the formats by their comparison and drops any that compare
    // equal; a null list throws a NullPointerException.
    this.formats = new TreeSet(formats);
    this.length = length;
    this.sources = sources;
    this.info = info;
    
    if (this.sources != null) {
      for (String source : this.sources) {
        // One matching prefix is enough: sources ["external", "hls_low"] give true, while
        // ["external"] gives false. "live_hls" needs its own test because it does not start with
        // "hls".
        if ((source.startsWith("mp4")) || (source.startsWith("dash")) || (source.startsWith("hls")) || (source.startsWith("live_hls"))) {
          this.hasStreaming = true;
          break;
        }
      }
    }
    
    this.quality = quality;
  }
  
  @Override
  public void collectLinkKeys(List<String> keysBag)
  {
    super.collectLinkKeys(keysBag);
    if (!TextUtils.isEmpty(this.authorId)) {
      keysBag.add(this.authorId);
    }
    if (!TextUtils.isEmpty(this.albumKey)) {
      keysBag.add(this.albumKey);
    }
  }
  
  @Override
  public void collectFields(Map<String, Object> objectsMap)
  {
    super.collectFields(objectsMap);
    if (!TextUtils.isEmpty(this.authorId)) {
      Object o = objectsMap.get(this.authorId);
      // A key that maps to nothing, or to an object of the wrong type, leaves the field as it was.
      if ((o != null) && ((o instanceof Referenceable))) {
        this.authorObject = ((Referenceable)o);
      }
    }
    if (!TextUtils.isEmpty(this.albumKey)) {
      Object o = objectsMap.get(this.albumKey);
      if ((o != null) && ((o instanceof VideoRef))) {
        this.albumObject = ((VideoRef)o);
      }
    }
  }
  
  @Override
  public int getTypeId()
  {
    return EntityType.VIDEO;
  }
  
  public void setAuthorId(String authorId) {
    this.authorId = authorId;
  }
  
  /**
   * The author's ref; the same as setAuthorId.
   */
  public void setOwnerKey(String ownerKey) {
    setAuthorId(ownerKey);
  }
  
  public void setAlbumKey(String albumKey) {
    this.albumKey = albumKey;
  }
  
  public boolean isExternal() {
    // External means exactly one source, and that source is "external"; ["external", "mp4"] does
    // not count.
    return (this.sources != null) && (this.sources.size() == 1) && ("external".equals(this.sources.get(0)));
  }
  
  public boolean isLocal() {
    // A zero length with non-external sources, or with no sources, counts as local; length 0 with
    // ["external"] does not.
    return (this.length == 0L) && (!isExternal());
  }
  
  @Override
  public String toString()
  {
    return "Video{id=" + getId() + "}";
  }
}
