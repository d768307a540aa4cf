/*
 * Detail DTO that keeps a reference to its parent BasicDto. Copying is only possible together with
 * a parent: the one-argument assignObject always throws, so the inherited getClone and copyObject
 * end in that exception. getClone(parent) creates a new instance reflectively and copies id and
 * isNew into it through the two-argument assignObject.
 */
package Mediator.WebService.Dto;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;

public class BasicDetailDto extends BasicDto
{
    
    private static final long serialVersionUID = 7641260217546803167L;

    protected BasicDto parentObject;
    

    
    public BasicDetailDto(String id, BasicDto parentObject)
    {
        super(id);
        this.parentObject = parentObject;
    }

    
    public BasicDetailDto()
    {
    }
    
    
    public BasicDetailDto(String id)
    {
        super(id);
    }


    public BasicDto getParentObject()
    {
        return parentObject;
    }


    public void setParentObject(BasicDto parentObject)
    {
        this.parentObject = parentObject;
    }


    /**
     * Final, so subclasses cannot reopen parentless copying.
     */
    @Override
    protected final void assignObject(BasicDto sourceDto)
        throws Exception
    {
        throw new MediatorException(ResourceLocalizer.loadString("BasicDetailDto.EAssignError"), MediatorException.ErrorSectionEnum.MediatorWeb);
    }


    public BasicDetailDto getClone(BasicDto parentCloneDto)
        throws Exception
    {
        // Needs an accessible no-argument constructor; that constructor first gets a generated id,
        // which assignObject then overwrites.
        BasicDetailDto result = this.getClass().newInstance();
        result.assignObject(this, parentCloneDto);
        return result;
    }


    public void assignObject(BasicDetailDto sourceDto, BasicDto parentCloneDto)
        throws Exception
    {
        super.assignObject(sourceDto);
        setParentObject(parentCloneDto);
    }

    public String getDisplayName()
    {
        return null;
    }
}
