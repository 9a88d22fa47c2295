/*
 * Turns one view's Cache into a new Cache for each incoming operation. A Cache keeps server data
 * and event data, each either as a whole snapshot (serverSnap, eventSnap) or as partial children
 * (serverChildren, eventChildren), and any of the four may be null. applyOperation sends each
 * operation by type and source to a user or server overwrite, a user or server merge, an ack, a
 * revert or a listen-complete handler. Merges are folded into repeated overwrites, server
 * overwrites recompute event data through WriteTreeRef, and updateSingleChild is the shared last
 * step that swaps one first-level child into the event data. Subclasses supply indexing and may
 * filter through applyQuery.
 */
package com.firebase.client.core.view.processor;

import com.firebase.client.core.Path;
import com.firebase.client.core.WriteTreeRef;
import com.firebase.client.core.operation.AckUserWrite;
import com.firebase.client.core.operation.Merge;
import com.firebase.client.core.operation.Operation;
import com.firebase.client.core.operation.Overwrite;
import com.firebase.client.core.utilities.ImmutableTree;
import com.firebase.client.core.view.Cache;
import com.firebase.client.snapshot.ChildKey;
import com.firebase.client.snapshot.EmptyNode;
import com.firebase.client.snapshot.Node;

import java.util.Map;

/**
 * Subclasses provide indexSnap and isIndexed and may override applyQuery(Node, boolean); every
 * cache transform below routes new nodes through applyQuery before storing them.
 */
public abstract class ViewProcessor {

    public ViewProcessor() {
        super();
    }

    /**
     * Returns the indexed complete server node
     *
     * @param node
     * @return - The input node if the node already is indexed or an indexed version of it
     */
    protected abstract Node indexSnap(Node node);

    /**
     * Checks if the given node is indexed properly
     *
     * @param node
     * @return - True if the node is indexed properly, false otherwise
     */
    protected abstract boolean isIndexed(Node node);

    /**
     * Passes filtersNodes=true. The event-data paths use this overload, so a filtering subclass
     * always filters event nodes.
     */
    private Node applyQuery(Node snap) {
        return applyQuery(snap, true);
    }

    /**
     * Applies a query to a node to store it in the cache.
     * By default the node is only indexed; subclasses may filter it.
     *
     * @param snap     The data to apply the query filter to
     * @param filtersNodes Indicates if a subclass filters the node to the query.
     * @return the node to store in the cache
     */
    protected Node applyQuery(Node snap, boolean filtersNodes) {
        // The base version ignores filtersNodes and only indexes the node. Returning the input
        // unchanged when it is already indexed matters to applyServerOverwrite, which detects
        // server changes by reference.
        return indexSnap(snap);
    }

    /**
     * Applies the query to every part of the given cache.
     *
     * @param oldCache
     * @param filtersNodes
     * @return the cache with the query applied
     */
    public Cache applyQueryToCache(Cache oldCache, boolean filtersNodes) {
        // Server parts honor filtersNodes. Event parts always use filtersNodes=true via the
        // one-argument overload.
        Node serverSnap = oldCache.serverSnap != null ? applyQuery(oldCache.serverSnap, filtersNodes) : null;
        Node serverChildren = oldCache.serverChildren != null ? applyQuery(oldCache.serverChildren, filtersNodes) : null;
        Node eventSnap = oldCache.eventSnap != null ? applyQuery(oldCache.eventSnap) : null;
        Node eventChildren = oldCache.eventChildren != null ? applyQuery(oldCache.eventChildren) : null;
        // A null part stays null, so a cache that held only partial children keeps that shape
        // after the query is applied.
        return new Cache(serverSnap, serverChildren, eventSnap, eventChildren);
    }

