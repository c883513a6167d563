package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Array whose items are Header objects.
 */
public class ArrayOfHeader extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "Header";
	}

	@Override
	protected Class getElementClass()
	{
		// Builds an instance only to read its class. The result is Header.class.
		Header h = new Header();
		return h.getClass();
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfHeader");
	}
}
