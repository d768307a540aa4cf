/*
 * Callback contract for entity events: implementers receive an AfterSaveEvent or an
 * AfterCreateEvent typed to the same entity class T.
 */
package Mediator.WebService.Dto.Data.Event.Listener;

import Mediator.WebService.Dto.BasicDto;
import Mediator.WebService.Dto.Data.Event.AfterCreateEvent;
import Mediator.WebService.Dto.Data.Event.AfterSaveEvent;

public interface DataManagerEventListener<T extends  BasicDto> {
  void onAfterSave(AfterSaveEvent<T>  event);
  void onAfterCreate(AfterCreateEvent<T> event);
}
