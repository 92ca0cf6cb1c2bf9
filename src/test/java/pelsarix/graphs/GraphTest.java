/*
 * Exercises the four graph kinds, simple directed, simple undirected and the two multigraph forms,
 * by building small graphs and asserting on edges, degrees, neighbours, removal and copying. The
 * last test passes nodes never added to a graph, and null arguments, to check that each kind
 * rejects them.
 */
package pelsarix.graphs;

import org.junit.Test;
import pelsarix.edges.DirectedEdge;
import pelsarix.edges.UndirectedEdge;
import pelsarix.exceptions.NoSuchNodeException;
import pelsarix.nodes.Node;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.*;

public class GraphTest {

    /**
     * Builds a HashSet from the arguments so that lists the graphs return in any order can be
     * compared against the expected members.
     */
    @SafeVarargs
    private static <T> Set<T> set(T... items) {
        return new HashSet<>(List.of(items));
    }

    @Test
    public void directedGraph() {
        DirectedGraph g = new DirectedGraph();
        Node a = g.addNode("a"), b = g.addNode("b"), c = g.addNode("c");
        DirectedEdge ab = g.addEdge(a, b);
        // A second a→b edge is refused in a simple directed graph: adding by endpoints returns
        // null, and adding a new edge object with the same endpoints returns false.
        assertNull(g.addEdge(a, b));
        assertFalse(g.addEdge(new DirectedEdge(a, b)));
        DirectedEdge ba = g.addEdge(b, a);
        DirectedEdge ac = g.addEdge(a, c);
        ac.setWeight(2.5);
        assertNotNull(ba);
        assertEquals(3, g.numEdges());
        assertEquals(set(ab, ac), new HashSet<>(g.getOutgoingEdges(a)));
        assertEquals(List.of(ba), g.getIncomingEdges(a));
        assertEquals(2, g.getOutdegree(a));
        assertEquals(1, g.getIndegree(a));
        assertEquals(set(b, c), new HashSet<>(g.getNeighbours(a)));
        // c has only an incoming edge from a and no neighbours, so neighbours follow outgoing
        // edges only; a's incoming edge from b does not add anything beyond b.
        assertEquals(List.of(), g.getNeighbours(c));
        assertSame(ab, g.getEdge(a, b));
        assertNull(g.getEdge(c, a));

        assertSame(ab, g.removeEdge(a, b));
        assertFalse(g.containsEdge(a, b));
        assertTrue(g.containsEdge(b, a));

        // The copy is taken while b→a and a→c remain, so it keeps both edges after a is removed
        // from g, and it holds new node objects with the same names and the 2.5 weight.
        DirectedGraph copy = new DirectedGraph(g);
        assertTrue(g.removeNode(a));
        // Both remaining edges touch a, so removing a leaves no edges and b's outdegree drops to
        // zero.
        assertEquals(0, g.numEdges());
        assertEquals(0, g.getOutdegree(b));
        assertEquals(2, copy.numEdges());
        assertNotSame(a, copy.getNode("a"));
        assertEquals(2.5, copy.getEdge(copy.getNode("a"), copy.getNode("c")).getWeight(), 0);
    }

    @Test
    public void undirectedGraph() {
        UndirectedGraph g = new UndirectedGraph();
        Node a = g.addNode("a"), b = g.addNode("b"), c = g.addNode("c");
        UndirectedEdge ab = g.addEdge(a, b);
        UndirectedEdge bc = g.addEdge(b, c);
        bc.setWeight(1.5);
        // Endpoint order does not matter here: b,a finds the a,b edge, and a second b–a edge is
        // refused.
        assertSame(ab, g.getEdge(b, a));
        assertNull(g.addEdge(b, a));
        assertFalse(g.addEdge(new UndirectedEdge(a, b)));
        assertEquals(2, g.numEdges());
        assertEquals(set(ab, bc), new HashSet<>(g.getIncidentEdges(b)));
        assertEquals(2, g.getDegree(b));

        UndirectedGraph copy = new UndirectedGraph(g);
        // Both edges touch b, so removing it empties the edge set while the copy still holds them
        // with the 1.5 weight.
        assertTrue(g.removeNode(b));
        assertEquals(0, g.numEdges());
        assertEquals(0, g.getDegree(a));
        assertEquals(2, copy.numEdges());
        assertEquals(1.5, copy.getEdge(copy.getNode("c"), copy.getNode("b")).getWeight(), 0);
    }

