/*
 * Typed, serializable ArrayList that holds a collection of AdmCertificateDto records.
 */
package Mediator.WebService.Dto.Administration;

import java.util.ArrayList;

public class AdmCertificateListDto extends ArrayList<AdmCertificateDto> {

	private static final long serialVersionUID = -2289704193656583233L;

}
