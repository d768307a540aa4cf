/*
 * Base for data events: it holds one entity, set in the constructor and exposed read-only through
 * getEntity.
 */
package Mediator.WebService.Dto.Data.Event;

import Mediator.WebService.Dto.BasicDto;

public abstract class CustomEvent<T extends  BasicDto> {

  private T entity;

  public T getEntity() {
    return entity;
  }

  public CustomEvent(T entity) {
    this.entity = entity;
  }
}
