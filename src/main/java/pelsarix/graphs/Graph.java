/*
 * Core adjacency store shared by the graph variants. Nodes are indexed by unique name, and each
 * edge is kept in two nested maps, outgoing[from][to] and incoming[to][from], where each slot
 * holds a set so parallel edges fit. Undirected edges are entered in both directions, so per-node
 * queries need no special case, but whole-graph listings see such edges twice. A node must be
 * added before any edge touching it, or NoSuchNodeException is thrown.
 */
package pelsarix.graphs;

import pelsarix.edges.Edge;
import pelsarix.exceptions.NoSuchNodeException;
import pelsarix.nodes.Node;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

@SuppressWarnings("WeakerAccess")
class Graph {
    /**
     * addNode gives every node an entry here and in incoming, and the edge methods rely on this
     * when they call get without null checks.
     */
    private final Map<Node, Map<Node, Set<Edge>>> outgoing;
    /*
    * Maps nodes to their outgoing nodes.
    * Think of this as a adjacency matrix.
    * */

    private final Map<Node, Map<Node, Set<Edge>>> incoming;
    /*
    * Maps nodes to their incoming nodes.
    * Think of this as a reversed adjacency matrix.
    * */

    private final Map<String, Node> nodes;
    /*
    * For easy lookup.
    * */

    Graph() {
        outgoing = new HashMap<>();
        incoming = new HashMap<>();
        nodes = new HashMap<>();
    }


    // Nodes

    public boolean containsNode(Node node) {
        // Matches by Node equals in a linear scan over the stored values, whereas the name
        // overload is a key lookup.
        return nodes.values().contains(node);
    }

    public boolean containsNode(String name) {
        return nodes.containsKey(name);
    }

    public boolean addNode(Node node) {
        if (node == null)
            throw new NullPointerException("Can not add null node.");
        // A duplicate name returns false, which keeps the name a unique key.
        if (containsNode(node.getName()))
            return false;
        nodes.put(node.getName(), node);
        outgoing.put(node, new HashMap<>());
        incoming.put(node, new HashMap<>());
        return true;
    }

    public Node addNode(String name) {
        if (nodes.containsKey(name))
            return null;
        Node node = new Node(name);
        addNode(node);
        return node;
    }

    public boolean removeNode(Node node) {
        if (!containsNode(node))
            return false;
        assert node == nodes.get(node.getName()): "node names should be unique";
        nodes.remove(node.getName());
        // Both sides must be purged: neighbours reached through outgoing lose their incoming entry
        // for this node, and those reached through incoming lose their outgoing entry, so no edge
        // to the removed node stays visible.
        outgoing.get(node).keySet().forEach(x -> incoming.get(x).remove(node));
        outgoing.remove(node);
        incoming.get(node).keySet().forEach(x -> outgoing.get(x).remove(node));
        incoming.remove(node);
        return true;
    }

    public boolean removeNode(String name) {
        if (!containsNode(name))
            return false;
        return removeNode(nodes.get(name));
    }

    public Node getNode(String name) {
        return nodes.get(name);
    }

    public List<Node> getAllNodes() {
        return new ArrayList<>(nodes.values());
    }

    public int numNodes() {
        return nodes.size();
    }


    // Edges

    boolean addEdge(Edge edge) {
        /*
         * Returns true if added successfully.
         * Return false if there's an identical edge.
         * */
        if (edge == null)
            throw new NullPointerException("Edge can not be null.");
        assertNodePresent(edge.getNode1());
        assertNodePresent(edge.getNode2());
        if (containsEdge(edge))
            return false;
        // computeIfAbsent creates the edge set the first time a pair is used; the set stays in
        // place even after later removals empty it.
        outgoing.get(edge.getNode1()).computeIfAbsent(edge.getNode2(), x -> new HashSet<>());
        incoming.get(edge.getNode2()).computeIfAbsent(edge.getNode1(), x -> new HashSet<>());
        outgoing.get(edge.getNode1()).get(edge.getNode2()).add(edge);
        incoming.get(edge.getNode2()).get(edge.getNode1()).add(edge);
        // An undirected edge is also filed under node2 to node1, so lookups from either endpoint
        // find the same object. For a self-loop both steps hit the same set, and the edge is
        // stored once.
        if (!edge.isDirected()) {
            outgoing.get(edge.getNode2()).computeIfAbsent(edge.getNode1(), x -> new HashSet<>());
            incoming.get(edge.getNode1()).computeIfAbsent(edge.getNode2(), x -> new HashSet<>());
            outgoing.get(edge.getNode2()).get(edge.getNode1()).add(edge);
            incoming.get(edge.getNode1()).get(edge.getNode2()).add(edge);
        }
        return true;
    }

