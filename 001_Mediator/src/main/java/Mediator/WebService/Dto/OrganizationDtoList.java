/*
 * List of OrganizationDto, with an empty constructor and one that copies the given collection.
 */
package Mediator.WebService.Dto;

import java.util.ArrayList;
import java.util.Collection;

public class OrganizationDtoList extends ArrayList<OrganizationDto>
{

    private static final long serialVersionUID = -2430998787402715078L;

    public OrganizationDtoList(Collection<? extends OrganizationDto> collection)
    {
        super(collection);
    }

    public OrganizationDtoList()
    {
        super();
    }

}
