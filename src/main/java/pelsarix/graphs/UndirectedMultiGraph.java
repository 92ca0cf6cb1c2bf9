/*
 * Undirected graph allowing parallel edges: it extends Graph directly, so an edge is rejected only
 * when containsEdge finds that edge already stored. Its edge methods are typed to UndirectedEdge,
 * and listing and counting remove duplicates because each edge is stored from both endpoints.
 */
package pelsarix.graphs;

import pelsarix.edges.UndirectedEdge;
import pelsarix.nodes.Node;

import java.util.List;
import java.util.stream.Collectors;

public class UndirectedMultiGraph extends Graph {

    public UndirectedMultiGraph() {
        super();
    }

    // Deep copy constructor
    public UndirectedMultiGraph(UndirectedMultiGraph graph) {
        this();
        for (Node node : graph.getAllNodes())
            addNode(new Node(node.getName()));
        // Iterates the deduplicated list, so each parallel edge is recreated exactly once. Null
        // weights are left unset, because setWeight unboxes.
        for (UndirectedEdge edge : graph.getAllEdges()) {
            UndirectedEdge copy = new UndirectedEdge(getNode(edge.getNode1().getName()), getNode(edge.getNode2().getName()));
            if (edge.getWeight() != null)
                copy.setWeight(edge.getWeight());
            addEdge(copy);
        }
    }

    public boolean addEdge(UndirectedEdge edge) {
        return super.addEdge(edge);
    }

    public UndirectedEdge addEdge(Node node1, Node node2) {
        // Never checks for an existing edge between the pair, so repeated calls add parallel
        // edges; absent nodes throw NoSuchNodeException.
        UndirectedEdge edge = new UndirectedEdge(node1, node2);
        addEdge(edge);
        return edge;
    }

    public boolean containsEdge(UndirectedEdge edge) {
        return super.containsEdge(edge);
    }

    @Override
    public boolean containsEdge(Node node1, Node node2) {
        return super.containsEdge(node1, node2);
    }

    @Override
    public List<UndirectedEdge> getEdges(Node node1, Node node2) {
        // Works in either argument order, since each edge is filed under both directions.
        return super.getEdges(node1, node2).stream()
                .map(x -> (UndirectedEdge) x)
                .collect(Collectors.toList());
    }

    public boolean removeEdge(UndirectedEdge edge) {
        return super.removeEdge(edge);
    }

    @Override
    public UndirectedEdge removeEdge(Node node1, Node node2) {
        // Which parallel edge is removed is unspecified; returns null when the pair has none.
        return (UndirectedEdge) super.removeEdge(node1, node2);
    }

    @Override
    public List<UndirectedEdge> getAllEdges() {
        return super.getAllEdges().stream()
                .map(x -> (UndirectedEdge) x)
                .distinct()
                .collect(Collectors.toList());
    }

    @Override
    public int numEdges() {
        return getAllEdges().size();
    }

    public List<UndirectedEdge> getIncidentEdges(Node node) {
        return super.getOutgoingEdges(node).stream()
                .map(x -> (UndirectedEdge) x)
                .collect(Collectors.toList());
    }

    public int getDegree(Node node) {
        // Sums the outgoing set sizes, which covers each incident edge once; a self-loop adds one,
        // not two.
        return super.getOutdegree(node);
    }
}
