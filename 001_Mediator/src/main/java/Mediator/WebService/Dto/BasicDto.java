package Mediator.WebService.Dto;

import Mediator.Localization.ResourceLocalizer;
import Mediator.MediatorException;
import Mediator.Utils.StringUtils;

import java.io.Serializable;
import java.lang.reflect.Constructor;

/**
 * Base DTO holding a string id and an isNew flag. The ids "-1" and "-2" mark new and copied
 * entities; calculateIsNew turns either marker into a fresh id from getUniqID (a GUID unless a
 * subclass overrides it).
 */
public abstract class BasicDto implements Serializable
{
    public static final String ID_FOR_NEW_ENTITY = "-1";
    public static final String ID_FOR_COPY_ENTITY = "-2";
    
    private static final long serialVersionUID = 1L;
    protected String id;
    protected Boolean isNew;

    public BasicDto(String id)
    {
        this.id = id;
        // id must not be null here, because calculateIsNew calls equalsIgnoreCase on it. Example:
        // "-2" gives isNew true and a generated id, while "42" gives isNew false and keeps "42".
        calculateIsNew();
    }

    public BasicDto()
    {
        this(ID_FOR_NEW_ENTITY);
    }

    protected void assignObject(BasicDto sourceDto)
        throws Exception
    {
        // The copy is allowed only when one class is the same as or a supertype of the other;
        // unrelated DTO classes throw.
        if (sourceDto.getClass().isAssignableFrom(this.getClass()) || this.getClass()
            .isAssignableFrom(sourceDto.getClass()))
        {
            this.id = sourceDto.id;
            this.isNew = sourceDto.isNew;
        }
        else
        {
            throw new MediatorException(ResourceLocalizer.loadString("EBasicDto.AssignError"),
                MediatorException.ErrorSectionEnum.Storage);
        }
    }

    public BasicDto copyObject()
        throws Exception
    {
        // The clone keeps the source id, so setting "-2" and recalculating yields isNew true and a
        // new id.
        BasicDto result = this.getClone();
        result.setId(ID_FOR_COPY_ENTITY);
        result.calculateIsNew();
        return result;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public Boolean getIsNew()
    {
        return isNew;
    }

    public void setIsNew(Boolean isNew)
    {
        this.isNew = isNew;
    }

    public String getCode()
    {
        return this.getId();
    }

    public void setCode(String value)
    {
        this.setId(value);
    }

    public BasicDto getClone()
        throws Exception
    {
        BasicDto result = null;
        // getConstructors lists only public constructors.
        for (Constructor<?> item : this.getClass().getConstructors())
        {
            if (item.getParameterTypes().length == 1
                && item.getParameterTypes()[0].getName().equals(String.class.getName()))
            {
                result = (BasicDto)item.newInstance(this.getId());
                break;
            }
        }
        // This loop runs even when a String constructor was found, so a public no-argument
        // constructor wins whenever both exist.
        for (Constructor<?> item : this.getClass().getConstructors())
        {
            if (item.getParameterTypes().length == 0)
            {
                result = (BasicDto)item.newInstance();
                break;
            }
        }

        if (result != null)
        {
            // The instance's own fields come from assignObject, so subclasses must override it to
            // copy their state.
            result.assignObject(this);
            return result;
        }
        else
        {
            throw new MediatorException(ResourceLocalizer.loadStringFormat("EBasicDto.InvalidConstructor", this
                .getClass().getName()), MediatorException.ErrorSectionEnum.Storage);
        }
    }

    public void calculateIsNew()
    {
        isNew = (id.equalsIgnoreCase(ID_FOR_NEW_ENTITY) || id.equalsIgnoreCase(ID_FOR_COPY_ENTITY));
        if (isNew)
            id = getUniqID();
    }

    protected String getUniqID()
    {
        return StringUtils.getNewGUID();
    }

    public abstract String getDisplayName();

    public String getEntityName()
    {
        // The resource key is built from the simple class name, e.g. "OrganizationDto.EntityName",
        // and the simple name itself is passed as the second argument.
        return ResourceLocalizer.loadStringDef(String.format("%s.EntityName", getClass().getSimpleName()), getClass()
            .getSimpleName());
    }
}
