package com.firebase.client.core.view.processor;

import com.firebase.client.core.WriteTreeRef;
import com.firebase.client.core.view.Cache;
import com.firebase.client.core.view.QueryParams;
import com.firebase.client.snapshot.ChildKey;
import com.firebase.client.snapshot.ChildrenNode;
import com.firebase.client.snapshot.EmptyNode;
import com.firebase.client.snapshot.NamedNode;
import com.firebase.client.snapshot.Node;

import java.util.Iterator;
import java.util.List;

/**
 * Implements the View side of processing queries with a limit to the number of items in after query
 */
public class LimitedViewProcessor extends RangedViewProcessor {
    /**
     * True when the query is viewed from the right, i.e. the window is filled starting at the end post.
     */
    private final boolean reverse;
    /**
     * Maximum number of children the window keeps, counted from the start post, or from the end
     * post when reverse.
     */
    private final int itemLimit;

    public LimitedViewProcessor(QueryParams queryParams) {
        super(queryParams);
        reverse = !queryParams.isViewFromLeft();
        itemLimit = queryParams.getLimit();
    }

    @Override
    public Node applyQuery(Node snap, boolean filtersNodes) {
        if (!filtersNodes) {
            return super.applyQuery(snap, false);
        } else {
            if (snap.isLeafNode()) {
                return EmptyNode.Empty().withIndex(index);
            }
            // The rebuild path costs about itemLimit steps, while the in-place path visits every
            // child, so rebuilding pays off when the limit is well under half the child count.
            // With a limit of 10 and 25 children, the node is rebuilt.
            if (itemLimit * 2 < snap.getChildCount()) {
                /*
                 * Many more children than the limit. Build a new node from at most itemLimit children
                 * taken from the start (or end, if reverse) post.
                 */
                ChildrenNode node = (ChildrenNode) snap;
                // Keeps the priority of the incoming node, since only children are copied over.
                Node newChildren = EmptyNode.Empty().updatePriority(snap.getPriority()).withIndex(index);
                Iterator<NamedNode> iterator;
                if (reverse) {
                    iterator = node.reverseIteratorFrom(index, endPost);
                } else {
                    iterator = node.iteratorFrom(index, startPost);
                }
                int count = 0;
                // Iteration already starts at the post on the viewing side, so only the far bound
                // and the count have to be checked.
                while (iterator.hasNext() && count < itemLimit) {
                    NamedNode next = iterator.next();
                    boolean inRange;
                    if (reverse) {
                        // When reverse, the far bound is startPost, and a child that sorts before
                        // it ends the window.
                        inRange = (index.compare(startPost, next) <= 0);
                    } else {
                        inRange = (index.compare(next, endPost) <= 0);
                    }
                    if (!inRange) {
                        break;
                    }
                    count++;
                    newChildren = newChildren.updateImmediateChild(next.getName(), next.getNode());

                }
                return newChildren;
            } else {
                /*
                 * Update in place: remove every child that lies outside the window or beyond the limit.
                 */
                Node node = snap.withIndex(index);
                Iterator<NamedNode> iterator;
                NamedNode startingPoint;
                NamedNode endPoint;
                int sign;
                if (reverse) {
                    iterator = ((ChildrenNode) node).reverseIterator(index);
                    /* Swap start and end */
                    startingPoint = endPost;
                    endPoint = startPost;
                    // The sign flips each comparison so that one loop serves both directions. For
                    // example, -1 * compare(endPost, next) <= 0 means next is at or before
                    // endPost.
                    sign = -1;
                } else {
                    iterator = ((ChildrenNode) node).iterator(index);
                    startingPoint = startPost;
                    endPoint = endPost;
                    sign = 1;
                }
                boolean foundStartPoint = false;
                int count = 0;
                while (iterator.hasNext()) {
                    NamedNode next = iterator.next();
                    // Children are visited in window order, so once the start point is reached
                    // every later child is past it too.
                    if (!foundStartPoint && (sign * index.compare(startingPoint, next)) <= 0) {
                        foundStartPoint = true;
                    }
                    // Children beyond the limit are removed even when they lie inside the range.
                    boolean inRange = foundStartPoint && count < itemLimit &&
                            (sign * index.compare(next, endPoint)) <= 0;

                    if (inRange) {
                        count++;
                    } else {
                        node = node.updateImmediateChild(next.getName(), EmptyNode.Empty());
                    }
                }
                return node;
            }
        }
    }

    public boolean isReverse() {
        return reverse;
    }