    /**
     * Computes node encapsulating an incoming user write.
     *
     * @param oldCache
     * @param path
     * @param newData
     * @param writesCache
     * @param optCompleteServerCache
     * @return Node encapsulating incoming user write
     */
    protected Cache applyUserOverwrite(Cache oldCache, Path path, Node newData, WriteTreeRef writesCache, Node optCompleteServerCache) {
        // Checks the four parts before any are combined. A write at the root replaces the whole
        // event view, so the new data goes through applyQuery with filtering and into the cache
        // via updateEventSnap.
        assertIndexed(oldCache);
        if (path.isEmpty()) {
            return oldCache.updateEventSnap(applyQuery(newData, true));
        }

        // getEventCache can return null, so an empty node stands in and the hasChild and
        // getImmediateChild calls below need no null checks.
        final Node oldEventSnap;
        if (oldCache.getEventCache() != null) {
            oldEventSnap = oldCache.getEventCache();
        } else {
            oldEventSnap = EmptyNode.Empty();
        }

        // The write path is split into its first-level child key and the rest; only that one child
        // of the event data is rebuilt.
        final ChildKey operationChildKey = path.getFront();
        // A depth-1 write can always be applied, and a complete event snap can take a write at any
        // depth. With only partial event children, a deeper write is applied only if its
        // first-level child is already known. Example: path a/b with eventChildren holding only c
        // returns oldCache unchanged.
        if (path.size() == 1 || oldCache.eventSnap != null || oldEventSnap.hasChild(operationChildKey)) {
            // Example: path a/b with newData 5 takes the event child a, sets b=5 inside it with
            // popFront giving b, and hands the rebuilt a to updateSingleChild.
            Node oldChild = oldEventSnap.getImmediateChild(operationChildKey);
            Node newChild = oldChild.updateChild(path.popFront(), newData);
            // Server parts are passed through as they are, since a user write changes only event
            // data.
            return updateSingleChild(oldCache,
                    operationChildKey,
                    newChild,
                    oldCache.serverSnap,
                    oldCache.serverChildren,
                    writesCache,
                    optCompleteServerCache);
        } else {
            // We can't build up any events yet, and we know that there are no events for this child, so don't create a new event cache
            return oldCache;
        }
    }

    /**
     * Replaces one first-level child in the event data and stores the given server parts, so
     * callers can supply server parts they have just updated. A complete eventSnap is updated if
     * present; otherwise the partial eventChildren are.
     */
    protected Cache updateSingleChild(Cache oldCache,
                                      ChildKey operationChildKey,
                                      Node newChild,
                                      Node serverSnap,
                                      Node serverChildren,
                                      WriteTreeRef writesCache,
                                      Node optCompleteServerCache) {

        final Node updatedEventCache;
        if (oldCache.eventSnap != null) {
            // The event snap is complete, so the child is set on it and eventChildren are carried
            // over unchanged.
            updatedEventCache = applyQuery(oldCache.eventSnap.updateImmediateChild(operationChildKey, newChild));
            return new Cache(serverSnap, serverChildren, updatedEventCache, oldCache.eventChildren);
        }

        Node eventChildren = oldCache.eventChildren;
        if (eventChildren == null) {
            // With no event data yet, the child map starts from an indexed empty node so that
            // updateImmediateChild builds on an indexed base.
            eventChildren = indexSnap(EmptyNode.Empty());
        }
        updatedEventCache = applyQuery(eventChildren.updateImmediateChild(operationChildKey, newChild));

        // eventSnap is null on this path, so the result still holds only partial event children.
        return new Cache(serverSnap, serverChildren, oldCache.eventSnap, updatedEventCache);
    }

