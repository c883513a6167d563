/*
 * Declares a SOAP array of Menu items by giving the LiteralArrayVector base the item name and
 * class. register maps only the array name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfMenu extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "Menu";
	}

	@Override
	protected Class getElementClass()
	{
		return Menu.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfMenu");
	}
}
