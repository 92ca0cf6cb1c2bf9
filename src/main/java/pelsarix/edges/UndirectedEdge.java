/*
 * An edge without orientation: isDirected returns false, so Graph registers it from both
 * endpoints, and node1 and node2 carry no source or destination meaning.
 */
package pelsarix.edges;

import pelsarix.nodes.Node;

@SuppressWarnings("WeakerAccess")
public class UndirectedEdge extends Edge {


    public UndirectedEdge(Node node1, Node node2, double weight) {
        super(node1, node2, weight);
    }

    public UndirectedEdge(Node node1, Node node2) {
        super(node1, node2);
    }

    @Override
    public boolean isDirected() {
        return false;
    }

    @Override
    public Node getNode1() {
        return super.getNode1();
    }

    @Override
    public Node getNode2() {
        return super.getNode2();
    }

    @Override
    public String toString() {
        // Braces mark an unordered pair, unlike the parentheses DirectedEdge prints.
        return "{" + getNode1().getName() + "," + getNode2().getName() + "}";
    }

}
