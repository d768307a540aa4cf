/*
 * Fills the map field from the parent class using "key<separator>value" strings, adding one entry
 * for each string that StringUtils.toHashMapElement can split, and returns that map.
 */
package Mediator.Utils;

import java.util.HashMap;
import java.util.List;

public class SetStringHashMapAdapter extends SetHashMapAdapter<String, String>{
	
	public SetStringHashMapAdapter(HashMap<String, String> map) {
		super(map);
	}
	
	public SetStringHashMapAdapter() {}
	
	public HashMap<String, String> append(String[] values, String separator)
	{
		if (values == null)
			return map;
		// A null array or a blank separator leaves the map unchanged; a later duplicate key
		// overwrites the earlier value.
		if (StringUtils.isRealyEmpty(separator))
			return map;
		
		for (String value : values) {
			List<String> result = StringUtils.toHashMapElement(value, separator);
			if (result	!=	null)
				map.put(result.get(0), result.get(1));
		}
		return map;
	}
}
