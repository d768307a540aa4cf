/*
 * Typed list of AdmPartnerDto items, usable anywhere an ArrayList is.
 */
package Mediator.WebService.Dto.Administration;

import java.util.ArrayList;

public class PartnerShipListDto extends ArrayList<AdmPartnerDto> {

    private static final long serialVersionUID = 5488409741772723136L;

}
