/*
 * Two client transport kinds with numeric ids. getById resolves an id and falls back to
 * MediatorAgent for null or unknown ids; for example, 3 gives MediatorAgent.
 */
package Mediator.WebService.Enum;

public enum ClientTransportType {

    MediatorAgent(1),
    FTP(2);

    public Integer ID;

    ClientTransportType(Integer ID){
        this.ID=ID;
    }

    public static ClientTransportType getById(Integer id){
        for (ClientTransportType element: ClientTransportType.values())
            if (element.ID.equals(id)) return element;
        return MediatorAgent;
    }

}
