package pelsarix.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Object that can have annotations/attributes associated.
 *
 */
public class AnnotatedObject {

	private final Map<Object, Object> annotations = new HashMap<>();	
	
	/**
	 * Annotates this object with the given label-value pair,
	 * replacing the previous value if it exists.
	 */
	public void setAnnotation(Object label, Object value) {
		annotations.put(label, value);
	}
	
	/**
	 * Retrieves the value associated with the given label.
	 */
	public Object getAnnotation(Object label) {
		// Returns null both for an absent label and for a label mapped to null.
		return annotations.get(label);
	}
	
	/**
	 * Removes the value associated with the given label.
	 * @return true if a value was removed, otherwise false
	 */
	public boolean removeAnnotation(Object label) {
		
		// Checking the key rather than the removed value makes a label mapped to null count as
		// present, so removing it returns true.
		if(!annotations.containsKey(label)) {
			return false;
		}
		
		annotations.remove(label);
		return true;
		
	}
	
	/**
	 * Returns true if this object has annotations, otherwise false.
	 */
	public boolean hasAnnotations() {
		return !annotations.isEmpty();
	}
	
	/**
	 * Returns the number of annotations this object has.
	 */
	public int numAnnotations() {
		return annotations.size();
	}
	
	/**
	 * Returns a reference to this object's internal label/value map.
	 */
	public Map<Object, Object> getAnnotations() {
		// The live map is returned, so changes made through it change this object's annotations.
		return annotations;
	}
	
}
