/*
 * Tests Walk, a node sequence whose length is one less than its node count, through appending
 * nodes, inserting them at an index, appending walks and splicing a walk in at a node.
 */
package pelsarix.paths;

import org.junit.Test;
import pelsarix.nodes.Node;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class WalkTest {

    private final Node a = new Node("a"), b = new Node("b"), c = new Node("c"), d = new Node("d");

    private static void assertWalk(List<Node> nodes, Walk walk) {
        List<Node> visited = new ArrayList<>();
        walk.forEach(visited::add);
        assertEquals(nodes, visited);
        assertEquals(nodes.size(), walk.size());
        // Length counts the steps between nodes, so for an empty walk the expected length is
        // clamped to zero rather than minus one.
        assertEquals(Math.max(nodes.size() - 1, 0), walk.length());
    }

    @Test
    public void addAndInsertNodes() {
        Walk walk = new Walk(a, b);
        walk.add(c);
        assertWalk(List.of(a, b, c), walk);
        walk.add(0, d);
        walk.add(2, d);
        // Index 5 equals the current size, so this appends; 7 and -1 lie outside 0..size and
        // throw.
        walk.add(5, a);
        assertWalk(List.of(d, a, d, b, c, a), walk);
        assertThrows(IndexOutOfBoundsException.class, () -> walk.add(7, b));
        assertThrows(IndexOutOfBoundsException.class, () -> walk.add(-1, b));

        // insert replaces b with the walk b,c,d, which starts at b; a node that is not in the walk
        // gives IllegalArgumentException.
        walk.insert(b, new Walk(b, c, d));
        assertWalk(List.of(d, a, d, b, c, d, c, a), walk);
        assertThrows(IllegalArgumentException.class, () -> walk.insert(new Node("e"), new Walk(a)));
    }

    @Test
    public void appendWalks() {
        Walk walk = new Walk();
        walk.append(new Walk(a, b));
        assertWalk(List.of(a, b), walk);
        walk.append(new Walk(b, c));
        // append keeps both nodes where the walks meet, so b appears twice.
        assertWalk(List.of(a, b, b, c), walk);
        walk.insert(c, new Walk(c, a, c));
        walk.add(d);
        assertWalk(List.of(a, b, b, c, a, c, d), walk);
    }
}
