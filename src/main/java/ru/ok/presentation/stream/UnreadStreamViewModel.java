package ru.ok.presentation.stream;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.Transformations;
import android.arch.lifecycle.ViewModel;

import ru.ok.b.model.ItemRepository;
import ru.ok.b.model.PositionedEntity;
import ru.ok.presentation.stream.binding.StreamViewVisitor;

/**
 * The number of new items in the current user's feed. The repository polls the feed status while
 * the count is observed; a reload of the feed resets it to 0.
 */
public class UnreadStreamViewModel extends ViewModel {

    public ItemRepository streamRepository;

    private LiveData<Integer> unreadCount;

    public UnreadStreamViewModel() {
        StreamViewVisitor.Holder.instance.visit(this);
    }

    /**
     * 0 when there is nothing new or no status yet.
     */
    public LiveData<Integer> getUnreadCount() {
        if (unreadCount == null) {
            unreadCount = Transformations.map(streamRepository.observeEntities(), UnreadStreamViewModel::toCount);
        }
        return unreadCount;
    }

    private static Integer toCount(PositionedEntity status) {
        // A negative count means the server gave no status.
        return status == null || status.getPosition() < 0 ? 0 : status.getPosition();
    }
}