    /**
     * Computes node encapsulating server update
     *
     * @param oldCache
     * @param path
     * @param newDataToMerge
     * @param writesCache
     * @param optCompleteServerCache
     * @param filtersNodes
     * @return Node encapsulating server update
     */
    private Cache applyServerMerge(final Cache oldCache,
                                   final Path path,
                                   ImmutableTree<Node> newDataToMerge,
                                   final WriteTreeRef writesCache,
                                   final Node optCompleteServerCache,
                                   final boolean filtersNodes) {
        if (oldCache.serverSnap == null && oldCache.serverChildren == null && path.isEmpty()) {
            // definitely root and no data present
            return oldCache;
        }

        // The check runs after the early return, so an empty cache with a root merge is never
        // checked.
        assertIndexed(oldCache);

        // The original cache is captured so that both passes test membership against the state
        // before the merge, not the accumulator. Each merge entry then passes the test in exactly
        // one pass and is applied once.
        final Cache cache = oldCache;
        // First apply the children already present in the cache, then the remaining ones
        Cache result = newDataToMerge.fold(oldCache,
                                           new ImmutableTree.TreeVisitor<Node, Cache>() {

                                               @Override
                                               public Cache onNodeValue(Path relativePath, Node mergedValue, Cache accum) {
                                                   // relativePath is relative to the merge location.
                                                   // Example: a merge at the root with entries a and b,
                                                   // where the cache already holds a, applies a in the
                                                   // first pass and b in the second.
                                                   Path serverPath = path.child(relativePath);

                                                   if (cacheHasChild(cache, serverPath.getFront())) {
                                                       // Each entry is applied as a full server overwrite
                                                       // on the accumulated cache, with the same
                                                       // filtersNodes flag as the merge.
                                                       return applyServerOverwrite(accum, serverPath, mergedValue, writesCache,
                                                                                    optCompleteServerCache, filtersNodes);
                                                   } else {
                                                       return accum;
                                                   }
                                               }
                                           });

        // The second pass starts from the first pass's result and applies only the entries whose
        // first-level child was absent from the original cache.
        result = newDataToMerge.fold(result,
                            new ImmutableTree.TreeVisitor<Node, Cache>() {
                                @Override
                                public Cache onNodeValue(Path pathFromRoot, Node value, Cache accum) {
                                    Path serverPath = path.child(pathFromRoot);
                                    if (!cacheHasChild(cache, serverPath.getFront())) {
                                        return applyServerOverwrite(accum, serverPath, value, writesCache, optCompleteServerCache,
                                                                    filtersNodes);
                                    } else {
                                        return accum;
                                    }
                                }
                            });

        return result;
    }

    /**
     * Applies a tree of user writes from a Merge operation to the cache.
     *
     * @param oldCache
     * @param path
     * @param newData
     * @param writesCache
     * @param optCompleteServerCache
     * @return cache with the merged writes applied
     */
    private Cache applyUserMerge(Cache oldCache, Path path, ImmutableTree<Node> newData, final WriteTreeRef writesCache,
                                 Node optCompleteServerCache) {
        // Same two-pass order as applyServerMerge, but each entry becomes a user overwrite, so
        // only event data changes.
        assertIndexed(oldCache);

        final Cache cache = oldCache;
        // First apply the writes to children already present in the cache, then the remaining ones
        Cache result = newData.fold(oldCache,
                                     new ImmutableTree.TreeVisitor<Node, Cache>() {
                                         @Override
                                         public Cache onNodeValue(Path relativePath, Node childTree, Cache accum) {
                                             // Example: a user merge at path users with entry x
                                             // gives writePath users/x, and the presence test uses
                                             // the front key users.
                                             Path writePath = path.child(relativePath);
                                             if (cacheHasChild(cache, writePath.getFront())) {
                                                 return applyUserOverwrite(accum, writePath, childTree, writesCache,
                                                                            optCompleteServerCache);
                                             } else {
                                                 return accum;
                                             }
                                         }
                                     });

        // Runs on the result of the first pass; the captured original cache decides which entries
        // are left for this pass.
        result = newData.fold(result,
                                     new ImmutableTree.TreeVisitor<Node, Cache>() {
                                         @Override
                                         public Cache onNodeValue(Path relativePath, Node childTree, Cache accum) {
                                             Path writePath = path.child(relativePath);
                                             if (!cacheHasChild(cache, writePath.getFront())) {
                                                 return applyUserOverwrite(accum, writePath, childTree, writesCache,
                                                                            optCompleteServerCache);
                                             } else {
                                                 return accum;
                                             }
                                         }
                                     });

        return result;
    }

