/*
 * Declares a SOAP array of Document items by giving the LiteralArrayVector base the item name and
 * class. register maps only the array name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfDocument extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "Document";
	}

	@Override
	protected Class getElementClass()
	{
		return Document.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfDocument");
	}
}
