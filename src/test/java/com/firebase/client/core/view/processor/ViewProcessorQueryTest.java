/*
 * Runs ordered, limited and ranged key queries through the Firebase client on five children, a to
 * e, that are written locally while offline. A one-time class setup replaces the client's platform
 * by reflection, goes offline and writes the children. Each query test then reads keys through the
 * keys helper, which blocks on a latch until the single value event arrives. Another test checks
 * that the processor classes load from outside a jar. The last calls
 * RangedViewProcessor.revertUserWrite directly on a hand-built cache.
 */
package com.firebase.client.core.view.processor;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.Query;
import com.firebase.client.ValueEventListener;
import com.firebase.client.core.Context;
import com.firebase.client.core.Path;
import com.firebase.client.core.WriteTree;
import com.firebase.client.core.view.Cache;
import com.firebase.client.core.view.QueryParams;
import com.firebase.client.snapshot.Node;
import com.firebase.client.snapshot.NodeUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Queries through the firebase client's own query path, on children written locally while
 * offline, so that the client's views run this project's processors.
 */
public class ViewProcessorQueryTest {

    /**
     * Written once in writeChildren and only read by the tests, so test order does not matter.
     */
    private static Firebase ref;

    @BeforeClass
    public static void writeChildren() throws Exception {
        // android-all lies on the test class path, so the client would take this for Android:
        // give it its plain JVM platform, as on a JVM without Android.
        Field platform = Context.class.getDeclaredField("platform");
        // setAccessible lets reflection read and write the field whatever its access modifier.
        platform.setAccessible(true);
        Field jvm = Class.forName("com.firebase.client.core.JvmPlatform").getField("INSTANCE");
        jvm.setAccessible(true);
        // Passing null as the target works only because both fields are static; this comes before
        // goOffline and the Firebase constructor so those calls already see the replaced platform.
        platform.set(null, jvm.get(null));
        // The tests depend on the local write below being reported to queries without any server
        // answer, which offline mode provides.
        Firebase.goOffline();
        ref = new Firebase("https://garrilio-test.firebaseio.com/episodes");
        Map<String, Object> children = new HashMap<>();
        for (String key : new String[]{"a", "b", "c", "d", "e"}) {
            // Each key maps to its upper-case letter, for example "c" to "C"; only the keys are
            // asserted later.
            children.put(key, key.toUpperCase());
        }
        ref.setValue(children);
    }

    @Test
    public void theProjectsProcessorsShadowTheClients() {
        String location = LimitedViewProcessor.class.getProtectionDomain().getCodeSource().getLocation().toString();
        // A code source ending in .jar would mean the class came from a library jar, so the test
        // passes only when it is loaded from a location that is not a jar, such as a compiled
        // classes directory.
        assertFalse(location, location.endsWith(".jar"));
        assertFalse(RangedViewProcessor.class.getProtectionDomain().getCodeSource().getLocation().toString().endsWith(".jar"));
    }

    @Test
    public void limitedQueriesKeepTheFirstOrLastChildren() throws Exception {
        // With the keys ordered a to e, limitToFirst(2) keeps a and b and limitToLast(2) keeps d
        // and e.
        assertEquals("[a, b]", keys(ref.orderByKey().limitToFirst(2)).toString());
        assertEquals("[d, e]", keys(ref.orderByKey().limitToLast(2)).toString());
    }

    @Test
    public void rangedQueriesKeepTheChildrenBetweenTheirBounds() throws Exception {
        // Both bounds are inclusive, so b to d gives three keys.
        assertEquals("[b, c, d]", keys(ref.orderByKey().startAt("b").endAt("d")).toString());
        assertEquals("[c, d, e]", keys(ref.orderByKey().startAt("c")).toString());
        // A start past the last key e still raises a value event with no children, so this ends in
        // an empty list rather than a timeout.
        assertTrue(keys(ref.orderByKey().startAt("x")).isEmpty());
    }

    @Test
    public void revertingAWriteBeforeAnyEventDataLeavesTheServerChildren() {
        Node serverChildren = NodeUtilities.NodeFromJSON(Collections.singletonMap("a", "A"));
        // The cache has server children but null event children; the test expects the revert to
        // hand back that same server node instance and to leave event children null.
        Cache reverted = new RangedViewProcessor(QueryParams.DEFAULT_PARAMS).revertUserWrite(
                new Cache(null, serverChildren, null, null), new Path("a"), new WriteTree().childWrites(new Path("episodes")), null);
        assertSame(serverChildren, reverted.serverChildren);
        assertNull(reverted.eventChildren);
    }

    /**
     * Collects the child keys of one value event, waiting at most 10 seconds; onCancelled also
     * counts the latch down, so a cancelled query returns an empty list instead of hanging, and
     * only a silent query fails with "no answer".
     */
    private static List<String> keys(Query query) throws InterruptedException {
        List<String> keys = new ArrayList<>();
        CountDownLatch latch = new CountDownLatch(1);
        query.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // getChildren iterates in the query's order, so the list keeps the key order the
                // assertions spell out.
                for (DataSnapshot child : snapshot.getChildren()) {
                    keys.add(child.getKey());
                }
                latch.countDown();
            }

            @Override
            public void onCancelled(FirebaseError error) {
                latch.countDown();
            }
        });
        assertTrue("no answer", latch.await(10, TimeUnit.SECONDS));
        return keys;
    }
}
