package Mediator.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list for fluent appends; get returns the same list that was passed in, not a copy.
 */
public class SetListAdapter<K> {
	
	private List<K> map;

	public SetListAdapter(List<K> map) {
		this.map = map;
	}
	
	public SetListAdapter() 
	{
		this.map = new ArrayList<K>();
	}
	
	public SetListAdapter<K> append(K ...value) {
		for (K k : value) {
			map.add(k);
		}
		return this;
	}
	
	public List<K> get()
	{
		return map;
	}
}
