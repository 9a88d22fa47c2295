/*
 * Keeps only the children whose index position lies between a start post and an end post, and
 * handles deep user writes to children that are missing from the event cache. Both posts are
 * computed once from the query parameters. When a bound is set, the post is built from its name
 * and value. Otherwise the index's min or max post is used, so an open side excludes nothing. The
 * fields are package-private, and LimitedViewProcessor reads index, startPost and endPost directly
 * to apply its own limit on top of this range.
 */
package com.firebase.client.core.view.processor;

import com.firebase.client.core.Path;
import com.firebase.client.core.WriteTreeRef;
import com.firebase.client.core.view.Cache;
import com.firebase.client.core.view.QueryParams;
import com.firebase.client.snapshot.ChildKey;
import com.firebase.client.snapshot.ChildrenNode;
import com.firebase.client.snapshot.EmptyNode;
import com.firebase.client.snapshot.Index;
import com.firebase.client.snapshot.NamedNode;
import com.firebase.client.snapshot.Node;

import java.util.Iterator;

/**
 * Implements the simple View side of processing queries with start, end or index filters
 */
public class RangedViewProcessor extends ViewProcessor {
    final QueryParams queryParams;
    final Index index;
    final NamedNode startPost;
    final NamedNode endPost;

    public RangedViewProcessor(QueryParams queryParams) {
        this.queryParams = queryParams;
        this.index = queryParams.getIndex();
        // startPost and endPost are fixed here, so later changes to queryParams do not move the
        // window.
        this.startPost = getStartPost(queryParams);
        this.endPost = getEndPost(queryParams);
    }

    /**
     * Without an end bound the result is maxPost, so the test compare(child, endPost) <= 0 holds
     * for every child.
     */
    private static NamedNode getEndPost(QueryParams params) {
        if (params.hasEnd()) {
            ChildKey endName = params.getIndexEndName();
            return params.getIndex().makePost(endName, params.getIndexEndValue());
        } else {
            return params.getIndex().maxPost();
        }
    }

    private static NamedNode getStartPost(QueryParams params) {
        if (params.hasStart()) {
            ChildKey childKey = params.getIndexStartName();
            return params.getIndex().makePost(childKey, params.getIndexStartValue());
        } else {
            return params.getIndex().minPost();
        }
    }

    @Override
    protected boolean isIndexed(Node snap) {
        return snap.isIndexed(this.index);
    }

    @Override
    protected Node indexSnap(Node node) {
        return node.withIndex(index);
    }

    @Override
    protected Node applyQuery(Node snap, boolean filtersNodes) {
        // When filtersNodes is false the snapshot goes to the parent unchanged, with no range
        // filtering.
        if (!filtersNodes) {
            return super.applyQuery(snap, false);
        } else {
            // A leaf or empty node has no children to filter, so the result is the empty node,
            // which counts as indexed under every index.
            if (snap.isLeafNode() || snap.isEmpty()) {
                return EmptyNode.Empty();
            } else {
                // Re-indexing first makes the iterators below walk the children in this query's
                // index order.
                Node filtered = snap.withIndex(index);
                /*
                 * Remove all children before startPost
                 */
                Iterator<NamedNode> iterator = ((ChildrenNode) filtered).iterator(index);
                NamedNode next = iterator.hasNext() ? iterator.next() : null;
                // Children come in ascending index order, so this loop can stop at the first child
                // that is not before startPost.
                while (next != null && index.compare(startPost, next) > 0) {
                    filtered = filtered.updateImmediateChild(next.getName(), EmptyNode.Empty());
                    next = iterator.hasNext() ? iterator.next() : null;
                }
                // This iterator starts at endPost's position, so only its first child can still be
                // in range. For example, with children a, b, c, d and endPost at c, it yields c,
                // which is kept, and then d, which is removed.
                iterator = ((ChildrenNode) filtered).iteratorFrom(index, endPost);
                next = iterator.hasNext() ? iterator.next() : null;
                // A first child that is not past endPost stays
                if (next != null && index.compare(next, endPost) <= 0) {
                    next = iterator.hasNext() ? iterator.next() : null;
                }
                while (next != null) {
                    filtered = filtered.updateImmediateChild(next.getName(), EmptyNode.Empty());
                    next = iterator.hasNext() ? iterator.next() : null;
                }
                return filtered;
            }
        }
    }

    @Override
    protected Cache applyUserOverwrite(Cache oldViewCache, Path changePath, Node changedSnap, WriteTreeRef writesCache, Node completeCache) {
        assertIndexed(oldViewCache);
        // A path of one key or none is a write to a direct child or to this node, which the parent
        // handles. A longer path is a write below a child.
        if (changePath.size() > 1) {
            Node oldEventSnap;
            if (oldViewCache.getEventCache() != null) {
                oldEventSnap = oldViewCache.getEventCache();
            } else {
                oldEventSnap = EmptyNode.Empty();
            }
            ChildKey childKey = changePath.getFront();
            if (oldEventSnap.hasChild(childKey)) {
                /* There is already that child present so we can be sure that the current cache is complete */
                return super.applyUserOverwrite(oldViewCache, changePath, changedSnap, writesCache, completeCache);
            } else {
                Node optCompleteChild;
                // The passed complete cache is preferred, and the server cache is the fallback.
                // The child is used only if that node really has it; otherwise null lets
                // calcCompleteEventCache rely on pending writes alone.
                if (completeCache != null) {
                    optCompleteChild = completeCache;
                } else {
                    optCompleteChild = oldViewCache.getServerCache();
                }
                if (optCompleteChild != null && optCompleteChild.hasChild(childKey)) {
                    optCompleteChild = optCompleteChild.getImmediateChild(childKey);
                } else {
                    optCompleteChild = null;
                }
                Node newChild = writesCache.child(childKey).calcCompleteEventCache(optCompleteChild);
                if (newChild != null) {
                    // The nested write is applied at the rest of the path inside the whole child.
                    // updateSingleChild then decides how the child enters the view, which a
                    // limited subclass overrides.
                    Node updatedChild = newChild.updateChild(changePath.popFront(), changedSnap);
                    return updateSingleChild(oldViewCache, childKey, updatedChild, oldViewCache.serverSnap, oldViewCache.serverChildren, writesCache, completeCache);
                } else {
                    /* No complete child available */
                    return oldViewCache;
                }
            }
        } else {
            return super.applyUserOverwrite(oldViewCache, changePath, changedSnap, writesCache, completeCache);
        }
    }

    public NamedNode getEndPost() {
        return endPost;
    }

    public NamedNode getStartPost() {
        return startPost;
    }
}
