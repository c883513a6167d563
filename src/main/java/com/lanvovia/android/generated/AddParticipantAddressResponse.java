/*
 * Wraps the single result of the participant address call. getProperty ignores its index and
 * always returns that result, and setProperty casts whatever value arrives to Addparticipantroot.
 */
package com.lanvovia.android.generated;

import java.util.Hashtable;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;

@SuppressWarnings("rawtypes")
public class AddParticipantAddressResponse extends BaseObject
{
	public Addparticipantroot AddParticipantAddressResult;

	public Object getProperty(int index)
	{
		return AddParticipantAddressResult;
	}

	public int getPropertyCount()
	{
		return 1;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		info.name = "AddParticipantAddressResult";
		info.type = Addparticipantroot.class;
	}

	public void setProperty(int index, Object value)
	{
		AddParticipantAddressResult = (Addparticipantroot) value;
	}

	/**
	 * Registers this response mapping first and then the result type's mappings, so one call
	 * prepares the envelope to read the whole reply.
	 */
	public void register(SoapSerializationEnvelope envelope)
	{
		envelope.addMapping("http://www.nwadmin.com/", "AddParticipantAddressResponse", this.getClass());
		new Addparticipantroot().register(envelope);
	}
}
