/*
 * Wraps a list, either a given one or a new ArrayList, so items can be added in a chain; get
 * returns that same list object.
 */
package Mediator.Utils;

import java.util.ArrayList;
import java.util.List;

public class SetListAdapter<K> {
	
	private List<K> list;

	/**
	 * The caller's list is used directly, so appended items show up in it.
	 */
	public SetListAdapter(List<K> list) {
		this.list = list;
	}
	
	public SetListAdapter() 
	{
		this.list = new ArrayList<K>();
	}
	
	public SetListAdapter<K> append(K ...value) {
		for (K k : value) {
			list.add(k);
		}
		return this;
	}
	
	public List<K> get()
	{
		return list;
	}
}
