package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

/**
 * Array whose items are FamilyDetails objects.
 */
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
		// Builds an instance only to read its class. The result is FamilyDetails.class.
		FamilyDetails f = new FamilyDetails();
		return f.getClass();
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfFamilyDetails");
	}
}
