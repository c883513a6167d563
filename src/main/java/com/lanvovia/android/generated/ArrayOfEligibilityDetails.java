/*
 * Declares a SOAP array of EligibilityDetails items, giving the LiteralArrayVector base the item
 * name and element class. register maps the array name and then has a new element instance
 * register its own mapping.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfEligibilityDetails extends LiteralArrayVector 
{
	@Override
	protected String getItemDescriptor() 
	{
		return "EligibilityDetails";
	}
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	protected Class getElementClass() 
	{
		return EligibilityDetails.class;
	}

	public void register(SoapSerializationEnvelope envelope) 
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfEligibilityDetails");
		new EligibilityDetails().register(envelope);
	}

}
