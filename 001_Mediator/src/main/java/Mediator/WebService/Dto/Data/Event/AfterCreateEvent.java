/*
 * Event wrapping an entity, the argument type of DataManagerEventListener.onAfterCreate.
 */
package Mediator.WebService.Dto.Data.Event;

import Mediator.WebService.Dto.BasicDto;

public class AfterCreateEvent<T extends BasicDto> extends CustomEvent<T> {

	public AfterCreateEvent(T entity) {
		super(entity);
	}

}
