package pelsarix.paths;

import pelsarix.nodes.Node;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Implementation of a walk on a directed graph, that is, a sequence of 
 * vertices of the form
 * 
 * u_0 -> u_1 -> ... -> u_k
 * 
 * The length of the walk is the number of steps k (if the walk is
 * empty or consists of a single node, the length is zero).
 * 
 * The walk is represented by a singly linked list.
 *
 */
public class Walk implements Iterable<Node> {
	
	// Elements of the walk
	private WalkNode head = null;
	/**
	 * head and tail are null together, exactly when the walk is empty.
	 */
	private WalkNode tail = null;
	
	// Number of steps in the walk
	private int length = 0;
	
	// Maps Nodes to corresponding WalkNodes
	// (this is a simple way of looking up and splitting the walk)
	private Map<Node, WalkNode> index; 
	
	/**
	 * Initialize an empty walk.
	 */
	public Walk() {
		// index maps each Node to its first occurrence only; later duplicates are not indexed.
		this.index = new HashMap<>();
	}
	
	/**
	 * Initializes a walk of the given nodes.
	 */
	public Walk(Node... nodes) {
		this(); // initialize empty walk
		for(Node node : nodes) {
			add(node);
		}
	}
	
	/**
	 * Initializes a copy of the given walk.
	 */
	public Walk(Walk walk) {
		this(); // initialize empty walk
		for(Node node : walk) {
			add(node);
		}
	}
	
	/**
	 * Returns the length of the walk.
	 */
	public final int length() {
		return this.length;
	}
	
	/**
	 * Returns the size of the walk, i.e. the number of
	 * node occurrences.
	 */
	public final int size() {
		// One node has length 0 but size 1, so size cannot be derived from length alone; e.g. a ->
		// b -> c has length 2 and size 3.
		return length > 0 ? length + 1 : (head == null ? 0 : 1);
	}
	
	/**
	 * Appends a new node to the end of the walk (duplicates allowed).
	 */
	public final void add(Node node) {
		
		if(node == null) throw new IllegalArgumentException("Node can not be null.");
		
		WalkNode newNode = new WalkNode(node);
		// The first node adds no step, so length only grows from the second node on.
		if(tail == null) {
			// Walk is empty, so initialize with new node
			tail = newNode;
			head = newNode;
		} else {
			// Walk is not empty, so add the new node
			tail.next = newNode; // link
			tail = newNode;
			length++;
		}
		
		// Add element to map
		index.putIfAbsent(node, newNode);
		
	}
	
	/**
	 * Append another walk to the end of this walk.
	 * @param other the walk to append
	 */
	public final void append(Walk other) {
		
		// Empty walk: do nothing
		if(other.size() == 0) return;
		
		// Copy other walk and add its nodes to this walk's tail
		// (add keeps head, tail, length and index up to date)
		for(Node node : new Walk(other)) {
			// Iterating a copy lets this finish when other is this walk; walking the live list
			// while appending to it would never reach the end.
			add(node);
		}
		
	}
	
	/**
	 * Inserts a node at the given index. If <code>i == this.size()</code>,
	 * the node is appended to the end of the walk.
	 * @param i the index at which to insert the node
	 * @param node the node to insert
	 */
	public final void add(int i, Node node) {
		
		// No null values allowed
		if(node == null) throw new IllegalArgumentException("Node can not be null.");
		
		// Check index
		if(i < 0) throw new IndexOutOfBoundsException("negative index " + i);
		if(i > this.size()) {
			String msg = String.format(
				"insert at %d when size is %d", i, this.size()
			);
			throw new IndexOutOfBoundsException(msg);
		}
		
		// append or prepend?
		if(i == this.size()) {
			
			// Append node to end of walk
			this.add(node);
			
		} else if(i == 0) {
			
			// Prepend node to front of walk
			final WalkNode newNode = new WalkNode(node);
			// Reached only for a non-empty walk (an empty walk has size 0 and takes the append
			// branch), so tail stays valid. The new head becomes the first occurrence of node,
			// hence put rather than putIfAbsent.
			newNode.next = head;
			head = newNode;
			length++;
			
			// Map node to its new first occurrence
			index.put(node, head);
			
		} else {
			
			// Insert new node between internal nodes
			WalkNode parent = null;
			WalkNode current = head;
			// After i steps current is element i and parent is element i - 1; 0 < i < size keeps
			// both non-null.
			for(int j = i; j > 0; j--) {
				parent = current;
				current = current.next;
			}
			
			WalkNode newNode = new WalkNode(node);
			
			parent.next = newNode;
			newNode.next = current;
			length++;
			
			// Add new node to map (if necessary)
			index.putIfAbsent(node, newNode);
			
		}
		
	}
	
	/**
	 * Inserts the given walk after the given node. The given walk must thus
	 * start at the given node, so that the resulting walk is valid.
	 * @param insertAfter the node after which to insert
	 * @param second the other walk to insert
	 */
	public final void insert(Node insertAfter, Walk second) {
		
		// Given node must occur in the walk somewhere
		if(!index.containsKey(insertAfter)) {
			throw new IllegalArgumentException(
				"Cannot insert walk after node " + insertAfter + 
				" (node does not occur in walk)."
			);
		}
		
		// Empty walk: do nothing
		if(second.size() == 0) return;
		
		// Increase length by walk's length (its first node is the given
		// node, which already occurs in this walk)
		length += second.length();
		
		// Copy walk to insert: duplicate all elements but the first and link
		// them in after the given node (the tail link is updated if necessary)
		WalkNode parent = index.get(insertAfter);
		// Insertion happens after the first occurrence of insertAfter, the one held in index.
		// Whether it was the tail is decided before relinking, since parent then moves to the last
		// copied element.
		boolean shouldSetTail = (parent == tail);
		WalkNode insertBefore = parent.next; // must be re-added during copy
		// Skip second's first node, taken to equal insertAfter. E.g. inserting b -> x -> b after b
		// in a -> b -> c gives a -> b -> x -> b -> c, length 2 + 2 = 4.
		WalkNode current = second.head.next;
		while(current != null) {
			WalkNode child = new WalkNode(current.node);
			child.next = insertBefore;
			parent.next = child;
			// putIfAbsent keeps any earlier occurrence as the indexed one.
			index.putIfAbsent(current.node, child);
			current = current.next;
			parent = child; // update parent
		}
		
		if(shouldSetTail) {
			tail = parent;
		}
		
	}
	
	// Internal linked node element
	private final class WalkNode {
		private Node node;
		private WalkNode next;
		public WalkNode(Node node) {
			this.node = node;
			this.next = null;
		}
	}
	
	@Override
	public final Iterator<Node> iterator() {
		return new WalkIterator(head);
	}
	
	// Iterator over walk
	private final class WalkIterator implements Iterator<Node> {
		
		private WalkNode next;
		
		public WalkIterator(WalkNode next) {
			this.next = next;
		}

		@Override
		public boolean hasNext() {
			return next != null;
		}

		@Override
		public Node next() {
			Node res = next.node;
			next = next.next;
			return res;
		}
		
	}

}
