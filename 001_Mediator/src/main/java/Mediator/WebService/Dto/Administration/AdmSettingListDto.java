/*
 * Typed, serializable ArrayList that holds a collection of AdmSettingDto records.
 */
package Mediator.WebService.Dto.Administration;

import java.util.ArrayList;

public class AdmSettingListDto extends ArrayList<AdmSettingDto> {

	private static final long serialVersionUID = 6173645853697313134L;
	
}
