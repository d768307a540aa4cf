/*
 * Typed, serializable ArrayList that holds a collection of AdmCustomizationDto records.
 */
package Mediator.WebService.Dto.Administration;

import java.util.ArrayList;

public class AdmCustomizationListDto extends ArrayList<AdmCustomizationDto> {

	private static final long serialVersionUID = 6607034462229663646L;
	
}
