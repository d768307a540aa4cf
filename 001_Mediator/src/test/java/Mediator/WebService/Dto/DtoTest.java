/*
 * Checks the DTO base behaviour: how OrganizationDto builds its display texts, how getClone keeps
 * the ID while copyObject makes a new entity, how assignment between unrelated types fails, and
 * how IDs are given to new objects. organization() supplies a filled organization whose fields
 * carry stray spaces.
 */
package Mediator.WebService.Dto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Mediator.List.ListUtils;
import Mediator.MediatorException;
import Mediator.WebService.Dto.Administration.AdmInfoDto;
import Mediator.WebService.Dto.Administration.AdmPartnerDto;
import Mediator.WebService.Enum.MessageTypeEnum;
import Mediator.WebService.Enum.SendingMessageInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class DtoTest {

    /**
     * Only getType must be supplied; the constructor passes the ID straight to ObjectDto.
     */
    static class Order extends ObjectDto {
        Order(String id) {
            super(id);
        }

        @Override
        public MessageTypeEnum getType() {
            return MessageTypeEnum.ORDERS;
        }
    }

    private static OrganizationDto organization() {
        // The spaces around name, INN and address are deliberate: getFullInfo trims each part
        // while getDisplayName does not.
        return new OrganizationDto("7", " Ромашка ", "ООО Ромашка", "7701234567 ", "770101001", "123",
                " Москва, Тверская 1", null, "phones", "mail@r.ru", "tech@r.ru", "inv@r.ru",
                "40702", "30101", "Москва", "Банк", "Филиал", "044525");
    }

    @Test
    void clonesCopiesAndNamesOrganizations() throws Exception {
        OrganizationDto source = organization();
        assertEquals("Ромашка, ИНН 7701234567, адрес: Москва, Тверская 1", source.getFullInfo());
        // " Ромашка " plus a separating space plus "7701234567 " gives the two inner spaces and
        // the trailing one.
        assertEquals(" Ромашка  7701234567 ", source.getDisplayName());
        assertFalse(source.getIsNew());

        OrganizationDto clone = (OrganizationDto) source.getClone();
        assertNotSame(source, clone);
        assertEquals("7", clone.getId());
        assertEquals(source.getFullInfo(), clone.getFullInfo());
        // The clone gets its own address info object, not a shared reference.
        assertNotSame(source.getAddressInfo(), clone.getAddressInfo());

        // Unlike getClone, copyObject gives a new entity: getIsNew is true and the ID is no longer
        // "7".
        OrganizationDto copy = (OrganizationDto) source.copyObject();
        assertTrue(copy.getIsNew());
        assertNotEquals("7", copy.getId());
        assertEquals("Москва, Тверская 1", copy.getAddress().trim());

        OrganizationDto bare = (OrganizationDto) new OrganizationDto("8").getClone();
        assertNull(bare.getAddress());
        // With only an ID set, the null parts come out as empty text, giving ", ИНН , адрес: " and
        // not "null".
        assertEquals(", ИНН , адрес: ", bare.getFullInfo());

        List<OrganizationDto> clones = new ListUtils<OrganizationDto>(Arrays.asList(source, bare)).getClone();
        assertEquals(Arrays.asList("7", "8"), Arrays.asList(clones.get(0).getId(), clones.get(1).getId()));
        assertNotSame(source, clones.get(0));
        // ListUtils.getClone clones element by element in order, and passes a null list through as
        // null.
        assertNull(new ListUtils<OrganizationDto>(null).getClone());
    }

    @Test
    void refusesToAssignAcrossUnrelatedTypes() {
        MediatorException error = assertThrows(MediatorException.class,
                () -> organization().assignObject(new AdmInfoDto("1", "name", "uid")));
        assertEquals(MediatorException.ErrorSectionEnum.Storage, error.getErrorSection());
    }

    @Test
    void assignsEveryRawFieldOfASendingMessage() {
        SendingMessageInfo source = new SendingMessageInfo();
        source.RawDeliveryPoint = "point";
        source.RawSupplier = "supplier";
        SendingMessageInfo target = new SendingMessageInfo();
        target.assign(source);
        assertEquals("point", target.RawDeliveryPoint);
        assertEquals("supplier", target.RawSupplier);
    }

    @Test
    void givesNewObjectsCounterIdsAndAdministrationDtosTheirTitles() throws Exception {
        // Both markers are replaced by generated IDs that differ between objects, and the first
        // counts as new; an ordinary ID such as "5" is kept as given.
        ObjectDto first = new Order(BasicDto.ID_FOR_NEW_ENTITY);
        ObjectDto second = new Order(BasicDto.ID_FOR_COPY_ENTITY);
        assertTrue(first.getIsNew());
        assertNotEquals(first.getId(), second.getId());
        assertEquals("5", new Order("5").getId());

        AdmPartnerDto partner = new AdmPartnerDto("1", new AdmInfoDto(2, "Клиент", "c"), new AdmInfoDto(3, "Партнёр", "p"), "ident", true);
        // The title is "Партнёрство ", the client name, " и ", then the partner name. The client's
        // display name puts the third constructor value first, "c Клиент".
        assertEquals("Партнёрство Клиент и Партнёр", partner.getDisplayName());
        AdmPartnerDto partnerClone = (AdmPartnerDto) partner.getClone();
        assertEquals(Integer.valueOf(3), partnerClone.getPartnerID());
        assertEquals("c Клиент", partnerClone.getClient().getDisplayName());
        assertEquals("OrganizationDto", organization().getEntityName());
    }
}
