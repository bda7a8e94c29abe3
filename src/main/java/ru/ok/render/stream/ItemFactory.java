/*
 * Builds a secondary-author item when a group parent is paired with a user target that is not
 * already in the spare item's content and that the resolver reports available; every other
 * combination yields null.
 */
package ru.ok.render.stream;

import ru.ok.model.entity.Referenceable;
import ru.ok.feed.stream.FeedItemsSource;
import ru.ok.b.user.UserInfo;
import ru.ok.render.RenderItem;
import ru.ok.render.stream.items.SecondaryAuthorItem;
import ru.ok.model.entity.EntityType;

final class ItemFactory {
    static <TData> RenderItem<TData> createPairItem(TData data, Object parent, Object target, ContentStreamItem<TData> spare, FeedItemsSource resolver) {
        if ((parent instanceof Referenceable) && ((Referenceable) parent).getTypeId() == EntityType.GROUP
                && (target instanceof Referenceable) && ((Referenceable) target).getTypeId() == EntityType.USER) {
            // Assumes every target of type USER is a UserInfo; any other class fails this cast.
            UserInfo user = (UserInfo) target;
            // A null spare also yields null, since the duplicate check needs its content items.
            if (spare != null && !StreamUtils.containsEntity(spare.content.items, EntityType.USER, user.getId()) && resolver.isAvailable(user.getId())) {
                return new SecondaryAuthorItem<TData>(data, user);
            }
        }
        return null;
    }
}
