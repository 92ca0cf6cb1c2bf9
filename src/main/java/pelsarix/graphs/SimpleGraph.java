/*
 * Graph variant that refuses a second edge between the same node pair, checking before it
 * delegates to Graph.addEdge; getEdge then returns that single edge or null.
 */
package pelsarix.graphs;

import pelsarix.edges.Edge;
import pelsarix.nodes.Node;

import java.util.List;

/*
 * Disallows multiple edges between the same two nodes.
 * */
@SuppressWarnings("WeakerAccess")
class SimpleGraph extends Graph {

    public SimpleGraph() {
        super();
    }

    @Override
    boolean addEdge(Edge edge) {
        if (edge == null)
            throw new NullPointerException("Edge can not be null.");
        super.assertNodePresent(edge.getNode1());
        super.assertNodePresent(edge.getNode2());
        // For undirected edges this also blocks the reverse pair, because Graph filed the earlier
        // edge under both directions.
        if (containsEdge(edge.getNode1(), edge.getNode2()))
            return false;
        return super.addEdge(edge);
    }

    Edge getEdge(Node node1, Node node2) {
        List<? extends Edge> edges = getEdges(node1, node2);
        return edges.isEmpty() ? null : edges.get(0);
    }
}