    /**
     * A child counts as present if either the event data or the server data has it. A null layer
     * counts as not having it.
     */
    private static boolean cacheHasChild(Cache viewCache, ChildKey childKey) {
        final Node eventCache = viewCache.getEventCache();
        final Node serverCache = viewCache.getServerCache();
        return (eventCache != null && eventCache.hasChild(childKey))
                || (serverCache != null && serverCache.hasChild(childKey));
    }

    /**
     * Computes node encapsulating a listen complete event
     *
     * @param oldCache
     * @param path
     * @param writesCache
     * @param optCompleteServerCache
     * @return Node encapsulating the listen complete event
     */
    private Cache listenComplete(Cache oldCache, Path path, WriteTreeRef writesCache,
                                        Node optCompleteServerCache) {
        // Re-applies the server data already held at path as a server overwrite with
        // filtersNodes=false, so the event data is recomputed from it.
        assertIndexed(oldCache);

        final Node oldServerNode;
        // A null server cache becomes an empty node, so getChild yields empty data and the
        // overwrite writes empty data at path.
        if (oldCache.getServerCache() != null) {
            oldServerNode = oldCache.getServerCache();
        } else {
            oldServerNode = EmptyNode.Empty();
        }
        // At the root with no serverSnap, applyServerOverwrite stores this data as serverSnap and
        // clears serverChildren, so the data known so far becomes the server snapshot.
        return applyServerOverwrite(oldCache, path, oldServerNode.getChild(path), writesCache, optCompleteServerCache, false);
    }

