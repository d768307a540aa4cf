package Mediator.Utils;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * Wraps a map for fluent puts; get returns the same map that was passed in, not a copy.
 */
public class SetHashMapAdapter<K, V> {

	protected HashMap<K, V> map;

	public SetHashMapAdapter(HashMap<K, V> map) {
		this.map = map;
	}

	public SetHashMapAdapter() {
		// A LinkedHashMap, so get lists entries in the order they were appended.
		this.map = new LinkedHashMap<K, V>();
	}

	public SetHashMapAdapter<K, V> append(K key, V value) {
		// An existing key is overwritten; returning this lets calls chain.
		map.put(key, value);
		return this;
	}

	public HashMap<K, V> get() {
		return map;
	}
}
