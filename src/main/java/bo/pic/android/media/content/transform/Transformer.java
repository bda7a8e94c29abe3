package bo.pic.android.media.content.transform;

import bo.pic.android.media.content.MediaContent;

/**
 * Implementations return a separate MediaContent built from the source one.
 */
public interface Transformer {

    /**
     * Returns new {@code MediaContent} from a source {@code content}.
     *
     * @param content source {@code MediaContent} to transform.
     * @return transformed {@code MediaContent}
     */
    public MediaContent transform(MediaContent content);
}
