/*
 * Typed list of AdmPrivilegeDto items, usable anywhere an ArrayList is.
 */
package Mediator.WebService.Dto.Administration;

import java.util.ArrayList;

public class PrivilegeListDto  extends ArrayList<AdmPrivilegeDto> {

    private static final long serialVersionUID = -5646418786484241046L;

}
