package Mediator.WebService.Dto.Administration;

import java.util.ArrayList;

/**
 * List type for a collection of AdmInfoDto items.
 */
public class AdmInfoListDto extends ArrayList<AdmInfoDto> {

	private static final long serialVersionUID = -6525493574765052628L;

}
