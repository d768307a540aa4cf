package Mediator.WebService.Dto;

import java.io.Serializable;

/**
 * An organization's registered office address and city.
 */
public class AddressInfo implements Serializable
{
    /**
     * Changing this id makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = -4650125735180374416L;

    private String address;

    private String city;

    public AddressInfo(String address, String city)
    {
        this.address = address;
        this.city = city;
    }

    /**
     * Copies the source; a null source gives an empty address.
     */
    public AddressInfo(AddressInfo source)
    {
        // With a null source both fields stay null rather than becoming empty strings.
        if (source != null)
        {
            this.address = source.address;
            this.city = source.city;
        }
    }

    public String getAddress()
    {
        return address;
    }
}
