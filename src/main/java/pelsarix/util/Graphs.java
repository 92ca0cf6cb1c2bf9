/*
 * Builds read-only views of the four graph kinds. Each factory returns an anonymous subclass that
 * captures the given graph, forwards each query it overrides to that graph, and throws
 * UnsupportedOperationException from each add and remove it overrides. The view holds no copy, so
 * later changes made through the original reference show up in the view's answers. The subclass
 * still runs its own superclass constructor, so an inherited method not overridden here works on
 * that separate state rather than on the wrapped graph. The argument is not checked: a null graph
 * is captured as is, and each overridden query then throws NullPointerException.
 */
package pelsarix.util;

import pelsarix.edges.DirectedEdge;
import pelsarix.edges.UndirectedEdge;
import pelsarix.graphs.DirectedGraph;
import pelsarix.graphs.DirectedMultiGraph;
import pelsarix.graphs.UndirectedGraph;
import pelsarix.graphs.UndirectedMultiGraph;
import pelsarix.nodes.Node;

import java.util.List;

/**
 * Utility for constructing unmodifiable views of graph types.
 *
 */
public class Graphs {
	
	/**
	 * Returns an unmodifiable view of the given undirected graph (exposing
	 * only query methods).
	 */
	public static UndirectedGraph unmodifiableUndirectedGraph(UndirectedGraph graph) {
		
		// The anonymous subclass is built through the no-argument UndirectedGraph constructor, but
		// every overridden query reads from the captured graph instead of from that inherited
		// state.
		return new UndirectedGraph() {

			@Override
			public int getDegree(Node u) {
				// Degree is read from the wrapped graph at call time, so it reflects that graph's
				// current edges.
				return graph.getDegree(u);
			}

			@Override
			public List<UndirectedEdge> getIncidentEdges(Node u) {
				// The list is whatever the wrapped graph returns; the view does not wrap it, so
				// whether it can be changed is decided by that graph.
				return graph.getIncidentEdges(u);
			}

			@Override
			public int numEdges() {
				return graph.numEdges();
			}

			@Override
			public UndirectedEdge removeEdge(Node u, Node v) {
				// Both removeEdge overloads throw before touching any state, so a rejected call
				// leaves the wrapped graph unchanged.
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean removeEdge(UndirectedEdge e) {
				throw new UnsupportedOperationException();
			}

			@Override
			public UndirectedEdge getEdge(Node u, Node v) {
				return graph.getEdge(u, v);
			}

			@Override
			public List<UndirectedEdge> getAllEdges() {
				// This is the same list the wrapped graph returns, so GraphWriter given a view
				// writes the same lines as it would for the original.
				return graph.getAllEdges();
			}

			@Override
			public boolean containsEdge(Node u, Node v) {
				return graph.containsEdge(u, v);
			}

			@Override
			public boolean containsEdge(UndirectedEdge e) {
				return graph.containsEdge(e);
			}

			@Override
			public UndirectedEdge addEdge(Node u, Node v) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean addEdge(UndirectedEdge e) {
				throw new UnsupportedOperationException();
			}

			@Override
			public List<Node> getNeighbours(Node u) {
				return graph.getNeighbours(u);
			}

			@Override
			public int numNodes() {
				return graph.numNodes();
			}

			@Override
			public List<Node> getAllNodes() {
				return graph.getAllNodes();
			}

			@Override
			public Node getNode(String name) {
				// Lookup by name is forwarded unchanged, so a name absent from the wrapped graph
				// gives whatever that graph returns for it.
				return graph.getNode(name);
			}

			@Override
			public boolean removeNode(String name) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean removeNode(Node u) {
				throw new UnsupportedOperationException();
			}

			@Override
			public Node addNode(String name) {
				// Node creation is blocked in both overloads, by name and by node object.
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean addNode(Node u) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean containsNode(String name) {
				return graph.containsNode(name);
			}

			@Override
			public boolean containsNode(Node u) {
				return graph.containsNode(u);
			}
			
		};
		
	}
	
	/**
	 * Returns an unmodifiable view of the given directed graph (exposing
	 * only query methods).
	 */
	public static DirectedGraph unmodifiableDirectedGraph(DirectedGraph graph) {
		
		// Same pattern as the undirected view, but degree and edge queries are split into incoming
		// and outgoing sides.
		return new DirectedGraph() {

			@Override
			public int getIndegree(Node u) {
				// Indegree and outdegree are forwarded separately; the view computes neither from
				// the other.
				return graph.getIndegree(u);
			}

			@Override
			public List<DirectedEdge> getIncomingEdges(Node u) {
				return graph.getIncomingEdges(u);
			}

			@Override
			public int getOutdegree(Node u) {
				return graph.getOutdegree(u);
			}

			@Override
			public List<DirectedEdge> getOutgoingEdges(Node u) {
				return graph.getOutgoingEdges(u);
			}

			@Override
			public List<DirectedEdge> getAllEdges() {
				return graph.getAllEdges();
			}

			@Override
			public DirectedEdge removeEdge(Node u, Node v) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean removeEdge(DirectedEdge e) {
				throw new UnsupportedOperationException();
			}

			@Override
			public DirectedEdge getEdge(Node u, Node v) {
				return graph.getEdge(u, v);
			}

			@Override
			public boolean containsEdge(Node u, Node v) {
				return graph.containsEdge(u, v);
			}

			@Override
			public boolean containsEdge(DirectedEdge e) {
				return graph.containsEdge(e);
			}

			@Override
			public DirectedEdge addEdge(Node u, Node v) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean addEdge(DirectedEdge e) {
				throw new UnsupportedOperationException();
			}

			@Override
			public List<Node> getNeighbours(Node u) {
				// Whether neighbours means successors only or both directions is decided by the
				// wrapped graph, since the call is passed through as is.
				return graph.getNeighbours(u);
			}

			@Override
			public int numEdges() {
				return graph.numEdges();
			}

			@Override
			public int numNodes() {
				return graph.numNodes();
			}

			@Override
			public List<Node> getAllNodes() {
				return graph.getAllNodes();
			}

			@Override
			public Node getNode(String name) {
				return graph.getNode(name);
			}

			@Override
			public boolean removeNode(String name) {
				// removeNode by name and by node both throw, as do both addNode overloads below,
				// so the node set cannot change through this view.
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean removeNode(Node u) {
				throw new UnsupportedOperationException();
			}

			@Override
			public Node addNode(String name) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean addNode(Node u) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean containsNode(String name) {
				return graph.containsNode(name);
			}

			@Override
			public boolean containsNode(Node u) {
				return graph.containsNode(u);
			}
			
		};
		
	}
	
	/**
	 * Returns an unmodifiable view of the given undirected multigraph (exposing
	 * only query methods).
	 */
	public static UndirectedMultiGraph unmodifiableUndirectedMultiGraph(UndirectedMultiGraph graph) {
		
		// Multigraph view with the same forwarding, except that the lookup between two nodes
		// returns a list of parallel edges instead of a single edge.
		return new UndirectedMultiGraph() {
			
			@Override
			public int getDegree(Node u) {
				return graph.getDegree(u);
			}

			@Override
			public List<UndirectedEdge> getIncidentEdges(Node u) {
				return graph.getIncidentEdges(u);
			}

			@Override
			public int numEdges() {
				return graph.numEdges();
			}

			@Override
			public List<UndirectedEdge> getAllEdges() {
				return graph.getAllEdges();
			}

			@Override
			public UndirectedEdge removeEdge(Node u, Node v) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean removeEdge(UndirectedEdge e) {
				throw new UnsupportedOperationException();
			}

			@Override
			public List<UndirectedEdge> getEdges(Node u, Node v) {
				// getEdges takes the place of the single-edge getEdge of the simple-graph view;
				// the list may hold several edges joining u and v.
				return graph.getEdges(u, v);
			}

			@Override
			public boolean containsEdge(Node u, Node v) {
				// containsEdge(u, v) asks whether some edge joins the pair, while containsEdge(e)
				// tests one particular edge object; both answers come from the wrapped graph.
				return graph.containsEdge(u, v);
			}

			@Override
			public boolean containsEdge(UndirectedEdge e) {
				return graph.containsEdge(e);
			}

			@Override
			public UndirectedEdge addEdge(Node u, Node v) {
				// Both addEdge overloads throw, including the one that would build a new edge from
				// two nodes.
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean addEdge(UndirectedEdge e) {
				throw new UnsupportedOperationException();
			}

			@Override
			public List<Node> getNeighbours(Node u) {
				return graph.getNeighbours(u);
			}

			@Override
			public int numNodes() {
				return graph.numNodes();
			}

			@Override
			public List<Node> getAllNodes() {
				return graph.getAllNodes();
			}

			@Override
			public Node getNode(String name) {
				return graph.getNode(name);
			}

			@Override
			public boolean removeNode(String name) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean removeNode(Node u) {
				throw new UnsupportedOperationException();
			}

			@Override
			public Node addNode(String name) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean addNode(Node u) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean containsNode(String name) {
				return graph.containsNode(name);
			}

			@Override
			public boolean containsNode(Node u) {
				return graph.containsNode(u);
			}
			
		};
		
	}

	/**
	 * Returns an unmodifiable view of the given directed multigraph (exposing
	 * only query methods).
	 */
	public static DirectedMultiGraph unmodifiableDirectedMultiGraph(DirectedMultiGraph graph) {
		
		// Directed multigraph view; the degree methods name their parameter v, but it is passed
		// through unchanged.
		return new DirectedMultiGraph() {
			
			@Override
			public int getIndegree(Node v) {
				return graph.getIndegree(v);
			}

			@Override
			public List<DirectedEdge> getIncomingEdges(Node v) {
				return graph.getIncomingEdges(v);
			}

			@Override
			public int getOutdegree(Node v) {
				return graph.getOutdegree(v);
			}

			@Override
			public List<DirectedEdge> getOutgoingEdges(Node v) {
				return graph.getOutgoingEdges(v);
			}

			@Override
			public List<DirectedEdge> getAllEdges() {
				return graph.getAllEdges();
			}

			@Override
			public DirectedEdge removeEdge(Node u, Node v) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean removeEdge(DirectedEdge e) {
				throw new UnsupportedOperationException();
			}

			@Override
			public List<DirectedEdge> getEdges(Node u, Node v) {
				// Returns the parallel arcs between u and v as the wrapped graph reports them,
				// with the pair passed in the order given.
				return graph.getEdges(u, v);
			}

			@Override
			public boolean containsEdge(Node u, Node v) {
				return graph.containsEdge(u, v);
			}

			@Override
			public boolean containsEdge(DirectedEdge e) {
				return graph.containsEdge(e);
			}

			@Override
			public DirectedEdge addEdge(Node u, Node v) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean addEdge(DirectedEdge e) {
				throw new UnsupportedOperationException();
			}

			@Override
			public List<Node> getNeighbours(Node u) {
				return graph.getNeighbours(u);
			}

			@Override
			public int numEdges() {
				return graph.numEdges();
			}

			@Override
			public int numNodes() {
				return graph.numNodes();
			}

			@Override
			public List<Node> getAllNodes() {
				return graph.getAllNodes();
			}

			@Override
			public Node getNode(String name) {
				return graph.getNode(name);
			}

			@Override
			public boolean removeNode(String name) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean removeNode(Node u) {
				throw new UnsupportedOperationException();
			}

			@Override
			public Node addNode(String name) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean addNode(Node u) {
				throw new UnsupportedOperationException();
			}

			@Override
			public boolean containsNode(String name) {
				// A query method added later to DirectedMultiGraph needs a forwarding override
				// here too; otherwise the view answers it from its own inherited state rather than
				// from the wrapped graph.
				return graph.containsNode(name);
			}

			@Override
			public boolean containsNode(Node u) {
				return graph.containsNode(u);
			}
			
		};
		
	}

}
