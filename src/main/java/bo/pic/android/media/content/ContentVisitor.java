/*
 * Visitor for content kinds: BitmapContent.accept calls visitBitmap.
 */
package bo.pic.android.media.content;

import bo.pic.android.media.content.animation.AnimationContent;

public interface ContentVisitor {

    void visitAnimation(AnimationContent animation);

    void visitBitmap(BitmapContent bitmap);
}