    /**
     * Computes node encapsulating server overwrite.
     *
     * @param oldCache               The existing cache to apply the overwrite to
     * @param path
     * @param newData
     * @param writesCache
     * @param optCompleteServerCache
     * @param filtersNodes
     * @return Node encapsulating the server overwrite
     */
    private Cache applyServerOverwrite(Cache oldCache,
                                       Path path,
                                       Node newData,
                                       WriteTreeRef writesCache,
                                       Node optCompleteServerCache,
                                       boolean filtersNodes) {
        // The server parts are recomputed first, and the event parts are then updated only if a
        // server part was replaced.
        assertIndexed(oldCache);

        final Node updatedServerSnap;
        // Starts as the old children so that branches that leave the children alone keep them.
        Node updatedServerChildren = oldCache.serverChildren;

        if (oldCache.serverSnap != null) {
            // We have server data, use it for the incoming update and make sure that it's relative to the data in the
            // cache
            if (path.isEmpty()) {
                // A root overwrite replaces the complete server snap outright.
                updatedServerSnap = applyQuery(newData, filtersNodes);
            } else {
                // updateChild writes newData at the nested path inside the existing snap; the
                // result is then indexed or filtered.
                final Node updatedNode = oldCache.serverSnap.updateChild(path, newData);
                updatedServerSnap = applyQuery(updatedNode, filtersNodes);
            }
        } else {
            // We don't have a server snap, so write the update directly to our list of children
            if (path.isEmpty()) {
                // A root overwrite gives complete data, so it becomes serverSnap and the partial
                // children are dropped.
                updatedServerSnap = applyQuery(newData, filtersNodes);
                updatedServerChildren = null;
            } else {
                Node serverChildren = oldCache.serverChildren;
                // A depth-1 write can set a child directly. It is skipped only when there are no
                // children yet and newData is empty. Example: deleting a with serverChildren null
                // leaves serverChildren null instead of creating an empty child map.
                if (path.size() == 1 && (oldCache.serverChildren != null || !newData.isEmpty())) {
                    if (serverChildren == null) {
                        // Starts from an empty node so the first child has a map to go into.
                        serverChildren = EmptyNode.Empty();
                    }
                    Node updatedNode = serverChildren.updateChild(path, newData);
                    updatedServerChildren = applyQuery(updatedNode, filtersNodes);
                    updatedServerSnap = null;
                } else if (serverChildren != null) {
                    // Example: path a/b with serverChildren holding a rebuilds a with b set from
                    // newData, then puts the new a back into the child map.
                    final ChildKey operationChildKey = path.getFront();
                    if (serverChildren.hasChild(operationChildKey)) {
                        final Node updatedChild = serverChildren.getImmediateChild(operationChildKey).updateChild(path.popFront(),
                                newData);
                        final Node updatedNode = serverChildren.updateImmediateChild(operationChildKey, updatedChild);
                        updatedServerChildren = applyQuery(updatedNode, filtersNodes);
                        updatedServerSnap = null;
                    } else {
                        // A deeper write into an unknown child cannot be stored in partial
                        // children, so it is dropped and the children stay as they were.
                        updatedServerSnap = null;
                    }
                } else {
                    // No server data at all and a path deeper than one level: nothing is stored,
                    // so both server parts stay null.
                    updatedServerSnap = null;
                }
            }
        }

        // The event parts start as the old ones and change only in the branches below.
        Node updatedEventCache = oldCache.eventSnap;
        Node updatedEventChildren = oldCache.eventChildren;

        // No need to update the event cache if the server cache didn't change
        if (updatedServerSnap != oldCache.serverSnap || updatedServerChildren != oldCache.serverChildren) {

            // A complete server snap with no event snap: the whole event view comes from
            // writesCache.calcCompleteEventCache on that snap, and eventChildren are cleared
            // because the complete snap supersedes them.
            if (updatedServerSnap != null && updatedEventCache == null) {
                // No events, so we always need to replace the cache.
                final Node updatedNode = writesCache.calcCompleteEventCache(updatedServerSnap);
                updatedEventCache = applyQuery(updatedNode);
                updatedEventChildren = null;
            } else if (updatedServerSnap == null || newData.isEmpty()
                    || !updatedServerSnap.getChild(path).equals(updatedEventCache.getChild(path))) {
                // The event recomputation is based on the complete snap when there is one,
                // otherwise on the partial children.
                final Node serverCache;
                if (updatedServerSnap != null) {
                    serverCache = updatedServerSnap;
                } else {
                    serverCache = updatedServerChildren;
                }

                // Update cached event node
                final Node newEventCache = writesCache.calcEventCacheAfterServerOverwrite(path,
                                                                                          oldCache.eventSnap,
                                                                                          serverCache);
                // A null result from calcEventCacheAfterServerOverwrite leaves the event parts as
                // they were.
                if (newEventCache != null) {
                    if (path.isEmpty()) {
                        // At the root the returned node is the whole event view, so it replaces
                        // eventSnap and the partial event children are cleared.
                        updatedEventCache = applyQuery(newEventCache);
                        updatedEventChildren = null;
                    } else {
                        // Only the affected child of the event cache changes
                        final ChildKey operationChildKey = path.getFront();

                        // Only the first-level child under path changes. newChildForChange places
                        // the returned node at the rest of the path inside the old child, and
                        // updateSingleChild stores it with the new server parts.
                        return updateSingleChild(
                                oldCache,
                                operationChildKey,
                                newChildForChange(oldCache, operationChildKey, path.popFront(), newEventCache),
                                updatedServerSnap,
                                updatedServerChildren,
                                writesCache,
                                optCompleteServerCache);
                    }
                }
            }
        }

        return new Cache(updatedServerSnap, updatedServerChildren, updatedEventCache, updatedEventChildren);
    }

