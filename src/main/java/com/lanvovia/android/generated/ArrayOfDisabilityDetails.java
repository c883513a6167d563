/*
 * Declares a SOAP array of DisabilityDetails items, giving the LiteralArrayVector base the item
 * name and element class. register maps the array name and then has a new element instance
 * register its own mapping.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfDisabilityDetails extends LiteralArrayVector
{

	@Override
	protected String getItemDescriptor()
	{
		return "DisabilityDetails";
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected Class getElementClass()
	{
		return DisabilityDetails.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfDisabilityDetails");
		new DisabilityDetails().register(envelope);
	}

}
