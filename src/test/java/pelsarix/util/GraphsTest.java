/*
 * Checks the unmodifiable views from Graphs for all four graph kinds. Each view is made before its
 * backing graph is filled, so its queries show later changes to that graph, while changes to nodes
 * or edges made through the view throw UnsupportedOperationException.
 */
package pelsarix.util;

import org.junit.Test;
import pelsarix.graphs.DirectedGraph;
import pelsarix.graphs.DirectedMultiGraph;
import pelsarix.graphs.UndirectedGraph;
import pelsarix.graphs.UndirectedMultiGraph;
import pelsarix.nodes.Node;

import static org.junit.Assert.*;

public class GraphsTest {

    @Test
    public void unmodifiableViews() {
        DirectedGraph directed = new DirectedGraph();
        // The view is taken while the graph is still empty, so the degree it reports below comes
        // from edges added to the backing graph afterwards.
        DirectedGraph directedView = Graphs.unmodifiableDirectedGraph(directed);
        Node a = directed.addNode("a"), b = directed.addNode("b");
        directed.addEdge(a, b);
        assertEquals(1, directedView.getOutdegree(a));
        // The view hands back the backing graph's own edge object, the same instance, not an equal
        // one.
        assertSame(directed.getEdge(a, b), directedView.getEdge(a, b));
        assertThrows(UnsupportedOperationException.class, () -> directedView.addEdge(b, a));
        assertThrows(UnsupportedOperationException.class, () -> directedView.removeNode(a));

        UndirectedGraph undirected = new UndirectedGraph();
        UndirectedGraph undirectedView = Graphs.unmodifiableUndirectedGraph(undirected);
        Node u = undirected.addNode("u"), v = undirected.addNode("v");
        undirected.addEdge(u, v);
        assertEquals(1, undirectedView.getDegree(v));
        assertTrue(undirectedView.containsNode("u"));
        // Adding a node by name and removing an edge by endpoints are both blocked on the view.
        assertThrows(UnsupportedOperationException.class, () -> undirectedView.addNode("w"));
        assertThrows(UnsupportedOperationException.class, () -> undirectedView.removeEdge(u, v));

        DirectedMultiGraph directedMulti = new DirectedMultiGraph();
        DirectedMultiGraph directedMultiView = Graphs.unmodifiableDirectedMultiGraph(directedMulti);
        Node x = directedMulti.addNode("x"), y = directedMulti.addNode("y");
        directedMulti.addEdge(x, y);
        directedMulti.addEdge(x, y);
        // Both parallel x→y edges show through the view, in getEdges and in y's indegree.
        assertEquals(2, directedMultiView.getEdges(x, y).size());
        assertEquals(2, directedMultiView.getIndegree(y));
        assertThrows(UnsupportedOperationException.class, () -> directedMultiView.addEdge(x, y));
        // Removing a node by name is blocked, as removing by node object was for the directed
        // view.
        assertThrows(UnsupportedOperationException.class, () -> directedMultiView.removeNode("x"));

        UndirectedMultiGraph undirectedMulti = new UndirectedMultiGraph();
        UndirectedMultiGraph undirectedMultiView = Graphs.unmodifiableUndirectedMultiGraph(undirectedMulti);
        Node p = undirectedMulti.addNode("p"), q = undirectedMulti.addNode("q");
        undirectedMulti.addEdge(p, q);
        undirectedMulti.addEdge(q, p);
        // p and q are joined twice, so the view reports two edges, both incident to q.
        assertEquals(2, undirectedMultiView.numEdges());
        assertEquals(2, undirectedMultiView.getIncidentEdges(q).size());
        assertThrows(UnsupportedOperationException.class, () -> undirectedMultiView.addNode(new Node("r")));
        assertThrows(UnsupportedOperationException.class, () -> undirectedMultiView.removeEdge(p, q));
    }
}
