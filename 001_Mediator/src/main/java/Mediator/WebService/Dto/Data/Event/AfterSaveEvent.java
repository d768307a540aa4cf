/*
 * Event wrapping an entity, the argument type of DataManagerEventListener.onAfterSave.
 */
package Mediator.WebService.Dto.Data.Event;

import Mediator.WebService.Dto.BasicDto;

public class AfterSaveEvent<T extends  BasicDto> extends CustomEvent<T> {
  public AfterSaveEvent(T entity) {
    super(entity);
  }
}
