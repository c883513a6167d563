package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Array whose items are Menu objects.
 */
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
		// Builds an instance only to read its class, Menu.class.
		Menu m = new Menu();
		return m.getClass();
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfMenu");
	}
}
