/*
 * Deep-copies a list of DTOs by calling getClone on every element and collecting the results in a
 * new ArrayList; a null source list yields null.
 */
package Mediator.List;

import Mediator.WebService.Dto.BasicDto;

import java.util.ArrayList;
import java.util.List;

public class ListUtils<T extends BasicDto> {
  private List<T> list;
  
  public ListUtils(List<T> list) {
	  this.list=list;
  }
  
  public List<T> getClone() throws Exception {
	  if(list==null) return null;
	  ArrayList<T> result=new ArrayList<T>();
	  for(T element : list)
		  result.add((T) element.getClone());
	  return result;
  }
  
}
