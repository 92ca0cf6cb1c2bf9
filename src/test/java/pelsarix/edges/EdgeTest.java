/*
 * Checks edge weights, string forms and node membership, then runs the annotation methods on an
 * edge and a node alike through their common AnnotatedObject type.
 */
package pelsarix.edges;

import org.junit.Test;
import pelsarix.nodes.Node;
import pelsarix.util.AnnotatedObject;

import java.util.List;

import static org.junit.Assert.*;

public class EdgeTest {

    @Test
    public void edgesAndAnnotations() {
        Node a = new Node("A"), b = new Node("B");
        DirectedEdge ab = new DirectedEdge(a, b);
        assertNull(ab.getWeight());
        ab.setWeight(0.5);
        assertEquals(0.5, ab.getWeight(), 0);
        assertEquals("(A,B)", ab.toString());
        assertEquals("{A,B}", new UndirectedEdge(a, b, 1).toString());
        assertTrue(ab.contains(b));
        // A fresh node also named "A" is not contained in ab, because Node does not override
        // equality, so membership goes by the node object rather than by its name.
        assertFalse(ab.contains(new Node("A")));

        for (AnnotatedObject object : List.of(ab, a)) {
            object.setAnnotation("colour", "red");
            assertEquals("red", object.getAnnotation("colour"));
            assertTrue(object.removeAnnotation("colour"));
            assertNull(object.getAnnotation("colour"));
            // Removing a key that was never set returns false.
            assertFalse(object.removeAnnotation("size"));
        }
    }
}