    boolean containsEdge(Edge edge) {
        if (edge == null || !outgoing.containsKey(edge.getNode1()))
            return false;
        Map<Node, Set<Edge>> map = outgoing.get(edge.getNode1());
        // Looks only under node1 to node2, which still finds undirected edges because they are
        // stored in both directions.
        return map.containsKey(edge.getNode2()) && map.get(edge.getNode2()).contains(edge);
    }

    boolean containsEdge(Node node1, Node node2) {
        return !getEdges(node1, node2).isEmpty();
    }

    List<? extends Edge> getEdges(Node node1, Node node2) {
        if (!containsNode(node1))
            return Collections.emptyList();
        Map<Node, Set<Edge>> map = outgoing.get(node1);
        if (!map.containsKey(node2))
            return Collections.emptyList();
        // Returns a copy, so callers may change the list without touching the graph.
        return new ArrayList<>(map.get(node2));
    }

    boolean removeEdge(Edge edge) {
        if (!containsEdge(edge))
            return false;
        outgoing.get(edge.getNode1()).get(edge.getNode2()).remove(edge);
        incoming.get(edge.getNode2()).get(edge.getNode1()).remove(edge);
        if (!edge.isDirected()) {
            outgoing.get(edge.getNode2()).get(edge.getNode1()).remove(edge);
            incoming.get(edge.getNode1()).get(edge.getNode2()).remove(edge);
        }
        return true;
    }

    Edge removeEdge(Node node1, Node node2) {
        List<? extends Edge> edges = getEdges(node1, node2);
        if (edges.isEmpty())
            return null;
        // When several edges link the pair, the choice is arbitrary, because set order is
        // unspecified.
        Edge edge = edges.get(0);
        removeEdge(edge);
        return edge;
    }

    List<? extends Edge> getAllEdges() {
        return outgoing.values().stream()
                .flatMap(map -> map.values().stream().flatMap(Set::stream))
                .collect(Collectors.toList());
    }

    /**
     * Sums set sizes over outgoing, so an undirected edge between two distinct nodes counts twice;
     * the undirected subclasses override this.
     */
    public int numEdges() {
        return outgoing.values().stream()
                .flatMapToInt(map -> map.values().stream().mapToInt(Set::size))
                .sum();
    }

    public List<Node> getNeighbours(Node node) {
        assertNodePresent(node);
        Map<Node, Set<Edge>> map = outgoing.get(node);
        // Empty sets left behind by removeEdge are filtered out, so a node counts as a neighbour
        // only while an edge still links the two.
        return map.keySet().stream()
                .filter(x -> !map.get(x).isEmpty())
                .collect(Collectors.toList());
    }

    List<? extends Edge> getOutgoingEdges(Node node) {
        assertNodePresent(node);
        return outgoing.get(node).values().stream().flatMap(Set::stream).collect(Collectors.toList());
    }

    int getOutdegree(Node node) {
        assertNodePresent(node);
        return outgoing.get(node).values().stream().mapToInt(Set::size).sum();
    }

    List<? extends Edge> getIncomingEdges(Node node) {
        assertNodePresent(node);
        return incoming.get(node).values().stream().flatMap(Set::stream).collect(Collectors.toList());
    }

    int getIndegree(Node node) {
        assertNodePresent(node);
        return incoming.get(node).values().stream().mapToInt(Set::size).sum();
    }

    void assertNodePresent(Node node) {
        if (!containsNode(node))
            throw new NoSuchNodeException("Node " + node.getName() + " not found in graph.");
    }
}
