/*
 * A BasicDetailDto that carries one AdmInfoDto plus a reference to its parent DTO. The
 * constructors keep the given info and parent objects as they are. setInfo and assignObject store
 * a clone of the info instead.
 */
package Mediator.WebService.Dto.Administration;

import Mediator.WebService.Dto.BasicDetailDto;
import Mediator.WebService.Dto.BasicDto;

public class AdmDetailWithInfoDto  extends BasicDetailDto {

	private static final long serialVersionUID = 1870008303356285654L;
    private AdmInfoDto info;

    public AdmInfoDto getInfo() {
        return info;
    }

    public void setInfo(AdmInfoDto info) throws Exception {
        this.info =  AdmInfoDto.getClone(info);
    }

    public AdmDetailWithInfoDto(String id,AdmInfoDto info, BasicDto parent) {
        super(id);
        this.info=info;
        this.parentObject = parent;
    }

	public AdmDetailWithInfoDto()
	{

	}

    /**
     * Konstruktor pre schopnost doplnit rychlo parent objekt
     */
    public AdmDetailWithInfoDto(Integer id, AdmInfoDto info, BasicDto parent)
    {
        // id must not be null, because it is turned into the string ID with toString().
        super(id.toString());
        this.info=info;
        this.parentObject = parent;
    }

    /**
     * The base class copies the shared detail state first, using parentCloneDto; the info is then
     * taken through setInfo, so this detail gets its own clone.
     */
    @Override
    public void assignObject(BasicDetailDto sourceDto, BasicDto parentCloneDto) throws Exception {
        super.assignObject(sourceDto, parentCloneDto);

        if (sourceDto instanceof AdmDetailWithInfoDto) {
            AdmDetailWithInfoDto sourceDetail=(AdmDetailWithInfoDto)sourceDto;
            this.setInfo(sourceDetail.getInfo());
        }
    }


}
