package Mediator.WebService.Dto.Administration;

import java.util.ArrayList;

/**
 * List type for a collection of detail-with-info DTOs.
 */
public class AdmDetailWithInfoListDto extends ArrayList<AdmDetailWithInfoDto> {

	private static final long serialVersionUID = -4627651099948766399L;

}
