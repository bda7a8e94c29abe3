/*
 * Serves discussion comments by merging pages loaded from the server with comments composed
 * locally, whether still pending or already synced. Locally composed entities live in a
 * ComposedEntityRepository under this repository's key. They are sorted by creation time and
 * spliced into each server page over that page's timestamp range, skipping any whose synced server
 * comment is already on the page. The paged loadComments chains several Rx streams: the base page
 * stream, local additions accumulated into a sorted list, a switch to a merged stream after each
 * successful page, and the current user identity, which is set as author on that user's comments.
 */
package ru.ok.data.discussion;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.LiveDataReactiveStreams;
import android.arch.lifecycle.MutableLiveData;
import android.support.v4.util.ArraySet;
import android.util.Log;

import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;

import ru.ok.android.optional.Optional;
import ru.ok.data.feed2.CachedRepository;
import ru.ok.data.feed2.DataSource;
import ru.ok.resource.Resource;
import ru.ok.b.comment.CommentsRepository;
import ru.ok.b.comment.ComposedComment;
import ru.ok.b.comment.UnsyncedLocalComment;
import ru.ok.composer.ComposedContent;
import ru.ok.composer.ComposedEntity;
import ru.ok.composer.ComposedEntityRepository;
import ru.ok.composer.ComposedEntityRepositoryProvider;
import ru.ok.discussion.Comment;
import ru.ok.discussion.DiscussionInfo;
import ru.ok.b.discussion.Discussion;
import ru.ok.model.error.ErrorInfo;
import ru.ok.b.paging.ChronologicalAnchor;
import ru.ok.b.paging.Page;
import ru.ok.model.paging.impl.VideoPage;
import ru.ok.b.time.Timestamped;
import ru.ok.b.user.UserIdentity;
import ru.ok.b.user.UserRepository;
import ru.ok.util.PluralUtils;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class DiscussionCommentsRepositoryImpl extends CachedRepository implements CommentsRepository {
    /**
     * Orders by creation timestamp and breaks ties with localId, so entities with equal timestamps
     * still get a distinct, stable position for binarySearch and sort.
     */
    private static final Comparator<ComposedEntity<ComposedComment, Comment>> COMMENT_ORDER = (left, right) -> {
        long leftTs = ((ComposedComment) left.content.data).creationTs;
        long rightTs = ((ComposedComment) right.content.data).creationTs;
        int result = leftTs < rightTs ? -1 : leftTs == rightTs ? 0 : 1;
        return result == 0 ? left.localId.compareTo(right.localId) : result;
    };

    // Owner that is always resumed, so the observed LiveData stays active
    private static final LifecycleOwner ALWAYS_ACTIVE_OWNER = new LifecycleOwner() {
        private LifecycleRegistry lifecycle = createLifecycle();

        private LifecycleRegistry createLifecycle() {
            LifecycleRegistry registry = new LifecycleRegistry(this);
            registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
            registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
            return registry;
        }

        @Override
        public Lifecycle getLifecycle() {
            return lifecycle;
        }
    };

    private final Timestamped clock;
    private final ComposedEntityRepositoryProvider commentsRepository;
    private final UserRepository updatesStream;
    /**
     * Used only to number requests in debug log lines.
     */
    private int requestCount = 0;

    public DiscussionCommentsRepositoryImpl(DataSource loader, String key, ComposedEntityRepositoryProvider commentsRepository, UserRepository updatesStream, Timestamped clock, Executor executor) {
        super(loader, key, executor);

        this.commentsRepository = commentsRepository;
        this.clock = clock;
        this.updatesStream = updatesStream;
    }

    /**
     * Tags each debug line with the per-request number so interleaved page loads can be told apart
     * in the log.
     */
    private static void logDebug(int requestNumber, String text) {
        Log.d("WriteComments", "DiscussionsWriteCommentsRepositoryImpl[" + requestNumber + "]: " + text);
    }

    /**
     * Builds a debug string such as {size=2 [(hi,100),(yo,105)]} from each entity's text and
     * creation time, in iteration order; a null collection gives "null".
     */
    public static <T> String describeList(Collection<ComposedEntity<ComposedComment, T>> collection) {
        if (collection == null) {
            return "null";
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("{size=" + collection.size() + " [");
        boolean separator = false;
        for (ComposedEntity<ComposedComment, T> e : collection) {
            if (separator) {
                sb.append(',');
            }
            separator = true;
            sb.append('(').append(e.content.data.text).append(',').append(e.creationTs).append(')');
        }
        sb.append("]}");
        return sb.toString();
    }

    /**
     * Subscribes at once and calls onNext only for SUCCESS resources that carry data; loading,
     * error and empty emissions are dropped.
     */
    public static <T> void forEachSuccess(final Observable<Resource<T>> src, final Consumer<Resource<T>> onNext) {
        src.subscribe((Consumer<Resource<T>>) resource -> {
            if (resource.state == Resource.Status.SUCCESS && resource.data != null) {
                onNext.accept(resource);
            }
        });
    }

    /**
     * Applies f to the data of a successful resource and wraps the result as a new success; any
     * other resource passes through unchanged. Nothing runs until the returned observable is
     * subscribed.
     */
    public static <T> Observable<Resource<T>> mapData(Observable<Resource<T>> src, Function<T, T> f) {
        return src.map((Function<Resource<T>, Resource<T>>) resource -> {
            if (resource.state == Resource.Status.SUCCESS && resource.data != null) {
                return Resource.success(f.apply(resource.data));
            }

            return resource;
        });
    }

    /**
     * Accumulates the present entities from src into one list kept sorted by COMMENT_ORDER, and
     * emits a fresh copy after each change. An entity equal under that order (same timestamp and
     * localId) replaces the earlier entry, which is how an updated sync state of the same comment
     * is picked up. Errors and completion are passed on to the returned subject.
     */
    static Observable<Optional<ArrayList<ComposedEntity<ComposedComment, Comment>>>> observeComments(final int requestNumber, final Observable<Optional<ComposedEntity>> src) {

        Subject<Optional<ArrayList<ComposedEntity<ComposedComment, Comment>>>> subject = PublishSubject.create();

        src.subscribe(new DisposableObserver() {
            ArrayList<ComposedEntity<ComposedComment, Comment>> accumulated;

            @Override
            public void onError(Throwable throwable) {
                subject.onError(throwable);
            }

            public void addEntity(Optional<ComposedEntity> entityResource) {
                if (entityResource.isPresent()) {
                    ComposedEntity<ComposedComment, Comment> newComment = entityResource.get();

                    // The list is created on the first present entity, so nothing is emitted
                    // before one arrives; empty optionals are ignored.
                    if (accumulated == null) {
                        accumulated = new ArrayList<>();
                    }

                    // A non-negative index means an equal entity is already present; otherwise
                    // -index - 1 is the insertion point. Example: timestamps [100, 300] and a new
                    // entity at 200 give -2, so the insertion point is 1.
                    int index = Collections.binarySearch(accumulated, newComment, COMMENT_ORDER);

                    if (index >= 0) {
                        accumulated.set(index, newComment);
                    } else if (-index - 1 < accumulated.size()) {
                        accumulated.add(-index - 1, newComment);
                    } else {
                        accumulated.add(newComment);
                    }
                    // Emits a copy so the accumulated list can keep changing while subscribers
                    // hold the earlier snapshot.
                    subject.onNext(Optional.of(new ArrayList<ComposedEntity<ComposedComment, Comment>>(accumulated)));
                    logDebug(requestNumber, "Added comment to accumulated list: " + describeList(accumulated));
                }
            }

            @Override
            public void onNext(Object data) {
                addEntity((Optional<ComposedEntity>) data);
            }

            @Override
            public void onComplete() {
                subject.onComplete();
            }
        });

        return subject;
    }

    /**
     * Scans from begin for the first entity with creationTs above from. It returns that index if
     * the timestamp is also within upTo, and -1 if it lies past upTo or nothing is above from.
     * Because the list is sorted, this finds the next local comment in the range (from; upTo].
     * Example: timestamps [50, 120, 400] with from 100 and upTo 300 give 1 from begin 0, and -1
     * from begin 2.
     */
    private static int findInsertIndex(ArrayList<ComposedEntity<ComposedComment, Comment>> list, int begin, long from, long upTo) {
        for (int i = begin, len = list.size(); i < len; ++i) {
            long creationTs = list.get(i).content.data.creationTs;
            if (creationTs > from) {
                return creationTs > upTo ? -1 : i;
            }
        }

        return -1;
    }

    /**
     * True only when the entity's sync succeeded and its server comment's id is in userIds; such a
     * comment is already on the server page and must not be added twice.
     */
    private boolean containsUser(ComposedEntity<ComposedComment, Comment> entity, Set<String> userIds) {
        return entity.sync != null && entity.sync.state == Resource.Status.SUCCESS && entity.sync.data != null
                && userIds.contains(entity.sync.data.id);
    }

    /**
     * Collects the id of every comment on the page into a set, for the containsUser lookups.
     */
    private Set<String> collectIds(Page<Comment, ChronologicalAnchor> page) {
        Set<String> userIds = new ArraySet<>();

        List<Comment> serverComments = page.getItems();

        for (int i = 0, len = serverComments.size(); i < len; ++i) {
            userIds.add(serverComments.get(i).id);
        }

        return userIds;
    }

    /**
     * A successfully synced entity is shown as the server's own comment. Otherwise an
     * UnsyncedLocalComment is built from the local text, discussion and time, carrying the sync
     * state and error; state 1 is used when no sync has been recorded.
     */
    private Comment toComment(ComposedEntity<ComposedComment, Comment> localComment) {
        Comment comment;
        if (localComment.sync != null && localComment.sync.state == Resource.Status.SUCCESS && localComment.sync.data != null) {
            comment = localComment.sync.data;
        } else {
            int state = localComment.sync != null ? localComment.sync.state : 1;
            ErrorInfo errorInfo = localComment.sync != null ? localComment.sync.errorInfo : null;

            comment = new UnsyncedLocalComment(localComment.content.data.discussion, localComment.localId, localComment.content.data.text,
                    localComment.content.data.creationTs, key, 7, state, errorInfo);
        }

        return comment;
    }

    /**
     * Fetches this discussion's local entities by the type/id key and sorts them in place by
     * COMMENT_ORDER. A null or empty result becomes null, which callers read as nothing to merge.
     */
    private ArrayList<ComposedEntity<ComposedComment, Comment>> loadSortedComments(Discussion discussion) {
        ArrayList<ComposedEntity<ComposedComment, Comment>> sortedList =
                this.commentsRepository.getRepository(key).findEntities("discussion", buildDiscussionKey(discussion));

        if (!(sortedList == null || sortedList.isEmpty())) {
            Collections.sort(sortedList, COMMENT_ORDER);
        } else {
            sortedList = null;
        }

        return sortedList;
    }

    /**
     * Splices local comments whose timestamp falls in the page range (prevAnchor; nextAnchor] into
     * the server list, which is taken in date order. Each local comment goes before the first
     * server comment that is not older than it. Example: server dates [10, 30], local [20] and
     * range (0; 40] give [10, 20, 30]. The result is a new VideoPage with the same anchors.
     */
    private Page<Comment, ChronologicalAnchor> mergeWithComments(int requestNumber,
                                                                 ArrayList<ComposedEntity<ComposedComment, Comment>> sortedList,
                                                                 Page<Comment, ChronologicalAnchor> items) {
        ChronologicalAnchor nextAnchor = items.getNextAnchor();
        // диапазон (from; upTo]
        long from = items.getPrevAnchor().borderTs;
        // With no next anchor this is the last page, so every later local comment belongs to it.
        long upTo = nextAnchor == null ? Long.MAX_VALUE : nextAnchor.borderTs;

        int localInsertIndex = findInsertIndex(sortedList, 0, from, upTo);

        // -1 means no local comment falls in the page range, so the server page is returned as is.
        if (localInsertIndex != -1) {
            Set<String> userIds = collectIds(items);

            ComposedEntity<ComposedComment, Comment> localComment = sortedList.get(localInsertIndex);

            long localCommentTs = localComment.content.data.creationTs;

            List<Comment> serverComments = items.getItems();
            List<Comment> merged = new ArrayList<>(serverComments.size() + 10);
            for (int serverIndex = 0, len = serverComments.size(); serverIndex < len; ) {
                Comment serverComment = serverComments.get(serverIndex);

                // Once localComment is null, the loop only copies the remaining server comments.
                if (localComment == null || serverComment.date < localCommentTs) {
                    merged.add(serverComment);
                    ++serverIndex;
                } else {
                    // local comment must be inserted into stream
                    if (!containsUser(localComment, userIds)) {
                        merged.add(toComment(localComment));
                    }

                    // Moves to the next local comment within the same range; -1 ends local
                    // insertion for the rest of the server list.
                    localInsertIndex = findInsertIndex(sortedList, localInsertIndex + 1, from, upTo);

                    if (localInsertIndex == -1) {
                        localComment = null;
                        localCommentTs = 0L;
                    } else {
                        // next comment
                        localComment = sortedList.get(localInsertIndex);
                        localCommentTs = localComment.content.data.creationTs;
                    }
                }
            }

            // adding all remaining comments
            while (localInsertIndex != -1) {
                // Local comments newer than every server comment on the page are appended here.
                // localInsertIndex still points at the first of them, since the loop above exits
                // before adding it.
                localComment = sortedList.get(localInsertIndex);

                if (!containsUser(localComment, userIds)) {
                    merged.add(toComment(localComment));
                }

                localInsertIndex = findInsertIndex(sortedList, localInsertIndex + 1, from, upTo);
            }

            // The merged page keeps the server's previous, next and page anchors, so paging
            // continues from server positions.
            return new VideoPage<>(items.getPrevAnchor(), merged, items.getNextAnchor(), items.getPageAnchor());
        }

        return items;
    }

    /**
     * The type/id key is used both when composing comments and when looking them up or filtering
     * them, so every side must build it the same way.
     */
    private String buildDiscussionKey(Discussion discussion) {
        return discussion.type + "/" + discussion.id;
    }

    @Override
    public LiveData<ComposedEntity<ComposedComment, Comment>> loadComments(DiscussionInfo discussion, String text) {
        // The new comment is stamped with the clock's current time. If the discussion forbids
        // commenting, a LiveData already holding an error entity with a random localId is
        // returned. Otherwise the LiveData comes from the composer repository's observeEntity for
        // this content and time.
        long ts = this.clock.getTimestamp();

        ComposedComment body = new ComposedComment(new Discussion(discussion.id, discussion.type), text, ts);
        ComposedContent<ComposedComment> composedContent =
                new ComposedContent<>("discussion", buildDiscussionKey(body.discussion), body);

        LiveData<ComposedEntity<ComposedComment, Comment>> entityLiveData;

        if (!discussion.permissions.canComment) {
            MutableLiveData err = new MutableLiveData();

            err.setValue(new ComposedEntity<>(UUID.randomUUID().toString(), composedContent, ts,
                    Resource.error(new ErrorInfo(1, "Commenting not allowed for " + body.discussion, body.discussion)), 0));

            entityLiveData = err;
        } else {
            entityLiveData = this.commentsRepository.getRepository(this.key).observeEntity(composedContent, ts);
        }

        return entityLiveData;
    }

    @Override
    public Observable<Resource<Page<Comment, ChronologicalAnchor>>> loadComments(Discussion discussion1, DiscussionInfo discussion, ChronologicalAnchor anchor, int limit) {
        // Each paged load gets its own number for debug logging.
        final int requestNumber = ++requestCount;

        // Pages from CachedRepository for the given anchor and limit.
        Observable<Resource<Page<Comment, ChronologicalAnchor>>> response =
                super.loadComments(discussion1, discussion, anchor, limit);
        // empty subscribers only subscribe to the stage, items are not handled
        response.subscribe((Consumer<Resource<Page<Comment, ChronologicalAnchor>>>) resource -> {
        });

        // Snapshot of the local comments at call time; if there are any, every successful page is
        // merged with them even before the live local stream takes over.
        final ArrayList<ComposedEntity<ComposedComment, Comment>> localComments =
                loadSortedComments(discussion1);

        // Without local comments the page stream stays unmerged until the live local stream below
        // adds them.
        if (localComments != null) {
            response = mapData(response, items -> mergeWithComments(requestNumber, localComments, items));
        }
        response.subscribe((Consumer<Resource<Page<Comment, ChronologicalAnchor>>>) resource -> {
        });

        ComposedEntityRepository discussionCommentsRepositry = commentsRepository.getRepository(key);
        final String discussionKey = buildDiscussionKey(discussion1);

        // Every composed entity in the repository, narrowed to this discussion's context type and
        // key, wrapped in Optional, with an empty value first.
        Observable<Optional<ComposedEntity>> localAddsStream = discussionCommentsRepositry.observeAll()
                .filter((Predicate<ComposedEntity>) localComposedComment -> {
                    boolean matched = "discussion".equals(localComposedComment.content.composingContextType)
                            && discussionKey.equals(localComposedComment.content.composingContextId);

                    return matched;
                })
                .map((Function<ComposedEntity, Optional<ComposedEntity>>) Optional::of).startWith(Optional.<ComposedEntity>empty());
        localAddsStream.subscribe((Consumer<Optional<ComposedEntity>>) composedComment -> {
        });
        Observable<Resource<Page<Comment, ChronologicalAnchor>>> combined;

        // Holds the stream that currently feeds the result. It starts as the page stream and,
        // after each successful page, becomes a stream that merges pages with accumulated local
        // comments.
        BehaviorSubject<Observable<Resource<Page<Comment, ChronologicalAnchor>>>> deferrable = BehaviorSubject.create();
        deferrable.onNext(response);

        final Observable<Resource<Page<Comment, ChronologicalAnchor>>> sourceRef = response;
        // Runs for every successful page, each time installing a merged stream bounded by that
        // page's next anchor.
        forEachSuccess(response, (itemsResource) -> {
            ChronologicalAnchor paging = itemsResource.data.getNextAnchor();
            // Если следующей страницы нет, то из стабильного списка хотим все события до таймстемпа "инфинити".
            long validItemsUpTo = paging == null ? Long.MAX_VALUE : paging.borderTs;

            Observable<Optional<ArrayList<ComposedEntity<ComposedComment, Comment>>>> accumulatedStream =
                    observeComments(requestNumber, localAddsStream.filter((Predicate<Optional<ComposedEntity>>) composedComment -> {
                        // A validItemsUpTo of 0 disables the bound; otherwise local comments newer
                        // than the page's next anchor are left for a later page.
                        boolean present = composedComment.isPresent() && (validItemsUpTo == 0 || composedComment.get().creationTs <= validItemsUpTo);

                        return present;
                    })).startWith(Optional.<ArrayList<ComposedEntity<ComposedComment, Comment>>>empty());

            accumulatedStream.subscribe((Consumer<Optional<ArrayList<ComposedEntity<ComposedComment, Comment>>>>) listResource -> {
            });

            // On each change of locally saved feed comment or load another page
            Observable<Resource<Page<Comment, ChronologicalAnchor>>> mergedItems =
                    Observable.combineLatest(sourceRef.startWith(itemsResource), accumulatedStream, (items, local) -> {
                        Resource<Page<Comment, ChronologicalAnchor>> resource = items;

                        // Merges only when a local list is present and the page succeeded. Before
                        // any local comment has accumulated, the leading empty Optional lets the
                        // page pass through unmerged.
                        if (local.isPresent() && items.state == Resource.Status.SUCCESS && items.data != null) {
                            ArrayList<ComposedEntity<ComposedComment, Comment>> listToAdd = local.get();

                            resource = Resource.success(mergeWithComments(requestNumber, listToAdd, items.data));
                        }

                        return resource;
                    });

            // switchOnNext drops the previous inner stream and follows this one, which begins with
            // the triggering page so a result appears at once.
            deferrable.onNext(mergedItems);
        });

        // Always emits from whichever stream deferrable held most recently.
        final Observable<Resource<Page<Comment, ChronologicalAnchor>>> finalResponse = Observable.switchOnNext((ObservableSource) deferrable);

        finalResponse.subscribe((Consumer<Resource<Page<Comment, ChronologicalAnchor>>>) pageResource -> {
        });
        deferrable.subscribe((Consumer<Observable<Resource<Page<Comment, ChronologicalAnchor>>>>) resource -> {
        });
        // Bridges the identity LiveData to Rx through the always-resumed owner, so identity
        // updates keep flowing without any UI lifecycle.
        final Observable<Resource<UserIdentity>> combinedUser = Observable.fromPublisher(LiveDataReactiveStreams.toPublisher(ALWAYS_ACTIVE_OWNER, updatesStream.getIdentityLive()));

        combinedUser.subscribe((Consumer<Resource<UserIdentity>>) userIdentity -> {
        });

        // combineLatest emits only after both the page stream and the identity stream have
        // produced a value, then again on each change of either.
        combined = Observable.combineLatest(finalResponse, combinedUser, (response1, userstate) -> {
            Resource<Page<Comment, ChronologicalAnchor>> resource = response1;
            if (resource.state == Resource.Status.SUCCESS && userstate.state == Resource.Status.SUCCESS && resource.data != null && userstate.data != null) {
                UserIdentity user = userstate.data;
                String userId = user.getId();

                // Comments written by the current user get the user set through setAuthor. This
                // changes the page's Comment objects in place.
                for (Comment comment : response1.data.getItems()) {
                    if (PluralUtils.equalStrings(comment.authorId, userId)) {
                        comment.setAuthor(user);
                    }
                }
            }
            // A successful page is swapped for an empty Resource while the identity is EMPTY;
            // every other pairing passes the page through. Example: a SUCCESS page with a LOADING
            // identity is returned as is.
            if (response1.state != Resource.Status.SUCCESS || userstate.state != Resource.Status.EMPTY) {
                return response1;
            }

            return new Resource<Page<Comment, ChronologicalAnchor>>();
        });

        combined.subscribe((Consumer<Resource<Page<Comment, ChronologicalAnchor>>>) resource -> {
        });
        return combined;
    }

}
