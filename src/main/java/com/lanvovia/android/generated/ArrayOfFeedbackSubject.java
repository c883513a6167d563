/*
 * Declares a SOAP array of FeedbackSubject items for the LiteralArrayVector base, supplying the
 * item name and class. register maps only the array name.
 */
package com.lanvovia.android.generated;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class ArrayOfFeedbackSubject extends LiteralArrayVector
{
	@Override
	protected String getItemDescriptor()
	{
		return "FeedbackSubject";
	}

	@Override
	protected Class getElementClass()
	{
		return FeedbackSubject.class;
	}

	public void register(SoapSerializationEnvelope envelope)
	{
		super.register(envelope, "http://www.nwadmin.com/", "ArrayOfFeedbackSubject");
	}
}