    /**
     * Picks the base child to update, in this order: the event snap's child, then the event
     * children's child (empty if absent). With no event data, an empty changePath returns newNode
     * as the whole child; otherwise the server cache's child is used.
     */
    private Node newChildForChange(Cache viewCache, ChildKey childKey, Path changePath, Node newNode) {
        final Node oldChild;
        if (viewCache.eventSnap != null) {
            oldChild = viewCache.eventSnap.getImmediateChild(childKey);
        } else if (viewCache.eventChildren != null) {
            if (!(viewCache.eventChildren.hasChild(childKey))) {
                oldChild = EmptyNode.Empty();
            } else {
                oldChild = viewCache.eventChildren.getImmediateChild(childKey);
            }
        } else {
            if (changePath.isEmpty()) {
                return newNode;
            } else {
                oldChild = viewCache.getServerCache().getImmediateChild(childKey);
            }
        }
        // An empty base falls back to the server cache's child. Example: eventChildren lack a, the
        // server cache has a={x:1}, changePath y, newNode 2 gives a={x:1,y:2}.
        if (oldChild.isEmpty() && viewCache.getServerCache() != null) {
            // Fall back to the child in the server cache
            return viewCache.getServerCache().getImmediateChild(childKey).updateChild(changePath, newNode);
        } else {
            return oldChild.updateChild(changePath, newNode);
        }
    }

    /**
     * Computes node encapsulating an acknowledged write
     *
     * @param oldCache
     * @param path
     * @param writesCache
     * @param optCompleteServerCache
     * @return Node encapsulating the acknowledged write
     */
    private Cache ackUserWrite(Cache oldCache, Path path, WriteTreeRef writesCache,
                               Node optCompleteServerCache) {
        // An ack leaves the server parts as they are and recomputes only the event data.
        assertIndexed(oldCache);

        Node updatedEventCache = oldCache.eventSnap;

        Node updatedEventChildren = oldCache.eventChildren;

        if (oldCache.serverSnap != null) {
            // we have a complete server node
            final Node newEventCache = writesCache.calcEventCacheAfterServerOverwrite(path, oldCache.eventSnap, oldCache.serverSnap);
            if (newEventCache != null) {
                if (path.isEmpty()) {
                    // At the root the recomputed node is the whole event view.
                    updatedEventCache = applyQuery(newEventCache);
                } else {
                    final ChildKey operationChildKey = path.getFront();
                    // The recomputed value is written at path into the old event snap, and only
                    // its first-level child is handed to updateSingleChild.
                    final Node updatedEventNode = oldCache.eventSnap.updateChild(path, newEventCache);
                    return updateSingleChild(oldCache, operationChildKey,
                            updatedEventNode.getImmediateChild(operationChildKey), oldCache.serverSnap,
                            oldCache.serverChildren, writesCache, optCompleteServerCache);
                }
            } else {
                // A null result keeps the event snap as it was.
                updatedEventCache = oldCache.eventSnap;
            }
        } else if (oldCache.serverChildren != null) {
            if (oldCache.eventSnap != null) {
                final Node oldEventSnap = oldCache.eventSnap;
                boolean needsApply = false;
                // Once a child differs, copy it and all following server children into the event cache
                for (Map.Entry<ChildKey, Node> entry : oldCache.serverChildren) {
                    // Example: server children a, b and c, with the event snap differing first at
                    // b, copy b and c into the event snap and leave a.
                    if (!needsApply && !oldEventSnap.getImmediateChild(entry.getKey()).equals(entry.getValue())) {
                        needsApply = true;
                    }
                    if (needsApply) {
                        updatedEventCache = updatedEventCache.updateImmediateChild(entry.getKey(), entry.getValue());
                    }
                }
                // Re-indexing or filtering is done only when a child was copied; otherwise the old
                // event snap is kept as is.
                if (needsApply) {
                    updatedEventCache = applyQuery(updatedEventCache);
                } else {
                    updatedEventCache = oldEventSnap;
                }
            } else if (oldCache.eventChildren != null) {
                final ChildKey operationChildKey = path.getFront();
                // As in applyUserOverwrite, a deeper path is handled only if its first-level child
                // is already in the partial event children.
                if (path.size() == 1 || oldCache.eventChildren.hasChild(operationChildKey)) {
                    // Both sides are partial here, so the event value at path is recomputed from
                    // the partial event and server children.
                    final Node newEventCache = writesCache.calcEventCacheAfterServerOverwrite(path, oldCache.eventChildren, oldCache.serverChildren);
                    if (newEventCache != null) {
                        final Node updatedEventNode = oldCache.eventChildren.updateChild(path, newEventCache);
                        return updateSingleChild(oldCache, operationChildKey,
                                updatedEventNode.getImmediateChild(operationChildKey), oldCache.serverSnap,
                                oldCache.serverChildren, writesCache, optCompleteServerCache);
                    }
                }
            }
        }

        // Reached when no single-child update was returned; the event parts hold whatever the
        // branches above set.
        return new Cache(oldCache.serverSnap, oldCache.serverChildren, updatedEventCache, updatedEventChildren);
    }

