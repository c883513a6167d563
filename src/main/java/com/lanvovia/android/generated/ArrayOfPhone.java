/*
 * Declares a SOAP array of Phone items, giving the LiteralArrayVector base the item name and
 * element class. register maps only the array name under the service namespace.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

@SuppressWarnings("rawtypes")
public class ArrayOfPhone extends LiteralArrayVector
{

	@Override
	protected String getItemDescriptor()
	{
		return "Phone";
	}

	@SuppressWarnings("unchecked")
	@Override
	protected Class getElementClass()
	{
		return Phone.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfPhone");

	}
}