    @Test
    public void directedMultiGraph() {
        DirectedMultiGraph g = new DirectedMultiGraph();
        Node a = g.addNode("a"), b = g.addNode("b");
        // Multigraphs keep parallel edges, so the two a→b edges each count toward a's outdegree
        // and b's indegree.
        DirectedEdge e1 = g.addEdge(a, b), e2 = g.addEdge(a, b);
        assertEquals(set(e1, e2), new HashSet<>(g.getEdges(a, b)));
        assertTrue(g.getEdges(b, a).isEmpty());
        assertEquals(2, g.numEdges());
        assertEquals(2, g.getOutdegree(a));
        assertEquals(2, g.getIndegree(b));

        // Removing by endpoints takes out only one of the two parallel edges.
        assertNotNull(g.removeEdge(a, b));
        assertEquals(1, g.getEdges(a, b).size());
        assertEquals(1, g.numEdges());
    }

    @Test
    public void undirectedMultiGraph() {
        UndirectedMultiGraph g = new UndirectedMultiGraph();
        Node a = g.addNode("a"), b = g.addNode("b");
        // Adding b,a after a,b gives a second parallel edge, and getEdges returns both whichever
        // endpoint is named first.
        UndirectedEdge e1 = g.addEdge(a, b), e2 = g.addEdge(b, a);
        assertEquals(set(e1, e2), new HashSet<>(g.getEdges(a, b)));
        assertEquals(set(e1, e2), new HashSet<>(g.getEdges(b, a)));
        assertEquals(2, g.numEdges());
        assertEquals(2, g.getDegree(a));

        assertNotNull(g.removeEdge(b, a));
        assertEquals(1, g.getEdges(a, b).size());
        assertEquals(1, g.numEdges());
        assertEquals(1, g.getDegree(b));
    }

    @Test
    public void missingNodesAndNullArguments() {
        Node x = new Node("x");
        DirectedGraph dg = new DirectedGraph();
        Node da = dg.addNode("a");
        // x was never added to any of these graphs, so each kind throws NoSuchNodeException when x
        // is used as an endpoint or queried.
        assertThrows(NoSuchNodeException.class, () -> dg.addEdge(da, x));
        assertThrows(NoSuchNodeException.class, () -> dg.getOutgoingEdges(x));
        UndirectedGraph ug = new UndirectedGraph();
        Node ua = ug.addNode("a");
        assertThrows(NoSuchNodeException.class, () -> ug.addEdge(x, ua));
        assertThrows(NoSuchNodeException.class, () -> ug.getDegree(x));
        DirectedMultiGraph dmg = new DirectedMultiGraph();
        Node dma = dmg.addNode("a");
        assertThrows(NoSuchNodeException.class, () -> dmg.addEdge(dma, x));
        assertThrows(NoSuchNodeException.class, () -> dmg.getIndegree(x));
        UndirectedMultiGraph umg = new UndirectedMultiGraph();
        Node uma = umg.addNode("a");
        assertThrows(NoSuchNodeException.class, () -> umg.addEdge(uma, x));
        assertThrows(NoSuchNodeException.class, () -> umg.getIncidentEdges(x));
        // The checks shared by all four kinds go through the Graph type: an unknown node throws
        // NoSuchNodeException, and a null node or edge throws NullPointerException.
        for (Graph g : List.of(dg, ug, dmg, umg)) {
            assertThrows(NoSuchNodeException.class, () -> g.getNeighbours(x));
            assertThrows(NullPointerException.class, () -> g.addNode((Node) null));
            assertThrows(NullPointerException.class, () -> g.addEdge(null));
        }
    }
}
