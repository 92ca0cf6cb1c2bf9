/*
 * Directed graph allowing at most one edge per ordered node pair; SimpleGraph supplies the
 * duplicate check. Its methods expose Graph's package-private edge operations typed to
 * DirectedEdge and cast each result back. Edges (a,b) and (b,a) can coexist, because only the
 * source-to-destination slot is checked.
 */
package pelsarix.graphs;

import pelsarix.edges.DirectedEdge;
import pelsarix.nodes.Node;

import java.util.List;
import java.util.stream.Collectors;

public class DirectedGraph extends SimpleGraph {

	public DirectedGraph() {
		super();
	}

	// Deep copy constructor
	public DirectedGraph(DirectedGraph graph) {
		this();
		for (Node node : graph.getAllNodes())
			addNode(new Node(node.getName()));
		// Edges are rebuilt against the new nodes, looked up by name, so the copy shares no Node
		// or Edge objects with the original; only names, endpoints and weights carry over.
		for (DirectedEdge edge : graph.getAllEdges()) {
			DirectedEdge copy = new DirectedEdge(getNode(edge.getSource().getName()),
					getNode(edge.getDestination().getName()));
			// setWeight takes a primitive, so a null weight is skipped, which keeps the copy
			// unweighted instead of failing on unboxing.
			if (edge.getWeight() != null)
				copy.setWeight(edge.getWeight());
			addEdge(copy);
		}
	}

	public boolean addEdge(DirectedEdge edge) {
		return super.addEdge(edge);
	}

	public DirectedEdge addEdge(Node source, Node destination) {
		// Returns null when an edge already links source to destination. A missing source yields
		// an empty lookup here, and addEdge then throws NoSuchNodeException.
		if (containsEdge(source, destination))
			return null;
		DirectedEdge edge = new DirectedEdge(source, destination);
		addEdge(edge);
		return edge;
	}

	public boolean containsEdge(DirectedEdge edge) {
		return super.containsEdge(edge);
	}

	@Override
	public boolean containsEdge(Node source, Node destination) {
		return super.containsEdge(source, destination);
	}

	@Override
	public DirectedEdge getEdge(Node source, Node destination) {
		return (DirectedEdge) super.getEdge(source, destination);
	}

	public boolean removeEdge(DirectedEdge edge) {
		return super.removeEdge(edge);
	}

	@Override
	public DirectedEdge removeEdge(Node source, Node destination) {
		return (DirectedEdge) super.removeEdge(source, destination);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<DirectedEdge> getAllEdges() {
		return super.getAllEdges().stream()
				.map(x -> (DirectedEdge) x)
				.collect(Collectors.toList());
	}

	@SuppressWarnings("unchecked")
	public List<DirectedEdge> getOutgoingEdges(Node node) {
		return super.getOutgoingEdges(node).stream()
				.map(x -> (DirectedEdge) x)
				.collect(Collectors.toList());
	}

	public int getOutdegree(Node node) {
		return super.getOutdegree(node);
	}

	@SuppressWarnings("unchecked")
	public List<DirectedEdge> getIncomingEdges(Node node) {
		return super.getIncomingEdges(node).stream()
				.map(x -> (DirectedEdge) x)
				.collect(Collectors.toList());
	}

	public int getIndegree(Node node) {
		return super.getIndegree(node);
	}
}
