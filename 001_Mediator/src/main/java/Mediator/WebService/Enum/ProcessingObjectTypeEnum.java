/*
 * Tags what is being processed with an integer type and defines which kind comes next for each
 * one. nextTypes holds a fixed preference order for each kind, and next picks from it against the
 * kinds a caller allows.
 */
package Mediator.WebService.Enum;

import Mediator.Utils.SetHashMapAdapter;
import Mediator.Utils.SetListAdapter;

import java.util.HashMap;
import java.util.List;

public enum ProcessingObjectTypeEnum {
    Message(1),
    Document(0),
    Status(2);

    private Integer type;

    ProcessingObjectTypeEnum(Integer type){this.type = type;}

    public Integer getType() {
        return type;
    }

    /**
     * Each kind lists the other two in the cyclic order Message, Document, Status, so Message
     * prefers Document and then Status, and Status prefers Message and then Document.
     */
    private static final HashMap<ProcessingObjectTypeEnum, List<ProcessingObjectTypeEnum>> nextTypes =
            new SetHashMapAdapter<ProcessingObjectTypeEnum, List<ProcessingObjectTypeEnum>>()
            .append(Message, new SetListAdapter<ProcessingObjectTypeEnum>().append(Document).append(Status).get())
            .append(Document, new SetListAdapter<ProcessingObjectTypeEnum>().append(Status).append(Message).get())
            .append(Status, new SetListAdapter<ProcessingObjectTypeEnum>().append(Message).append(Document).get()).get();

    /**
     * Returns the first preferred kind found in allowedTypes, otherwise this; e.g.
     * Message.next([Status]) gives Status and Message.next([Message]) gives Message.
     */
    public ProcessingObjectTypeEnum next (List<ProcessingObjectTypeEnum> allowedTypes){
        for (ProcessingObjectTypeEnum element : nextTypes.get(this)){
            if (allowedTypes.contains(element)) return element;
        }
        return this;
    }

    /**
     * Matches on the numeric type, which differs from declaration order: 0 gives Document and 1
     * gives Message, while null or any other number gives null.
     */
    public static ProcessingObjectTypeEnum getByType (Integer objectType){
        for (ProcessingObjectTypeEnum element : ProcessingObjectTypeEnum.values()){
            if (element.getType().equals(objectType)) return element;
        }
        return null;
    }
}