    @Override
    protected Cache updateSingleChild(Cache viewCache, ChildKey childKey, Node newChild, Node serverSnap, Node serverChildren, WriteTreeRef writesCache, Node optCompleteServerCache) {
        Node oldEventSnap = viewCache.getEventCache();
        // Until the window holds itemLimit children, no child can be pushed out, so the plain
        // ranged update is enough.
        if (oldEventSnap == null || oldEventSnap.getChildCount() < itemLimit) {
            return super.updateSingleChild(viewCache, childKey, newChild, serverSnap, serverChildren, writesCache, optCompleteServerCache);
        } else {
            Node complete;
            // A complete cache supplied by the caller takes precedence over the server cache.
            if (optCompleteServerCache != null) {
                complete = optCompleteServerCache;
            } else {
                complete = serverSnap;
            }
            Node newEventCache = this.fullLimitUpdatedChild(viewCache, childKey, newChild, writesCache, complete);
            // A null result means the change leaves the window unchanged.
            if (newEventCache != null) {
                // The new snapshot replaces whichever slot held the event cache before, so the
                // Cache keeps the same shape.
                if (viewCache.eventSnap != null) {
                    /* eventSnap already has been updated */
                    return new Cache(serverSnap, serverChildren, newEventCache, null);
                } else {
                    /* eventSnap never existed before, so eventChildren has been updated */
                    return new Cache(serverSnap, serverChildren, null, newEventCache);
                }
            } else {
                return new Cache(serverSnap, serverChildren, viewCache.eventSnap, viewCache.eventChildren);
            }
        }
    }

    /**
     * Only called once the event cache holds at least itemLimit children, which is why a boundary
     * child is always there to read. Returns null when the window stays as it was.
     */
    private Node fullLimitUpdatedChild(Cache oldViewCache, ChildKey updateKey, Node updateChild, WriteTreeRef writesCache, Node completeServerCache) {

        // A dir of 1 means children are counted from the left, and -1 from the right.
        int dir = (reverse) ? -1 : 1;

        ChildrenNode oldEventCache = (ChildrenNode) oldViewCache.getEventCache();
        NamedNode namedChange = new NamedNode(updateKey, updateChild);
        NamedNode boundaryChild;
        if (reverse) {
            // The boundary child is the last child inside the window as seen from the viewing
            // side, which is the first child to drop out when a new one comes in.
            boundaryChild = oldEventCache.getFirstChild(index);
        } else {
            boundaryChild = oldEventCache.getLastChild(index);
        }
        boolean inRange = (index.compare(startPost, namedChange) <= 0) && (index.compare(namedChange, endPost) <= 0);
        if (oldEventCache.hasChild(updateKey)) {
            // If there's already an element with this key, we might need to switch this element with another
            // when we re-simulate the query
            List<NamedNode> nextChildren = writesCache.calcIndexedSlice(completeServerCache, boundaryChild,
                    1, reverse, this.index);
            NamedNode nextChild;
            if (!nextChildren.isEmpty()) {
                nextChild = nextChildren.get(0);
                // The slice starts at the boundary, so it can return the child being updated
                // itself, and that child cannot stand in for its own replacement.
                if (nextChild.getName().equals(updateKey)) {
                    /*
                     * The next child is the updated child itself, so the one after it is used instead.
                     */
                    if (nextChildren.size() >= 2) {
                        nextChild = nextChildren.get(1);
                    } else {
                        nextChild = null;
                    }
                }
            } else {
                // There is no next child
                nextChild = null;
            }
            // The child stays only if it is in range, not deleted, and still sorts no further out
            // than the next candidate. When there is no candidate it always stays.
            boolean remainsInWindow = inRange &&
                    !updateChild.isEmpty() &&
                    ((nextChild == null) ? 1 : dir * index.compare(nextChild, namedChange)) >= 0;
            /*
             * We have to distinguish the case where the child no longer is in window
             * and the case where the child was removed in this window, but there are
             * now children that fill in after it inside the window.
             */
            if (remainsInWindow) {
                /* Update [updatedChild] -> updatedChild. */
                return oldEventCache.updateImmediateChild(updateKey,updateChild);
            } else {
                /* Update [updatedChild] -> null. */
                Node newEventSnapshot = oldEventCache.updateImmediateChild(updateKey, EmptyNode.Empty());
                // The replacement must itself lie within the posts before it fills the freed slot.
                boolean nextChildInRange = nextChild != null &&
                        index.compare(startPost, nextChild) <= 0 &&
                        index.compare(nextChild, endPost) <= 0;
                if (nextChildInRange) {
                    /* Add [nextChild] -> nextChild */
                    return newEventSnapshot.updateImmediateChild(nextChild.getName(), nextChild.getNode());
                } else {
                    /* No next child in range, only the removal applies */
                    return newEventSnapshot;
                }
            }
        } else if (updateChild.isEmpty()) {
            /* We're deleting a node, but it was not in the window, so ignore it */
            return null;
        } else if (inRange) {
            // A child sorting beyond the boundary would be the limit-plus-first child, so it never
            // enters the window.
            if (dir * index.compare(boundaryChild, namedChange) < 0) {
                /* The new element is after the last node (or before, if reverse), so ignore it. */
                return null;
            } else {
                /*
                 * Otherwise, we're inserting a node, making one node fall out of the window. Remove start (end) and add [updateKey] -> child
                 */
                Node newEventSnapshot = oldEventCache.updateImmediateChild(updateKey, updateChild);
                // The window was full, so adding a child means the boundary child has to be
                // evicted to keep the count at itemLimit.
                return newEventSnapshot.updateImmediateChild(boundaryChild.getName(), EmptyNode.Empty());
            }
        } else {
            /* The child is not yet in window anyway, ignore it */
            return null;
        }
    }
}
