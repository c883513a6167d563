/*
 * Declares a SOAP array of FamilyDetails items, giving the LiteralArrayVector base the item name
 * and element class. register maps only the array name under the service namespace.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfFamilyDetails extends LiteralArrayVector
{

	@Override
	protected String getItemDescriptor()
	{
		return "FamilyDetails";
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected Class getElementClass()
	{
		return FamilyDetails.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfFamilyDetails");
	}
}