    /**
     * Computes node encapsulating reverting a user write
     *
     * @param oldCache
     * @param path
     * @param writesCache
     * @param optCompleteServerCache
     * @return Node encapsulating result of reverting user write
     */
    public Cache revertUserWrite(Cache oldCache, Path path, WriteTreeRef writesCache,
                                 Node optCompleteServerCache) {

        // Like an ack, a revert leaves the server parts as they are and rebuilds only the event
        // parts.
        Node updatedEventCache = oldCache.eventSnap;
        Node updatedEventChildren = oldCache.eventChildren;

        if (oldCache.serverSnap != null) {
            // The recomputed value is first written at path into the old event snap and then
            // either stored whole at the root or passed on as one first-level child.
            final Node newEventCache = writesCache.calcEventCacheAfterServerOverwrite(path, oldCache.eventSnap, oldCache.serverSnap);
            if (newEventCache != null) {
                final Node updatedEventNode = oldCache.eventSnap.updateChild(path, newEventCache);
                if (path.isEmpty()) {
                    updatedEventCache = applyQuery(updatedEventNode);
                } else {
                    final ChildKey operationChildKey = path.getFront();
                    return updateSingleChild(oldCache, operationChildKey,
                            updatedEventNode.getImmediateChild(operationChildKey), oldCache.serverSnap,
                            oldCache.serverChildren, writesCache, optCompleteServerCache);
                }
            }
        } else if (oldCache.serverChildren != null) {
            if (oldCache.eventSnap != null) {
                // With only partial server data, complete write data from writesCache, when
                // present, replaces the event snap outright. Otherwise the value at path is
                // recomputed against the partial server children.
                final Node completeEventNode = writesCache.getCompleteWriteData();
                if (completeEventNode != null) {
                    updatedEventCache = applyQuery(completeEventNode);
                } else {
                    final Node newEventCache = writesCache.calcEventCacheAfterServerOverwrite(path, oldCache.eventSnap, oldCache.serverChildren);
                    if (newEventCache != null) {
                        updatedEventCache = applyQuery(oldCache.eventSnap.updateChild(path, newEventCache));
                    }
                }
            } else if (oldCache.eventChildren != null) {
                // Partial event children are updated in place at path and filtered again; a null
                // result leaves them unchanged.
                final Node newEventCache = writesCache.calcEventCacheAfterServerOverwrite(path, oldCache.eventChildren, oldCache.serverChildren);
                if (newEventCache != null) {
                    updatedEventChildren = applyQuery(oldCache.eventChildren.updateChild(path, newEventCache));
                }
            }
        } else if (oldCache.eventSnap != null) {
            // No server data: the event snap changes only when writesCache can supply complete
            // write data.
            final Node completeEventNode = writesCache.getCompleteWriteData();
            if (completeEventNode != null) {
                updatedEventCache = applyQuery(completeEventNode);
            }
        } else if (oldCache.eventChildren != null) {
            final ChildKey operationChildKey = path.getFront();
            // Only a first-level child already known in the partial event children is rebuilt. Its
            // value comes from writesCache.childSnap, or an empty node when that returns null.
            if (oldCache.eventChildren.hasChild(operationChildKey)) {
                final Node updatedChild = writesCache.childSnap(operationChildKey);
                if (updatedChild != null) {
                    return updateSingleChild(oldCache, operationChildKey, updatedChild, oldCache.serverSnap,
                            oldCache.serverChildren, writesCache,
                            optCompleteServerCache);
                } else {
                    // The empty-node case passes null as the complete server cache.
                    return updateSingleChild(oldCache, operationChildKey, EmptyNode.Empty(), oldCache.serverSnap,
                            oldCache.serverChildren,
                            writesCache, null);
                }
            }
        }

        return new Cache(oldCache.serverSnap, oldCache.serverChildren, updatedEventCache, updatedEventChildren);
    }

