/*
 * Declares a SOAP array of ParticipantEligibilityDetails items, giving the LiteralArrayVector base
 * the item name and class. register maps only the array name under the service namespace.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfParticipantEligibilityDetails extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "ParticipantEligibilityDetails";
	}

	@Override
	protected Class getElementClass()
	{
		return ParticipantEligibilityDetails.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfParticipantEligibilityDetails");
	}
}
