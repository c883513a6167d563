/*
 * Declares a SOAP array of MemberDetails items by giving the LiteralArrayVector base the item name
 * and class. register maps only the array name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfMemberDetails extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "MemberDetails";
	}

	@Override
	protected Class getElementClass()
	{
		return MemberDetails.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfMemberDetails");
	}
}