    /**
     * Computes node encapsulating a cache operation
     *
     * @param oldCache
     * @param operation
     * @param writesCache
     * @param optCompleteServerCache
     * @return Node encapsulating the result of the operation
     */
    public Cache applyOperation(Cache oldCache, Operation operation, WriteTreeRef writesCache,
                                Node optCompleteServerCache) {
        // Dispatches on operation type and then on source. User operations change only event data;
        // server operations change server data first.
        switch (operation.getType()) {
            case Overwrite: {
                Overwrite overwrite = (Overwrite) operation;
                if (overwrite.getSource().isFromUser()) {
                    return applyUserOverwrite(oldCache, overwrite.getPath(), overwrite.getSnapshot(), writesCache,
                                               optCompleteServerCache);
                } else {
                    // A tagged server source makes the server-data paths call applyQuery with
                    // filtersNodes=true.
                    final boolean filtersNodes = overwrite.getSource().isTagged();
                    return applyServerOverwrite(oldCache, overwrite.getPath(), overwrite.getSnapshot(), writesCache,
                                                 optCompleteServerCache, filtersNodes);
                }
            }
            case Merge: {
                Merge merge = (Merge) operation;
                if (merge.getSource().isFromUser()) {
                    return applyUserMerge(oldCache, merge.getPath(), merge.getChildren(), writesCache, optCompleteServerCache);
                } else {
                    final boolean filtersNodes = merge.getSource().isTagged();
                    return applyServerMerge(oldCache, merge.getPath(), merge.getChildren(), writesCache, optCompleteServerCache,
                                             filtersNodes);
                }
            }
            case AckUserWrite: {
                AckUserWrite ackWrite = (AckUserWrite) operation;
                // An ack runs ackUserWrite and a revert runs revertUserWrite; both rebuild event
                // data from writesCache and the server parts.
                if (!ackWrite.isRevert()) {
                    return ackUserWrite(oldCache, ackWrite.getPath(), writesCache, optCompleteServerCache);
                } else {
                    return revertUserWrite(oldCache, ackWrite.getPath(), writesCache, optCompleteServerCache);
                }
            }
            case ListenComplete: {
                // Listen-complete needs only the path, so the base Operation is used without a
                // cast.
                return listenComplete(oldCache, operation.getPath(), writesCache, optCompleteServerCache);
            }
            default:
                // Any operation type not listed above is rejected with an AssertionError.
                throw new AssertionError("Unknown operation: " + operation.getType());
        }
    }

    /**
     * Called first by most cache transforms above; each of the four parts, null ones included,
     * goes through the Node overload.
     */
    public void assertIndexed(Cache viewCache) {
        assertIndexed(viewCache.eventSnap);
        assertIndexed(viewCache.eventChildren);
        assertIndexed(viewCache.serverSnap);
        assertIndexed(viewCache.serverChildren);
    }

    public void assertIndexed(Node node) {
    }
}
